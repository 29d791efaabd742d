/*
 * Carries five Strings set together by the constructor and exposed only through getters, so
 * receivers read them as given. Each may be null, and no field is parsed, so the receiver must
 * handle any numeric meaning.
 */
package com.telnerel.peiyou.model.event;

public class PushEvent {
    private String message;
    private String userId;
    private String currId;

    public PushEvent(String message, String userId, String currId, String type, String typeMsg) {
        this.message = message;
        this.userId = userId;
        this.currId = currId;
        this.type = type;
        this.typeMsg = typeMsg;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getCurrId() {
        return currId;
    }

    public String getType() {
        return type;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    private String type;
    private String typeMsg;

}
