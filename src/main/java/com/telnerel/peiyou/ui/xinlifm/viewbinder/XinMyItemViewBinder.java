/*
 * Shows one XinLiFMBean per row in the user's own list, using the same row layout as
 * XinItemViewBinder and adding a delete button. onBindViewHolder fills the image, listen count,
 * name and labelled reader text. It attaches two handlers: the row opens XinLiDetailActivity
 * through the constructor's fragment, and the delete view reports the bean's id and the holder's
 * current adapter position to the listener set with setOnDeleteClickListener. The listener may be
 * set at any time before a delete tap. Until one is set, delete taps do nothing. Removing the item
 * from the list and the data is left to that listener.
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
import com.telnerel.peiyou.ui.xinlifm.XinLiIMytemFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 心理的item的布局
 */
public class XinMyItemViewBinder extends ItemViewBinder<XinLiFMBean, XinMyItemViewBinder.XinItemViewHolder> {

    /**
     * Host fragment. The row click handler uses it to start the detail activity.
     */
    private XinLiIMytemFragment mFragment;

    /**
     * 删除按钮的监听
     */
    private XinMyItemViewBinder.OnDeleteClickLister mDeleteClickListener;

    /**
     * Passing null turns delete taps into no-ops, because the click handler checks for null first.
     */
    public void setOnDeleteClickListener(XinMyItemViewBinder.OnDeleteClickLister deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    public XinMyItemViewBinder(XinLiIMytemFragment mFragment) {
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    protected XinItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates the same layout as XinItemViewBinder. The holder below also requires the
        // tv_delete view from it.
        View root = inflater.inflate(R.layout.item_fm_item_list, parent, false);
        root.setTag(new JingPinIndex());
        return new XinItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XinItemViewHolder holder, @NonNull XinLiFMBean xinLiFMBean) {
        int adapterPosition = holder.getAdapterPosition();
        // The tag keeps the position as it was at bind time. The click handler does not read the
        // tag; it asks the holder again when tapped.
        holder.tvDelete.setTag(adapterPosition);
        // the listener is set on every bind so a recycled holder deletes its current item
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete view is disabled only while the listener callback runs, and is
                // enabled again right after it returns.
                v.setEnabled(false);
                // id identifies the item itself, while the holder gives its current list position.
                // The listener receives both.
                int id = xinLiFMBean.getId();
                if (mDeleteClickListener != null){
                    // The position is read when tapped, so earlier removals are already reflected.
                    mDeleteClickListener.onDeleteClick(v,id,holder.getAdapterPosition());
                }
                v.setEnabled(true);;
            }
        });

        String img = xinLiFMBean.getImg();
        // Glide uses the image view's context, center-crops the picture and shows bg000 if the
        // load fails.
        Glide
                .with(holder.ivImg.getContext())
                .load("https://media.example/"+img)
                .apply(RequestOptions
                        .centerCropTransform()
                        .error(R.drawable.bg000))
                .into(holder.ivImg);

        int listenNum = xinLiFMBean.getListenNum();
        // Converts the count to text, because setText with an int would be looked up as a resource
        // id.
        holder.tvBacg.setText(listenNum+"");

        String name = xinLiFMBean.getName();
        holder.tvName.setText(name);

        String readingPeople = xinLiFMBean.getReadingPeople();
        // Puts the "解读者：" label in front of the reader name, as the item row binder does.
        holder.tvTeacher.setText("解读者："+readingPeople);

        // Unlike the delete view, the row does not toggle its enabled state around the click.
        holder.rlBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List list = new ArrayList();
                list.add(xinLiFMBean);
                Bundle bundle = new Bundle();
                // The detail screen unpacks the nested "DATA" Bundle and then the list inside it,
                // so the bean must be serializable.
                bundle.putSerializable("DATA", (Serializable) list);
                Intent intent = new Intent(mFragment.getActivity(), XinLiDetailActivity.class);
                intent.putExtra("DATA", bundle);
                mFragment.startActivity(intent);
            }
        });
    }

    /**
     * Has the same fields as the item row holder plus tvDelete. ButterKnife fills all of them
     * through the generated binding when the constructor runs.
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
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        XinItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 我的列表删除的监听
     */
    public interface OnDeleteClickLister {
        /**
         * id is the bean's getId(). position is the adapter position when the delete is tapped.
         */
        void onDeleteClick(View view,int id,int position);
    }
}
