/*
 * Wraps one list of ListBean entries, each a channel with ids, name, shop logo, cover image and
 * status, all read-only. The list stays null unless it is filled, so callers must check it before
 * iterating.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

// A page of live channels.
public class LiveChannelBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String cid;
        private String uid;
        private String name;
        private String shopLogo;
        private String imageUrl;
        private int status;

        public String getCid() {
            return cid;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getStatus() {
            return status;
        }
    }
}
