/*
 * Holds the two text views of a table row header, found once from the item view when the holder is
 * built, so the adapter can fill them without repeated lookups.
 */
package com.telnerel.peiyou.widget.table.holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.telnerel.peiyou.R;

public class RowHeaderViewHolder extends AbstractViewHolder {

    public final TextView row_header_textview;
    public final TextView row_header_xm;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        row_header_textview = itemView.findViewById(R.id.row_header_textview);
        row_header_xm =  itemView.findViewById(R.id.row_header_xm);
    }
}
