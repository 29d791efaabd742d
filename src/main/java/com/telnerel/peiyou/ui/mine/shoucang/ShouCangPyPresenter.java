/*
 * Fetches the user's collected PyItemBean list with one GET request through OkGo and hands the
 * result to the view. loadData, pullToRefresh and loadMore each store their operation code in
 * state and then run the same request in getIndex. Every callback returns early or skips the view
 * call when mView is null.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangPyPresenter extends AbsBasePresenter<ShouCangContract.View>
    implements ShouCangContract.Presenter {
  private static final String TAG = "ShouCangPyPresenter";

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
   * Holds the code of the most recently started operation. The success callback reads it when the
   * response arrives.
   */
  private int state;

  @Inject
  public ShouCangPyPresenter() {
  }

  @Override
  public void loadData() {
    state = STATE_INITIAL;
    getIndex(STATE_INITIAL);
  }

  private void getIndex(final int operationState) {
    OkGo.<DataListResponse<PyItemBean>>get("https://user.api-host.example/User-Server/myCollect/2")
        .execute(new GsonCallback<DataListResponse<PyItemBean>>() {
          @Override
          public void onSuccess(Response<DataListResponse<PyItemBean>> response) {
            if (mView == null) return;
            // Status 0 is the success path. Any other status shows the failure view and then a
            // warning toast with the server message.
            if (response.body().getStatus() == 0) {
              Items items = new Items();
              // Null data still yields an empty Items, which the view turns into its empty state.
              if (response.body().getData() != null) {
                items.addAll(response.body().getData());
              }
              // Sends the field state, not operationState, so the code reported is that of the
              // latest operation started.
              mView.onDataUpdated(items, state);
            } else {
              mView.showLoadFailed();
              RxToast.warning(response.body().getMsg());
            }
          }

          @Override
          public void onError(Response<DataListResponse<PyItemBean>> response) {
            // Request failures show only the failure view, with no toast.
            if (mView != null) mView.showLoadFailed();
          }
        });
  }

  @Override
  public void pullToRefresh(long number, int timeBack) {
    state = STATE_REFRESHING;
    getIndex(STATE_REFRESHING);
  }

  @Override
  public void releaseData() {
  }

  @Override
  public void loadMore(long number, int timeBack) {
    state = STATE_LOAD_MORE;
    getIndex(STATE_LOAD_MORE);
  }
}
