/*
 * Renders one MbTjKjBean row in a multitype list as two counts, a derived percentage and two
 * groups of tap targets that open BxqZyTjFragment. The binder is built once with a host fragment,
 * issueId, classId and sfType. onCreateViewHolder inflates item_zyde_tj and MbViewHolder binds its
 * views. onBindViewHolder then fills the texts, picks the percentage formula and icon visibility
 * by sfType, and installs click listeners. With sfType "1" taps always go through; with any other
 * value both the icons and the taps depend on bean.isKj().
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbTjKjBean;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeTjViewBinder extends ItemViewBinder<MbTjKjBean, ZyDeTjViewBinder.MbViewHolder> {
    /**
     * issueId and classId are not used for display; they are only forwarded in the Bundle each
     * click listener builds.
     */
    private String issueId;
    private String classId;
    private String sfType;
    /**
     * Host fragment whose start method receives the BxqZyTjFragment that a tap opens.
     */
    private BxqFbDetailFragment fragment;

    public ZyDeTjViewBinder(BxqFbDetailFragment fragment,String issueId,String classId,String sfType) {
        this.fragment = fragment;
        this.issueId = issueId;
        this.classId = classId;
        this.sfType = sfType;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_zyde_tj, viewGroup, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final MbViewHolder holder, final MbTjKjBean bean) {
        // Title and tip text are shown as raw strings here, and the non-"1" branch below also
        // parses them as numbers.
        holder.tv_yi.setText(bean.getTitle());
        holder.tv_wei.setText(bean.getTipText());
        if("1".equals(sfType)){//练习模式
            holder.tv_per_t.setText("平均正确率");
            // Both strings must be non-empty before anything is parsed; otherwise the row falls
            // back to "0%". A non-numeric value would make Double.parseDouble throw
            // NumberFormatException.
            if(!RxDataTool.isNullString(bean.getOptions())&& !RxDataTool.isNullString(bean.getIsRequired())){
                // Options "0" is answered directly with "0%", so that exact string never reaches
                // the division below.
                if("0".equals(bean.getOptions())){
                    holder.tv_per.setText("0%");
                }else{
                    // Percentage is isRequired divided by options, times 100. Example: isRequired
                    // "3" and options "4" give 0.75 * 100 = 75, shown as "75%".
                    double pre = Double.parseDouble(bean.getIsRequired()) / Double.parseDouble(bean.getOptions()) * 100;
                    // "#.##" keeps at most two decimals and drops trailing zeros, so 66.666…
                    // prints "66.67" and 50.0 prints "50".
                    DecimalFormat df=new DecimalFormat("#.##");
                    holder.tv_per.setText(df.format(pre) + "%");
                }
            }else{
                holder.tv_per.setText("0%");
            }
        }else{//作业模式
            holder.tv_per_t.setText("提交率");
            if(!RxDataTool.isNullString(bean.getTitle())&& !RxDataTool.isNullString(bean.getTipText())){
                if("0".equals(bean.getTitle())){
                    holder.tv_per.setText("0%");
                }else{
                    // Percentage is title / (tipText + title) * 100, which is title's share of the
                    // two counts combined. Example: title "8" and tipText "2" give 8 / 10 * 100 =
                    // 80, shown as "80%". A title of "0" is caught one step earlier and shown as
                    // "0%".
                    double pre = Double.parseDouble(bean.getTitle())/ (Double.parseDouble(bean.getTipText()) + Double.parseDouble(bean.getTitle())) * 100;
                    DecimalFormat df=new DecimalFormat("#.##");
                    holder.tv_per.setText(df.format(pre) + "%");
                }
            }else{
                holder.tv_per.setText("0%");
            }
        }
        // Icon visibility uses the same test as the click listeners below, so icons are visible
        // exactly when taps lead somewhere. INVISIBLE keeps the icons' layout space, so the row
        // does not shift between states.
        if("1".equals(sfType)){
            holder.iv_yi.setVisibility(View.VISIBLE);
            holder.iv_wei.setVisibility(View.VISIBLE);
        }else{
            if(bean.isKj()){
                holder.iv_yi.setVisibility(View.VISIBLE);
                holder.iv_wei.setVisibility(View.VISIBLE);
            }else{
                holder.iv_yi.setVisibility(View.INVISIBLE);
                holder.iv_wei.setVisibility(View.INVISIBLE);
            }
        }

        // The listeners are recreated on every bind, so a recycled holder captures the bean it
        // currently shows rather than an earlier one. The title, the count and the icon of this
        // first group all open BxqZyTjFragment with index 0.
        holder.tv_yi_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 0);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
        holder.tv_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 0);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
        holder.iv_yi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 0);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
        // The second group (tv_wei_t, tv_wei, iv_wei) opens the same fragment with the same ids,
        // differing only in index 1.
        holder.tv_wei_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 1);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
        holder.tv_wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 1);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
        holder.iv_wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isKj()||"1".equals(sfType)) {//是否可看
                    Bundle bundle = new Bundle();
                    bundle.putString("issueId", issueId);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", 1);
                    fragment.start(BxqZyTjFragment.newInstance(bundle));
                }
            }
        });
    }

    /**
     * Holds the eight views of one row. Its fields are filled by the generated
     * MbViewHolder_ViewBinding.
     */
    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_yi_t)
        TextView tv_yi_t;
        @BindView(R.id.tv_yi)
        TextView tv_yi;
        @BindView(R.id.iv_yi)
        ImageView iv_yi;
        @BindView(R.id.tv_wei_t)
        TextView tv_wei_t;
        @BindView(R.id.tv_wei)
        TextView tv_wei;
        @BindView(R.id.iv_wei)
        ImageView iv_wei;
        @BindView(R.id.tv_per_t)
        TextView tv_per_t;
        @BindView(R.id.tv_per)
        TextView tv_per;

        MbViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class and runs its constructor,
            // filling every @BindView field before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
