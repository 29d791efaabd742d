package com.telnerel.peiyou.widget.table.model;

import java.io.Serializable;

/**
 * One value of the class statistics table, with the id (or key) it stands for. Serializable, as the
 * whole table is handed to the share page in a Bundle.
 */
public class Cell implements Serializable {

    private final String mId;
    private final Object mData;

    public Cell(String id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    public String getId() {
        return mId;
    }

    public Object getData() {
        return mData;
    }
}
