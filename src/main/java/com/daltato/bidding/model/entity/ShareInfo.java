/*
 * Holds the share content for one share dialog. It has one ShareDataItem each for WeChat, QQ, QQ
 * Zone and Moments, plus mini-program and web share data, a countdown value and a list of
 * copy-writing texts with colour rules. BaseShareDialogFragmentX picks the item that matches the
 * tapped channel and passes its url, title, img and desc on as link share data. It also copies
 * last_time and copy_writing into its own fields. ShareDialogFragmentX renders the first
 * copy-writing entry, colouring it with that entry's Config rules. type and turntable_type have
 * getters but no setters.
 */
package com.daltato.bidding.model.entity;

import app.share.web.WebShareInfo;

import java.util.List;

public class ShareInfo {

    private String type;
    /**
     * Read into lastTime by setShareInfo. ShareDialogFragmentX multiplies it by 1000 to get the
     * countdown length, so a value of 5 gives a 5000 ms countdown.
     */
    private int last_time;
    /**
     * Each of these four items is picked by the matching shareTo method. If the item is null, that
     * channel's button returns without sharing.
     */
    private ShareDataItem wechat;
    private ShareDataItem qq;
    private ShareDataItem qqZone;
    private ShareDataItem moments;
    private int turntable_type;
    private MiniBean mini;
    private WebShareInfo web;

    /**
     * Only the entry at index 0 is shown by ShareDialogFragmentX. If the list is null or empty,
     * the dialog falls back to its own text.
     */
    private List<ContentBean> copy_writing;

    /**
     * The getter is camel-cased but the setter keeps the field's underscore name, so both names
     * are needed when you search for callers.
     */
    public List<ContentBean> getCopyWriting() {
        return copy_writing;
    }

    public void setCopy_writing(List<ContentBean> copy_writing) {
        this.copy_writing = copy_writing;
    }

    public String getType() {
        return type;
    }

    public int getLastTime() {
        return last_time;
    }

    public ShareDataItem getWechat() {
        return wechat;
    }

    public ShareDataItem getQq() {
        return qq;
    }

    public ShareDataItem getQqZone() {
        return qqZone;
    }

    public ShareDataItem getMoments() {
        return moments;
    }

    public int getTurntableType() {
        return turntable_type;
    }

    public MiniBean getMini() {
        return mini;
    }

    public WebShareInfo getWeb() {
        return web;
    }

    public void setMini(MiniBean mini) {
        this.mini = mini;
    }

    public void setWechat(ShareDataItem wechat) {
        this.wechat = wechat;
    }

    public void setQq(ShareDataItem qq) {
        this.qq = qq;
    }

    public void setQqZone(ShareDataItem qqZone) {
        this.qqZone = qqZone;
    }

    public void setMoments(ShareDataItem moments) {
        this.moments = moments;
    }

    public void setWeb(WebShareInfo web) {
        this.web = web;
    }

    /**
     * One block of share copy: the text in value plus the rules that colour parts of it.
     */
    public static class ContentBean {

        private String value;
        private String link;
        /**
         * These rules are applied in list order to the normalized value text. A later rule
         * covering the same characters is added on top of the earlier ones.
         */
        private List<Config> rules;

        public List<Config> getRules() {
            return rules;
        }

        public void setRules(List<Config> rules) {
            this.rules = rules;
        }

        public String getLink() {
            return link;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The url, title, img and desc of the chosen item become the link share data. An img that does
     * not start with "http" gets a host prefix first.
     */
    public static class ShareDataItem {

        private String share_channel;
        private String url;
        private String title;
        private String desc;
        private String token;
        private String img;
        private String share_id;

        public String getShare_channel() {
            return share_channel;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getToken() {
            return token;
        }

        public String getImg() {
            return img;
        }

        public String getShare_id() {
            return share_id;
        }

        public void setShare_channel(String share_channel) {
            this.share_channel = share_channel;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }
    }

    /**
     * Holds the fields of a mini-program share: title, user name, web page URL, path, thumbnail
     * data and description. Each has a plain getter and setter.
     */
    public static class MiniBean {

        private String title;
        private String userName;
        private String webpageUrl;
        private String path;
        private String thumbData;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public String getPath() {
            return path;
        }

        public String getThumbData() {
            return thumbData;
        }

        public String getDescription() {
            return description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbData(String thumbData) {
            this.thumbData = thumbData;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One colour rule for the copy text. The value is handed to Color.parseColor, which throws
     * IllegalArgumentException for strings it cannot parse. The rule covers start up to start +
     * length, so start 2 and length 3 colour characters 2, 3 and 4.
     */
    public static class Config {

        private String value;
        private int start;
        private int length;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public int getStart() {
            return start;
        }

        public int getLength() {
            return length;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }

}
