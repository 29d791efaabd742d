/*
 * Shows the outcome of one assessment: a result label, the time it was made and a description,
 * filled into a detail layout. The result comes from a JSON string passed in the arguments, or,
 * when that string is empty, from a server request keyed by the total score. The button, the
 * history link and the back icon open a new assessment list, open the history list, or leave this
 * page. The views are usable only after the binding fills them and before it clears them.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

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
import com.telnerel.peiyou.util.JsonCallback;

/**
 * 学情测评 测评结果
 */
public class XQResultFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in initViewAndEvent, so the two must stay
     * in step.
     */
    private static final String ALLFS = "allFs";
    private static final String RESULT = "result";
    /**
     * Used only as the score sent by getData when no result JSON was passed in.
     */
    private int allFs;//总分
    private String result;//测评结果 json

    @BindView(R.id.tv_title1) TextView tv_title1;//测评结果
    @BindView(R.id.tv_title_time) TextView tv_title_time;//测评时间
    @BindView(R.id.tv_title_xq) TextView tv_title_xq;//测评类型
    @BindView(R.id.tv_title_content) TextView tv_title_content;//描述
    @BindView(R.id.btn_start) AppCompatButton btn_start;//开始测评

    /**
     * initViewAndEvent calls getArguments() without a null check, so the fragment must be created
     * through this method. Passing null or "" as result makes it fetch the result from the server
     * for allFs.
     */
    public static XQResultFragment newInstance(int allFs, String result){
        Bundle args = new Bundle();
        args.putInt(ALLFS, allFs);
        args.putString(RESULT, result);
        XQResultFragment fragment = new XQResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开始测评
     */
    @OnClick(R.id.btn_start)
    void clickXqStart() {
        // A fresh XQListFragment is built on each click, so nothing carries over from an earlier
        // test.
        start(new XQListFragment());
    }

    /**
     * 测评历史
     */
    @OnClick(R.id.tv_lishi)
    void clickXqLishi() {
        start(new XueQingLsFragment());
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xueqing_detail;
    }

    @Override
    protected void initViewAndEvent() {
        // The title and button text are set in code instead of coming from the layout, and the
        // time and description views are forced visible.
        tv_title1.setText("测评结果");
        btn_start.setText("再测一次");
        tv_title_time.setVisibility(View.VISIBLE);
        tv_title_content.setVisibility(View.VISIBLE);
        // getInt gives 0 when the key is absent.
        allFs = getArguments().getInt(ALLFS);
        result = getArguments().getString(RESULT);
        // TextUtils.isEmpty is true for both null and "", and either one sends the page to the
        // server lookup.
        if(TextUtils.isEmpty(result)){
            getData();
        }else{
            JSONObject returnObj = JSON.parseObject(result);
            String contentStr = returnObj.getString("scoreVerdictContent");//评测内容
            String time = returnObj.getString("createTime");//评测时间
            String type = returnObj.getString("type");//评测结果类型
            // Maps the type code to its label, for example "2" shows 老婆饼. A missing type, or one
            // outside "0" to "4", leaves the label as the layout set it.
            if ("0".equals(type)){
                tv_title_xq.setText("鸡蛋超人");
            }else if ("1".equals(type)){
                tv_title_xq.setText("西红柿超人");
            }else if ("2".equals(type)){
                tv_title_xq.setText("老婆饼");
            }else if ("3".equals(type)){
                tv_title_xq.setText("干脆面");
            }else if ("4".equals(type)){
                tv_title_xq.setText("淀粉");
            }
            tv_title_time.setText(time);
            // The leading full-width space indents the first line of the description.
            tv_title_content.setText("　　" + contentStr);
        }
    }

    /**
     * 没有传入测评结果时，按总分发送请求获取测评结果
     */
    private void getData(){
        // Request body holds only the score, for example {"score":85}.
        JSONObject requestObj = new JSONObject();
        requestObj.put("score", allFs);
        // The tag ties the request to this fragment so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.example/appraisal/getAppraisalResult")
                .tag(this)
                .upJson(requestObj.toJSONString())
                .execute(new JsonCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject returnObj = JSON.parseObject(response.body());
                        int status = returnObj.getIntValue("status");
                        // Only status 0 fills the views. Any other status leaves them unchanged
                        // and shows the server's msg in a toast.
                        if(status == 0){
                            JSONObject dataObj = returnObj.getJSONObject("data");
                            String contentStr = dataObj.getString("scoreVerdictContent");//评测内容
                            String time = dataObj.getString("createTime");//评测时间
                            String type = dataObj.getString("type");//评测结果类型
                            if ("0".equals(type)){
                                tv_title_xq.setText("鸡蛋超人");
                            }else if ("1".equals(type)){
                                tv_title_xq.setText("西红柿超人");
                            }else if ("2".equals(type)){
                                tv_title_xq.setText("老婆饼");
                            }else if ("3".equals(type)){
                                tv_title_xq.setText("干脆面");
                            }else if ("4".equals(type)){
                                tv_title_xq.setText("淀粉");
                            }
                            tv_title_time.setText(time);
                            tv_title_content.setText(contentStr);
                        }else{
                            RxToast.error("获取测评结果失败，" + returnObj.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The JsonCallback handling runs first. The toast is shown only when the
                        // response carries a message.
                        super.onError(response);
                        String errMsg = response.message();
                        if(null != errMsg) RxToast.error("获取测评结果失败，" + response.message());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
