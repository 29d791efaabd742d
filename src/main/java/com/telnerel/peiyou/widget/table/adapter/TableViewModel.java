package com.telnerel.peiyou.widget.table.adapter;

import com.telnerel.peiyou.widget.table.model.Cell;
import com.telnerel.peiyou.widget.table.model.ColumnHeader;
import com.telnerel.peiyou.widget.table.model.RowHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class statistics table: column headers, row headers (one per student) and the cells, one list
 * per row, matched to the columns by position. Empty until set.
 */
public class TableViewModel implements Serializable {

    private List<ColumnHeader> columnHeaderList = new ArrayList<>();
    private List<RowHeader> rowHeaderList = new ArrayList<>();
    private List<List<Cell>> cellList = new ArrayList<>();

    public List<ColumnHeader> getColumnHeaderList() {
        return columnHeaderList;
    }

    public void setColumnHeaderList(List<ColumnHeader> columnHeaderList) {
        this.columnHeaderList = columnHeaderList;
    }

    public List<RowHeader> getRowHeaderList() {
        return rowHeaderList;
    }

    public void setRowHeaderList(List<RowHeader> rowHeaderList) {
        this.rowHeaderList = rowHeaderList;
    }

    public List<List<Cell>> getCellList() {
        return cellList;
    }

    public void setList(List<List<Cell>> cellList) {
        this.cellList = cellList;
    }
}
