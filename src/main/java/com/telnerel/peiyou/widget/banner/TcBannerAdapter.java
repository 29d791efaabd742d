package com.telnerel.peiyou.widget.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.CurriculumPackage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages of the package banner: one card per course package (cover, name, course count, prices),
 * on the same card layout as the package list.
 */
public class TcBannerAdapter extends BaseQuickAdapter<CurriculumPackage, BaseViewHolder> {

    public TcBannerAdapter() {
        super(R.layout.list_item_class_tc);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // A ViewPager2 page must fill the pager.
        viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumPackage item) {
        ImageView ivBacg = helper.getView(R.id.iv_bacg);
        Glide.with(ivBacg.getContext())
                .load("https://files.example/" + item.getImg())
                .apply(RequestOptions.centerCropTransform().error(R.drawable.bg000))
                .into(ivBacg);
        // The course count is the number of comma-separated subjects, as on the package list.
        Object subject = item.getSubject();
        helper.setText(R.id.tv_kc_count, "");
        if (subject != null) {
            helper.setText(R.id.tv_kc_count, subject.toString().split(",").length + " 课程");
        }
        helper.setText(R.id.tv_cla_name, item.getName());
        helper.setText(R.id.tv_yj_price, "￥" + item.getPriceOld());
        helper.setText(R.id.tv_zs_price, "￥" + item.getPrice());
    }
}
