/*
 * Shows a mixed list of section titles and selectable chips. Type 1 rows show a SelectTitleBean
 * name as a 15sp title. Type 2 rows show a PySelectBean as a chip whose background and text colour
 * show whether its id equals the stored selectId. A full bind styles each chip by id alone, while
 * a bind carrying SELECT_PAYLOAD restyles only the chip colours and also checks the bean's
 * isSelect flag. refreshSelectId only swaps the stored id, so the caller must then notify the
 * rows, for example with SELECT_PAYLOAD, before any chip changes.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.SelectTitleBean;

import java.util.List;

public class SelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Integer payload that the partial-bind convert looks for; payloads of any other value or type
     * are skipped.
     */
    public static final int SELECT_PAYLOAD = 110;
    private String selectId;

    public SelectAdapter(List<MultiItemEntity> data, String selectId) {
        super(data);
        // Each entity must report type 1 for a SelectTitleBean and 2 for a PySelectBean, because
        // convert casts by view type.
        addItemType(1, R.layout.list_item_text);
        addItemType(2, R.layout.item_select_py);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                final SelectTitleBean selectTitleBean = (SelectTitleBean) item;
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setTextSize(15);
                tvTitle.setText(selectTitleBean.getName());
                break;
            case 2:
                final PySelectBean pySelectBean = (PySelectBean) item;
                final TextView tvSelect = holder.getView(R.id.tv_select);
                tvSelect.setText(pySelectBean.getName());
                // Full bind compares ids only, so a chip matching selectId is highlighted whatever
                // its isSelect flag holds.
                if (pySelectBean.getId().equals(selectId)) {
                    tvSelect.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_normal_light));
                    tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                } else {
                    tvSelect.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_gray));
                    tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, List<?> payloads) {
        // Only chip rows react to payloads; title rows keep the look from their last full bind.
        if (holder.getItemViewType() == 2) {
            PySelectBean pySelectBean = (PySelectBean) item;
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((int) payload == SELECT_PAYLOAD) {
                        TextView tvSelect = holder.getView(R.id.tv_select);
                        // Highlight needs both a matching id and isSelect true, e.g. a matching id
                        // with isSelect false still gets the grey style.
                        if (pySelectBean.getId().equals(selectId)) {
                            if (pySelectBean.isSelect()) {
                                tvSelect.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_normal_light));
                                tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                            } else {
                                tvSelect.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_gray));
                                tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                            }

                        } else {
                            tvSelect.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_gray));
                            tvSelect.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                        }

                    }
                }
            }
        }
    }

    /**
     * Stores the id without notifying, so nothing redraws until the caller notifies the adapter.
     */
    public void refreshSelectId(String selectId) {
        this.selectId = selectId;
    }
}
