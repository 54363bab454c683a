/*
 * A plain holder filled through chained setters and read through getters. No field is checked or
 * defaulted, so each unset string stays null.
 */
package com.teldaren.com.china;

/**
 * What to share to WeChat: the scene (chat or moments), the kind of message and its parts. The
 * setters return this so a share is built in one chain.
 */
public class WXShareContent {

    public enum WXShareType {
        Text, Image, WebPage, Music, Video, Appdata
    }

    /**
     * scene is a raw int passed through unchanged; it is 0 until setScene is called.
     */
    private int scene;
    private WXShareType type;
    private String title;
    private String description;
    private String text;
    private String image_url;
    private String web_url;
    private String music_url;
    private String video_url;
    private String app_data_path;

    public int getScene() {
        return scene;
    }

    public WXShareContent setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public WXShareType getType() {
        return type;
    }

    /**
     * type is null until setType is called. A Java switch over a null enum throws
     * NullPointerException, so setType must come before the content is read by type.
     */
    public WXShareContent setType(WXShareType type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WXShareContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public WXShareContent setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getText() {
        return text;
    }

    public WXShareContent setText(String text) {
        this.text = text;
        return this;
    }

    /** An image's web address or local file path. */
    public String getImage_url() {
        return image_url;
    }

    public WXShareContent setImage_url(String image_url) {
        this.image_url = image_url;
        return this;
    }

    public String getWeb_url() {
        return web_url;
    }

    public WXShareContent setWeb_url(String web_url) {
        this.web_url = web_url;
        return this;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getApp_data_path() {
        return app_data_path;
    }
}
