/*
 * Shows one XinLiFMBean as a list row in a MultiType list and opens its detail screen when the row
 * is tapped. onCreateViewHolder inflates item_fm_item_list, and the holder's constructor has
 * ButterKnife fill its view fields through the generated binding class. onBindViewHolder loads the
 * image from a fixed media base URL plus the bean's img path, shows the listen count, the name and
 * a labelled reader line, and attaches the click handler. The click handler uses the fragment
 * given to the constructor to start XinLiDetailActivity, so that fragment must still be attached
 * when a row is tapped.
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
import com.telnerel.peiyou.ui.xinlifm.XinLiItemFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 心理的item的布局
 */
public class XinItemViewBinder extends ItemViewBinder<XinLiFMBean, XinItemViewBinder.XinItemViewHolder> {

    /**
     * Host fragment. It is read only inside the row click handler, for getActivity and
     * startActivity.
     */
    private XinLiItemFragment mFragment;

    public XinItemViewBinder(XinLiItemFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected XinItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fm_item_list, parent, false);
        // Every created row view gets a new JingPinIndex as its tag. Nothing in this class reads
        // the tag back.
        root.setTag(new JingPinIndex());
        return new XinItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinItemViewHolder holder, @NonNull XinLiFMBean xinLiFMBean) {
        String img = xinLiFMBean.getImg();
        // Glide takes its context from the image view, center-crops the loaded picture and shows
        // bg000 if the load fails. For an img value of "a.jpg", the URL requested is the base
        // address followed directly by "a.jpg".
        Glide
                .with(holder.ivImg.getContext())
                .load("https://media.example/"+img)
                .apply(RequestOptions
                        .centerCropTransform()
                        .error(R.drawable.bg000))
                .into(holder.ivImg);

        int listenNum = xinLiFMBean.getListenNum();
        // Appending "" turns the int into text. Passing the int to setText directly would make
        // Android treat it as a string resource id, so a count of 125 is shown as the text "125".
        holder.tvBacg.setText(listenNum+"");

        String name = xinLiFMBean.getName();
        holder.tvName.setText(name);

        String readingPeople = xinLiFMBean.getReadingPeople();
        // Puts a fixed label in front of the reader name. A reader "X" is shown as "解读者：X".
        holder.tvTeacher.setText("解读者："+readingPeople);

        // A new listener is set on each bind, so a recycled row opens the bean it currently shows
        // and not the one it showed before.
        holder.rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity returns without waiting for the new screen, so the row is disabled
                // only while this handler runs.
                v.setEnabled(false);
                List list = new ArrayList();
                list.add(xinLiFMBean);
                Bundle bundle = new Bundle();
                // The bean is wrapped in a one-element list and stored under "DATA" in a Bundle,
                // and that Bundle is put under "DATA" again in the intent. The detail screen must
                // unpack both levels, and the bean must be serializable for the Bundle to be
                // written.
                bundle.putSerializable("DATA", (Serializable) list);
                Intent intent = new Intent(mFragment.getActivity(), XinLiDetailActivity.class);
                intent.putExtra("DATA", bundle);
                mFragment.startActivity(intent);
                v.setEnabled(true);
            }
        });
    }

    /**
     * Holds the row's views. Its fields are filled by the generated ViewBinding class when the
     * constructor calls ButterKnife.bind.
     */
    static class XinItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;
        @BindView(R.id.tv_bacg)
        TextView tvBacg;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        XinItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
