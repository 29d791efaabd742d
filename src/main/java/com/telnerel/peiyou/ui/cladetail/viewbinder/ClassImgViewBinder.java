/*
 * Renders each ClassImgBean as one image row whose bitmap is fetched by Glide and resized to the
 * screen width. The holder keeps the Glide target of its current load so that a rebind of a
 * recycled row can cancel that load first.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.ScreenUtil;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;

import me.drakeet.multitype.ItemViewBinder;

public class ClassImgViewBinder extends ItemViewBinder<ClassImgBean, ClassImgViewBinder.ClassJYViewHolder> {

    @NonNull
    @Override
    protected ClassJYViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_img, parent, false);
        return new ClassJYViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassJYViewHolder holder, @NonNull ClassImgBean o) {
        // Cancelling the previous load keeps a slow earlier image from landing in a row that is
        // now bound to another bean.
        if (holder.target != null) {
            Glide.with(holder.iv_img).clear(holder.target);
        }
        // The bean's imgUrl is appended to the media host; if the load fails, Glide shows bg000
        // instead.
        holder.target = Glide.with(holder.iv_img).asBitmap().load("https://media.example/"+ o.getImgUrl()).apply(new RequestOptions().error(R.drawable.bg000)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                holder.iv_img.setImageBitmap(resource);
                // Width becomes the screen width and height keeps the aspect ratio: on a 1080 px
                // screen, a 540x900 bitmap gives scale 2.0 and a 1080x1800 view.
                float scale = ScreenUtil.getScreenWidth(holder.iv_img.getContext()) / (float)resource.getWidth();
                int scaleH=(int)(resource.getWidth()*scale);
                int scaleV=(int)(resource.getHeight()*scale);
                ViewGroup.LayoutParams layoutParams = holder.iv_img.getLayoutParams();
                layoutParams.width=scaleH;
                layoutParams.height=scaleV;
                holder.iv_img.setLayoutParams(layoutParams);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Drops the bitmap when Glide clears the target; placeholder may be null.
                holder.iv_img.setImageDrawable(placeholder);
            }
        });
    }

    static class ClassJYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        /**
         * Target of the in-flight or finished load; it is null until the first bind.
         */
        SimpleTarget<Bitmap> target;
        ClassJYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
