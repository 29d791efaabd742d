/*
 * Loads LiZhiBean entries through AuthorApis.getMyScSp with RxJava and reports them to the view.
 * Each public load method records a state and calls getIndex. getIndex builds a header map from
 * the stored user id and authorization, subscribes on the io scheduler and converts the response
 * to Items on the main thread. An Observer then drives the view's refreshing, data and failure
 * callbacks. Each subscription's Disposable goes to the base presenter through registerRx.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.util.Log;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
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

public class ShouCangSpPresenter extends AbsBasePresenter<ShouCangContract.View>  implements ShouCangContract.Presenter {
    private static final String TAG = "ShouCangSpPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    /**
     * Set to the load kind before each request and back to STATE_NORMAL in onComplete. The view
     * receives getIndex's operationState instead.
     */
    private int state;
    @Inject
    AuthorApis mainApis;
    /**
     * setSubjectId stores a value here, but getIndex replaces it with 1 before every request, so
     * the request always carries 1.
     */
    private int subjectId;

    @Inject
    public ShouCangSpPresenter() {}

    public void setSubjectId(int id) {
        subjectId = id;
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(final int operationState) {
        subjectId = 1;
        long phone= PreferenceUtils.getUserId();
        String authorzaion= PreferenceUtils.getAppAuthorization();
        // Phone holds the user id as decimal text, and Authorization holds the stored token. Both
        // go to getMyScSp along with subjectId.
        final Map<String,String > params=new WeakHashMap<>();
        params.put("Phone",""+phone);
        params.put("Authorization",authorzaion);
        mainApis.getMyScSp(params, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<LiZhiBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<LiZhiBean> response) throws Exception {
                        if (response.getData() != null && response.getData().size() != 0) {
                            return getItems(response.getData());
                        } else if(response.getStatus() != 0){
                            RxToast.error(response.getMsg());
                        }
                        return new Items();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is handed to the base presenter before the view is told a
                        // load has started.
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {

                        // Reports operationState, the argument getIndex was called with, rather
                        // than the state field.
                        mView.onDataUpdated(items, operationState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        // On error the view shows failure and then gets the stop signal; state is
                        // not reset to STATE_NORMAL on this path.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        // Completion follows the single onNext: it stops the refresh indicator and
                        // returns state to STATE_NORMAL.
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });

    }

    /**
     * Sets collect to 1 on each bean in place before adding it, so every returned entry is marked
     * as collected.
     */
    private Items getItems(List<LiZhiBean> data) {
        Items items = new Items();
        for (LiZhiBean item : data) {
            item.setCollect(1);
            items.add(item);
        }
        return items;
    }

    @Override
    public void pullToRefresh(long lastTime, int lastRank) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long lastTime, int lastRank) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }

    @Override
    public void releaseData() {

    }
}
