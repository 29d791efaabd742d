/*
 * A bottom sheet that fetches a flat list of courses for `lbId` and shows them with selection
 * flags. Courses already in `beans` come up preselected by matching id. On submit, the selected
 * rows are merged with the existing selection without repeating ids. Newly added ones are stamped
 * with `currImg` and type "0". The merged total must be 1 to 20 before it goes to the callback.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.ZbXzMuluViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：选择课程
 */
public class ZbSpXzPopup extends BottomPopupView {
    private TextView tv_title;
    private CommonAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private String lbName;
    private String lbId;
    private String currImg;
    /**
     * The previous selection, used for preselecting rows and as the base of the merge. A null list
     * is replaced with an empty one in `onShow`.
     */
    private List<KcBean> beans;
    private IKcXzCallBack xzCallBack;
    public ZbSpXzPopup(@NonNull Context context) {
        super(context);
    }
    public ZbSpXzPopup(@NonNull Context context,String lbName,String lbId,String currImg,List<KcBean> beans, IKcXzCallBack xzCallBack) {
        super(context);
        this.lbId=lbId;
        this.lbName=lbName;
        this.currImg=currImg;
        this.beans=beans;
        this.xzCallBack=xzCallBack;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title=findViewById(R.id.tv_title);
        mRecyclerView=findViewById(R.id.list);
    }

    @Override
    protected void onShow() {
        super.onShow();
        if(beans==null){
            beans=new ArrayList<>();
        }
        WrapContentLinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new CommonAdapter();
        // Only `KcBean` is registered, so the cast of the adapter items in submit holds.
        mAdapter.register(KcBean.class, new ZbXzMuluViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        loadZbMl();
        tv_title.setText(lbName);
        findViewById(R.id.tv_sub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the loaded rows, with their selection flags as the binder left them.
                List<KcBean> sbeans=(List<KcBean>) mAdapter.getItems();
                if(beans!=null&&beans.size()>0){
                    List<KcBean> arrDatas=new ArrayList<>();
                    // The merge starts from every existing entry, so clearing a row here does not
                    // drop an entry already chosen. For example, existing A and B with rows A and
                    // C selected gives A, B, C.
                    arrDatas.addAll(beans);
                    for (KcBean kcBean : sbeans) {
                        boolean isExist=false;
                        // The id lookup runs only for selected rows; unselected rows are never
                        // added.
                        if(kcBean.isSelect()){//当前选中的才执行操作
                            for (KcBean entity : beans) {
                                if (entity.getId().equals(kcBean.getId())) {
                                    isExist=true;
                                    break;
                                }
                            }
                        }
                        if (kcBean.isSelect() && !isExist){//列表中不存在,添加到集合
                            // Only newly added courses are stamped; entries already in the list
                            // keep their values.
                            kcBean.setCurrImg(currImg);
                            kcBean.setCurrType("0");
                            arrDatas.add(kcBean);
                        }
                    }
                    // The limit applies to the merged total: 18 existing plus 3 new makes 21,
                    // which is refused and leaves the sheet open.
                    if(refused(arrDatas)){
                        return;
                    }
                    xzCallBack.onSelect(arrDatas);
                    dismiss();
                }else{
                    // No existing selection: checked items are appended to beans itself, so a
                    // non-null list passed in by the caller is changed in place. Totals of 0 or
                    // over 20 are refused.
                    List<KcBean> arrDatas=new ArrayList<>();
                    for (KcBean kcBean : sbeans) {
                        if(kcBean.isSelect()){
                            kcBean.setCurrImg(currImg);
                            kcBean.setCurrType("0");
                            arrDatas.add(kcBean);
                        }
                    }
                    if(refused(arrDatas)){
                        return;
                    }
                    beans.addAll(arrDatas);
                    xzCallBack.onSelect(beans);
                    dismiss();
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Totals of 0 or over 20 are refused with a toast.
     */
    private boolean refused(List<KcBean> arrDatas) {
        if(arrDatas.size()==0){
            RxToast.warning("请选择课程");
            return true;
        }
        if(arrDatas.size()>20){//超出max大小不可添加
            RxToast.warning("选择的课程大于最大值！");
            return true;
        }
        return false;
    }
    private void loadZbMl() {
        // Issues a GET to the outline endpoint with `lbId` appended, tagged with this popup so
        // `onDismiss` can cancel it.
        GetRequest<DataListResponse<KcBean>> request = OkGo.get("https://curriculum.courses.example/curriculum/selectOutline/" + lbId);
        request.tag(this).execute(new GsonCallback<DataListResponse<KcBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<KcBean>> response) {
                if (response.body().getStatus() == 0) {
                    List<KcBean>  list = response.body().getData();
                    // Marks each fetched course whose id matches an existing entry. With existing
                    // ids {5, 9}, rows 5 and 9 come up selected and the rest keep their flags.
                    if(beans!=null&&beans.size()>0){
                        for (KcBean kcBean : list) {
                            for (KcBean entity : beans) {
                                if (entity.getId().equals(kcBean.getId())) {
                                    kcBean.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    // The fetched list replaces the items, and submit later reads it back.
                    mAdapter.setItems(list);
                    mAdapter.notifyDataSetChanged();
                } else if (response.body().getMsg() != null) {
                    RxToast.error(response.body().getMsg());
                } else {
                    RxToast.error("请求失败，请稍后重试");
                }
            }
        });
    }
    @Override
    protected void onDismiss() {
        // Cancels the tagged request before the base dismiss runs.
        OkGo.getInstance().cancelTag(this);
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide tv_title, list, tv_sub and iv_back.
        return R.layout.dialog_zb_xz;
    }
}
