/*
 * Shows one XinLiFMBean as an FM card in a MultiType list. It differs from the item row binders in
 * that it uses list_item_xinli_fm, puts the image in a background ImageView and has no listen
 * count. The holder's views are filled by ButterKnife when onCreateViewHolder builds it.
 * onBindViewHolder loads the image from the fixed media base URL plus the bean's img path and sets
 * the name and reader text. It also attaches a click handler that starts XinLiDetailActivity
 * through the constructor's fragment, passing the bean inside a one-element list in a nested
 * "DATA" Bundle.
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
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 心理的FM界面
 */
public class XinLiFMViewBinder extends ItemViewBinder<XinLiFMBean, XinLiFMViewBinder.HomeAllViewHolder> {

    /**
     * Host fragment. It is used only when a card is clicked, to get the activity and to start the
     * detail screen.
     */
    private XinLiFMFragment mFragment;

    public XinLiFMViewBinder(XinLiFMFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected HomeAllViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xinli_fm, parent, false);
        // Every created card view gets a new JingPinIndex tag, and this class never reads it.
        root.setTag(new JingPinIndex());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeAllViewHolder holder, @NonNull XinLiFMBean xinLiFMBean) {
        String img = xinLiFMBean.getImg();
        // Center-crops the picture into the background view and falls back to bg000 if the load
        // fails.
        Glide
                .with(holder.ivBacg.getContext())
                .load("https://media.example/"+img)
                .apply(RequestOptions
                        .centerCropTransform()
                        .error(R.drawable.bg000))
                .into(holder.ivBacg);

        String name = xinLiFMBean.getName();
        holder.tvFmName.setText(name);

        String readingPeople = xinLiFMBean.getReadingPeople();
        // The reader name is shown as it is, without the "解读者：" label that the item row binders
        // add.
        holder.tvTeacher.setText(readingPeople);

        // The listener is reset on every bind so that a recycled card opens its current bean.
        holder.rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                List list = new ArrayList();
                list.add(xinLiFMBean);
                Bundle bundle = new Bundle();
                // The detail screen reads the Bundle under "DATA" and then the list under "DATA"
                // inside it. The bean must be serializable for this to work.
                bundle.putSerializable("DATA", (Serializable) list);
                Intent intent = new Intent(mFragment.getActivity(), XinLiDetailActivity.class);
                intent.putExtra("DATA", bundle);
                mFragment.startActivity(intent);
                v.setEnabled(true);
            }
        });
    }

    static class HomeAllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_background)
        RelativeLayout rlBackground;
        @BindView(R.id.iv_bacg)
        ImageView ivBacg;
        @BindView(R.id.tv_fm_name)
        TextView tvFmName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
