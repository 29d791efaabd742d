/*
 * Fetches the textbook groups for the class id set through setClassId and hands them to the view.
 * loadData, pullToRefresh and loadMore each record a state code and call getIndex. getIndex sends
 * Phone and Authorization headers plus the id, runs the call on an io thread and delivers the
 * result on the main thread. The observer toggles the view's refreshing indicator, forwards the
 * list with the code the request started with, and reports failures through showLoadFailed.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.util.Log;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;
import com.telnerel.peiyou.util.PreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class TcJyPresenter extends AbsBasePresenter<TcJyContract.View> implements TcJyContract.Presenter {
    private static final String TAG = "TcJyPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    private int state;
    /**
     * Sent as the request parameter; it stays 0 until setClassId runs.
     */
    private int classId;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    MainApis mainApis;

    @Inject
    public TcJyPresenter() {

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

        long phone = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> header = new WeakHashMap<>();
        header.put("Phone", phone + "");
        header.put("Authorization", token);
        // Unlike the detail request, the id is passed as a direct argument instead of a JSON body.
        mainApis.getTcJy(header,classId)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Observer<DataListResponse<TcJYBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(DataListResponse<TcJYBean> response) {
                        // A nonzero status only shows the message as a toast; the list still goes
                        // to the view, whatever getData returns.
                        if (response.getStatus() != 0) {
                            RxToast.error(response.getMsg());
                        }
                        // This state is getIndex's final parameter captured by the observer, so a
                        // later call that changes the field does not alter the code sent with this
                        // response.
                        mView.onDataUpdated(response.getData(),state);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ClassDetail", "onError");
                        e.printStackTrace();
                        // On error the view gets showLoadFailed and then the indicator is cleared;
                        // in RxJava, onComplete does not run after onError.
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

    private Items getItems(List<TcJYBean> list) {
        // Adds every element of list to a new Items in the same order.
        Items mItems = new Items();
        mItems.addAll(list);
        return mItems;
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
