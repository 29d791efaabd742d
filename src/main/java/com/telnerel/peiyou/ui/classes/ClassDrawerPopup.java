/*
 * A drawer as tall as the window that lists NavBean entries and lets the user choose one. The
 * entries come from the constructor, or from PreferenceUtils.getNjItems() when none were given,
 * and a fresh adapter is bound each time the drawer shows. A tap clears the flag on the previously
 * chosen entry, marks the tapped one, redraws, reports to the registered OnAdapterClickListener
 * and then closes the drawer. preNjIndex carries the current choice from construction through
 * every later tap, and setOnAdapterClickListener must be called before any row is tapped, because
 * the tap handler calls the listener unconditionally.
 */
package com.telnerel.peiyou.ui.classes;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

public class ClassDrawerPopup extends DrawerPopupView {

    /**
     * Called with the adapter, view and position after the selection flags are updated and before
     * the drawer closes.
     */
    private OnAdapterClickListener mListener;


    public interface OnAdapterClickListener {
        void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Found in onCreate and filled in onShow, so onCreate has to run before onShow.
     */
    RecyclerView rv_nav;

    public ClassDrawerPopup(@NonNull Context context) {
        super(context);
    }

    public ClassDrawerPopup(@NonNull Context context, List<NavBean> nj) {
        super(context);
        this.nj =nj;
    }
    /**
     * preNjIndex only tells the first tap which row's flag to clear; it sets no flag itself.
     * Passing 2 and then tapping row 0 sets row 2's isSelect to false and row 0's to true.
     */
    public ClassDrawerPopup(@NonNull Context context, List<NavBean> nj, int preNjIndex) {
        super(context);
        this.nj =nj;
        this.preNjIndex = preNjIndex;
    }

    // 实现自定义的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.fragment_list;
    }

    // 设置最大高度为Window的高度
    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getWindowHeight(getContext());
    }

    // 设置弹窗高度为Window的高度
    @Override
    protected int getPopupHeight() {
        return XPopupUtils.getWindowHeight(getContext());
    }

    /**
     * -1 means no choice was passed; onCreate turns it into 0, so after a default open a tap on
     * another row clears row 0's flag.
     */
    private int preNjIndex = -1;
    private List<NavBean> nj ;

    @Override
    protected void onCreate() {
        super.onCreate();
        // 未指定选中项时默认第一项
        if(preNjIndex < 0 ){
            preNjIndex = 0;
        }
        rv_nav =  findViewById(R.id.rv_nav);
    }
    @Override
    protected void onShow() {
        super.onShow();

        // The fallback covers both a null and an empty list, and it replaces the field, so later
        // shows reuse the stored items.
        if(nj== null || nj.size() <=0){
            nj = PreferenceUtils.getNjItems();
        }

        // The adapter wraps the same list object on every show, so the isSelect flags set by
        // earlier taps survive into the next show. Each row's look depends only on its item's
        // isSelect flag.
        BaseQuickAdapter adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.list_nav_text, nj) {
            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_title, item.getName());
                if(item.isSelect()){
                    helper.setVisible(R.id.iv_index,true);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#FF364F"));
                    helper.setBackgroundColor(R.id.cl_parent, Color.parseColor("#FFBFC6"));
                }else{
                    helper.setVisible(R.id.iv_index,false);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#222222"));
                    helper.setBackgroundResource(R.id.cl_parent,R.color.white);
                }
            }
            // Partial rebinds that carry payloads reapply the same selected or unselected styling
            // as the full bind.
            @Override
            protected void convert(BaseViewHolder helper, NavBean item, List<?> payloads) {
                super.convert(helper, item, payloads);
                if(item.isSelect()){
                    helper.setVisible(R.id.iv_index,true);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#FF364F"));
                    helper.setBackgroundColor(R.id.cl_parent, Color.parseColor("#FFBFC6"));
                }else{
                    helper.setVisible(R.id.iv_index,false);
                    helper.setTextColor(R.id.tv_title, Color.parseColor("#222222"));
                    helper.setBackgroundResource(R.id.cl_parent,R.color.white);
                }
            }
        };

         // 点击切换选中项，回调监听并关闭弹窗
         adapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                 // Tapping the row that is already chosen skips the clear, so that row stays
                 // selected. After onCreate, preNjIndex is at least 0.
                 if(preNjIndex >=0 && position != preNjIndex){
                     NavBean lastNj = (NavBean) adapter.getData().get(preNjIndex);
                     lastNj.setSelect(false);
                 }
                 preNjIndex = position;
                 NavBean item = (NavBean) adapter.getData().get(position);
                 item.setSelect(true);
                 // A full refresh redraws both the row that was cleared and the row that was
                 // marked.
                 adapter.notifyDataSetChanged();
                 ClassDrawerPopup.this.mListener.onAdapterClick(adapter,view,position);

                 // The drawer closes only after the listener returns, so the listener runs while
                 // the drawer is still showing.
                 dismiss();
             }
         });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());

        rv_nav.setLayoutManager(linearLayoutManager);
        rv_nav.setAdapter(adapter);
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
