/*
 * Lists VideoTitleBean titles under one registered view type, 2. The title whose id equals
 * selectId gets the accent colour and takes focus, while the others turn dark and drop focus. The
 * full bind and the SELECT_PAYLOAD partial bind apply the same styling. refreshSelectId stores the
 * new id and calls notifyDataSetChanged, which rebinds every row through the full convert, so the
 * payload path runs only when a caller notifies with SELECT_PAYLOAD.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.VideoTitleBean;

import java.util.List;

public class VideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int SELECT_PAYLOAD = 110;
    private String selectId;

    public VideoAdapter(List<MultiItemEntity> data, String selectId) {
        super(data);
        // Every item must report type 2, the only type registered here and the only one convert
        // handles.
        addItemType(2, R.layout.list_item_text);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 2:
                final VideoTitleBean videoTitleBean = (VideoTitleBean) item;
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(videoTitleBean.getName());
                if (videoTitleBean.getId().equals(selectId)) {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    // In touch mode requestFocus succeeds only on a view that is focusable in
                    // touch mode, so both flags are set first.
                    tvTitle.setFocusable(true);
                    tvTitle.setFocusableInTouchMode(true);
                    tvTitle.requestFocus();
                } else {
                    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                    // Recycled holders keep their focus state, so rows that do not match clear it
                    // to avoid showing stale focus.
                    tvTitle.clearFocus();
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, List<?> payloads) {
        if (holder.getItemViewType() == 2) {
            VideoTitleBean videoTitleBean = (VideoTitleBean) item;
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((int) payload == SELECT_PAYLOAD) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        if (videoTitleBean.getId().equals(selectId)) {
                            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                            tvTitle.setFocusable(true);
                            tvTitle.setFocusableInTouchMode(true);
                            tvTitle.requestFocus();
                        } else {
                            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.base_222222));
                            tvTitle.clearFocus();
                        }
                    }
                }
            }
        }
    }

    public void refreshSelectId(String selectId) {
        this.selectId = selectId;
        // A full refresh restyles every row, including the one that was selected before.
        notifyDataSetChanged();
    }
}
