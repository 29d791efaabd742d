/*
 * Stand-in for TableView's ITableViewListener (com.evrencoskun.tableview.listener), which no registry here
 * serves: told of taps on cells, column headers and row headers, with their positions.
 */
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {

    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);
}
