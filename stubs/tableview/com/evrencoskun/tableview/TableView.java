/*
 * Stand-in for TableView (com.evrencoskun.tableview), which no registry here serves: a table built on a
 * RecyclerView of rows inside a horizontal scroller. The first row is the corner view and the column headers;
 * each further row is a row header and its cells. Every column is as wide as its widest view, so the columns
 * line up; a row missing a cell leaves that place empty. Taps go to the ITableViewListener.
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.ArrayList;
import java.util.List;

public class TableView extends FrameLayout {

    private final RecyclerView rows;
    private ITableViewListener tableViewListener;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        scroller.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the adapter's items now and again after each setAllItems. */
    public <CH, RH, C> void setAdapter(AbstractTableAdapter<CH, RH, C> adapter) {
        adapter.setTableView(this);
        int[] widths = columnWidths(adapter);
        int total = 0;
        for (int w : widths) total += w;
        rows.getLayoutParams().width = total;
        rows.setLayoutParams(rows.getLayoutParams());
        rows.setAdapter(new Rows<>(adapter, widths));
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    /** Widths of the row header column (index 0) and of each column: the widest of its views once bound. */
    private <CH, RH, C> int[] columnWidths(AbstractTableAdapter<CH, RH, C> adapter) {
        List<CH> headers = adapter.getColumnHeaderItems();
        List<RH> rowHeaders = adapter.getRowHeaderItems();
        int[] widths = new int[headers.size() + 1];
        widths[0] = width(adapter.onCreateCornerView(rows));
        AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(rows);
        for (int r = 0; r < rowHeaders.size(); r++) {
            adapter.onBindRowHeaderViewHolder(rowHeader, rowHeaders.get(r), r);
            widths[0] = Math.max(widths[0], width(rowHeader.itemView));
        }
        AbstractViewHolder header = adapter.onCreateColumnHeaderViewHolder(rows);
        AbstractViewHolder cell = adapter.onCreateCellViewHolder(rows);
        for (int c = 0; c < headers.size(); c++) {
            adapter.onBindColumnHeaderViewHolder(header, headers.get(c), c);
            widths[c + 1] = width(header.itemView);
            for (int r = 0; r < rowHeaders.size(); r++) {
                C item = adapter.getCellItem(c, r);
                if (item == null) continue;
                adapter.onBindCellViewHolder(cell, item, c, r);
                widths[c + 1] = Math.max(widths[c + 1], width(cell.itemView));
            }
        }
        return widths;
    }

    /** The view's fixed layout width, else the width it wants. */
    private static int width(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // a measured TextView reads its layout params when its text changes
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (params.width > 0) {
            return params.width;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final AbstractViewHolder rowHeader;
        final List<AbstractViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout line, AbstractViewHolder rowHeader) {
            super(line);
            this.rowHeader = rowHeader;
        }
    }

    /** Row 0 holds the corner and the column headers; row r + 1 holds row header r and its cells. */
    private class Rows<CH, RH, C> extends RecyclerView.Adapter<RowHolder> {
        private final AbstractTableAdapter<CH, RH, C> adapter;
        private final int[] widths;

        Rows(AbstractTableAdapter<CH, RH, C> adapter, int[] widths) {
            this.adapter = adapter;
            this.widths = widths;
        }

        @Override
        public int getItemCount() {
            return adapter.getRowHeaderItems().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout line = new LinearLayout(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            boolean headerRow = viewType == 0;
            AbstractViewHolder rowHeader = headerRow ? null : adapter.onCreateRowHeaderViewHolder(parent);
            final RowHolder holder = new RowHolder(line, rowHeader);
            if (headerRow) {
                add(line, adapter.onCreateCornerView(parent), 0);
            } else {
                add(line, rowHeader.itemView, 0);
                rowHeader.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tableViewListener != null) {
                            tableViewListener.onRowHeaderClicked(holder.rowHeader, holder.getBindingAdapterPosition() - 1);
                        }
                    }
                });
            }
            for (int c = 0; c < widths.length - 1; c++) {
                final int column = c;
                final AbstractViewHolder item = headerRow ? adapter.onCreateColumnHeaderViewHolder(parent)
                        : adapter.onCreateCellViewHolder(parent);
                holder.cells.add(item);
                add(line, item.itemView, c + 1);
                item.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tableViewListener == null) return;
                        int row = holder.getBindingAdapterPosition() - 1;
                        if (row < 0) tableViewListener.onColumnHeaderClicked(item, column);
                        else tableViewListener.onCellClicked(item, column, row);
                    }
                });
            }
            return holder;
        }

        private void add(LinearLayout line, View view, int column) {
            line.addView(view, new LinearLayout.LayoutParams(widths[column], ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            if (position == 0) {
                for (int c = 0; c < holder.cells.size(); c++) {
                    adapter.onBindColumnHeaderViewHolder(holder.cells.get(c), adapter.getColumnHeaderItems().get(c), c);
                }
                return;
            }
            int row = position - 1;
            adapter.onBindRowHeaderViewHolder(holder.rowHeader, adapter.getRowHeaderItems().get(row), row);
            for (int c = 0; c < holder.cells.size(); c++) {
                C item = adapter.getCellItem(c, row);
                holder.cells.get(c).itemView.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
                if (item != null) adapter.onBindCellViewHolder(holder.cells.get(c), item, c, row);
            }
        }
    }
}
