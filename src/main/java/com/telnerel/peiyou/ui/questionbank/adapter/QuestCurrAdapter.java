/*
 * A multi-type list adapter for three row kinds: a plain title from QuestTjTitleBean, a bold 16sp
 * title from QuestJxTitleBean, and a course card whose background image is loaded with Glide.
 * convert dispatches on the holder's view type and casts the item to the bean class for that type.
 * Each registered type id must therefore only ever be paired with its matching bean class, or the
 * cast fails.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.QuestCurrDetail;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTitleBean;

public class QuestCurrAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int SELECT_PAYLOAD = 0x00000078;

    public QuestCurrAdapter() {
        // These type ids are the same ones convert switches on; a new row kind needs both a
        // registration here and a case there.
        addItemType(27, R.layout.item_q_tj_title);
        addItemType(30, R.layout.list_item_text);
        addItemType(33, R.layout.item_q_curr);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 27:
                initTITLE1(helper, item);
                break;
            case 30:
                initTITLE2(helper, item);
                break;
            case 33:
                initCURR(helper, item);
                break;
        }
    }

    private void initTITLE1(BaseViewHolder helper, MultiItemEntity item) {
        QuestTjTitleBean titleBean = (QuestTjTitleBean) item;
        helper.setText(R.id.tv_name, titleBean.getName());
    }


    private void initTITLE2(BaseViewHolder helper, MultiItemEntity item) {
        QuestJxTitleBean titleBean = (QuestJxTitleBean) item;
        TextView textView = helper.getView(R.id.tv_title);
        // Text size and bold typeface are set in code on every bind, on top of whatever the shared
        // list_item_text layout defines.
        textView.setTextSize(16f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        helper.setText(R.id.tv_title, titleBean.getName());
    }


    private void initCURR(BaseViewHolder helper, MultiItemEntity item) {
        QuestCurrDetail currDetail = (QuestCurrDetail) item;
        // Only a value of 0 picks the first image host; every other value, including negatives,
        // picks the second. The image path from the bean is appended to the host as is.
        int currType = currDetail.getCurrType();
        // the course type selects which image storage the picture is loaded from
        if (currType == 0) {
            Glide.with(getContext()).load("https://images-a.example/" + currDetail.getImg()).into((ImageView) helper.getView(R.id.iv_bg));
        } else {
            Glide.with(getContext()).load("https://images-b.example/" + currDetail.getImg()).into((ImageView) helper.getView(R.id.iv_bg));
        }
    }

}
