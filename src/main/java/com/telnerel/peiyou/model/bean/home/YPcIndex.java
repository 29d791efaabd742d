/*
 * Holds one uppercase-named NAME string, exposed through getNAME and setNAME and null until set.
 */
package com.telnerel.peiyou.model.bean.home;

import java.io.Serializable;

public class YPcIndex implements Serializable {
    private String NAME;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
