/*
 * Binds the top-level rows of the expandable picker and keeps their selection in step with the
 * popup's shared bean list. A row whose play URL is "0" is a branch: it shows a count and an arrow
 * and hides the add button. Any other row is a leaf with an add/selected toggle. Tapping the
 * toggle flips the node's flag, adds or removes a bean with the same id, then redraws the adapter.
 * Row taps expand or collapse the node with a payload, so only the arrow and name colour are
 * refreshed.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.content.res.ColorStateList;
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
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.pop.LbSpXzPopup;

import java.util.List;

public class LbMlOneProvider extends BaseNodeProvider {

    /**
     * Holds the shared beans list that every toggle edits. ExpandableLbMlAdapter hands the same
     * instance to all three providers.
     */
    private LbSpXzPopup popup;

    /**
     * Copied onto each bean this provider adds.
     */
    private String currImg;

    public LbMlOneProvider(LbSpXzPopup lbSpXzPopup, String currImg) {
        this.popup = lbSpXzPopup;
        this.currImg = currImg;
    }


    /**
     * Must match the 1 that ExpandableLbMlAdapter.getItemType returns for NodeOneBean.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lb_node_one;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        NodeOneBean entity = (NodeOneBean) data;
        TextView textView = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        TextView tvAddDel = helper.getView(R.id.tv_add_del);
        textView.setText(entity.getName());
        // Keep the layout's own name colour so that leaf rows can restore it.
        if(textView.getTag(R.id.tv_name) == null){
            textView.setTag(R.id.tv_name, textView.getTextColors());
        }

        // "0" marks a branch row. Because the literal is on the left of equals, a null play URL
        // falls to the leaf branch instead of failing.
        if("0".equals(entity.getPlayUrl())){
            tv_count.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.drawable.pykc_ic_xia);
            // With a class count of 12 this reads "共 12 考点".
            tv_count.setText("共 "+entity.getClassNum()+" 考点");
            // Runs on every full bind, so a reused view takes the arrow angle and name colour of
            // its new node.
            setArrowSpin(helper, data, true);

            tvAddDel.setVisibility(View.GONE);
        }else{
            tv_count.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
            // Branch binds overwrite the name colour, so a recycled view would otherwise keep it.
            // The tag saved above puts back the layout's colour.
            textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_name));

            tvAddDel.setVisibility(View.VISIBLE);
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
        }

        tvAddDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NodeOneBean entity = (NodeOneBean) data;
                // The flag is flipped first, and the list edit below follows its new value.
                entity.setSelect(! entity.isSelect());

                if(entity.isSelect()){

                    // Ids are compared with equals, so a bean already holding this id is not added
                    // a second time.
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

                    // Only the first bean with this id is removed. Leaving the loop right after
                    // the removal avoids stepping on through a list that has just changed.
                    for (KcBean item:popup.beans) {
                        if(item.getId().equals(entity.getId())){
                            popup.beans.remove(item);
                            break;
                        }
                    }
                }
                // Rebinds every row, so this button switches between "已选" and "＋".
                getAdapter().notifyDataSetChanged();
            }
        });
    }


    /**
     * Handles partial rebinds. Only the expand/collapse payload is acted on: it turns the arrow
     * from its current angle. Any other payload leaves the row as it is.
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
     * Only branch rows are touched. When expanded, the arrow goes to 180 degrees and the name
     * takes the darker colour. When collapsed, the arrow returns to 0 and the name turns lighter
     * grey. The turn lasts 100 ms with deceleration, and with isAnimate false the angle is set at
     * once.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        NodeOneBean entity = (NodeOneBean) data;
        ImageView arrow = helper.getView(R.id.iv_arrow);
        TextView textView = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);

        if("0".equals(entity.getPlayUrl())){
            arrow.setImageResource(R.drawable.pykc_ic_xia);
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
     * On a row tap, an expanded node is collapsed. Otherwise it is expanded and other open nodes
     * are collapsed. Both calls pass the payload, so the payload convert above turns the arrow
     * instead of a full rebind.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        boolean isExpanded = ((NodeOneBean) data).isExpanded();
        if(isExpanded){
            getAdapter().collapse(position, true, true, ExpandableLbMlAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }else{
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableLbMlAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }


}
