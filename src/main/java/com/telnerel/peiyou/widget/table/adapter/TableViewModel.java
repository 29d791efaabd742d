/*
 * Carries the statistics table's three lists for TableViewAdapter, whose constructor reads them
 * through the getters. Each setter stores the list it is given without copying or checking it, so
 * each getter returns null until its setter has run.
 */
package com.telnerel.peiyou.widget.table.adapter;

import com.telnerel.peiyou.widget.table.model.Cell;
import com.telnerel.peiyou.widget.table.model.ColumnHeader;
import com.telnerel.peiyou.widget.table.model.RowHeader;

import java.io.Serializable;
import java.util.List;

/**
 * The rows, columns and cells of the statistics table.
 */
public class TableViewModel implements Serializable {
    private List<RowHeader> rowHeaderList;
    private List<ColumnHeader> columnHeaderList;
    /**
     * One inner list per row, in row-header order, each holding one Cell per column header.
     */
    private List<List<Cell>> cellList;

    public List<RowHeader> getRowHeaderList() {
        return rowHeaderList;
    }

    public void setRowHeaderList(List<RowHeader> rowHeaderList) {
        this.rowHeaderList = rowHeaderList;
    }

    public List<ColumnHeader> getColumnHeaderList() {
        return columnHeaderList;
    }

    public void setColumnHeaderList(List<ColumnHeader> columnHeaderList) {
        this.columnHeaderList = columnHeaderList;
    }

    public List<List<Cell>> getCellList() {
        return cellList;
    }

    /**
     * Sets cellList despite the name, and is the only way to set it.
     */
    public void setList(List<List<Cell>> cellList) {
        this.cellList = cellList;
    }
}
