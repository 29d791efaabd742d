/*
 * Binds User beans into rows of a multitype RecyclerView adapter, showing name, avatar, an
 * optional class-identity label and an edit icon, and filters the rows by name. Tapping the edit
 * icon opens a text dialog; its entry is posted together with classId and the user's id, and on
 * status 0 the bean is updated and its row redrawn. The filter searches datas, which setDatas
 * supplies, and swaps the adapter's items for the matches. Both setShowBj and the filter act
 * through getAdapter(), so they are called once the binder is registered with an adapter.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.StudentFragment;
import com.telnerel.peiyou.ui.smoment.bean.User;
import com.telnerel.peiyou.util.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class StudentViewBinder extends ItemViewBinder<User, StudentViewBinder.StudentViewHolder> implements Filterable{

    /**
     * Full, unfiltered list of users
     */
    private List<User> datas;
    /**
     * Used only to get a Context for the edit dialog.
     */
    private StudentFragment fragment;

    /**
     * Global switch for the edit icon; even when true, only users whose identity is "1" get it.
     */
    private boolean showBj;
    /**
     * Sent with every identity update request.
     */
    private String classId;


    /**
     * datas starts as an empty list, so a search before setDatas returns an empty list rather than
     * failing.
     */
    public StudentViewBinder(StudentFragment fragment,String classId) {
        this.datas = new ArrayList<>();
        this.fragment=fragment;
        this.classId=classId;
        showBj=false;
    }

    /**
     * Every bind reads showBj, so all rows are redrawn for the new value to take effect.
     */
    public void setShowBj(boolean b){
        showBj=b;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference; an empty search keyword hands this same list to the
     * adapter.
     */
    public void setDatas(List<User> datas) {
        this.datas = datas;
    }

    @Override
    protected StudentViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mail_txue, parent, false);
        root.setTag(new JingPinIndex());
        return new StudentViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull StudentViewHolder holder, @NonNull User bean) {
        // The icon needs both the switch and identity "1"; for example, identity "0" hides it even
        // when showBj is true.
        if (showBj &&"1".equals(bean.getIdentity())) {
            holder.iv_bj.setVisibility(View.VISIBLE);
        } else {
            holder.iv_bj.setVisibility(View.GONE);
        }
        holder.tv_name.setText(bean.getName());
        Glide.with(holder.ivAvatar).load("https://cdn.example/" + bean.getImg())
                .apply(new RequestOptions().error(R.drawable.default_avatar))
                .into(holder.ivAvatar);
        // The label shows only for identity "1" with a classIdentity that RxDataTool.isNullString
        // does not reject; identity "1" with a rejected value hides it.
        if (!RxDataTool.isNullString(bean.getClassIdentity())&&"1".equals(bean.getIdentity())) {
            holder.tv_bz.setVisibility(View.VISIBLE);
            holder.tv_bz.setText(bean.getClassIdentity());
        } else {
            holder.tv_bz.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row always acts on the bean it
        // currently shows.
        holder.iv_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(fragment.getContext());
                rxDialogEditSureCancel.setTitle("　  请输入身份备注\n发布将优先展示此身份");
                rxDialogEditSureCancel.getTitleView().setTextColor(Color.parseColor("#212121"));
                rxDialogEditSureCancel.getTitleView().setTypeface(Typeface.DEFAULT);
                // The sure button and the view textView10 are hidden, and the cancel button is
                // relabelled so it becomes the only way to submit.
                rxDialogEditSureCancel.getSureView().setVisibility(View.GONE);
                rxDialogEditSureCancel.findViewById(R.id.textView10).setVisibility(View.GONE);
                rxDialogEditSureCancel.getEditText().setHint("如“班主任”，“数学老师”");
                rxDialogEditSureCancel.getCancelView().setText("确定");
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is trimmed, and an empty result is still sent.
                        String beizhu = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        // The dialog closes before the request, so the user does not wait on the
                        // network.
                        rxDialogEditSureCancel.cancel();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("classId", classId);
                        jsonObject.put("userId", bean.getId());
                        jsonObject.put("classIdentity", beizhu);
                        PostRequest request = OkGo.post("https://api.example/classRing/updateClassRingClassIdentity")
                                .upJson(jsonObject.toJSONString());
                        request.execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject resultObject = JSON.parseObject(response.body());
                                // Status 0 is success; otherwise the server's msg is shown if
                                // present, else a fixed error text.
                                if (resultObject.getIntValue("status") == 0) {
                                    RxToast.success("修改成功！");
                                    // Updating the local bean lets the rebind show the new label
                                    // without reloading the list.
                                    bean.setClassIdentity(beizhu);
                                    // The position is read when the response arrives, because the
                                    // row may have moved since the click.
                                    int pos = holder.getAdapterPosition();
                                    getAdapter().notifyItemChanged(pos);
                                } else if (resultObject.getString("msg") != null) {
                                    RxToast.error(resultObject.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        });
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The match is a case-sensitive substring test on the name; for example, keyword
                // "Li" matches "Lily" but not "lily".
                String keyword = charSequence.toString();
                List<User> searchDatas;
                if (keyword.isEmpty()) {
                    // An empty keyword returns the full list itself, not a copy.
                    searchDatas = datas;
                } else {
                    searchDatas = new ArrayList<>();
                    for (User user : datas) {
                        if (user.getName().contains(keyword)) {
                            searchDatas.add(user);
                        }
                    }
                }
                // The results carry the list to show; the adapter's items are replaced in
                // publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = searchDatas;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The items are replaced with the result list, and the whole list is redrawn.
                getAdapter().setItems((List<?>) filterResults.values);
                getAdapter().notifyDataSetChanged();
            }
        };
    }


    /**
     * Its view fields are package-private so that StudentViewBinder$StudentViewHolder_ViewBinding
     * can assign them during ButterKnife.bind.
     */
    static class StudentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_bz)
        TextView tv_bz;
        @BindView(R.id.iv_bj)
        ImageView iv_bj;

        StudentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
