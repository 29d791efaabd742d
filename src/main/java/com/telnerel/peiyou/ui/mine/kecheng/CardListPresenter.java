/*
 * Fetches one page of the user's course list from the myCurrXxkKc URL and hands it to the bound
 * view. pullToRefresh and loadMore each record the kind of load in the shared state field, then
 * call getIndex. getIndex builds the JSON body, and the request type picks the response model. On
 * success the callback passes the items, that state and the hasNextPage flag to onDataUpdated. On
 * a non-zero status or a network error it calls showLoadFailed instead.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.classes.ClassDataBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class CardListPresenter extends AbsBasePresenter<CardDetailContract.View> implements CardDetailContract.Presenter {

    /**
     * Filled by CardListPresenter_MembersInjector right after the factory constructs the
     * presenter.
     */
    @Inject
    AuthorApis mainApis;

    public static final int STATE_NORMAL = 0; // default state
    public static final int STATE_INITIAL = 1; // initial state
    public static final int STATE_REFRESHING = 2; // pull-to-refresh
    public static final int STATE_LOAD_MORE = 3;

    /**
     * Starts at 0 (STATE_NORMAL) by Java default. The response callbacks read it when the reply
     * arrives, not when the request was sent, so they report whichever mode the latest
     * pullToRefresh or loadMore call set.
     */
    private int state;


    @Inject
    public CardListPresenter() { }


    /**
     * Both lifecycle hooks are empty; all loading goes through pullToRefresh and loadMore.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
    }

    @Override
    public void pullToRefresh(String newstuId,String gradeId,String subjectId,String versionId,int page,int type) {
        // Set before the request so the callback can report this result to the view as a refresh.
        state = STATE_REFRESHING;
        getIndex(newstuId,gradeId,subjectId,versionId,page,type);
    }

    @Override
    public void loadMore(String newstuId,String gradeId,String subjectId,String versionId,int page,int type) {
        state = STATE_LOAD_MORE;
        getIndex(newstuId,gradeId,subjectId,versionId,page,type);
    }





    /**
     * Builds the request body and fires an asynchronous POST; type decides both the value sent and
     * the model class. Example: type 2 is rewritten to 1, so it is sent as 1 and parsed as
     * PyItemBean; type 0 is parsed as ClassDataBean; any other value is sent unchanged and also
     * parsed as PyItemBean.
     */
    private void getIndex(String newstuId,String gradeId,String subjectId,String versionId,int page,int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("newstuId",newstuId);
        // Optional filters are left out of the JSON when RxDataTool.isNullString reports them null
        // or empty, while newstuId is added without that check.
        if (!RxDataTool.isNullString(gradeId))
        jsonObject.put("gradeId",gradeId);
        if (!RxDataTool.isNullString(subjectId))
        jsonObject.put("subjectId",subjectId);
        if (!RxDataTool.isNullString(versionId))
        jsonObject.put("versionId",versionId);
        // The rewrite happens before type is stored, so the server never receives 2 and the
        // type==0 check below treats 2 like 1.
        if(type==2){
            type=1;
        }
        jsonObject.put("type",type);
        jsonObject.put("page",page);
        // Page size is fixed at ten and sent as a string, while page and type go as numbers.
        jsonObject.put("limit","10");
        if(type==0){
            OkGo.<DataObjectResponse<ClassDataBean>>post("https://user.edu-app.example/User-Server/myCurrXxkKc")
                    .upJson(jsonObject.toJSONString())
                    .execute(new GsonCallback<DataObjectResponse<ClassDataBean>>() {

                        @Override
                        public void onSuccess(Response<DataObjectResponse<ClassDataBean>> response) {
                            // The view may have been detached while the request was in flight; the
                            // result is then dropped.
                            if (mView == null) return;
                            // Status 0 is the only success code, and a missing body counts as
                            // failure.
                            if (response.body() != null && response.body().getStatus() == 0) {
                                Items items = new Items();
                                // A success with no data or no list still reaches the view, as an
                                // empty list with hasNextPage false.
                                boolean hasNextPage = false;
                                if (response.body().getData()!=null&&response.body().getData().getList() != null) {
                                    items.addAll(response.body().getData().getList());
                                    hasNextPage=response.body().getData().isHasNextPage();
                                }
                                // Course results go in the first list slot and the second is null;
                                // the other branch swaps this.
                                mView.onDataUpdated(items,null, state,hasNextPage);
                            } else {
                                mView.showLoadFailed();
                                // The server message is toasted only when the body carries one.
                                if (response.body() != null && response.body().getMsg() != null) {
                                    RxToast.warning(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<DataObjectResponse<ClassDataBean>> response) {
                            // Transport or parse errors only flag the failure; no toast is shown.
                            if (mView != null) mView.showLoadFailed();
                        }
                    });
        }else {
            // Same URL and body as above, but the reply is parsed into PyItemBean.
            OkGo.<DataObjectResponse<PyItemBean>>post("https://user.edu-app.example/User-Server/myCurrXxkKc")
                    .upJson(jsonObject.toJSONString())
                    .execute(new GsonCallback<DataObjectResponse<PyItemBean>>() {

                        @Override
                        public void onSuccess(Response<DataObjectResponse<PyItemBean>> response) {
                            if (mView == null) return;
                            if (response.body() != null && response.body().getStatus() == 0) {
                                Items items = new Items();
                                boolean hasNextPage = false;
                                if (response.body().getData()!=null&&response.body().getData().getList() != null) {
                                    items.addAll(response.body().getData().getList());
                                    hasNextPage=response.body().getData().isHasNextPage();
                                }
                                // Items go in the second slot, so the view can tell which model it
                                // received.
                                mView.onDataUpdated(null,items, state,hasNextPage);
                            } else {
                                mView.showLoadFailed();
                                if (response.body() != null && response.body().getMsg() != null) {
                                    RxToast.warning(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<DataObjectResponse<PyItemBean>> response) {
                            if (mView != null) mView.showLoadFailed();
                        }
                    });
        }
    }


}
