/*
 * Holds one comment: its id, the commenting user's id and name, the text, and a User it replies
 * to. The constructor sets all five fields, so there is no no-argument construction, and each
 * field can still be replaced later through its setter.
 */
package com.telnerel.peiyou.model.bean.home;

import com.telnerel.peiyou.ui.smoment.bean.User;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private long commentId;
    private long commentUserid;
    private String commentRealname;
    private String content;
    /**
     * Serializing a CommentBean also serializes this User, so writing fails at run time unless
     * that object is serializable or the field is null.
     */
    private User toReplyUser;

    public CommentBean(long commentId, long commentUserid, String commentRealname, String content, User toReplyUser) {
        this.commentId = commentId;
        this.commentUserid = commentUserid;
        this.commentRealname = commentRealname;
        this.content = content;
        this.toReplyUser = toReplyUser;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentUserid() {
        return commentUserid;
    }

    public void setCommentUserid(long commentUserid) {
        this.commentUserid = commentUserid;
    }

    public String getCommentRealname() {
        return commentRealname;
    }

    public void setCommentRealname(String commentRealname) {
        this.commentRealname = commentRealname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }
}
