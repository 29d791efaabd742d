/*
 * Holds one shared audio item's metadata as plain fields. Each value is stored exactly as
 * received, with no parsing or formatting in this class.
 */
package com.telnerel.peiyou.model.bean.home;

import java.io.Serializable;

public class ShareYpIndex implements Serializable {
    /**
     * Length and publish time are Strings, so any arithmetic or date comparison needs the caller
     * to parse them first.
     */
    private String audio_length;//语音时长
    private String chapter_name ;//语音标题名称
    /**
     * id is a long and reads 0 until setId is called.
     */
    private long id ; //语谱课id
    private String book_name;//书籍
    private String publish_time;//发布时间
    private String file_path;//音频路径
    /**
     * The path is kept as given, and nothing here joins it with a host or scheme.
     */
    private String background_path; //背景图路径格式（media.example/freedom/UploadFolder/contents/b795.png）
    /**
     * is_publish is an int with no check, so any value is accepted. It reads 0 until set.
     */
    private int is_publish;

    public String getBackground_path() {
        return background_path;
    }

    public void setBackground_path(String background_path) {
        this.background_path = background_path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getAudio_length() {
        return audio_length;
    }

    public void setAudio_length(String audio_length) {
        this.audio_length = audio_length;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }
}
