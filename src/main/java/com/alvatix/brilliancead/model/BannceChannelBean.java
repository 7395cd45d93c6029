/*
 * A read-only holder of a channel's ids, name, cover image url, status and sequence, with getters
 * only. sequence is a string, so sorting by it compares text unless it is parsed.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;

// A live channel shown on the home screen's live strip.
public class BannceChannelBean implements Serializable {
    private String cid;
    private String uid;
    private String name;
    private String imageUrl;
    private int status;
    private String sequence;

    public String getCid() {
        return cid;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getSequence() {
        return sequence;
    }
}
