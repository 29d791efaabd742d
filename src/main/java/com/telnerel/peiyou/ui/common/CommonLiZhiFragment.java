/*
 * Shows a text form that posts a written comment to one of two server endpoints, chosen by the
 * type passed to newInstance. Type 0 sends the id as motivationalId and signals success with a
 * Common event of id -2; any other type sends it as fmId and uses id -3. Both paths trim the text
 * and refuse an empty one with a warning toast. They pop only on a status of 0. Each time the view
 * is destroyed, a Common event with id -2 is also posted, whatever the type or result.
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

public class CommonLiZhiFragment extends BaseFragment {
    /**
     * These are the same Bundle keys as in CommonClassFragment. Here the id is sent under a
     * different JSON key depending on type.
     */
    private static final String ITEMID = "classId";
    private static final String TYPE = "type";

    // private
    private int classId;
    private int type;
    // View
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_gy)
    EditText et_gy;

    public static CommonLiZhiFragment newInstance(int classId,int type) {

        Bundle args = new Bundle();
        args.putInt(ITEMID,classId);
        args.putInt(TYPE,type);
        CommonLiZhiFragment fragment = new CommonLiZhiFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(R.id.btn_fabu)
    void clickFabu() {
        // type is compared only to 0. A value of 0 takes the first branch, and every other value,
        // negatives included, takes the second.
        if(type==0){
            final String gy=et_gy.getText().toString().trim();
            if(TextUtils.isEmpty(gy))
            {
                RxToast.warning("请填写上课感言！");
                return;
            }
            // For example, with classId 7 and the text "hi", the body becomes
            // {"motivationalId":7,"content":"hi"}.
            JSONObject obj=new JSONObject();
            obj.put("motivationalId",classId);
            obj.put("content",gy);
            OkGo.<String>post("https://curriculum.study-app.example/motivational/insertComment")
                    .tag(this)
                    .upJson(obj.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int status=JSON.parseObject(response.body()).getIntValue("status");
                            if(status==0)
                            {
                                RxToast.success("发表成功！");
                                Common common = new Common();
                                // The id -2 identifies a successful type-0 send to EventBus
                                // subscribers.
                                common.setId(-2);
                                EventBus.getDefault().post(common);
                                pop();
                            }else{
                                RxToast.error("发表失败！");
                            }
                        }
                    });
        }else{
            final String gy=et_gy.getText().toString().trim();
            if(TextUtils.isEmpty(gy))
            {
                RxToast.warning("请填写上课感言！");
                return;
            }
            // This branch differs from the first only in the JSON key for the id, the endpoint
            // path and the event id -3.
            JSONObject obj=new JSONObject();
            obj.put("fmId",classId);
            obj.put("content",gy);
            OkGo.<String>post("https://curriculum.study-app.example/mentality/insertComment")
                    .tag(this)
                    .upJson(obj.toJSONString())
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int status=JSON.parseObject(response.body()).getIntValue("status");
                            if(status==0)
                            {
                                RxToast.success("发表成功！");
                                Common common = new Common();
                                common.setId(-3);
                                EventBus.getDefault().post(common);
                                pop();
                            }else{
                                RxToast.error("发表失败！");
                            }
                        }
                    });
        }

    }
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }


    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndEvent() {
        // Arguments come only from newInstance. If the type key is absent, getInt returns 0 and
        // the first branch of clickFabu is taken.
        classId=getArguments().getInt(ITEMID);
        type=getArguments().getInt(TYPE);


    }

    @Override
    public void onDestroyView() {
        // Runs on each view teardown, whether or not anything was sent, and always uses id -2
        // regardless of type.
        Common common = new Common();
        common.setId(-2);
        EventBus.getDefault().post(common);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_lizhi;
    }
}
