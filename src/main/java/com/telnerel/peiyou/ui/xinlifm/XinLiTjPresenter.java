/*
 * Fetches one page of XinLiFMBean entries through MainApis.getXinLiFMList and hands them to the
 * view as an Items list. loadData, pullToRefresh and loadMore each record an operation state, and
 * the last two also store the page number, before calling getTJIndex, which reads the shared page
 * field. The request runs on the io scheduler, and the results, the total held in allCount and the
 * caller's operation state reach the view on the main thread, where onComplete puts state back to
 * STATE_NORMAL.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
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

public class XinLiTjPresenter extends AbsBasePresenter<XinLiTjContract.View> implements XinLiTjContract.Presenter {
    /**
     * The value passed to getTJIndex is echoed to the view in onDataUpdated, so it can tell an
     * initial load from a refresh or an appended page.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private int state;
    private static final String TAG = "XinLiTjPresenter";


    @Inject
    public XinLiTjPresenter() {
    }
    @Inject
    MainApis mainApis;
    /**
     * Sent as the body's page field; it stays 0 until pullToRefresh or loadMore sets it, and
     * loadData reuses whatever was last stored.
     */
    private int page;

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getTJIndex(STATE_INITIAL);
    }

    /**
     * Server total, kept from the last response that had data, so a response with null data leaves
     * the previous total.
     */
    private int allCount = 0;

    /**
     * The user id goes in the Phone header, the token in Authorization, and the body carries page
     * and a fixed limit, e.g. {"page":2,"limit":15}.
     */
    private void getTJIndex(final int operationState) {
        long userId = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> map = new WeakHashMap<>();
        map.put("Phone", userId + "");
        map.put("Authorization", token);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", 15);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainApis.getXinLiFMList(map, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> response) throws Exception {
                        allCount = response.getData() == null ? allCount : response.getData().getTotal();
                        // Null data, a null list or an empty list all give an empty Items, so the
                        // view still gets onDataUpdated; the message is toasted only for a nonzero
                        // status, so an empty page with status 0 stays silent.
                        if (null == response.getData() || null == response.getData().getList() || response.getData().getList().size() == 0) {
                            if (0 != response.getStatus()) {
                                RxToast.error(response.getMsg());
                            }
                            return new Items();
                        }
                        return getItems(response.getData().getList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        // The refresh indicator turns on before any result arrives and turns off
                        // in onError or onComplete.
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        mView.onDataUpdated(items, operationState, allCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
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

    private Items getItems(List<XinLiFMBean> dataList) {
        Items items = new Items();
        items.addAll(dataList);
        return items;
    }

    @Override
    public void pullToRefresh(long classId, int pageNum) {
        state = STATE_REFRESHING;
        // page must be stored before getTJIndex runs, since the body is built from it.
        this.page = pageNum;
        getTJIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long classid,int pageNum) {
        state = STATE_LOAD_MORE;
        this.page = pageNum;
        getTJIndex(STATE_LOAD_MORE);
    }

    @Override
    public void releaseData() {

    }

}
