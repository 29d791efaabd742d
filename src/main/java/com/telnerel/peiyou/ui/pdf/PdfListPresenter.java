/*
 * Fetches one page of documents for the list screen and reports it to the attached view.
 * pullToRefresh and loadMore differ only in the state value they record before calling the shared
 * request method. That method posts a JSON filter to the server through OkGo, tagged with the
 * view. A response with status 0 becomes an Items list plus a has-next flag for onDataUpdated; any
 * other status, or a network error, becomes showLoadFailed.
 */
package com.telnerel.peiyou.ui.pdf;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class PdfListPresenter extends AbsBasePresenter<PdfListContract.View> implements PdfListContract.Presenter {
    private static final String TAG = "PdfListPresenter";

    @Inject
    AuthorApis mainApis;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    private int subjectId;
    /**
     * Kind of the last request made; it is passed to onDataUpdated as it stands when a response
     * arrives.
     */
    private int state = STATE_NORMAL;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Inject
    public PdfListPresenter() {
    }


    @Override
    public void loadData() {
        state = STATE_INITIAL;
    }

    /**
     * type is sent as a string while page and limit stay numbers, and limit is fixed at 10 per
     * page.
     */
    private void getIndex(int type, int page, String njId, String kmId, String bbId) {
        JSONObject json = new JSONObject();
        json.put("type", type+"");
        json.put("gradeId", njId);
        json.put("subjectId", kmId);
        json.put("versionId", bbId);
        json.put("page", page);
        json.put("limit", 10);
        // Tagging with the view lets that fragment cancel this request by tag.
        OkGo.<DataObjectResponse<PdfItemBean>>post("https://curriculum.courseware.example/textbook/getTextbooks")
                .tag(mView)
                .upJson(json.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<PdfItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataObjectResponse<PdfItemBean>> response) {
                        // mView is checked because the view may have detached while the request
                        // ran.
                        if (mView != null) {
                            if (response.body().getStatus() == 0) {
                                Items items = new Items();
                                // A null data block gives an empty list and a has-next of false,
                                // so the view still finishes its refresh or load-more.
                                if (response.body().getData() != null) {
                                    items.addAll(response.body().getData().getList());
                                }
                                mView.onDataUpdated(items, state, response.body().getData() != null
                                        && response.body().getData().isHasNextPage());
                            } else {
                                // A non-zero status counts as a failure, and the server's message
                                // is shown as a warning.
                                mView.showLoadFailed();
                                RxToast.warning(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DataObjectResponse<PdfItemBean>> response) {
                        if (mView != null) mView.showLoadFailed();
                    }
                });
    }


    @Override
    public void pullToRefresh(String njId, String kmId, String bbId, int index, int type) {
        state = STATE_REFRESHING;
        getIndex(type, index, njId, kmId, bbId);
    }


    @Override
    public void loadMore(String njId, String kmId, String bbId, int index, int type) {
        state = STATE_LOAD_MORE;
        getIndex(type, index, njId, kmId, bbId);
    }



    @Override
    public void releaseData() {

    }
}
