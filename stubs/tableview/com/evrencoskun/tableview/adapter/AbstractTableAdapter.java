/*
 * Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview.adapter), which no registry here
 * serves: holds the column headers, row headers and cells (a list of rows, each a list of cells matched to the
 * columns by position) of a TableView, and makes and binds their views through the subclass. setAllItems
 * redraws the table it is set on.
 */
package com.evrencoskun.tableview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<CH>();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<RH>();
        this.cellItems = cellItems != null ? cellItems : new ArrayList<List<C>>();
        if (tableView != null) tableView.setAdapter(this);
    }

    public List<CH> getColumnHeaderItems() {
        return columnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return rowHeaderItems;
    }

    /** The cell at that column of that row, or null when the row has no cell there. */
    public C getCellItem(int columnPosition, int rowPosition) {
        if (rowPosition < 0 || rowPosition >= cellItems.size()) return null;
        List<C> row = cellItems.get(rowPosition);
        if (row == null || columnPosition < 0 || columnPosition >= row.size()) return null;
        return row.get(columnPosition);
    }

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, CH columnHeaderItem, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, RH rowHeaderItem, int rowPosition);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, C cellItem, int columnPosition, int rowPosition);

    /** The view above the row headers and left of the column headers. */
    public abstract View onCreateCornerView(ViewGroup parent);
}
