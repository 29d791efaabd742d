/*
 * Renders one question-and-answer row from an XLYDetailBean. A row can show an optional author
 * block with avatar, name and time, optional answer text, and an optional answer image that opens
 * a full-screen viewer when tapped. onCreateViewHolder inflates the row and the holder binds its
 * views. onBindViewHolder then sets each section's visibility on every bind, so a recycled row
 * drops the previous item's sections. The avatar load compares the URL it requested with the
 * holder's pendingAvatar, so an image that arrives after the row was rebound is dropped.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.Utils;
import com.lxj.xpopup.XPopup;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xly.XLYDetailBean;
import com.telnerel.peiyou.widget.macgic.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 问答ViewBinder
 */
public class XLYDeItemViewBinder extends ItemViewBinder<XLYDetailBean, XLYDeItemViewBinder.XLYItemViewHolder> {

    @NonNull
    @Override
    protected XLYItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.list_item_xly_answer, viewGroup, false);
        return new XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XLYItemViewHolder holder, @NonNull XLYDetailBean xlyBean) {
        String name = xlyBean.getName();
        String time = xlyBean.getTime();
        // The author group is hidden only when both name and time are empty; if either is present,
        // the whole group is shown, including the avatar.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(time)) {
            holder.gr_info.setVisibility(View.GONE);
        } else {
            holder.gr_info.setVisibility(View.VISIBLE);

            // The tag holds the URL of the image last drawn into this avatar view. It is set only
            // in the load callback below.
            String imgTag = (String) holder.cv_avatar.getTag();
            String imgPath = "https://media.example/" + xlyBean.getImg();
            // The placeholder is reset only when the URL changes, so rebinding the same item keeps
            // the avatar already drawn instead of flashing the default.
            if (!TextUtils.equals(imgPath, imgTag)) {
                holder.cv_avatar.setImageResource(R.drawable.default_avatar);
            }
            // The latest requested URL is recorded before the load starts, and the callback
            // compares against it.
            holder.pendingAvatar = imgPath;

            Glide.with(Utils.getContext()).load(imgPath).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // This covers two loads in flight on a recycled holder. If the row requested
                    // URL A and was then rebound to B, a late result for A fails this check and
                    // cannot overwrite B's avatar.
                    if (!TextUtils.equals(imgPath, holder.pendingAvatar)) {
                        return;
                    }
                    holder.cv_avatar.setTag(imgPath);
                    holder.cv_avatar.setImageDrawable(resource);
                }
            });

            holder.tv_name.setText(name);
            holder.tv_time.setText(time);
        }

        String content = xlyBean.getAnswer();
        if (TextUtils.isEmpty(content)) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(content);
        }

        // Declared final so the click listener below can capture it.
        final String ansImg = xlyBean.getAnswerImg();
        if (TextUtils.isEmpty(ansImg)) {
            holder.iv_answer.setVisibility(View.GONE);
        } else {
            holder.iv_answer.setVisibility(View.VISIBLE);
            Glide.with(Utils.getContext()).load("https://media.example/" + ansImg).into(holder.iv_answer);
            // The listener is replaced on each bind, so a tap opens the image of the item
            // currently bound to the row.
            holder.iv_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(holder.itemView.getContext())
                            .asImageViewer(holder.iv_answer, "https://media.example/" + ansImg, new ImageLoader()).show();
                }
            });
        }
    }

    static class XLYItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_avatar)
        CircleImageView cv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.gr_info)
        Group gr_info;
        @BindView(R.id.iv_answer)
        AppCompatImageView iv_answer;
        /**
         * The URL of the most recent avatar request for this holder. It stays null until a bind
         * shows the author group.
         */
        String pendingAvatar;

        XLYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
