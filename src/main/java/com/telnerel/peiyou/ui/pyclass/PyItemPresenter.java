/*
 * Fetches a filtered, paged course list and the two option lists used to filter it, each with one
 * POST whose result goes to the attached view. pullToRefresh and loadMore differ only in the state
 * code they pass through getIndex to onDataUpdated, which lets the view tell a reload from an
 * appended page. Every request is tagged with this presenter. loadBb and loadPyType only act on
 * success, while getIndex also reports errors through showLoadFailed and a false refresh state.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyTypeBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class PyItemPresenter extends AbsBasePresenter<PyItemContract.View> implements PyItemContract.Presenter {

    private static final String TAG = "PyItemPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private int state;

    @Inject
    public PyItemPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void pullToRefresh(String typeId, String gradeId, String subjectId, String versionId, String name,int page) {
        state = STATE_REFRESHING;
        getIndex(typeId, gradeId, subjectId, versionId,name,page,STATE_REFRESHING);
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore(String typeId, String gradeId, String subjectId, String versionId, String name,int page) {
        state = STATE_LOAD_MORE;
        getIndex(typeId, gradeId, subjectId, versionId,name,page, STATE_LOAD_MORE);
    }

    @Override
    public void loadBb() {
        // A nonzero status shows the server message as a toast, but the data is still passed to
        // the view afterwards.
        OkGo.<DataListResponse<PySelectBean>>post("https://curriculum.example/lbCurriculum/getLbversion")
                .tag(this)
                .execute(new GsonCallback<DataListResponse<PySelectBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<DataListResponse<PySelectBean>> response) {
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        if (mView != null) {
                            mView.onBbUpdate(response.body().getData());
                        }
                    }
                });
    }

    @Override
    public void loadPyType() {
        OkGo.<DataListResponse<PyTypeBean>>post("https://curriculum.example/lbCurriculum/getLbcurriculumType")
                .tag(this)
                .execute(new GsonCallback<DataListResponse<PyTypeBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<DataListResponse<PyTypeBean>> response) {
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        // The view always gets a non-null Items, which stays empty when the body
                        // or its data is absent.
                        Items items = new Items();
                        if (response.body() != null && response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        if (mView != null) {
                            mView.onPyTypeUpdate(items);
                        }
                    }
                });
    }


    private void getIndex(String typeId, String gradeId, String subjectId, String versionId, String name,int page,int loadState) {
        // The filters go in a JSON body. The page size sent is always 10, whatever page the caller
        // asks for.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lbCurrTypeId", typeId);
        jsonObject.put("gradeId", gradeId);
        jsonObject.put("subjectId", subjectId);
        jsonObject.put("lbversionId", versionId);
        jsonObject.put("name",name);
        jsonObject.put("page",page);
        jsonObject.put("limit",10);
        OkGo.<DataObjectResponse<PyItemBean>>post("https://curriculum.example/lbCurriculum/getLbCurriculum")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<PyItemBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<DataObjectResponse<PyItemBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        // A nonzero status only raises a toast; the page below is still built and
                        // delivered.
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        Items items = new Items();
                        if (response.body() != null && response.body().getData()!=null &&
                                response.body().getData().getList() != null) {
                            items.addAll(response.body().getData().getList());
                        }
                        // The refresh is reported as successful before the data arrives, including
                        // when the status was nonzero.
                        mView.onRefreshingStateChanged(true);
                        // Falls back to 0 when the body has no data, so the view gets an empty
                        // page with a total of 0.
                        int total = response.body().getData() != null ? response.body().getData().getTotal() : 0;
                        // loadState is the value passed in by pullToRefresh or loadMore, so a
                        // reload and an appended page stay apart.
                        mView.onDataUpdated(items, loadState,total);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<DataObjectResponse<PyItemBean>> response) {
                        if (mView == null) {
                            return;
                        }
                        // Only a transport or parse failure reaches here, and it reports false for
                        // the refresh.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }
                });
    }
}
