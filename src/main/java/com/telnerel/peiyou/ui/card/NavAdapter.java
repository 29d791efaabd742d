/*
 * Adapter for a list that mixes title rows (type 1) with NavBean option rows (type 2), and
 * highlights each option whose id equals selectId. The convert without payloads draws a row in
 * full. The payload overload only repaints the colors of type 2 rows, and only when SELECT_PAYLOAD
 * is among the payloads. Changing the selection takes refreshSelectId followed by a change
 * notification; with SELECT_PAYLOAD only the styling is redrawn, not the text.
 */
package com.telnerel.peiyou.ui.card;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.SelectTitleBean;

import java.util.List;

/**
 * nav adapter
 */
public class NavAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Marker checked by the payload convert; any other payload value is ignored there.
     */
    public static final int SELECT_PAYLOAD = 110;

    /**
     * Id of the highlighted NavBean, compared with == against each item's id.
     */
    private int selectId;

    public NavAdapter(List<MultiItemEntity> datas, int selectId) {
        super(datas);
        // Each item's type must match its class: 1 must be a SelectTitleBean and 2 a NavBean, or
        // the casts in convert fail.
        addItemType(1, R.layout.list_item_text);
        addItemType(2, R.layout.item_select_py);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                SelectTitleBean titleBean = (SelectTitleBean) item;
                TextView tv_title = helper.getView(R.id.tv_title);
                // The title size is fixed in code at 15; the single-argument setTextSize uses sp
                // units.
                tv_title.setTextSize(15);
                tv_title.setText(titleBean.getName());
                break;
            case 2:
                NavBean navBean = (NavBean) item;
                TextView tv_name = helper.getView(R.id.tv_select);
                tv_name.setText(navBean.getName());
                // Every NavBean whose id equals selectId is highlighted, so items with the same id
                // light up together.
                if (navBean.getId() == selectId) {
                    tv_name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_normal_light));
                    tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                } else {
                    tv_name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_gray));
                    tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                }
                break;
            // Other view types are left as inflated.
            default:
        }
    }

    /***
     * 局部刷新选中状态
     *
     * @param holder   holder
     * @param item     item
     * @param payloads payloads
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, List<?> payloads) {
        // Title rows ignore payloads. Type 2 items reaching this path must be NavBean.
        if (holder.getItemViewType() == 2) {
            // The cast is done only inside the type 2 check, so title rows never reach it.
            NavBean selectBean = (NavBean) item;
            for (Object payload : payloads) {
                // The instanceof test runs before the cast, so non-Integer payloads are skipped;
                // several matching payloads just repaint the same colors again.
                if (payload instanceof Integer && (int) payload == SELECT_PAYLOAD) {
                    TextView tv_name = holder.getView(R.id.tv_select);
                    if (selectBean.getId() == selectId) {
                        tv_name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_normal_light));
                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    } else {
                        tv_name.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_gray));
                        tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                    }
                }
            }
        }
    }

    /**
     * Only stores the id; rows keep their old colors until the adapter is notified.
     */
    public void refreshSelectId(int selectId) {
        this.selectId = selectId;
    }

}
