/*
 * Holds one psychology FM audio item: its id, name, cover image, audio URL, introduction, listen
 * count, reader text and collect state, carried as one Serializable object.
 */
package com.telnerel.peiyou.model.bean.xinliFm;

import java.io.Serializable;

/**
 * 心理FM
 */
public class XinLiFMBean implements Serializable {
    private int id;
    private String name;
    private String img;
    private String fmUrl;
    private String introduce;
    private int listenNum;
    private String readingPeople;
    private String collect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getFmUrl() {
        return fmUrl;
    }

    /**
     * fmUrl and collect are the only fields with setters, so code can replace the audio URL or the
     * collect value while the other fields stay as filled.
     */
    public void setFmUrl(String fmUrl) {
        this.fmUrl = fmUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getListenNum() {
        return listenNum;
    }

    public String getReadingPeople() {
        return readingPeople;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
