/*
 * Mirrors a nested reply for a trading view. A top-level holder has two parts, trade list info and
 * index configuration, and each part is a static nested class. TradeListInfoBean keeps a traded
 * total and a list of TradeAlreadyDataListBean entries, each holding a phone and a date as text.
 * IndexConfigBean keeps a price, a closed flag and a remaining quantity. Every nested object and
 * the list stay null until set, so readers must check each level before walking down.
 */
package com.alvatix.brilliancead.model.finance;

import java.util.List;

public class TradingMainAllMsgBean {

    /**
     * indexConfig : {"price":5.07,"isClose":false,"companyIssueRemainNums":71413}
     */
    private TradeListInfoBean tradeListInfo;
    private IndexConfigBean indexConfig;

    public IndexConfigBean getIndexConfig() {
        return indexConfig;
    }

    public void setIndexConfig(IndexConfigBean indexConfig) {
        this.indexConfig = indexConfig;
    }

    public TradeListInfoBean getTradeListInfo() {
        return tradeListInfo;
    }

    public void setTradeListInfo(TradeListInfoBean tradeListInfo) {
        this.tradeListInfo = tradeListInfo;
    }

    public static class TradeListInfoBean {
        /**
         * alreadyTradeNums : 1471167.63
         */

        private double alreadyTradeNums;
        /**
         * This list is null until set, not empty, so check for null before iterating it.
         */
        private List<TradeAlreadyDataListBean> tradeAlreadyDataList;

        public double getAlreadyTradeNums() {
            return alreadyTradeNums;
        }

        public void setAlreadyTradeNums(double alreadyTradeNums) {
            this.alreadyTradeNums = alreadyTradeNums;
        }

        public List<TradeAlreadyDataListBean> getTradeAlreadyDataList() {
            return tradeAlreadyDataList;
        }

        public void setTradeAlreadyDataList(List<TradeAlreadyDataListBean> tradeAlreadyDataList) {
            this.tradeAlreadyDataList = tradeAlreadyDataList;
        }

        /**
         * Each entry keeps phone and date as plain text; the date is neither parsed nor checked
         * here.
         */
        public static class TradeAlreadyDataListBean {
            /**
             * date : 2020-01-15
             */

            private String phone;
            private String date;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    public static class IndexConfigBean {
        /**
         * price : 5.07
         * isClose : false
         * companyIssueRemainNums : 71413
         */

        private double price;
        /**
         * The accessors are isIsClose and setIsClose, built from the field name isClose; a record
         * never given a value reads false.
         */
        private boolean isClose;
        /**
         * Held as a double, so it holds fractional values as well as whole ones like the sample.
         */
        private double companyIssueRemainNums;

        public boolean isIsClose() {
            return isClose;
        }

        public void setIsClose(boolean isClose) {
            this.isClose = isClose;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCompanyIssueRemainNums() {
            return companyIssueRemainNums;
        }

        public void setCompanyIssueRemainNums(double companyIssueRemainNums) {
            this.companyIssueRemainNums = companyIssueRemainNums;
        }
    }
}
