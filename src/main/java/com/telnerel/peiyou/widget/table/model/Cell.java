package com.telnerel.peiyou.widget.table.model;

import java.io.Serializable;

/**
 * A cell of the statistics table: an id and the content shown.
 */
public class Cell implements Serializable {
    private String id;
    private Object data;

    public Cell(String id, Object data) {
        this.id = id;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
