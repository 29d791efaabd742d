/*
 * Loads pages of XinLiFMBean records and reports them to the XinLiItemContract.View callbacks. The
 * type field chooses one of three MainApis endpoints: 1 uses getMyLikeList, 2 uses
 * getXinLiRecordList and 3 uses getXinLiLikeList. loadData, pullToRefresh and loadMore each set
 * the state and page fields, then call the matching fetch method with an operation state that
 * tells the view how to merge the rows. Each fetch builds Phone and Authorization headers from
 * PreferenceUtils and a JSON body holding the page. It runs the request on the io scheduler and
 * turns the response into Items on the main thread.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observable;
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

public class XinLiItemPresenter extends AbsBasePresenter<XinLiItemContract.View> implements XinLiItemContract.Presenter {


    private static final String TAG = "XinLiItemPresenter";

    /**
     * Operation states handed to the view's onDataUpdated so it can tell an initial load, a
     * refresh and a load-more apart; each observer's onComplete sets state back to STATE_NORMAL.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    // 状态
    private int state;
    /**
     * Page number written into the "page" field of every request body; setType resets it to 1, and
     * pullToRefresh and loadMore overwrite it with the index the view passes.
     */
    private int page;
    /**
     * Only 1, 2 and 3 select an endpoint; with the default 0 or any other value, loadData,
     * pullToRefresh and loadMore send no request.
     */
    private int type;

    /**
     * Switching lists restarts paging, so a following loadData asks for page 1 of the new list.
     */
    public void setType(int type) {
        this.type = type;
        page = 1;
    }


    /**
     * Package-visible so XinLiItemPresenter_MembersInjector can assign it directly.
     */
    @Inject
    MainApis mainApis;

    @Inject
    public XinLiItemPresenter() {

    }

    @Override
    public void loadData() {
        // page is not reset here, so loadData fetches whatever page setType or the last refresh or
        // load-more left behind.
        state = STATE_INITIAL;
        if (type == 1) {
            getMyLikeIndex(STATE_INITIAL);
        } else if (type == 2) {
            getDayIndex(STATE_INITIAL);
        } else if (type == 3) {
            getLikeIndex(STATE_INITIAL);
        }

    }

    /**
     * Unlike the other two fetches, this endpoint wraps the rows in an object
     * (getData().getList()), and a non-zero status with no rows is shown to the user as an error
     * toast carrying the server message.
     */
    private void getMyLikeIndex(int operationState) {
        final long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> headMap = new WeakHashMap<>();
        // The stored user id is sent as text, e.g. id 42 becomes the header value "42".
        headMap.put("Phone", userId + "");
        headMap.put("Authorization", appAuthorization);

        JSONObject jsonObject = new JSONObject();
        // page is read when the request is built, so the value the caller set just before this
        // call is the one sent.
        jsonObject.put("page", page);
        jsonObject.put("limit", null);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Observable<DataObjectResponse<XinLiFMBean>> observable = mainApis.getMyLikeList(headMap, requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> obj) throws Exception {
                        // A missing data object, a missing list or an empty list all become an
                        // empty Items, so onNext still fires and the view gets a zero-row update
                        // rather than an error.
                        if (obj.getData() == null || obj.getData().getList() == null || obj.getData().getList().size() == 0) {
                            // The toast appears only for a non-zero status; a zero status with no
                            // rows stays silent.
                            if (obj.getStatus() != 0) {
                                RxToast.error(obj.getMsg());
                            }
                            return new Items();
                        }
                        return getItems(obj.getData().getList());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is registered with the base presenter, and the view is
                        // told a refresh has started before any data arrives.
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        // operationState is the value captured when this fetch began, not the
                        // state field, so a newer request changing state does not change how this
                        // result is merged.
                        mView.onDataUpdated(items, operationState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        // On failure state keeps the value the caller set, because only onComplete
                        // resets it to STATE_NORMAL.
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

    /**
     * Same pipeline as getMyLikeIndex, but the endpoint returns a bare list, and a missing or
     * empty list yields empty Items with no toast.
     */
    private void getDayIndex(int operationState) {
        final long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> headMap = new WeakHashMap<>();
        headMap.put("Phone", userId + "");
        headMap.put("Authorization", appAuthorization);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", null);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Observable<DataListResponse<XinLiFMBean>> observable = mainApis.getXinLiRecordList(headMap, requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                map(new Function<DataListResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<XinLiFMBean> obj) throws Exception {
                        if (obj.getData() == null || obj.getData().size() == 0) {
                            return new Items();
                        }
                        return getItems(obj.getData());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        mView.onDataUpdated(items, operationState);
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
    /**
     * Same as getDayIndex apart from calling getXinLiLikeList.
     */
    private void getLikeIndex(int operationState) {
        final long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> headMap = new WeakHashMap<>();
        headMap.put("Phone", userId + "");
        headMap.put("Authorization", appAuthorization);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", null);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Observable<DataListResponse<XinLiFMBean>> observable = mainApis.getXinLiLikeList(headMap, requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                map(new Function<DataListResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<XinLiFMBean> obj) throws Exception {
                        if (obj.getData() == null || obj.getData().size() == 0) {
                            return new Items();
                        }
                        return getItems(obj.getData());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        mView.onDataUpdated(items, operationState);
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


    /**
     * Copies the beans unchanged into a multitype Items list; every caller has already checked
     * that models is non-null and non-empty.
     */
    private Items getItems(List<XinLiFMBean> models) {
        Items items = new Items();
        items.addAll(models);
        return items;
    }

    /**
     * fmType is not read; the request uses the idx the view passes, e.g. idx 1 after a pull-down
     * reloads the first page.
     */
    @Override
    public void pullToRefresh(long fmType, int idx) {
        state = STATE_REFRESHING;
        page = idx;

        if (type == 1) {
            getMyLikeIndex(STATE_REFRESHING);
        } else if (type == 2) {
            getDayIndex(STATE_REFRESHING);
        } else if (type == 3) {
            getLikeIndex(STATE_REFRESHING);
        }

    }

    /**
     * idx is the page the view wants next, e.g. 3 after two pages are shown; the result comes back
     * tagged STATE_LOAD_MORE so the view can tell it from a refresh.
     */
    @Override
    public void loadMore(long fmType, int idx) {
        state = STATE_LOAD_MORE;
        page = idx;

        if (type == 1) {
            getMyLikeIndex(STATE_LOAD_MORE);
        } else if (type == 2) {
            getDayIndex(STATE_LOAD_MORE);
        } else if (type == 3) {
            getLikeIndex(STATE_LOAD_MORE);
        }
    }


    /**
     * Empty; request disposables go to registerRx instead of being tracked in this class.
     */
    @Override
    public void releaseData() {

    }


}
