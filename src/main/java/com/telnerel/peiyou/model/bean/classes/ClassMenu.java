/*
 * Holds a single name fixed by the constructor, and with no setter the name cannot change after
 * creation.
 */
package com.telnerel.peiyou.model.bean.classes;

import java.io.Serializable;

public class ClassMenu implements Serializable {
    private String name;

    public ClassMenu(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
