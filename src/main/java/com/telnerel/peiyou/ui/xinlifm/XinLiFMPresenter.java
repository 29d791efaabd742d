/*
 * Loads the recommended FM list page by page for the FM home view. Each entry point sets the page
 * number and calls getFMIndex with its mode. getFMIndex posts page and limit with the stored login
 * headers. It maps the reply into rows, putting a header first unless more pages are being added,
 * and hands the rows to the view on the main thread with the same mode. The view is told when a
 * request starts and when it ends, by reply or by error.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.home.JpIndexMore;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of the FM home: the recommended FM list, PAGE_SIZE items a page. The first page comes
 * under a "推荐FM" header row; each result reaches the view with the mode that asked for it.
 */
public class XinLiFMPresenter extends AbsBasePresenter<XinLiFmContract.View> implements XinLiFmContract.Presenter {
    /**
     * Modes passed back with each result. The fragment replaces rows for STATE_INITIAL and
     * STATE_REFRESHING, and appends them for STATE_LOAD_MORE.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    /**
     * Sent as limit. The fragment also compares row counts against it to tell the last page.
     */
    public static final int PAGE_SIZE = 15;

    @Inject
    MainApis mainApis;

    /**
     * 1-based page number sent with the next request.
     */
    private int page = 1;

    @Inject
    public XinLiFMPresenter() {
    }

    @Override
    public void loadData() {
        // The first load always starts at page 1.
        page = 1;
        getFMIndex(STATE_INITIAL);
    }

    @Override
    public void pullToRefresh(long productType, int pageNum) {
        // productType is not part of the request. Only the page number is.
        page = pageNum;
        getFMIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long productType, int pageNum) {
        page = pageNum;
        getFMIndex(STATE_LOAD_MORE);
    }

    /**
     * page is read when this runs, so it must be set before the call, as each entry point does.
     */
    private void getFMIndex(final int mode) {
        Map<String, String> map = new WeakHashMap<>();
        // Phone is the stored user id as text, "0" when none is stored. ApiInterceptor does not
        // overwrite headers that a request already sets.
        map.put("Phone", PreferenceUtils.getUserId() + "");
        map.put("Authorization", PreferenceUtils.getAppAuthorization());
        JSONObject jsonObject = new JSONObject();
        // For example page 2 gives the body {"page":2,"limit":15}.
        jsonObject.put("page", page);
        jsonObject.put("limit", PAGE_SIZE);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainApis.getXinLiFMList(map, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> response) throws Exception {
                        Items items = new Items();
                        // The header leads the list only when the list starts anew.
                        if (mode != STATE_LOAD_MORE) {
                            JpIndexMore more = new JpIndexMore();
                            more.setName("推荐FM");
                            items.add(more);
                        }
                        // With no list in the reply the view still gets a result: just the header,
                        // or no rows for load more. A nonzero status shows the server's message.
                        if (response.getData() == null || response.getData().getList() == null) {
                            if (response.getStatus() != 0) {
                                RxToast.error(response.getMsg());
                            }
                            return items;
                        }
                        items.addAll(response.getData().getList());
                        return items;
                    }
                })
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        // The mode captured at request time goes back with the rows, so the view
                        // knows whether to replace or append.
                        mView.onDataUpdated(items, mode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onDataUpdated is not called on error. The view only learns of the
                        // failure and gets false to close its indicators.
                        Log.e("XinLiFMPresenter", "onError", e);
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }

    @Override
    public void releaseData() {

    }
}
