/*
 * Binds the third-level rows. These always show the add/selected toggle, with the count and arrow
 * hidden whatever the play URL is. Tapping the toggle flips the node's flag, adds or removes a
 * bean with the same id in the popup's shared list, then redraws the adapter. Row taps still go
 * through the expand/collapse calls, and the payload path sets the name colour and arrow angle
 * only for nodes whose play URL is "0".
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.pop.LbSpXzPopup;

import java.util.List;

public class LbMlThreeProvider extends BaseNodeProvider {

    /**
     * Holds the shared beans list that every toggle edits. The same instance is given to the other
     * two providers.
     */
    private LbSpXzPopup popup;

    /**
     * Copied onto each bean this provider adds.
     */
    private String currImg;

    public LbMlThreeProvider(LbSpXzPopup lbSpXzPopup, String currImg) {
        this.popup = lbSpXzPopup;
        this.currImg = currImg;
    }


    /**
     * Must match the 3 that ExpandableLbMlAdapter.getItemType returns for NodeThreeBean.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lb_node_three;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        NodeThreeBean entity = (NodeThreeBean) data;
        TextView textView = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tvAddDel = helper.getView(R.id.tv_add_del);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // Hidden on every bind, so a view recycled from a branch row never shows them here.
        tv_count.setVisibility(View.GONE);
        iv_arrow.setVisibility(View.GONE);

        textView.setText(entity.getName());

        // The label mirrors the node's own flag, not the shared list. A node whose id is in the
        // list but whose flag is false still shows "＋".
        if(entity.isSelect()){
            tvAddDel.setBackgroundResource(R.drawable.bg_attention_default);
            tvAddDel.setText("已选");
            tvAddDel.setTextColor(Color.parseColor("#42C7DB"));
            tvAddDel.setTypeface(Typeface.DEFAULT);//库里移除
        }else{
            tvAddDel.setBackgroundResource(R.drawable.bg_btn_normal);
            tvAddDel.setText("＋");
            tvAddDel.setTextColor(Color.WHITE);
            tvAddDel.setTypeface(Typeface.DEFAULT_BOLD);//库里加进来
        }

        tvAddDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NodeThreeBean entity = (NodeThreeBean) data;
                // The flag is flipped first, and the list edit below follows its new value.
                entity.setSelect(! entity.isSelect());

                if(entity.isSelect()){
                    // Ids are compared with equals, so a bean already holding this id is not added
                    // again.
                    boolean flag=false;
                    for (KcBean item:popup.beans) {
                        if(item.getId().equals(entity.getId())){
                            flag=true;
                            break;
                        }
                    }
                    if(!flag){
                        KcBean bean=new KcBean();
                        bean.setSelect(true);
                        bean.setId(entity.getId());
                        bean.setName(entity.getName());
                        bean.setCurrType("1");
                        bean.setCurrImg(currImg);
                        popup.beans.add(bean);
                    }
                }else{

                    // Only the first bean with this id is removed, and the loop stops at once
                    // because the list has just changed.
                    for (KcBean item:popup.beans) {
                        if(item.getId().equals(entity.getId())){
                            popup.beans.remove(item);
                            break;
                        }
                    }
                }
                // Full rebind, so the button text and style follow the new flag.
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    /**
     * Reacts only to the expand/collapse payload. Other payloads leave the row as bound.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        for(Object payload : payloads){
            if(payload instanceof Integer && (int)payload == ExpandableLbMlAdapter.EXPAND_COLLAPSE_PAYLOAD){
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Acts only when the play URL is "0". Expanded gives a 180-degree arrow and the darker name
     * colour, collapsed gives 0 degrees and the lighter grey. The turn takes 100 ms, or is
     * immediate when isAnimate is false.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeThreeBean entity = (NodeThreeBean) data;
        ImageView arrow = helper.getView(R.id.iv_arrow);
        TextView textView = helper.getView(R.id.tv_name);

        if("0".equals(entity.getPlayUrl())){
            if (entity.isExpanded()) {
                textView.setTextColor(Color.parseColor("#222222"));
                if(isAnimate){
                    ViewCompat.animate(arrow).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
                }else{
                    arrow.setRotation(180f);
                }
            } else {
                textView.setTextColor(Color.parseColor("#888888"));
                if(isAnimate){
                    ViewCompat.animate(arrow).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    arrow.setRotation(0f);
                }
            }
        }

    }

    /**
     * On a row tap, an expanded node collapses and any other node expands while other open nodes
     * collapse. The payload is passed in both cases.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        boolean isExpanded = ((NodeThreeBean) data).isExpanded();
        if(isExpanded){
            getAdapter().collapse(position, true, true, ExpandableLbMlAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }else{
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableLbMlAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }


}
