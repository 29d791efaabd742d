/*
 * Shows one downloadable PDF item per row for the MultiType list and lets the user toggle it in or
 * out of a selection. Each bind fills in the image, version, name, size in MB and download count,
 * and paints the toggle from the bean's select flag. A tap flips the flag, updates the binder's
 * running selection list, reports that list to the owning SjJyListFragment, and asks the adapter
 * to redraw every row.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SjJyItemViewBinder extends ItemViewBinder<PdfItemBean, SjJyItemViewBinder.PyItemViewHolder> {

    private BaseFragment mFragment;
    /**
     * One list per binder instance, shared by every row it binds, holding beans in the order they
     * were selected. It is handed by reference to the fragment on every change.
     */
    private final List<PdfItemBean> selectBeans = new ArrayList<>();

    public SjJyItemViewBinder() {
    }


    /**
     * Click handling casts this fragment to SjJyListFragment, so taps only work when the binder is
     * built with that fragment.
     */
    public SjJyItemViewBinder(BaseFragment mFragment) {
        this.mFragment =mFragment;
    }

    @Override
    protected PyItemViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                  ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_zy_sjjy, parent, false);
        root.setTag(new JingPinIndex());
        return new PyItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(PyItemViewHolder holder, PdfItemBean pdfItemBean) {
        Glide.with(holder.iv_lx).load("https://files.example/"+pdfItemBean.getImg()).into(holder.iv_lx);

        holder.tv_bb.setText(pdfItemBean.getVersionName());
        holder.tv_name.setText( pdfItemBean.getName());

        // fileSize is parsed as bytes and shown in MB. For example, "2621440" / 1024 / 1024 = 2.5,
        // shown as "2.5MB", and "#0.##" keeps at most two decimals. A non-numeric size throws
        // here.
        double value = Double.parseDouble(pdfItemBean.getFileSize())/1024/1024;
        DecimalFormat df = new DecimalFormat("#0.##");
        String format = df.format(value);
        holder.tv_size.setText(format+"MB");
        holder.tv_d_size.setText(pdfItemBean.getDownloadNum()+"次下载");

        // Selected rows show 已选 in normal weight; the others show a bold ＋ in white. Every bind
        // sets all four properties, which undoes the previous look of a recycled row.
        if (pdfItemBean.isSelect()) {
            holder.tv_add_del.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_add_del.setText("已选");
            holder.tv_add_del.setTextColor(Color.parseColor("#42C7DB"));
            holder.tv_add_del.setTypeface(Typeface.DEFAULT);

        } else {
            holder.tv_add_del.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_add_del.setText("＋");
            holder.tv_add_del.setTextColor(Color.WHITE);
            holder.tv_add_del.setTypeface(Typeface.DEFAULT_BOLD);
        }

        holder.tv_add_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the check below sees the new state. For example, an
                // unselected bean becomes selected and is added; a second tap removes it again,
                // matched by equals.
                pdfItemBean.setSelect(!pdfItemBean.isSelect());

                if (pdfItemBean.isSelect()) {
                    selectBeans.add(pdfItemBean);
                } else {
                    selectBeans.remove(pdfItemBean);
                }

                ((SjJyListFragment) mFragment).changeCount(selectBeans);
                // Rebinding every row repaints the tapped toggle from the bean's updated flag.
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    static class PyItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_lx)
        ImageView iv_lx;
        @BindView(R.id.tv_bb)
        TextView tv_bb;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_d_size)
        TextView tv_d_size;
        @BindView(R.id.tv_add_del)
        TextView tv_add_del;


        /**
         * ButterKnife.bind fills the annotated fields through
         * SjJyItemViewBinder$PyItemViewHolder_ViewBinding.
         */
        PyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
