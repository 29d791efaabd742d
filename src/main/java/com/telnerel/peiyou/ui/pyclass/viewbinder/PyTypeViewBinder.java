/*
 * Shows each PyTypeBean as an image tile. A click starts PyTypeClassFragment from the host
 * PyClassFragment, passing the bean's name, image path and id.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyTypeClassFragment;
import com.telnerel.peiyou.ui.pyclass.bean.PyTypeBean;

import me.drakeet.multitype.ItemViewBinder;

public class PyTypeViewBinder extends ItemViewBinder<PyTypeBean, PyTypeViewBinder.PyTypeViewHolder> {

    private PyClassFragment mFragment;

    public PyTypeViewBinder(PyClassFragment fragment) {
        this.mFragment = fragment;
    }

    public PyTypeViewBinder() {
    }

    @NonNull
    @Override
    protected PyTypeViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_base_img, viewGroup, false);
        return new PyTypeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull PyTypeViewHolder holder, @NonNull PyTypeBean pyTypeBean) {

        // Scoping Glide to the image view ties the load to that view's lifecycle. The bean's image
        // path is appended to a fixed prefix.
        Glide.with(holder.iv_img)
                .load("https://media.example/"+pyTypeBean.getImgUrl())
                .into(holder.iv_img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opened fragment receives the keys title, imgUrl and typeId. The image path
                // goes in raw, without the prefix used for the tile.
                Bundle bundle = new Bundle();
                bundle.putString("title", pyTypeBean.getName());
                bundle.putString("imgUrl", pyTypeBean.getImgUrl());
                bundle.putString("typeId", pyTypeBean.getId());

                // No launch mode is passed here, unlike the SINGLETASK start that PyItemViewBinder
                // uses for the detail page.
                mFragment.start(PyTypeClassFragment.newInstance(bundle));
            }
        });
    }

    static class PyTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        PyTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
