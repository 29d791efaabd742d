/*
 * Binds SjJyBean items to list rows that show the name, the file size in megabytes and a
 * background image from a fixed file-server prefix plus the item's image path.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;

import java.text.DecimalFormat;

public class ZySjJyAdapter extends BaseQuickAdapter<SjJyBean, BaseViewHolder> {
    public ZySjJyAdapter() {
        super(R.layout.item_mb17_sjjy);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjJyBean item) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item.getName());
            // fileSize must be numeric text in bytes, since null or non-numeric text throws;
            // dividing twice by 1024 gives megabytes, e.g. 2621440 becomes 2.5.
            double fileBytes = Double.parseDouble(item.getFileSize()) / 1024 / 1024;
            // Keeps at most two decimals and at least one integer digit, so 500000 bytes shows as
            // 0.48MB.
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            holder.setText(R.id.tv_size, decimalFormat.format(fileBytes) + "MB");
            Glide.with(getContext()).load("https://files.example/" + item.getImg()).into((ImageView) holder.getView(R.id.iv_bg));
        }
    }
}
