/*
 * Shows a form where the user picks a good or bad feeling about a class and writes a remark, then
 * posts both to the server. newInstance stores the class id and type in the arguments, and
 * initViewAndEvent reads them back and resets the feeling to unchosen. The good and bad click
 * handlers set gsType, which clickFabu checks before it sends anything. On a status of 0 the
 * screen posts a Common event with id -1 on the default EventBus and pops; on any other status it
 * shows an error toast and stays open.
 */
package com.telnerel.peiyou.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.util.JsonCallback;

import org.greenrobot.eventbus.EventBus;

public class CommonClassFragment extends BaseFragment {
    /**
     * These Bundle keys are shared by newInstance and initViewAndEvent, and both must use the same
     * strings; otherwise getInt returns its default of 0.
     */
    private static final String ITEMID = "classId";
    private static final String TYPE = "type";

    private int classId;
    private int type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gs_good)
    TextView tv_gs_good;
    @BindView(R.id.tv_gs_bad)
    TextView tv_gs_bad;
    @BindView(R.id.et_gy)
    EditText et_gy;
    // -1: nothing chosen, 0: bad, 1: good
    private int gsType;

    /**
     * 上课感言系统
     */
    public static CommonClassFragment newInstance(int classId,int type) {

        Bundle args = new Bundle();
        args.putInt(ITEMID,classId);
        args.putInt(TYPE,type);
        CommonClassFragment fragment = new CommonClassFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The text label and its icon each have a handler, and both lead to the same selection
     * routine, so either tap gives the same state.
     */
    @OnClick(R.id.tv_gs_good)
    void clickGoodtx() {
        clickgood();
    }
    @OnClick(R.id.iv_good)
    void clickGoodim() {
        clickgood();
    }
    @OnClick(R.id.tv_gs_bad)
    void clickBadtx() {
        clickbad();
    }
    @OnClick(R.id.iv_bad)
    void clickBadim() {
        clickbad();
    }
    @OnClick(R.id.btn_fabu)
    void clickFabu() {
        final String gy=et_gy.getText().toString().trim();
        // Checks run in order: the feeling first, then the text. Each failure shows a warning
        // toast and sends nothing. gsType stays -1 until one of the choice handlers runs.
        if(gsType<0){
            RxToast.warning("请选择上课感受！");
            return;
        }
        if(TextUtils.isEmpty(gy))
        {
            RxToast.warning("请填写上课感言！");
            return;
        }
        // The request body carries the class id, the type, the trimmed remark and the degree.
        // Degree is gsType, so it is 1 for good and 0 for bad.
        JSONObject obj=new JSONObject();
        obj.put("id",classId);
        obj.put("type",type);
        obj.put("content",gy);
        obj.put("degree",gsType);
        OkGo.<String>post("https://curriculum.study-app.example/curriculum/insertComment")
                .tag(this)
                .upJson(obj.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A status of 0 means success. Any other value keeps the form open, so the
                        // same text can be sent again.
                        int status=JSON.parseObject(response.body()).getIntValue("status");
                        if(status==0)
                        {
                            RxToast.success("发表成功！");
                            // The id -1 marks this event as a class remark; CommonLiZhiFragment
                            // posts -2 and -3 for its own sends.
                            Common common = new Common();
                            common.setId(-1);
                            EventBus.getDefault().post(common);
                            pop();
                        }else{
                            RxToast.error("发表失败！");
                        }
                    }
                });
    }
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }
    /**
     * Marks the choice by swapping the background drawables of both labels, so the two labels
     * always change together.
     */
    private void clickgood(){
        tv_gs_bad.setBackgroundResource(R.drawable.bg_btn_light);
        tv_gs_good.setBackgroundResource(R.drawable.bg_btn_normal);
        gsType=1;

    }
    private void clickbad(){
        tv_gs_bad.setBackgroundResource(R.drawable.bg_btn_blue);
        tv_gs_good.setBackgroundResource(R.drawable.bg_btn_light);
        gsType=0;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Arguments are set only by newInstance. A fragment created another way has null
        // arguments, and this line throws.
        classId=getArguments().getInt(ITEMID);
        type=getArguments().getInt(TYPE);

        // Runs on each view setup, so a rebuilt view starts with no feeling chosen and clickFabu
        // blocks until one is picked.
        gsType=-1;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_class;
    }
}
