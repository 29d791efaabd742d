/*
 * Loads the user's collected HomeItemBean entries and pushes them to the favorites view. loadData,
 * pullToRefresh and loadMore each record an operation code in state and run the same request
 * through getIndex. That request sends the user id and authorization as headers, with fixed
 * arguments. Results are copied into Items with each bean marked as collected, then delivered with
 * the caller's operation code. The view is told refreshing started on subscribe and ended on
 * completion or error.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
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

public class ShouCangKcPresenter extends AbsBasePresenter<ShouCangContract.View>
    implements ShouCangContract.Presenter {
  private static final String TAG = "ShouCangKcPresenter";

  @Inject
  AuthorApis mainApis;

  private int subjectId;

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public static final int STATE_NORMAL = 0;
  public static final int STATE_INITIAL = 1;
  public static final int STATE_REFRESHING = 2;
  public static final int STATE_LOAD_MORE = 3;
  /**
   * Holds the code of the latest operation. It is set before every request and reset to
   * STATE_NORMAL only in onComplete; an error leaves the operation's code in place.
   */
  private int state;

  @Inject
  public ShouCangKcPresenter() {
  }

  @Override
  public void loadData() {
    state = STATE_INITIAL;
    getIndex(STATE_INITIAL);
  }

  private void getIndex(final int operationState) {
    subjectId = 0;
    long phone = PreferenceUtils.getUserId();
    String authorization = PreferenceUtils.getAppAuthorization();

    Map<String, String> headerMap = new WeakHashMap<>();
    // The numeric user id is sent as text, so an id of 42 travels as the header value "42".
    headerMap.put("Phone", phone + "");
    headerMap.put("Authorization", authorization);

    // The network call runs on the io scheduler. Because observeOn(mainThread) comes before map,
    // the mapping and any toast it raises also run on the main thread.
    mainApis.getMyScClass(headerMap, 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new Function<DataListResponse<HomeItemBean>, Items>() {
          @Override
          public Items apply(DataListResponse<HomeItemBean> resp) throws Exception {
            // A null or empty list still yields an empty Items, so the view can show its empty
            // state. The error toast appears only when the status is non-zero.
            if (resp.getData() == null || resp.getData().size() == 0) {
              if (resp.getStatus() != 0) {
                RxToast.error(resp.getMsg());
              }
              return new Items();
            } else {
              return getItems(resp.getData());
            }
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Items>() {
          @Override
          public void onSubscribe(Disposable d) {
            // The Disposable is handed to the base presenter before the view hears that refreshing
            // began.
            registerRx(d);
            mView.onRefreshingStateChanged(true);
          }

          @Override
          public void onNext(Items items) {
            // Passes operationState, the argument captured for this request, not the state field.
            mView.onDataUpdated(items, operationState);
          }

          @Override
          public void onError(Throwable e) {
            // Failure shows the load-failed state first and then ends the refresh indicator.
            e.printStackTrace();
            mView.showLoadFailed();
            mView.onRefreshingStateChanged(false);
          }

          @Override
          public void onComplete() {
            mView.onRefreshingStateChanged(false);
            state = STATE_NORMAL;
          }
        });
  }

  /**
   * Sets each bean's collect flag to "1" in place and adds the beans in their original order, so
   * three beans give an Items of size three.
   */
  private Items getItems(List<HomeItemBean> beanList) {
    Items itemList = new Items();
    for (HomeItemBean bean : beanList) {
      bean.setCollect("1");
      itemList.add(bean);
    }
    return itemList;
  }

  @Override
  public void pullToRefresh(long number, int timeBack) {
    // number and timeBack are ignored; a refresh reissues the same full request.
    state = STATE_REFRESHING;
    getIndex(STATE_REFRESHING);
  }

  @Override
  public void releaseData() {
  }

  @Override
  public void loadMore(long number, int timeBack) {
    // Load-more also refetches everything, so the view receives the whole list again tagged
    // STATE_LOAD_MORE.
    state = STATE_LOAD_MORE;
    getIndex(STATE_LOAD_MORE);
  }
}
