/*
 * Loads the catalogue entries of one class from MainApis and hands them to the view as a multitype
 * Items list. loadData, pullToRefresh and loadMore each record a state and call getIndex. getIndex
 * builds the header map, subscribes on an IO thread and reports through the ClassMuluContract.View
 * callbacks. The request uses the classId stored by setClassId, so that must be called before any
 * load.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.util.Log;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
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

public class ClassMuluPresenter extends AbsBasePresenter<ClassMuluContract.View> implements
        ClassMuluContract.Presenter {
    private static final String TAG = ClassMuluPresenter.class.getSimpleName();

    @Inject
    MainApis mainApis;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    /**
     * Holds the operation in progress and returns to STATE_NORMAL only in onComplete; after
     * onError it keeps the last operation's value.
     */
    private int state;

    /**
     * Sent as the request's class id, and stays 0 until setClassId is called.
     */
    private int classId = 0;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    public ClassMuluPresenter() {

    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    /**
     * operationState is passed unchanged to onDataUpdated, so the view learns which of the three
     * operations the items belong to.
     */
    private void getIndex(int operationState) {
        // The stored user id travels as the "Phone" header, converted to its decimal text.
        long phone = PreferenceUtils.getUserId();
        String auth = PreferenceUtils.getAppAuthorization();
        Map<String, String> map = new WeakHashMap<>();
        map.put("Phone", phone+"");
        map.put("Authorization", auth);
        // Because observeOn(mainThread) comes before map, the mapping function and any RxToast it
        // shows run on the main thread.
        mainApis.getClassMulu(map, classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<DataListResponse<ClassMuluBean>, Items>() {
            @Override
            public Items apply(DataListResponse<ClassMuluBean> response) throws Exception {
                // Null or empty data gives an empty Items rather than an error, so the view still
                // gets onDataUpdated. The toast appears only when status is non-zero; for example,
                // status 0 with an empty list shows nothing.
                if (response.getData() == null || response.getData().size() == 0) {
                    if (response.getStatus()!=0) {
                        RxToast.error(response.getMsg());
                    }
                    return new Items();
                }
                return getItems(response.getData());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Items>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base presenter's registerRx before the refresh
                // indicator is turned on.
                registerRx(d);
                mView.onRefreshingStateChanged(true);
            }

            @Override
            public void onNext(Items dataItems) {
                mView.onDataUpdated(dataItems, operationState);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("mainitemfrag", "onError");
                e.printStackTrace();
                // The indicator is also switched off here, because onComplete does not run after
                // onError.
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
     * Copies the beans into a new Items in their original order.
     */
    private Items getItems(List<ClassMuluBean> classMuluBeanList) {
        Items items = new Items();
        items.addAll(classMuluBeanList);
        return items;
    }

    @Override
    public void pullToRefresh(long classId, int userId) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long classId, int userId) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }

    @Override
    public void releaseData() {

    }
}
