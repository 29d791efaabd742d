/*
 * Carries one boolean and four String values together as an event object. The constructor sets all
 * of them at once, and setters can change them afterwards.
 */
package com.telnerel.peiyou.model.event;

public class ClassSortKc {

    /**
     * Each argument is stored as given, including null Strings; nothing is copied or validated, so
     * a receiver must check each value.
     */
    public ClassSortKc(boolean kcSx, String kcNj, String kcKm, String kcBb, String kcKc) {
        this.kcSx = kcSx;
        this.kcNj = kcNj;
        this.kcKm = kcKm;
        this.kcBb = kcBb;
        this.kcKc = kcKc;
    }

    public String getKcKc() {
        return kcKc;
    }

    public void setKcKc(String kcKc) {
        this.kcKc = kcKc;
    }

    private boolean kcSx;
    private String kcNj;
    private String kcKm;
    private String kcBb;
    private String kcKc;

    public boolean isKcSx() {
        return kcSx;
    }

    public void setKcSx(boolean kcSx) {
        this.kcSx = kcSx;
    }

    public String getKcNj() {
        return kcNj;
    }

    public void setKcNj(String kcNj) {
        this.kcNj = kcNj;
    }

    public String getKcKm() {
        return kcKm;
    }

    public void setKcKm(String kcKm) {
        this.kcKm = kcKm;
    }

    public String getKcBb() {
        return kcBb;
    }

    public void setKcBb(String kcBb) {
        this.kcBb = kcBb;
    }

}
