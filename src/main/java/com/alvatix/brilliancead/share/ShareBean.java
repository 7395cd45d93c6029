/*
 * An immutable holder that HYWXShareFunc reads. url becomes the webpage link, and title and
 * content become the message text. A non-empty picUrl is tried first as the thumbnail, and iconRes
 * is used when picUrl is empty or fails to load.
 */
package com.alvatix.brilliancead.share;

// What a WeChat share sends: the link, its icon resource, title, description and an optional picture url.
public class ShareBean {
    private final String url;
    private final int iconRes;
    private final String title;
    private final String content;
    private final String picUrl;

    /**
     * Values are stored exactly as given, with no checks, so send copies a null title or content
     * straight into the message.
     */
    public ShareBean(String url, int iconRes, String title, String content, String picUrl) {
        this.url = url;
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
