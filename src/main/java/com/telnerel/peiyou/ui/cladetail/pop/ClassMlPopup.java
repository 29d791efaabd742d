/*
 * Shows a class's outline in a bottom sheet capped at 80% of the window height. onCreate creates a
 * single ClassMuluViewBinder and registers it for ClassMuluBean rows. Each onShow wires the close
 * icon and issues a GET for the outline, and the returned data list replaces the adapter's items.
 */
package com.telnerel.peiyou.ui.cladetail.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.cladetail.viewbinder.ClassMuluViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.ClassMlDecoration;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

public class ClassMlPopup extends BottomPopupView {

    private ClassDetailFragment fragment;
    private int classId;
    private String payFor;
    private CommonAdapter mAdapter;
    private ClassMuluViewBinder viewBinder;

    public ClassMlPopup(@NonNull Context context) {
        super(context);
    }

    public ClassMlPopup(Context context, int classId, String payFor, ClassDetailFragment fragment) {
        super(context);
        this.classId=classId;
        this.payFor=payFor;
        this.fragment=fragment;
    }

    /**
     * Forwards to the binder built in onCreate, so it must only be called after the sheet has been
     * created; viewBinder is null before that.
     */
    public void refreshPayfor(String payFor){
        this.payFor=payFor;
        viewBinder.refreshPayfor(payFor);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rv=findViewById(R.id.rv_detail);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        rv.addItemDecoration(new ClassMlDecoration());
        mAdapter = new CommonAdapter();
        // The binder keeps its own payFor copy and gets the class id as a string, so 42 becomes
        // "42".
        viewBinder = new ClassMuluViewBinder(fragment, payFor,""+ classId);
        mAdapter.register(ClassMuluBean.class,viewBinder);
        rv.setAdapter(mAdapter);
    }

    private void loadData(){

        // The class id is appended as a path segment, and GsonCallback parses the reply into a
        // DataListResponse of ClassMuluBean.
        OkGo.<DataListResponse<ClassMuluBean>>get("https://api.example/curriculum/selectOutline/"+classId).execute(new GsonCallback<DataListResponse<ClassMuluBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<ClassMuluBean>> response) {
                // A null body is ignored; a non-zero status shows the server's msg and keeps the
                // current rows.
                if (response.body()!=null){
                    if (response.body().getStatus()!=0){
                        RxToast.error(response.body().getMsg() );
                    }else{
                        mAdapter.setItems(response.body().getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<DataListResponse<ClassMuluBean>> response) {
                super.onError(response);

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

        // Set on every show; each call replaces the previous listener, so a click still dismisses
        // just once.
        findViewById(R.id.iv_dis).setOnClickListener((view)->{
            dismiss();
        });
        loadData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_class_mulu;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // For a 2000 px window this is 1600 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }
}
