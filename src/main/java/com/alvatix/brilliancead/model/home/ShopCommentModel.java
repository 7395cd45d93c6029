/*
 * Read-only review summary: a total count, haoCount and one list of ListBean reviews.
 */
package com.alvatix.brilliancead.model.home;

import java.io.Serializable;
import java.util.List;

// A shop's reviews: the counts and a page of reviews.
public class ShopCommentModel implements Serializable {
    private int allCount;
    private int haoCount;
    /**
     * The list holds one page, so allCount can be larger than its size. It may be null when
     * unfilled.
     */
    private List<ListBean> list;

    public int getAllCount() {
        return allCount;
    }

    public int getHaoCount() {
        return haoCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String nickName;
        private String logo;
        /**
         * An int flag, not a boolean; this class does not decide which value hides the name.
         */
        private int anonymity;
        /**
         * A float rating, so half steps such as 4.5 fit.
         */
        private float starLevel;
        private String content;
        /**
         * A single String; if it holds several addresses, they are split outside this class.
         */
        private String conmentPicture;
        /**
         * A long number, unlike the String times of the trade models, so it needs converting
         * before display.
         */
        private long createTime;

        public String getNickName() {
            return nickName;
        }

        public String getLogo() {
            return logo;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public float getStarLevel() {
            return starLevel;
        }

        public String getContent() {
            return content;
        }

        public String getConmentPicture() {
            return conmentPicture;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
