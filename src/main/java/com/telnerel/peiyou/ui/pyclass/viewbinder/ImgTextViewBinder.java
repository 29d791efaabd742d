/*
 * Binds a list item that shows either a text paragraph or a full-width image. When the bean has
 * text, only the text view is shown. Otherwise the image is loaded as a bitmap and the image view
 * is resized to the item width, keeping the bitmap's aspect ratio. The holder remembers the load
 * it started, so leftovers from an earlier bind of a recycled holder are ignored.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassImgBean;

import me.drakeet.multitype.ItemViewBinder;

public class ImgTextViewBinder extends ItemViewBinder<ClassImgBean, ImgTextViewBinder.ClassJYViewHolder> {


    @NonNull
    @Override
    protected ClassJYViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_item_img_text, viewGroup, false);
        return new ClassJYViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull ImgTextViewBinder.ClassJYViewHolder holder, @NonNull ClassImgBean classImgBean) {

        // A recycled holder may still have a load from its previous item in flight. Cancelling it
        // and clearing the drawable keeps an old bitmap out of this row.
        Glide.with(holder.iv_img).clear(holder.imgTarget);
        holder.iv_img.setImageDrawable(null);
        // With the field nulled, any layout listener still pending from the earlier bind fails its
        // identity check.
        holder.imgTarget = null;
        // Text takes priority: an item with both text and an image path shows only the text.
        if(!TextUtils.isEmpty(classImgBean.getText())){
            holder.iv_img.setVisibility(View.GONE);
            holder.tv_text.setVisibility(View.VISIBLE);
            holder.tv_text.setText(classImgBean.getText());
        }else{
            holder.iv_img.setVisibility(View.VISIBLE);
            holder.tv_text.setVisibility(View.GONE);
            // into returns the target it was given, so imgTarget is the very object that the
            // layout callback compares against.
            holder.imgTarget = Glide.with(holder.iv_img)
                    .asBitmap()
                    .load("https://media.example/"+classImgBean.getImgUrl())
                    .apply(new RequestOptions().error(R.drawable.bacgourd))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            holder.iv_img.setImageBitmap(resource);
                            // A width of 0 means the item is not laid out yet, and scaling by it
                            // would give a 0 by 0 image. The same work is instead run again from a
                            // one-shot layout listener.
                            if (holder.itemView.getWidth() == 0) {
                                final SimpleTarget<Bitmap> target = this;
                                holder.itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        v.removeOnLayoutChangeListener(this);
                                        // Only a load this holder still owns may resize it. If the
                                        // holder was rebound in the meantime, imgTarget is null or
                                        // another target, and the call is skipped.
                                        if (holder.imgTarget == target) {
                                            target.onResourceReady(resource, null);
                                        }
                                    }
                                });
                                return;
                            }
                            // scale the image to fill the item width
                            float scale = (float) holder.itemView.getWidth() / (float) resource.getWidth();

                            // Example: an item 1080 px wide and a 540x300 bitmap give scale 2.0
                            // and a 1080x600 view. An item with no width yet is sized after its layout.
                            int width = (int) (resource.getWidth() * scale);
                            int height = (int) (resource.getHeight() * scale);

                            ViewGroup.LayoutParams params = holder.iv_img.getLayoutParams();
                            params.width=width;
                            params.height=height;
                            holder.iv_img.setLayoutParams(params);

                        }
                    });
        }

    }

    static class ClassJYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_text)
        TextView tv_text;
        /**
         * The load this holder currently owns, or null while it shows text. It is compared by
         * identity to reject stale callbacks.
         */
        SimpleTarget<Bitmap> imgTarget;

        ClassJYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
