package com.telnerel.peiyou.widget.table.adapter;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.telnerel.peiyou.widget.table.holder.RowHeaderViewHolder;

/**
 * Taps on the statistics table: the columns are narrow, so a tap on a cell, a column header or a
 * student shows its whole text.
 */
public class TableViewListener implements ITableViewListener {

    private final TableView mTableView;

    public TableViewListener(TableView tableView) {
        this.mTableView = tableView;
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {
        show(((TableViewAdapter.TextViewHolder) cellView).text.getText());
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
        show(((TableViewAdapter.TextViewHolder) columnHeaderView).text.getText());
    }

    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {
        show(((RowHeaderViewHolder) rowHeaderView).row_header_xm.getText());
    }

    private void show(CharSequence text) {
        Toast.makeText(mTableView.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
