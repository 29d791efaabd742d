/*
 * Shows each ClassTypeBean as an image tile in a multi-type list and turns taps into navigation
 * inside the parent MainFragment. The tile at adapter position 0 is special: it shows a bundled
 * image and, when tapped, asks the server whether the feature named in the request is usable.
 * Depending on the answer, it then opens QuestBankFragment or shows a ShouFeiPopup. Every other
 * tile loads its icon from the server and opens a PyTypeClassFragment for its bean.
 */
package com.telnerel.peiyou.ui.classes.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.classes.bean.ClassTypeBean;
import com.telnerel.peiyou.ui.home.pop.ShouFeiPopup;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.util.JsonCallback;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTypeViewBinder extends ItemViewBinder<ClassTypeBean, ClassTypeViewBinder.ClassTypeViewHolder> {


    /**
     * Every tap uses it to reach the parent MainFragment and a Context; only the one-argument
     * constructor sets it.
     */
    private BaseFragment mFragment;

    public ClassTypeViewBinder(BaseFragment mFragment) {
        this.mFragment = mFragment;
    }

    public ClassTypeViewBinder() {

    }

    @Override
    protected ClassTypeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.list_class_type, parent, false);
        return new ClassTypeViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassTypeViewHolder holder, @NonNull ClassTypeBean pyTypeBean) {

        // The position is read once per bind and captured by the click lambda, so both the image
        // choice and the tap behaviour follow the position at bind time.
        int pos = holder.getAdapterPosition();
        if (pos == 0) {
            Glide.with(holder.iv_img).load(R.mipmap.kc_ai).into(holder.iv_img);
        } else {
            Glide
                    .with(holder.iv_img)
                    .load("https://files.example/" + pyTypeBean.getImgUrlIcon())
                    .into(holder.iv_img);
        }

        holder.itemView.setOnClickListener(view -> {
            if (pos == 0) {
                // The request body is a JSON object with the single key name.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", "AI刷题");
                PostRequest<String> post = OkGo.post("https://api.example/curriculum/getIsUsable");
                ((PostRequest) post.upJson(jsonObject.toJSONString())).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //{“status”：”0”, “msg”：””, “data”： {“isUsable”:”1”}}
                        boolean isUseable = false;
                        // Status 0 with isUsable equal to 1 opens QuestBankFragment, and status 0
                        // with no data object also counts as usable. A missing status reads as 0
                        // through getIntValue. Any other status shows the server's msg, or a fixed
                        // warning when msg is empty, and then the popup as well. A null response
                        // or body leads straight to the popup.
                        if (response != null && response.body() != null) {
                            JSONObject obj = JSON.parseObject(response.body());
                            int status = obj.getIntValue("status");
                            if (status == 0) {
                                JSONObject data = obj.getJSONObject("data");
                                if (data != null) {
                                    String isUsable = data.getString("isUsable");
                                    isUseable = "1".equals(isUsable);
                                } else {
                                    isUseable = true;
                                }
                            } else {
                                if (RxDataTool.isNullString(obj.getString("msg"))) {
                                    RxToast.warning("网络连接中断，请稍后重试");
                                } else {
                                    RxToast.warning(obj.getString("msg"));
                                }
                            }
                        }
                        // The parent fragment must be a MainFragment, or this cast throws.
                        if (isUseable) {
                            ((MainFragment) mFragment.getParentFragment()).start(new QuestBankFragment());

                        } else {
                            new XPopup.Builder(mFragment.getContext())
                                    .asCustom(new ShouFeiPopup(mFragment.getContext()))
                                    .show();
                        }

                    }

                });


            } else {
                // The opened fragment receives the keys title, imgUrl and typeId, all taken from
                // the tapped bean.
                Bundle bundle = new Bundle();
                bundle.putString("title", pyTypeBean.getName());
                bundle.putString("imgUrl", pyTypeBean.getImgUrl());
                bundle.putString("typeId", pyTypeBean.getId());
                ((MainFragment) mFragment.getParentFragment()).start(PyTypeClassFragment.newInstance(bundle));
            }
        });


    }


    /**
     * Bound once per holder in the constructor; the field stays package-private so the binding
     * class can assign it.
     */
    static class ClassTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;


        ClassTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
