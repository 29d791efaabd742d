/*
 * Binds a Common item into a comment row with avatar, name, time, text and a praise toggle, for a
 * MultiType adapter. Each bind records the expected avatar URL on the holder. The Glide callback
 * compares against that URL to skip results for items the row no longer shows. Clicking the praise
 * icon posts the comment id to one of two endpoints chosen by type. A response with status 0 flips
 * the item's great flag, shifts its count by one and redraws the list.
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
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.util.JsonCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class CommonViewBinder extends ItemViewBinder<Common, CommonViewBinder.CommonViewHolder> {

    private int type;
    private int id;

    /**
     * type 0 selects the motivational endpoint on click, any other value the mentality endpoint;
     * this constructor leaves id at 0.
     */
    public CommonViewBinder(int type) {
        this.type = type;
    }

    public CommonViewBinder(int type, int id) {
        this.id = id;
        this.type = type;
    }

    @NonNull
    @Override
    protected CommonViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rows come from item_gy_common, inflated with parent for layout params but not attached,
        // since RecyclerView attaches them.
        View root = inflater.inflate(R.layout.item_gy_common, parent, false);
        return new CommonViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final CommonViewHolder holder, @NonNull final Common item) {

        // Reset a recycled avatar that still shows another item's image
        String cv = (String) holder.cvAvatar.getTag();
        // The tag records the URL whose image is on screen; a mismatch, as when a reused row still
        // shows another item's avatar, falls back to the default avatar at once.
        if (!TextUtils.equals("https://media.example/" + item.getImg(), cv)) {
            holder.cvAvatar.setImageResource(R.drawable.default_avatar);
        }
        // Set before the load starts, so any callback from an earlier bind of this row sees a
        // newer URL.
        holder.avatarUrl = "https://media.example/" + item.getImg();
        // Earlier loads for this row are not cancelled; each one still completes and relies on the
        // check inside the callback.
        Glide.with(Utils.getContext()).load("https://media.example/" + item.getImg()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The row may have been rebound to another item while this load was running.
                if (!TextUtils.equals(holder.avatarUrl, "https://media.example/" + item.getImg())) {
                    return;
                }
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

        // A great flag of 0 shows the unpraised icon; any other value shows the selected one.
        if (item.getGreat() == 0) {
            holder.ivCoZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoZan.getResources(), R.drawable.motivational_ic_praise_normal, null));
        } else {
            holder.ivCoZan.setImageDrawable(ResourcesCompat.getDrawable(holder.ivCoZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
        }

        int praiseCount = item.getPraiseCount();
        // Concatenation hands setText text, not an int that would be taken as a resource id.
        holder.tvCoZan.setText("" + praiseCount);

        holder.ivCoZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = item.getId();
                // The empty string is always replaced by one of the two branches below.
                String url = "";
                if (type == 0) {
                    url = "https://api.example/motivational/insertCommentGreat";
                } else {
                    url = "https://api.example/mentality/insertCommentGreat";
                }
                JSONObject jsonObject = new JSONObject();
                // The request body is {"commentId": id}, where id is the item's id, not the
                // binder's field.
                jsonObject.put("commentId", id);

                PostRequest<String> postRequest = OkGo.<String>post(url).upJson(jsonObject.toJSONString());
                postRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject1 = JSON.parseObject(response.body());
                        int status = jsonObject1.getIntValue("status");
                        // Anything other than status 0 shows a failure toast and changes nothing.
                        if (status == 0) {
                            int praiseYN = item.getGreat();
                            int praiseCount = item.getPraiseCount();
                            // Example: great 0 with count 7 becomes 1 and 8; the next successful
                            // click restores 0 and 7.
                            if (praiseYN == 0) {
                                item.setGreat(1);
                                item.setPraiseCount(praiseCount + 1);
                            } else {
                                item.setGreat(0);
                                item.setPraiseCount(praiseCount - 1);
                            }
                            // A full refresh rebinds every row, so the icon and count are redrawn
                            // from the updated item.
                            getAdapter().notifyDataSetChanged();
                        } else {
                            RxToast.error("操作失败");
                        }
                    }
                });
            }
        });
    }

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
         * URL requested by the latest bind; null before the first one.
         */
        String avatarUrl;

        CommonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
