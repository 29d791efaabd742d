/*
 * Fetches the user's study cards with an OkGo GET and hands them to the view as multitype Items.
 * pullToRefresh and loadMore each set the state field and then call getIndex. The response
 * callback reads state only when the reply arrives, so a second call made before the first reply
 * changes the tag given to both results.
 */
package com.telnerel.peiyou.ui.mine.card;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.mine.kecheng.bean.CardItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class CardTypePresenter extends AbsBasePresenter<CardTypeContract.View> implements CardTypeContract.Presenter {
    @Inject
    AuthorApis mainApis;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    /**
     * Written by the entry points and read later by the async callback.
     */
    private int state;

    @Inject
    public CardTypePresenter() {
    }

    /**
     * Success needs a non-null body with status 0, and a null data list still yields an empty
     * Items. Any other reply calls showLoadFailed and shows the server message as a toast when
     * there is one. Both callbacks do nothing when no view is attached.
     */
    private void getIndex(int freeFlag) {
        String api = "https://user.service.example/User-Server/MyStudyCards/" + freeFlag;
        OkGo.get(api).execute(new GsonCallback<DataListResponse<CardItemBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<CardItemBean>> response) {
                if (mView != null) {
                    if (response.body() != null && response.body().getStatus() == 0) {
                        Items items = new Items();
                        if (response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        mView.onDataUpdated(items, state);
                    } else {
                        mView.showLoadFailed();
                        if (response.body() != null && response.body().getMsg() != null) {
                            RxToast.warning(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<DataListResponse<CardItemBean>> response) {
                if (mView != null) mView.showLoadFailed();
            }
        });
    }

    @Override
    public void pullToRefresh(int kcId, int freeFlag) {
        state = STATE_REFRESHING;
        getIndex(kcId);
    }

    @Override
    public void loadMore(int kcId, int freeFlag) {
        state = STATE_LOAD_MORE;
        getIndex(kcId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
