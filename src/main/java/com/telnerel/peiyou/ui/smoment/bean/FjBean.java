package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

/**
 * 附件: a picture or a file; path is a local path or a server path.
 */
public class FjBean implements Serializable {
    private String path;
    private String fileName;
    private String fileType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
