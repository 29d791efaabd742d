/*
 * Common data shared by every template field subclass: type code, server key, id, title, hint,
 * preset content, required flag and options. Subclasses add only the value their own kind of field
 * holds, so a whole template can be kept as one list of MbBaseBean and each entry told apart by
 * type.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * A field of an assignment template; type says which kind of field it is, key names it to the server.
 */
public class MbBaseBean {
    /**
     * Kept as a string, not a number; the subclasses' comments pair codes such as 1, 2 and 9 with
     * field kinds.
     */
    private String type;
    private String key;
    private String id;
    private String title;
    private String tipText;
    /**
     * Starting value of the field, kept apart from tipText and from the value a subclass adds.
     */
    private String presetContent;
    /**
     * "1" when the field must be filled in.
     */
    private String isRequired;
    /**
     * Options stay one raw string; nothing in this class parses or splits them.
     */
    private String options;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getPresetContent() {
        return presetContent;
    }

    public void setPresetContent(String presetContent) {
        this.presetContent = presetContent;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
