/*
 * Loads one detail record for the id set through setClassId and hands it to the view. Each entry
 * point (loadData, pullToRefresh or loadMore) records a state code in the state field and then
 * runs getIndex, which sends the same request whatever the code. getIndex builds the Phone and
 * Authorization headers from PreferenceUtils and wraps the id in a JSON body. It runs the call on
 * an io thread and delivers results on the main thread, where the observer drives the view's
 * refreshing indicator, data and failure callbacks.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.model.bean.tcdetail.TcDetailBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TcDetailPresenter extends AbsBasePresenter<TcDetailContract.View> implements TcDetailContract.Presenter {
    private static final String TAG = "TcDetailPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    private int state;
    /**
     * getIndex reads this when it builds the request, so it must be set before any load; until
     * then it holds the int default of 0.
     */
    private int classId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    MainApis mainApis;

    @Inject
    public TcDetailPresenter() {

    }

    @Override
    public void loadData() {
        state=STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    @Override
    public void releaseData() {

    }

    private void getIndex(final int state){

        // The user id becomes the Phone header as its decimal text, so 138 is sent as "138".
        long phone = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> header = new WeakHashMap<>();
        header.put("Phone", phone + "");
        header.put("Authorization", token);
        JSONObject json = new JSONObject();
        // For a classId of 42 the body is {"id":42}, sent as UTF-8 JSON.
        json.put("id", classId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mainApis.getTcDetail(header,body)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Observer<DataBaseResponse<TcDetailBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        // The view is told a load is running as soon as the subscription starts,
                        // before any response arrives; onError or onComplete sets it back to
                        // false.
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(DataBaseResponse<TcDetailBean> response) {
                        // A nonzero status only shows the message as an error toast; the data is
                        // still passed to the view either way.
                        if (response.getStatus() != 0) {
                            RxToast.error(response.getMsg());
                        }
                        mView.onDataUpdated(response.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ClassDetail", "onError");
                        e.printStackTrace();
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
    public void pullToRefresh(long token, int pager) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long token, int pager) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);

    }


}
