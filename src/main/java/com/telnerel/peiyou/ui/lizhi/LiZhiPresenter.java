/*
 * Loads pages of LiZhiBean from the server for LiZhiFragment and reports each page together with
 * the operation that requested it. loadData, pullToRefresh and loadMore each record a state, and
 * the latter two also set a page, before calling getIndex. getIndex posts the page and a fixed
 * limit of 9 along with the user id and authorization headers. The response total is stored in
 * allCount and sent with every page, so the view can tell when the list is complete. The view's
 * refreshing flag is set true on subscribe and false on completion or error.
 */
package com.telnerel.peiyou.ui.lizhi;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiZhiPresenter extends AbsBasePresenter<LiZhiContract.View> implements LiZhiContract.Presenter {
    private static final String TAG = "LiZhiPresenter";

    @Inject
    MainApis mainApis;

    /**
     * The 1-based page sent with the next request. setPage, pullToRefresh and loadMore overwrite
     * it.
     */
    private int page;

    public void setPage(int page) {
        this.page = page;
    }


    /**
     * Codes sent back through onDataUpdated, which the fragment switches on. The state field
     * records the latest operation and returns to NORMAL when a request completes.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private int state;
    /**
     * The total item count from the last response. map sets it, and onNext reads it afterwards.
     */
    private int allCount;

    @Inject
    public LiZhiPresenter() {
    }


    @Override
    public void releaseData() {
    }


    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    /**
     * The observer captures operationState, so each response is reported with the operation that
     * started it, even if the state field has changed since.
     */
    private void getIndex(final int operationState) {
        long phone = PreferenceUtils.getUserId();
        String auth = PreferenceUtils.getAppAuthorization();
        Map<String, String> map = new WeakHashMap<>();
        map.put("Phone", "" + phone);
        map.put("Authorization", auth);

        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", 9);

        // The body is a JSON object, for example {"page":2,"limit":9} for the second load-more
        // page.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        mainApis.getLiZhiList(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<LiZhiBean>, Items>() {
                    // Because observeOn(mainThread) comes before map, this function runs on the
                    // main thread, where RxToast can show the server message for a non-zero
                    // status. The total is read before the status check, so a response without
                    // data throws here and ends in onError. An empty or missing list maps to an
                    // empty Items, so the view still receives an update.
                    @Override
                    public Items apply(DataObjectResponse<LiZhiBean> data) throws Exception {
                        allCount = data.getData().getTotal();
                        if (data.getStatus() != 0) {
                            RxToast.error(data.getMsg());
                        }
                        if (data.getData().getList() == null || data.getData().getList().size() == 0) {
                            return new Items();
                        } else {
                            return getItems(data.getData().getList());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is handed to registerRx from the base presenter before
                        // the view is told that loading has started.
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }


                    @Override
                    public void onNext(Items mainItemBeans) {
                        mView.onDataUpdated(mainItemBeans, operationState, allCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        // On error the view rolls back its page counter and stops its indicators.
                        // The state field keeps the operation that failed.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });
    }

    private Items getItems(List<LiZhiBean> data) {
        Items items = new Items();
        items.addAll(data);
        return items;
    }

    @Override
    public void pullToRefresh(long classId, int page) {
        // classId is not sent. Only page reaches the request.
        state = STATE_REFRESHING;
        this.page = page;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long classId, int page) {
        state = STATE_LOAD_MORE;
        this.page = page;
        getIndex(STATE_LOAD_MORE);
    }


}
