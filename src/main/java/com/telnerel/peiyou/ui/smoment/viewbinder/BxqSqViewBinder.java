/*
 * Renders one join request row: the applicant's name, an avatar loaded with Glide, and either two
 * action buttons or a result label depending on the bean's status. Tapping iv_jj or iv_ty posts
 * the class id, user id and a new status through OkGo; on a success reply the bean's status is
 * changed locally, the whole adapter is redrawn so the row switches to its result label, and the
 * change flag is raised. The flag is never reset here, so after one successful action isChange
 * stays true for the life of this binder.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.bean.BxqSqBean;
import com.telnerel.peiyou.util.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class BxqSqViewBinder extends ItemViewBinder<BxqSqBean, BxqSqViewBinder.BxqSqViewHolder> {


    /**
     * Starts false and is set true only inside a success callback.
     */
    private boolean change = false;

    public boolean isChange() {
        return change;
    }

    @NonNull
    @Override
    protected BxqSqViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_sq, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqSqViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqSqViewHolder holder, @NonNull BxqSqBean bean) {
        holder.tv_name.setText(bean.getName());
        // Glide.with on the view ties the request to that view's lifecycle, and into replaces any
        // load still pending on a recycled view; a failed load shows default_avatar. The bean's
        // img value is appended to a fixed base address.
        Glide.with(holder.ivAvatar)
                .load("https://images.example/" + bean.getImg())
                .apply(new RequestOptions().error(R.drawable.default_avatar))
                .into(holder.ivAvatar);

        // Status "0" shows both action buttons and hides the label; any other value hides the
        // buttons. INVISIBLE rather than GONE keeps the row's layout the same in both states.
        if ("0".equals(bean.getStatus())) {
            holder.tv_type.setVisibility(View.INVISIBLE);
            holder.iv_jj.setVisibility(View.VISIBLE);
            holder.iv_ty.setVisibility(View.VISIBLE);
        } else {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.iv_jj.setVisibility(View.INVISIBLE);
            holder.iv_ty.setVisibility(View.INVISIBLE);
            // Only "1" gets the first label; every other non-zero value, null included, gets the
            // second.
            if ("1".equals(bean.getStatus())) {
                holder.tv_type.setText("已通过");
            } else {
                holder.tv_type.setText("已拒绝");
            }
        }

        // Listeners are replaced on each bind so taps act on the bean now shown. This button sends
        // status "2", the same value written to the bean on success.
        holder.iv_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", bean.getClassId());
                jsonObject.put("userId", bean.getId());
                jsonObject.put("status", "2");
                // The body is the JSON object built above, sent as a JSON string; only onSuccess
                // of the JsonCallback is handled here.
                OkGo.<String>post("https://api.example/classRing/updateUserApplyClassStatus")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject data = JSON.parseObject(response.body());
                                // A reply whose status field equals 0 counts as success; any other
                                // value shows the server's msg, or a fixed message when msg is
                                // absent.
                                if (data.getIntValue("status") == 0) {
                                    bean.setStatus("2");
                                    // notifyDataSetChanged rebinds every row, which moves this one
                                    // from the buttons to the label for status 2.
                                    getAdapter().notifyDataSetChanged();
                                    change = true;
                                } else {
                                    if (data.getString("msg") != null) {
                                        RxToast.error(data.getString("msg"));
                                    } else {
                                        RxToast.error("操作失败，请稍后重试");
                                    }
                                }
                            }
                        });

            }
        });

        // Same request as iv_jj but with status "1", so on success the row shows the label for
        // status 1.
        holder.iv_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", bean.getClassId());
                jsonObject.put("userId", bean.getId());
                jsonObject.put("status", "1");
                OkGo.<String>post("https://api.example/classRing/updateUserApplyClassStatus")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject data = JSON.parseObject(response.body());
                                if (data.getIntValue("status") == 0) {
                                    bean.setStatus("1");
                                    getAdapter().notifyDataSetChanged();
                                    change = true;
                                } else {
                                    if (data.getString("msg") != null) {
                                        RxToast.error(data.getString("msg"));
                                    } else {
                                        RxToast.error("操作失败，请稍后重试");
                                    }
                                }
                            }
                        });
            }
        });
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    static class BxqSqViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_jj)
        ImageView iv_jj;
        @BindView(R.id.iv_ty)
        ImageView iv_ty;
        @BindView(R.id.tv_type)
        TextView tv_type;

        BxqSqViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
