/*
 * Renders each XinLiFMBean as a row in a multitype list and opens a detail screen when the row is
 * tapped. onCreateViewHolder inflates the row layout and builds a holder whose fields ButterKnife
 * fills at construction. onBindViewHolder then loads the image, sets the name and reader text, and
 * attaches a click listener. The listener starts XinLiDetailActivity through the fragment given to
 * the constructor, so that fragment must be attached to an activity when a row is clicked.
 */
package com.telnerel.peiyou.ui.xinlifm.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiTjFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class XinTjViewBinder extends ItemViewBinder<XinLiFMBean, XinTjViewBinder.XinItemViewHolder> {
    private XinLiTjFragment mFragment;

    public XinTjViewBinder(XinLiTjFragment fragment) {
        mFragment = fragment;
    }

    @NonNull
    @Override
    protected XinItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xinli_fm, parent, false);
        root.setTag(new JingPinIndex());
        return new XinItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinItemViewHolder holder, @NonNull XinLiFMBean children) {
        final String bgcImgUrl = children.getImg();
        // The image URL is a fixed prefix followed by the bean's img value, so a null img yields
        // the prefix plus the text "null". Any failed load shows the bg000 drawable, and the image
        // is center-cropped into the view.
        Glide.with(holder.ivBacg.getContext())
                .load("https://static.example/" + bgcImgUrl)
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bg000))
                .into(holder.ivBacg);

        String title = children.getName();//标题
        holder.tvFmName.setText(title);
        String teacherName = children.getReadingPeople();//readingPeople name
        holder.tvTeacher.setText(teacherName);
        // A new listener is set on every bind, so a recycled row always opens the bean it
        // currently shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single bean is wrapped in a one-element list, which goes into a Bundle under
                // "DATA". That Bundle is then itself put into the intent under "DATA".
                List<XinLiFMBean> items = new ArrayList<>();
                items.add(children);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", (Serializable) items);
                // getActivity() returns null once the fragment is detached, so this tap relies on
                // the fragment still being attached.
                Intent intent = new Intent(mFragment.getActivity(), XinLiDetailActivity.class);
                intent.putExtra("DATA", bundle);
                mFragment.startActivity(intent);
            }
        });
    }

    static class XinItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;
        @BindView(R.id.iv_bacg)
        ImageView ivBacg;
        @BindView(R.id.tv_fm_name)
        TextView tvFmName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        XinItemViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every @BindView field is set before
            // onBindViewHolder first reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
