package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The "visible to others" field (type 11).
 */
public class MbTjKjBean extends MbBaseBean {
    private boolean kj;

    public boolean isKj() {
        return kj;
    }

    public void setKj(boolean kj) {
        this.kj = kj;
    }
}
