/*
 * Shows course package entries as rows in a multitype RecyclerView adapter. onCreateViewHolder
 * inflates the row layout and wraps it in a ClassTcViewHolder, whose constructor fills the view
 * fields. onBindViewHolder copies the package's image, class count, name and price into those
 * views. It also sets a row tap that pushes the class detail screen through the TcDetailFragment
 * given to the constructor.
 */
package com.telnerel.peiyou.ui.tcdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.model.bean.tcdetail.PackageCurrs;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

public class TcKcViewBinder extends ItemViewBinder<PackageCurrs, TcKcViewBinder.ClassTcViewHolder> {
    /**
     * Screen that owns the list; every row tap calls its start method, so it must not be null when
     * rows are clicked.
     */
    private TcDetailFragment mFragment;


    public TcKcViewBinder(TcDetailFragment fragment) {

        this.mFragment = fragment;
    }

    @NonNull
    @Override
    protected TcKcViewBinder.ClassTcViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.item_h_2, parent, false);
        root.setTag(new JingPinIndex());
        return new TcKcViewBinder.ClassTcViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TcKcViewBinder.ClassTcViewHolder holder, @NonNull final PackageCurrs curriculumPackage) {
        String bgimg = curriculumPackage.getImg();
        // The image path is appended to a fixed base URL. The picture is center-cropped to fill
        // the view, and bg000 is shown if the load fails.
        Glide.with(holder.ivBacg.getContext())
                .load("https://assets.example/"+bgimg)
                .apply(RequestOptions.centerCropTransform()
                        .error(R.drawable.bg000))
                .into(holder.ivBacg);

        String claCount = curriculumPackage.getClassNum();
        // The class count gets a unit suffix, so "12" shows as "12 课时".
        holder.tv_count.setText(claCount+" 课时");
        String claName = curriculumPackage.getName();
        holder.tvClaName.setText(claName);

        String  zsprice = curriculumPackage.getPrice();
        // The price gets a yen sign in front, so "99" shows as "￥99".
        holder.tvZsPrice.setText("￥"+zsprice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setEnabled(false);
                int claid = curriculumPackage.getId();
                // The package id is passed to ClassDetailFragment.newInstance, and the owning
                // fragment pushes the new screen.
                mFragment.start(ClassDetailFragment.newInstance(claid));
                view.setEnabled(true);
            }
        });
    }



    /**
     * Holds the four row views. They are bound in the constructor, so the fields are ready before
     * onBindViewHolder reads them.
     */
    static class ClassTcViewHolder extends RecyclerView.ViewHolder {
        //课程背景
        @BindView(R.id.iv_bg)
        ImageView ivBacg;
        //课程名字
        @BindView(R.id.tv_name)
        TextView tvClaName;
        //课程数量
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tvZsPrice;

        ClassTcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
