/*
 * Renders one training-camp list entry from an XLYBean and chooses both its badge and where a tap
 * leads. onBindViewHolder compares the user's completed topic count with the total, and the parsed
 * end time with the current clock. This gives three states: completed, open (start or continue),
 * and expired. Each state opens XLYDetailFragment through the host list fragment; only the expired
 * state passes 1 as the second argument, and the others pass 0. Each branch sets the visibility of
 * the button and the badge, so a recycled row does not keep another item's state.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.util.DateUtil;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xly.XLYBean;
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;
import com.telnerel.peiyou.ui.xunlianying.XLYDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 训练营列表ViewBinder
 */
public class XLYViewBinder extends ItemViewBinder<XLYBean, XLYViewBinder.XlyViewHolder> {

    /**
     * The host fragment that every click handler here uses to push the detail screen.
     */
    private XLYListFragment fragment;

    public XLYViewBinder(XLYListFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected XlyViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.list_item_xly, viewGroup, false);
        // Each newly inflated row gets its own fresh XqDataBean as its view tag.
        root.setTag(new XqDataBean());
        return new XlyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XlyViewHolder holder, @NonNull XLYBean  xlyBean) {
        String endTime = xlyBean.getEndTime();
        // The end text is parsed with the pattern yyyy-MM-dd HH:mm into a millisecond value, which
        // is then compared with System.currentTimeMillis below.
        long endTimeLong = DateUtil.formatTimeString(endTime, "yyyy-MM-dd HH:mm");
        long currentTimeMillis = System.currentTimeMillis();

        holder.tv_name.setText(xlyBean.getName());
        holder.tv_end_time.setText("闯关截止时间：" + endTime);
        holder.tv_people_count.setText(xlyBean.getJoinNum() + "人参与");

        int myTopicNum = xlyBean.getMyTopicNum();
        // The started label is hidden by default; only the open-and-started branch shows it again.
        holder.tv_is_start.setVisibility(View.INVISIBLE);
        // Completion is checked before expiry, so a finished camp shows the complete badge even
        // after its end time. For example, 5 of 5 topics done counts as complete, and a total of 0
        // makes any count complete.
        if(myTopicNum >= xlyBean.getTopicNum()) {
            holder.btn_start.setVisibility(View.INVISIBLE);
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.drawable.xly_ic_complete);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = xlyBean.getId();
                    fragment.start(XLYDetailFragment.newInstance(id,0));
                }
            });
        } else {
            // The comparison is strict, so an end time exactly equal to now counts as expired.
            if (endTimeLong > currentTimeMillis) {
                //未过期
                holder.btn_start.setVisibility(View.VISIBLE);
                holder.iv_type.setVisibility(View.INVISIBLE);

                // With 0 topics done the button reads 开始 (start); with, say, 2 of 5 done it reads
                // 继续 (continue) and the started label appears.
                if(myTopicNum == 0) {
                    holder.btn_start.setText("开始");
                    holder.tv_is_start.setVisibility(View.INVISIBLE);
                } else {
                    holder.btn_start.setText("继续");
                    holder.tv_is_start.setVisibility(View.VISIBLE);
                }
                holder.btn_start.setVisibility(View.VISIBLE);
                holder.btn_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = xlyBean.getId();
                        fragment.start(XLYDetailFragment.newInstance(id,0));
                    }
                });

                // The whole row and the button both open the same detail screen, each passing 0.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = xlyBean.getId();
                        fragment.start(XLYDetailFragment.newInstance(id,0));
                    }
                });
            } else {
                // Expired and not complete: the button is hidden and the end badge is shown in its
                // place.
                holder.btn_start.setVisibility(View.INVISIBLE);
                holder.iv_type.setVisibility(View.VISIBLE);
                holder.iv_type.setImageResource(R.drawable.xly_ic_end);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = xlyBean.getId();
                        // This is the only branch that passes 1 to the detail screen; every other
                        // path passes 0.
                        fragment.start(XLYDetailFragment.newInstance(id, 1));
                    }
                });
            }
        }
    }

    static class XlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_is_start)
        TextView tv_is_start;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_people_count)
        TextView tv_people_count;
        @BindView(R.id.btn_start)
        AppCompatButton btn_start;
        @BindView(R.id.iv_type)
        AppCompatImageView iv_type;

        XlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
