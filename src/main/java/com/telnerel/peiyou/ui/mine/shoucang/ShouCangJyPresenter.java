/*
 * Loads the user's collected PDF items for ShouCangJyFragment with a single OkGo GET, whatever
 * triggered it. loadData, pullToRefresh and loadMore each set the state field and issue the same
 * request. The success callback reads state when the reply arrives, so it reports the most
 * recently set mode. Replies with status 0 become an Items list for the view, and any other status
 * shows the failure view and a toast with the server's message.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangJyPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {
    private static final String TAG = ShouCangJyPresenter.class.getSimpleName();

    @Inject
    AuthorApis mainApis;

    /**
     * The last requested load mode, one of the STATE_ constants, which is passed to the view with
     * each result.
     */
    private int state;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    public ShouCangJyPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    @Override
    public void releaseData() {

    }

    private void getIndex(int state) {

        // The request carries no page or id parameters, so initial load, refresh and load-more all
        // fetch the same full list.
        OkGo.<DataListResponse<PdfItemBean>>get("https://user.example/User-Server/myCollect/3")
                .execute(new GsonCallback<DataListResponse<PdfItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<PdfItemBean>> response) {
                        // Status 0 means success. Null data becomes an empty Items, which the view
                        // shows as its empty state.
                        if (response.body().getStatus() == 0) {
                            final Items items = new Items();
                            if (response.body().getData() != null) {
                                items.addAll(response.body().getData());
                            }
                            // The view can be gone by the time the reply arrives, which is why it
                            // is checked for null.
                            if (mView != null) {
                                mView.onDataUpdated(items, ShouCangJyPresenter.this.state);
                            }
                        } else {
                            if (mView != null) {
                                mView.showLoadFailed();
                            }
                            RxToast.warning(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<PdfItemBean>> response) {
                        // Network or parse errors only show the failure view and raise no toast.
                        if (mView != null) mView.showLoadFailed();
                    }
                });

    }

    @Override
    public void pullToRefresh(long mainId, int state) {
        this.state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long mainId, int idType) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }
}
