package com.telnerel.peiyou.widget.table.model;

/**
 * Adds nothing to Cell; id and content go straight to the Cell constructor.
 */
public class RowHeader extends Cell {


    /**
     * @param content : You can change this "content" object type in order to
     *                display custom content
     */
    public RowHeader(String id, String content) {
        super(id, content);
    }
}
