/*
 * Provides a form that either creates a class or edits an existing one, depending on the "type"
 * argument. In edit mode initViewAndEvent fills the fields from the arguments, and in both modes
 * clickSub checks the input and posts it as JSON. The grade comes from a list popup in
 * clickChoseNj, which stores its id and name in gradeId and gradeName for the submit step. A
 * successful edit hands the new values back to the previous fragment and closes this one, while a
 * successful create shows a popup with the returned class number. Requests are tagged with this
 * fragment so that onDestroyView can cancel any that are still pending.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqbjCPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.util.List;

public class CreateBjFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_bz)
    EditText et_bz;
    @BindView(R.id.tv_nj_chose)
    TextView tv_nj_chose;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    /**
     * Set by the grade popup, or preset from the "njId" argument in edit mode; clickSub refuses to
     * submit while it is blank.
     */
    private String gradeId;
    /**
     * Sent back as "njName" in the edit result; it stays null if an edit starts without "njName"
     * and no grade is picked.
     */
    private String gradeName;

    /**
     * Arguments read later are "type" ("1" selects edit mode) and, in edit mode, "bjId", "bjName",
     * "bjCount", "njId" and "njName".
     */
    public static CreateBjFragment newInstance(Bundle bundle) {
        CreateBjFragment fragment = new CreateBjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_create_bj;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * Drops the first saved grade entry before building the labels, so a popup position indexes
     * the same item in nj; e.g. with three stored grades the popup offers two, and position 0 maps
     * to the second stored one.
     */
    @OnClick(R.id.tv_nj_chose)
    void clickChoseNj(){
        List<NavBean> nj = PreferenceUtils.getNjItems();
        nj.remove(0);
        String[] items = new String[nj.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = nj.get(i).getName();
        }
        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择年级", items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Stored as text because both the blank check in clickSub and the JSON
                        // body treat gradeId as a string.
                        gradeId = nj.get(position).getId() + "";
                        gradeName = nj.get(position).getName();
                        tv_nj_chose.setText(nj.get(position).getName());
                    }
                }).show();
    }

    @OnClick(R.id.tv_sub)
    void clickSub() {
        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String name = et_name.getText().toString().trim();
        String count = et_count.getText().toString().trim();

        // type "1" edits an existing class, otherwise a new class is created
        if ("1".equals(getArguments().getString("type"))) {
            String bjId = getArguments().getString("bjId");

            // The checks run in a fixed order and stop at the first failure, so one tap shows at
            // most one warning.
            if (RxDataTool.isNullString(name)) {
                RxToast.warning("请输入班级名称！");
                return;
            }
            if (RxDataTool.isNullString(gradeId)) {
                RxToast.warning("请选择年级！");
                return;
            }
            if (RxDataTool.isNullString(count)) {
                RxToast.warning("请设置学生数量！");
                return;
            }

            // userNum is sent as the raw trimmed text; nothing here checks that it is numeric.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", bjId);
            jsonObject.put("name", name);
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userNum", count);

            OkGo.<String>post("https://api.example/classRing/updateClassRingClass")
                    .tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject res = JSON.parseObject(response.body());
                            // Status 0 means success; otherwise the server's msg is shown, or a
                            // generic retry message when msg is absent.
                            if (res.getIntValue("status") == 0) {
                                // The bundle carries the submitted values so the caller can update
                                // its display without reloading.
                                Bundle bundle = new Bundle();
                                bundle.putString("bjName",name);
                                bundle.putString("njName",gradeName);
                                bundle.putString("userNum",count);
                                setFragmentResult(RESULT_OK,bundle);
                                pop();
                            } else {
                                if (res.getString("msg") != null) {
                                    RxToast.error(res.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    });
        } else {
            // The teacher remark is read only when creating; edit mode hides its field and leaves
            // it out of the request.
            String bz = et_bz.getText().toString().trim();

            if (RxDataTool.isNullString(name)) {
                RxToast.warning("请输入班级名称！");
                return;
            }
            if (RxDataTool.isNullString(gradeId)) {
                RxToast.warning("请选择年级！");
                return;
            }
            if (RxDataTool.isNullString(count)) {
                RxToast.warning("请设置学生数量！");
                return;
            }
            if (RxDataTool.isNullString(bz)) {
                RxToast.warning("请输入老师备注");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("gradeId", gradeId);
            jsonObject.put("userNum", count);
            jsonObject.put("classIdentity", bz);

            OkGo.<String>post("https://api.example/classRing/addClassRingClass")
                    .tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject res = JSON.parseObject(response.body());
                            if (res.getIntValue("status") == 0) {
                                // The popup cannot be closed by back, by an outside touch or by
                                // auto-dismiss, so closing it is left to BxqbjCPopup, which
                                // receives this fragment. Its text is the class name, with the
                                // class number from "data" on a second line.
                                new XPopup.Builder(mContext)
                                        .autoDismiss(false)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new BxqbjCPopup(mContext, CreateBjFragment.this, name + "\n班级编号：" + res.getString("data")))
                                        .show();
                            } else {
                                if (res.getString("msg") != null) {
                                    RxToast.error(res.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    });
        }

    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Presetting gradeId from "njId" lets an edit be resubmitted without reopening the grade
        // picker.
        if ("1".equals(getArguments().getString("type"))) {
            String bjId = getArguments().getString("bjId");
            String bjName = getArguments().getString("bjName");
            String bjCount = getArguments().getString("bjCount");
            gradeId = getArguments().getString("njId");
            gradeName = getArguments().getString("njName");

            // INVISIBLE rather than GONE keeps the remark's space, so the rest of the form does
            // not shift.
            tv_bz.setVisibility(View.INVISIBLE);
            et_bz.setVisibility(View.INVISIBLE);
            // A blank count or grade name leaves the layout's default text in place.
            if (!RxDataTool.isNullString(bjCount)) {
                et_count.setText(bjCount);
            }
            if (!RxDataTool.isNullString(gradeName)) {
                tv_nj_chose.setText(gradeName);
            }
            et_name.setText(bjName);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, so no success callback pops the
        // fragment or shows a popup after the view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
