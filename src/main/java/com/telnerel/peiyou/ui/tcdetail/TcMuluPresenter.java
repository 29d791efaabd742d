/*
 * Fetches the outline chapters of one class and hands them to the view. The fragment stores the
 * class id with setClassId first. loadData, pullToRefresh and loadMore each record a state
 * constant and call getIndex, which sends the request with the stored user id and token as headers
 * on the IO scheduler and delivers on the main thread. Results go to onDataUpdated with the state
 * captured at request time, failures go to showLoadFailed, and the refreshing flag is toggled
 * around each request.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.util.Log;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.tcdetail.TcMuluBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class TcMuluPresenter extends AbsBasePresenter<TcMuluContract.View> implements TcMuluContract.Presenter {

    private static final String TAG = "TcMuluPresenter";

    private int state;    // the state is refresh or pull to loading

    private int classId;

    /**
     * The values state takes, reported back to the view with each result.
     */
    public static final int STATE_NORMAL = 0;

    public static final int STATE_INITIAL = 1;

    public static final int STATE_REFRESHING = 2;

    public static final int STATE_LOAD_MORE = 3;

    @Inject
    MainApis mainApis;

    /**
     * Must be set before any load, because getIndex reads it when it builds the request.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    public TcMuluPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(int type) {
        // Captured before subscribing, so each response reports the state of the call that made it
        // even if a later call changes state meanwhile.
        final int requestState = state;
        long userId = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> headerRequestMap = new WeakHashMap<>();
        headerRequestMap.put("Phone", userId + "");
        headerRequestMap.put("Authorization", token);
        mainApis
                .getTcMulu(headerRequestMap, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataListResponse<TcMuluBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(DataListResponse<TcMuluBean> response) {
                        // A non-zero status shows the message as an error toast, but the data is
                        // still passed to the view.
                        if(response.getStatus() != 0)
                            RxToast.error(response.getMsg());
                        mView.onDataUpdated(response.getData(), requestState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ClassDetail", "onError");
                        e.printStackTrace();
                        // RxJava calls either onError or onComplete, never both, so the refreshing
                        // flag is cleared here as well.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("MainFragment", "onComplete");
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }

    @Override
    public void pullToRefresh(long userId, int state) {
        // The request always uses the classId stored by setClassId.
        this.state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long userId, int state) {
        this.state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }

    @Override
    public void releaseData() {

    }
}
