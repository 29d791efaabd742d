/*
 * Stand-in for TableView's AbstractViewHolder (com.evrencoskun.tableview.adapter.recyclerview.holder), which
 * no registry here serves: the holder of one view of a table: a cell, a column header or a row header.
 */
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
