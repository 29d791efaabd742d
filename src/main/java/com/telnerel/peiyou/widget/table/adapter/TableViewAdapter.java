/*
 * Feeds the TableView library three kinds of holders. Column headers and cells share
 * TextViewHolder, each pointed at its own text id, while rows use RowHeaderViewHolder, which holds
 * a number and a name. TableViewListener casts clicked holders to these same classes, so a holder
 * type changed here must change there too. Every bound value goes through String.valueOf, so null
 * data shows as "null".
 */
package com.telnerel.peiyou.widget.table.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.table.holder.RowHeaderViewHolder;
import com.telnerel.peiyou.widget.table.model.Cell;
import com.telnerel.peiyou.widget.table.model.ColumnHeader;
import com.telnerel.peiyou.widget.table.model.RowHeader;

/**
 * Shows a TableViewModel in a TableView on the same cell layouts as the share page: each row
 * starts with the student's number (from 1) and name, then one value per column.
 * The adapter starts with the model's items; setAllItems replaces them.
 */
public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    public TableViewAdapter(TableViewModel tableViewModel) {
        // The library's setAllItems takes columns, then rows, then cells; the model's lists are
        // passed as they are.
        setAllItems(tableViewModel.getColumnHeaderList(), tableViewModel.getRowHeaderList(),
                tableViewModel.getCellList());
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_view_column_header_layout_s, parent, false);
        return new TextViewHolder(view, R.id.column_header_textView);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeaderItem, int columnPosition) {
        ((TextViewHolder) holder).text.setText(String.valueOf(columnHeaderItem.getData()));
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_view_row_header_layout_s, parent, false);
        return new RowHeaderViewHolder(view);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeaderItem, int rowPosition) {
        RowHeaderViewHolder rowHolder = (RowHeaderViewHolder) holder;
        // The number comes from the row's position, not from the header's data, so row 0 shows
        // "1".
        rowHolder.row_header_textview.setText(String.valueOf(rowPosition + 1));
        rowHolder.row_header_xm.setText(String.valueOf(rowHeaderItem.getData()));
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_view_cell_layout_s, parent, false);
        // Same holder class as the column header, but here it looks up cell_data in the cell
        // layout.
        return new TextViewHolder(view, R.id.cell_data);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItem, int columnPosition, int rowPosition) {
        ((TextViewHolder) holder).text.setText(String.valueOf(cellItem.getData()));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner has no bind step, so it keeps whatever its layout shows when inflated.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.table_view_corner_layout_s, parent, false);
    }

    /** A column header or a cell: one text. */
    static class TextViewHolder extends AbstractViewHolder {
        final TextView text;

        /**
         * textId lets one holder class serve both layouts; if the layout lacks that id,
         * findViewById returns null and binding fails.
         */
        TextViewHolder(View itemView, int textId) {
            super(itemView);
            text = itemView.findViewById(textId);
        }
    }
}
