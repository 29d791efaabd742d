/*
 * Draws one MbTeaBean as a row with an avatar, a name and a publish time. onCreateViewHolder
 * inflates item_zyde_tea and binds three views. onBindViewHolder sets the name, appends the
 * published suffix to the time and starts an asynchronous Glide load of the avatar.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.MbTeaBean;

import de.hdodenhof.circleimageview.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeTeaViewBinder extends ItemViewBinder<MbTeaBean, ZyDeTeaViewBinder.MbViewHolder> {

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_zyde_tea, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTeaBean item) {
        holder.tv_name.setText(item.getName());
        // The time is shown as given, followed by the Chinese word for published; no formatting
        // happens here.
        holder.tv_time.setText(item.getTime() + "发布");
        // The bean's image path is appended to a fixed base prefix. Glide ties the request to the
        // avatar view, so a later load into the same recycled view replaces the earlier one.
        Glide.with(holder.cv_avatar).load("https://cdn.example/" + item.getImg())
                .into(holder.cv_avatar);
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_avatar)
        CircleImageView cv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
