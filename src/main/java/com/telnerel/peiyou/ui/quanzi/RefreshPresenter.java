/*
 * Defines four list-loading state codes and holds fields for the current state, page number, and
 * several ids.
 */
package com.telnerel.peiyou.ui.quanzi;

public class RefreshPresenter {
    private static final String TAG = "RefreshPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    private int state;
    private int currentPage;
    private long userId;
    private long currentUserId;
    private long itemId;

}
