/*
 * Loads the Jy list for one class and hands it to the view as Items. loadData, pullToRefresh and
 * loadMore each set state and start the same request, which sends the user id and authorization as
 * headers along with the stored classId. The response is mapped to Items on the main thread, with
 * an empty Items when no data came back. onDataUpdated then receives the items together with the
 * operation state of the call that started the request. A completed request resets state to
 * STATE_NORMAL.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.util.Log;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.classDetail.ClassJyBean;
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

public class ClassJyPresenter extends AbsBasePresenter<ClassJyContract.View> implements
        ClassJyContract.Presenter {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private static final String TAG = "ClassJyPresenter";

    @Inject
    MainApis mainApis;

    private int state;
    private int classId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    public ClassJyPresenter() {}

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    @Override
    public void releaseData() {

    }

    private void getIndex(int state) {
        // The parameter shadows the state field and is copied into a final local for the anonymous
        // observer. The view therefore gets the state this call was made with, even if a later
        // call changes the field.
        final int operationState = state;
        long Phone = PreferenceUtils.getUserId();
        String Authorization = PreferenceUtils.getAppAuthorization();
        Map<String, String> map = new WeakHashMap<>();
        map.put("Phone", "" + Phone);
        map.put("Authorization", Authorization);
        // Sends the classId stored by setClassId; it is 0 if setClassId was never called.
        mainApis.getClassJy(map, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<ClassJyBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<ClassJyBean> response) throws Exception {
                        // Null or empty data becomes an empty Items, so the view is still called
                        // and can clear its list. In that case a non-zero status also shows the
                        // server message. A non-zero status with data present shows no toast.
                        if(response.getData()==null || response.getData().size()==0){
                            //没数据
                            if(response.getStatus() !=0){
                                RxToast.error( response.getMsg());
                            }
                            return new Items();
                        }else{
                            return getItems(response.getData());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items value) {
                        mView.onDataUpdated(value,operationState);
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
                        // Only a completed request resets state. An error leaves the state set by
                        // the call that started the request.
                        ClassJyPresenter.this.state = STATE_NORMAL;
                    }
                });
    }

    /**
     * Copies the beans into a new Items, so the view gets a list of its own rather than the
     * response's list.
     */
    private Items getItems(List<ClassJyBean> beans) {
        Items items = new Items();
        items.addAll(beans);
        return items;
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
