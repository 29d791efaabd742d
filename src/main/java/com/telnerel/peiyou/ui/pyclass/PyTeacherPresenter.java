/*
 * Fetches one teacher's profile and item list over HTTP and pushes the result to the attached
 * view. pullToRefresh issues an OkGo GET with the teacher id as the last path segment.
 * GsonCallback turns the body into a DataBaseResponse of TeacherBean. onSuccess then either calls
 * showLoadFailed, calls onDataUpdated followed by onRefreshingStateChanged, or shows a toast. The
 * view is reached through mView, which may be null.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.base.AbsBasePresenter;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.ui.pyclass.bean.TeacherBean;
import com.telnerel.peiyou.util.GsonCallback;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class PyTeacherPresenter extends AbsBasePresenter<PyTeacherContract.View>
        implements PyTeacherContract.Presenter {
    private static final String TAG = "PyTeacherPresenter";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    public PyTeacherPresenter() {

    }

    @Override
    public void releaseData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void pullToRefresh(String teacherId) {
        OkGo.<DataBaseResponse<TeacherBean>>get("https://api.example/lbCurriculum/getTeacherIntroduce/"+teacherId)
                .execute(new GsonCallback<DataBaseResponse<TeacherBean>>() {

                    @Override
                    public void onSuccess(Response<DataBaseResponse<TeacherBean>> response) {
                        if (response.body() == null) {
                            if (mView != null) {
                                mView.showLoadFailed();
                            }
                        } else {
                            // Status 0 marks success. Any other case, including status 0 while no
                            // view is attached, shows the server's message as an error toast.
                            if (response.body().getStatus() == 0 && mView != null) {
                                Items items = new Items();
                                // With null data, the grid gets an empty list and onDataUpdated
                                // receives null, so the header stays as it was.
                                if(response.body().getData()!=null)
                                items.addAll(response.body().getData().getLbCurriculums());
                                // 更新数据
                                mView.onDataUpdated(items,response.body().getData());
                                // 刷新状态
                                mView.onRefreshingStateChanged(true);
                            } else {
                                RxToast.error(response.body().getMsg());
                            }

                        }
                    }


                });
    }
}
