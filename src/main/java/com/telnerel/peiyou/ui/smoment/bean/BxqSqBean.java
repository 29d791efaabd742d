/*
 * Holds one join request: its id, the class id, the applicant's name and image, and a status.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * A request to join a class.
 */
public class BxqSqBean {
    private String id;
    private String classId;
    private String name;
    private String img;
    private String status;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only setter, so status is the one field that can change after the object is filled.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
