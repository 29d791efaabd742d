/*
 * Data for one PDF entry: id, name, cover image, file size, version and download count, all as
 * strings, plus a selection flag.
 */
package com.telnerel.peiyou.ui.pdf.bean;

/**
 * 资料 (a PDF)
 */
public class PdfItemBean {
    private String id;
    private String name;
    private String img;
    private String fileSize;
    private String versionName;
    private String downloadNum;
    /**
     * select is the only field with a setter, and there is no constructor taking values. The other
     * fields can therefore only be filled by reflective mapping such as Gson's, and select starts
     * out false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
