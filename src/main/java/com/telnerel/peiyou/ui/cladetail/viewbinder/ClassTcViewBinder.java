/*
 * Renders a package item as a card. onCreateViewHolder inflates the card layout, and the holder's
 * views are filled by ButterKnife. onBindViewHolder loads the background image, counts the
 * comma-separated subjects, sets the name and both prices, and wires a tap that opens the detail
 * screen for the item's id through the owning fragment. The fragment passed to the constructor is
 * held for the binder's life and used on every tap.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.CurriculumPackage;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTcViewBinder extends ItemViewBinder<CurriculumPackage, ClassTcViewBinder.ClassTcViewHolder> {

    private final ClassDetailFragment mFragment;


    public ClassTcViewBinder(ClassDetailFragment fragment) {
        mFragment = fragment;

    }

    @Override
    protected ClassTcViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_class_tc, parent, false);
        return new ClassTcViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassTcViewHolder holder, @NonNull CurriculumPackage item) {
        //背景
        String img = item.getImg();
        // The image address is a fixed prefix plus the item's img value; center-crop fills the
        // view, and bg000 is shown if loading fails.
        Glide.with(holder.ivBacg.getContext()).
                load("https://files.example/"+img).
                apply(RequestOptions.centerCropTransform().error(R.drawable.bg000)).into(holder.ivBacg);
        //科目
        Object subject = item.getSubject();
        // A null subject leaves the count view empty.
        holder.tvKcCount.setText("");
        if(subject!=null){
            String string=subject.toString();
            if(string!=null){
                // The count is the number of comma-separated pieces, e.g. "math,physics,chem"
                // splits into 3 and shows "3 课程".
                String[] split = string.split(",");
                holder.tvKcCount.setText(split.length+ " 课程");
            }

        }


        //套餐名称
        String name = item.getName();
        holder.tvClaName.setText(name);
        //价格
        String priceOld = item.getPriceOld();
        String price = item.getPrice();
        holder.tvYjPrice.setText("￥" + priceOld);
        holder.tvZsPrice.setText("￥" + price);
        //套餐详情
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new listener replaces the old one on every bind, so a recycled holder always
                // opens the id of the item it currently shows. The view is disabled only while
                // start runs and is enabled again right after.
                view.setEnabled(false);
                int id = item.getId();
                mFragment.start(TcDetailFragment.newInstance(id));
                view.setEnabled(true);
            }
        });


    }

    /**
     * The fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind in the constructor fills them from the item view.
     */
    static class ClassTcViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_kc_count)
        TextView tvKcCount;
        @BindView(R.id.tv_cla_name)
        TextView tvClaName;
        @BindView(R.id.iv_bacg)
        ImageView ivBacg;
        @BindView(R.id.tv_zs_price)
        TextView tvZsPrice;
        @BindView(R.id.tv_yj_price)
        TextView tvYjPrice;

        ClassTcViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
