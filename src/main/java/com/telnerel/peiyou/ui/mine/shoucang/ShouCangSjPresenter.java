/*
 * Fetches a list of PdfItemBean entries over HTTP with OkGo and hands them to the view. loadData,
 * pullToRefresh and loadMore all send the same request to a fixed URL and differ only in the state
 * value they record first. GsonCallback delivers the result. Status 0 passes the items to
 * onDataUpdated. Any other status, or an error callback, shows the load-failure view.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangSjPresenter extends AbsBasePresenter<ShouCangContract.View>  implements ShouCangContract.Presenter {
    private static final String TAG = "ShouCangSjPresenter";

    /**
     * Load-kind codes; the state field holds one of them and onSuccess forwards it to the view.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    /**
     * onSuccess reports this field rather than getIndex's argument, so the value sent is whatever
     * the most recent public call set.
     */
    private int state;
    @Inject
    AuthorApis mainApis;

    @Inject
    public ShouCangSjPresenter() {}

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    /**
     * The public methods' lastTime and lastRank are not passed here, so every call fetches the
     * same list.
     */
    private void getIndex(final int operationState) {
        OkGo.<DataListResponse<PdfItemBean>>get("https://user.service.example/User-Server/myCollect/4")
                            .execute(new GsonCallback<DataListResponse<PdfItemBean>>() {
                                         @Override
                                         public void onSuccess(Response<DataListResponse<PdfItemBean>> response) {
                                             // If mView is null when the response arrives, the
                                             // result is dropped with no callback.
                                             if (mView == null) {
                                                 return;
                                             }
                                             if (response.body().getStatus() == 0) {
                                                 Items items = new Items();
                                                 // A null data list still produces an update, with an
                                                 // empty Items, so the view always hears back on
                                                 // status 0.
                                                 if (response.body().getData() != null) {
                                                     items.addAll(response.body().getData());
                                                 }
                                                 mView.onDataUpdated(items, state);
                                             } else {
                                                 // A non-zero status shows the failure view and puts
                                                 // the server's msg in a warning toast.
                                                 mView.showLoadFailed();
                                                 RxToast.warning(response.body().getMsg());
                                             }
                                         }

                                         @Override
                                         public void onError(Response<DataListResponse<PdfItemBean>> response) {
                                             // The error path shows only the failure view, with no
                                             // toast.
                                             if (mView != null) mView.showLoadFailed();
                                         }
                                     }
                            );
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
