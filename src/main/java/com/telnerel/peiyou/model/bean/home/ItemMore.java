package com.telnerel.peiyou.model.bean.home;

/**
 * Section header row; id and type tell the sections apart.
 */
public class ItemMore {
    private int id;
    private String name;
    private int type;

    public ItemMore(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
