/*
 * Shows chosen course beans in a removable list. Each row displays the bean's name and passes taps
 * on its delete icon to the adapter's child-click callback, so the owner decides how the bean is
 * dropped.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;

public class KcAdapter extends BaseQuickAdapter<KcBean, BaseViewHolder> {

    public KcAdapter() {
        super(R.layout.list_file_add_del);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, KcBean item) {
        // A row layout without the name view is left unbound.
        if (helper == null || helper.getView(R.id.tv_bg) == null) {
            return;
        }

        helper.setText(R.id.tv_bg, item.getName());

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time, so it stays right
                // after rows above shift.
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

}
