/*
 * Binds a Common item into a rated comment row with avatar, name, time, text, a two-state rating
 * and a praise toggle, for a MultiType adapter. onBindViewHolder fills the row from the item and
 * loads the avatar with Glide into a target kept on the holder. The praise icon posts the comment
 * id. When the server answers with status 0, the handler flips the item's praise flag, moves its
 * count by one and redraws the whole list. The item object is the state shared between binding and
 * the network callback, so the redraw reads the updated values.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.util.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class CommonClassViewBinder extends ItemViewBinder<Common, CommonClassViewBinder.CommonViewHolder> {

    private int type;
    private BaseFragment mFragment;

    public CommonClassViewBinder(BaseFragment mFragment, int type) {
        this.mFragment = mFragment;
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to the RecyclerView itself.
        View root = inflater.inflate(R.layout.item_gy_class, parent, false);
        return new CommonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommonViewHolder holder, @NonNull final Common item) {

        // Reset a recycled avatar that still shows another item's image
        String cv = (String) holder.cvAvatar.getTag();
        // The avatar's tag holds the URL of the image it last showed. If that differs from this
        // item's URL, for example a row still tagged with item A's URL now bound to item B, the
        // default avatar is shown until B's image arrives.
        if (!TextUtils.equals("https://media.example/" + item.getImg(), cv)){
            holder.cvAvatar.setImageResource(R.drawable.default_avatar);
        }
        if (holder.avatarTarget != null) {
            // Clearing the previous target cancels its pending request, so a slower load started
            // for an earlier item cannot overwrite this row.
            Glide.with(Utils.getContext()).clear(holder.avatarTarget);
        }
        // into returns the target passed in; it is kept on the holder so the next bind can cancel
        // it.
        holder.avatarTarget = Glide.with(Utils.getContext()).load("https://media.example/" + item.getImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The tag is set only when the image actually arrives, so until then the check
                // above keeps resetting to the default avatar.
                holder.cvAvatar.setTag("https://media.example/" + item.getImg());
                holder.cvAvatar.setImageDrawable(resource);
            }
        });

        String nickName = item.getNickName();
        holder.tvCoName.setText(nickName);

        String createTime = item.getCreateTime();
        holder.tvCoTime.setText(createTime);

        String content = item.getContent();
        holder.tvCoCon.setText(content);

        // A praise flag of 0 shows the unpraised icon; any other value shows the selected one.
        if (item.getPraiseYN() == 0) {
            holder.ivCoZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoZan.getResources(), R.drawable.motivational_ic_praise_normal, null));
        } else {
            holder.ivCoZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
        }

        // Degree 0 picks the negative icon and label; every other value, negatives included, picks
        // the positive pair.
        if (item.getDegree() == 0) {
            holder.ivCoStar.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoStar.getResources(), R.drawable.course_det_ic_bad_small, null));
            holder.tvCoStar.setText("不好");
        } else {
            holder.ivCoStar.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoStar.getResources(), R.drawable.course_det_ic_good_small, null));
            holder.tvCoStar.setText("非常好");
        }

        int praiseCount = item.getPraiseCount();
        // Concatenating with an empty string passes text; setText with a bare int would be read as
        // a string resource id.
        holder.tvCoZan.setText("" + praiseCount);

        // Replaced on every bind, and it captures the item, so a click always acts on the item
        // currently shown in the row.
        holder.ivCoZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = item.getId();
                String url = "https://api.example/curriculum/insertGreat";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("commentId", id);

                // The body is the JSON object {"commentId": id}.
                PostRequest<String> postRequest = OkGo.<String>post(url).upJson(jsonObject.toJSONString());
                postRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject1 = JSON.parseObject(response.body());
                        int status = jsonObject1.getIntValue("status");
                        // Only status 0 changes the item; any other status shows a failure toast
                        // and leaves flag and count as they were.
                        if (status == 0) {
                            int praiseYN = item.getPraiseYN();
                            int praiseCount = item.getPraiseCount();
                            // Toggle example: flag 0 and count 4 become 1 and 5; a second
                            // successful click gives 0 and 4 again.
                            if (praiseYN == 0) {
                                item.setPraiseYN(1);
                                item.setPraiseCount(praiseCount + 1);
                            } else {
                                item.setPraiseYN(0);
                                item.setPraiseCount(praiseCount - 1);
                            }
                            // Rebinds every visible row, which redraws the changed icon and count
                            // from the item.
                            getAdapter().notifyDataSetChanged();
                        } else {
                            RxToast.error("操作失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, using the ids on the annotations
     * below.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_avatar)
        CircleImageView cvAvatar;
        @BindView(R.id.tv_co_name)
        TextView tvCoName;
        @BindView(R.id.tv_co_time)
        TextView tvCoTime;
        @BindView(R.id.tv_co_content)
        TextView tvCoCon;
        @BindView(R.id.iv_co_star)
        ImageView ivCoStar;
        @BindView(R.id.tv_co_star)
        TextView tvCoStar;
        @BindView(R.id.iv_co_common)
        ImageView ivCoCommon;
        @BindView(R.id.tv_co_common)
        TextView tvCoCommon;
        @BindView(R.id.iv_co_zan)
        ImageView ivCoZan;
        @BindView(R.id.tv_co_zan)
        TextView tvCoZan;
        /**
         * Glide target of the most recent avatar load for this row; null until the first bind.
         */
        SimpleTarget<Drawable> avatarTarget;

        CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
