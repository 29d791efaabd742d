package com.telnerel.peiyou.widget.table.model;

/**
 * Adds nothing to Cell; id and content go straight to the Cell constructor.
 */
public class ColumnHeader extends Cell {


    /**
     * @param content : You can change this "content" object type in order to display custom content
     */
    public ColumnHeader(String id, String content) {
        super(id, content);
    }

}
