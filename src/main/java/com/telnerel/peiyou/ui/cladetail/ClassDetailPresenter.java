/*
 * Loads one class's detail for the class-detail view. setClassId must be called before any load,
 * because each request sends only that stored id. loadData, pullToRefresh and loadMore each record
 * a state and issue the same request. The request carries the user id and authorization as headers
 * plus a JSON body. It runs on the IO scheduler and reports back on the main thread: refreshing
 * starts on subscribe and ends on completion or on error.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.model.bean.classDetail.ClassDetailBean;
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

public class ClassDetailPresenter extends AbsBasePresenter<ClassDetailContract.View> implements
        ClassDetailContract.Presenter {
    private static final String TAG = "ClassDetailPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    MainApis mainApis;

    private int state;
    /**
     * The id sent in every detail request. It stays 0 until setClassId is called.
     */
    private int classId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    public ClassDetailPresenter() {}

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    @Override
    public void releaseData() {

    }

    private void getIndex(int state) {
        // The user id and authorization token are read again on every call, so a changed login is
        // picked up by the next request.
        long Phone = PreferenceUtils.getUserId();
        String Authorization = PreferenceUtils.getAppAuthorization();
        Map<String, String> map = new WeakHashMap<>();
        map.put("Phone", "" + Phone);
        map.put("Authorization", Authorization);
        JSONObject jsonObject = new JSONObject();
        // The body has the single field id; for example, classId 42 gives {"id":42}.
        jsonObject.put("id", classId);
        MediaType jSon = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jSon, jsonObject.toString());
        mainApis.getClassDetail(map, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataBaseResponse<ClassDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to registerRx first, and only then is the
                        // view put into its refreshing state.
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(DataBaseResponse<ClassDetailBean> detailBeanDataBaseResponse) {
                        // A non-zero status shows the server's message as an error toast, but the
                        // data is still passed to the view. The view must therefore cope with
                        // whatever getData returns in that case.
                        if(detailBeanDataBaseResponse.getStatus() != 0){
                            RxToast.error( detailBeanDataBaseResponse.getMsg());
                        }
                        mView.onDataUpdated(detailBeanDataBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the view gets the failure notice and then leaves the refreshing
                        // state. In RxJava, onComplete does not follow an error.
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
    public void pullToRefresh(long id,int classId) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long id, int classId) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }
}
