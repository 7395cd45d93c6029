/*
 * Carries the data for one commodity's SKU picker: shop and commodity summary fields, a list of
 * sellable SKU rows with prices, stock and a selected flag, and a list of attribute groups whose
 * values also carry selected and enabled flags. The field layout follows the JSON samples in the
 * doc comments. Selection state sits on the SKU rows and on each attribute value, and
 * NameVosBean.isSelect folds its values' flags into one answer. Apart from that method and a
 * private index lookup, every member is a plain accessor, and all three nested types are
 * Serializable.
 */
package com.alvatix.brilliancead.model;

import java.io.Serializable;
import java.util.List;

/**
 * 专供单卖的虚拟SKU 弹窗界面
 */

public class SingleSellBoxBean implements Serializable {
    /**
     * userCommodityCount : 0
     * sessionCount : 0
     * sessionCommodityCount : 0
     * userSessionCount : 0
     * shopId : 1
     * shopLogo : userhead0.png
     * shopName : superobject
     * commodityName : 憨憨衬衫
     * goodsType : 1
     * shopCommodityBasicInformationId : 1
     * pictureAdress : commodity7.jpg
     * commonditySaleCount : 3
     * retailMinVount : 1
     * isRetailOrWholeSale : 0
     * isFullGive : 0
     * commodityAttrName : SKU码
     * tradeCarSKUVos : [{"shopCommoditySKUId":19,"shopCommoditySKUName":"白M","singleCommodityPrice":200,"singleExperiencePrice":200,"wholesalePrice":200,"stockCount":1000,"isOnShelf":1,"discountTicket":0,"cashPayDiscountTicket":0,"isSelect":true},{"shopCommoditySKUId":20,"shopCommoditySKUName":"白L","singleCommodityPrice":200,"singleExperiencePrice":200,"wholesalePrice":200,"stockCount":1000,"isOnShelf":1,"discountTicket":0,"cashPayDiscountTicket":0,"isSelect":true},{"shopCommoditySKUId":18,"shopCommoditySKUName":"白S","singleCommodityPrice":200,"singleExperiencePrice":200,"wholesalePrice":200,"stockCount":1000,"isOnShelf":1,"discountTicket":0,"cashPayDiscountTicket":0,"isSelect":true}]
     * nameVos : [{"ordinaryAttributeNameId":2,"ordinaryAttributeName":"SKU码","valueVoList":[{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝M","isEnable":true,"isSelect":true},{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝L","isEnable":true,"isSelect":true},{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝S","isEnable":true,"isSelect":true}]}]
     * retailUnit
     * retailRate
     */


    private static final long serialVersionUID = 1L;

    /**
     * The four count fields appear as 0 in the sample, and no code here reads or derives them;
     * they hold whatever is set.
     */
    private int userCommodityCount;
    private int sessionCount;
    private int sessionCommodityCount;
    private int userSessionCount;
    private long shopId;
    private String shopLogo;
    private String shopName;
    private String commodityName;
    /**
     * Only codes 1 and 2 are named, nothing here rejects other values, and the default of 0
     * matches neither.
     */
    private int goodsType;  //（1实体2虚拟）
    private int shopCommodityBasicInformationId;
    private String pictureAdress;
    private int commonditySaleCount;
    private int retailMinVount;
    private int retailUnit;   // 最小零售计量单位（1件，2斤）
    private int retailRate;   // 最小零售计量转换率（1斤=2两,则值为2）
    /**
     * An int flag, 0 in the sample; the meaning of other values is not defined in this class.
     */
    private int isRetailOrWholeSale;
    private int isFullGive;   //是否阶梯满送（0否1是）
    private String commodityAttrName;
    /**
     * Holds one row per SKU. The private lookup below indexes into this list by position, so the
     * list's order decides what a position means.
     */
    private List<TradeCarSKUVosBean> tradeCarSKUVos;
    /**
     * Holds attribute groups, each with its own value list. These values are kept apart from the
     * SKU rows, and nothing here links a value to a row.
     */
    private List<NameVosBean> nameVos;

    public int getUserCommodityCount() {
        return userCommodityCount;
    }

    public void setUserCommodityCount(int userCommodityCount) {
        this.userCommodityCount = userCommodityCount;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public int getSessionCommodityCount() {
        return sessionCommodityCount;
    }

    public void setSessionCommodityCount(int sessionCommodityCount) {
        this.sessionCommodityCount = sessionCommodityCount;
    }

    public int getUserSessionCount() {
        return userSessionCount;
    }

    public void setUserSessionCount(int userSessionCount) {
        this.userSessionCount = userSessionCount;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the attribute value of the SKU at position p in tradeCarSKUVos. It throws
     * NullPointerException when the list was never set, and IndexOutOfBoundsException when p is
     * negative or not below the list size, so a list of 3 rows accepts p from 0 to 2.
     */
    private String getCommoditySkuAttrValue(int p) {
        return tradeCarSKUVos.get(p).getCommoditySkuAttrValue();
    }


    public int getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
        this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
    }

    public String getPictureAdress() {
        return pictureAdress;
    }

    public void setPictureAdress(String pictureAdress) {
        this.pictureAdress = pictureAdress;
    }

    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    public void setCommonditySaleCount(int commonditySaleCount) {
        this.commonditySaleCount = commonditySaleCount;
    }

    public int getRetailMinVount() {
        return retailMinVount;
    }

    public void setRetailMinVount(int retailMinVount) {
        this.retailMinVount = retailMinVount;
    }

    public int getRetailRate() {
        return retailRate;
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getIsRetailOrWholeSale() {
        return isRetailOrWholeSale;
    }

    public void setIsRetailOrWholeSale(int isRetailOrWholeSale) {
        this.isRetailOrWholeSale = isRetailOrWholeSale;
    }

    public int getIsFullGive() {
        return isFullGive;
    }

    public void setIsFullGive(int isFullGive) {
        this.isFullGive = isFullGive;
    }

    public String getCommodityAttrName() {
        return commodityAttrName;
    }

    public void setCommodityAttrName(String commodityAttrName) {
        this.commodityAttrName = commodityAttrName;
    }

    /**
     * Returns the list itself, so changes made through it, such as flipping a row's selected flag,
     * are seen by every holder of this bean.
     */
    public List<TradeCarSKUVosBean> getTradeCarSKUVos() {
        return tradeCarSKUVos;
    }

    /**
     * Stores the caller's list as is, without copying, so later edits to that list show through
     * this bean.
     */
    public void setTradeCarSKUVos(List<TradeCarSKUVosBean> tradeCarSKUVos) {
        this.tradeCarSKUVos = tradeCarSKUVos;
    }

    public List<NameVosBean> getNameVos() {
        return nameVos;
    }

    public void setNameVos(List<NameVosBean> nameVos) {
        this.nameVos = nameVos;
    }


    /**
     * Declared static, so rows can be created without an enclosing SingleSellBoxBean, unlike
     * NameVosBean below. It declares no serialVersionUID, so Java computes one from the class's
     * members, and any change to them makes older serialized rows fail to read.
     */
    public static class TradeCarSKUVosBean implements Serializable {
        /**
         * shopCommoditySKUId : 19
         * shopCommoditySKUName : 白M
         * singleCommodityPrice : 200.0
         * singleExperiencePrice : 200.0
         * wholesalePrice : 200.0
         * stockCount : 1000
         * isOnShelf : 1
         * discountTicket : 0
         * cashPayDiscountTicket : 0
         * isSelect : true
         */

        private int sessionId;
        /**
         * sessionId above, specificationPictureAdress and commoditySkuAttrValue are not in the
         * sample; unless set, they hold 0 or null.
         */
        private int shopCommoditySKUId;
        private String shopCommoditySKUName;
        private String specificationPictureAdress; //规格图片
        /**
         * The three prices are kept side by side as doubles, and nothing here picks which one
         * applies; that choice belongs to the caller.
         */
        private double singleCommodityPrice;
        private double singleExperiencePrice;
        private double wholesalePrice;
        /**
         * stockCount and isOnShelf are plain values; no code here checks stock against a chosen
         * quantity or hides rows that are off the shelf.
         */
        private int stockCount;
        private int isOnShelf;
        private double discountTicket;
        private double cashPayDiscountTicket;
        private String commoditySkuAttrValue;
        /**
         * Defaults to false and changes only through setSelect. Nothing keeps at most one row
         * selected, and the sample itself has all three rows set to true.
         */
        private boolean isSelect;

        public int getSessionId() {
            return sessionId;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
        }

        public int getShopCommoditySKUId() {
            return shopCommoditySKUId;
        }

        public void setShopCommoditySKUId(int shopCommoditySKUId) {
            this.shopCommoditySKUId = shopCommoditySKUId;
        }

        public String getShopCommoditySKUName() {
            return shopCommoditySKUName;
        }

        public void setShopCommoditySKUName(String shopCommoditySKUName) {
            this.shopCommoditySKUName = shopCommoditySKUName;
        }

        public String getSpecificationPictureAdress() {
            return specificationPictureAdress;
        }

        public void setSpecificationPictureAdress(String specificationPictureAdress) {
            this.specificationPictureAdress = specificationPictureAdress;
        }

        public double getSingleCommodityPrice() {
            return singleCommodityPrice;
        }

        public void setSingleCommodityPrice(double singleCommodityPrice) {
            this.singleCommodityPrice = singleCommodityPrice;
        }

        public double getSingleExperiencePrice() {
            return singleExperiencePrice;
        }

        public void setSingleExperiencePrice(double singleExperiencePrice) {
            this.singleExperiencePrice = singleExperiencePrice;
        }

        public double getWholesalePrice() {
            return wholesalePrice;
        }

        public void setWholesalePrice(double wholesalePrice) {
            this.wholesalePrice = wholesalePrice;
        }

        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getIsOnShelf() {
            return isOnShelf;
        }

        public void setIsOnShelf(int isOnShelf) {
            this.isOnShelf = isOnShelf;
        }

        public double getDiscountTicket() {
            return discountTicket;
        }

        public void setDiscountTicket(double discountTicket) {
            this.discountTicket = discountTicket;
        }

        public double getCashPayDiscountTicket() {
            return cashPayDiscountTicket;
        }

        public void setCashPayDiscountTicket(double cashPayDiscountTicket) {
            this.cashPayDiscountTicket = cashPayDiscountTicket;
        }

        public String getCommoditySkuAttrValue() {
            return commoditySkuAttrValue;
        }

        public void setCommoditySkuAttrValue(String commoditySkuAttrValue) {
            this.commoditySkuAttrValue = commoditySkuAttrValue;
        }


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }


    /**
     * An inner, non-static class: creating one needs an existing SingleSellBoxBean, as outer.new
     * NameVosBean(). Each instance keeps a hidden reference to that outer object, which is
     * serialized along with it. It declares no serialVersionUID.
     */
    public class NameVosBean implements Serializable {
        /**
         * ordinaryAttributeNameId : 2
         * ordinaryAttributeName : SKU码
         * valueVoList : [{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝M","isEnable":true,"isSelect":true},{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝L","isEnable":true,"isSelect":true},{"ordinaryAttributeValueId":0,"ordinaryAttributeValue":"蓝S","isEnable":true,"isSelect":true}]
         */


        private int ordinaryAttributeNameId;
        private String ordinaryAttributeName;
        /**
         * A null list and an empty list both count as having no values in isSelect.
         */
        private List<ValueVoListBean> valueVoList;

        /**
         * Reports whether any value in the group is selected, stopping at the first one found.
         * With three values where only the second is selected, it returns true at index 1; with a
         * null or empty list it returns false without looping.
         */
        public boolean isSelect() {
            if (valueVoList != null && valueVoList.size() > 0) {
                for (int i = 0; i < valueVoList.size(); i++) {
                    if (valueVoList.get(i).isSelect()) {
                        return true;
                    }

                }
                return false;
            }else
                return false;

        }

        public int getOrdinaryAttributeNameId() {
            return ordinaryAttributeNameId;
        }

        public void setOrdinaryAttributeNameId(int ordinaryAttributeNameId) {
            this.ordinaryAttributeNameId = ordinaryAttributeNameId;
        }

        public String getOrdinaryAttributeName() {
            return ordinaryAttributeName;
        }

        public void setOrdinaryAttributeName(String ordinaryAttributeName) {
            this.ordinaryAttributeName = ordinaryAttributeName;
        }

        public List<ValueVoListBean> getValueVoList() {
            return valueVoList;
        }

        public void setValueVoList(List<ValueVoListBean> valueVoList) {
            this.valueVoList = valueVoList;
        }

        /**
         * Also an inner class, so each value object needs a NameVosBean to exist first and carries
         * a reference to it, and through it to the outer SingleSellBoxBean.
         */
        public class ValueVoListBean implements Serializable {
            /**
             * ordinaryAttributeValueId : 0
             * ordinaryAttributeValue : 蓝M
             * isEnable : true
             * isSelect : true
             */

            private int ordinaryAttributeValueId;
            private String ordinaryAttributeValue;
            /**
             * isEnable and isSelect are independent; nothing here stops a value that is not
             * enabled from being selected.
             */
            private boolean isEnable;
            private boolean isSelect;



            public int getOrdinaryAttributeValueId() {
                return ordinaryAttributeValueId;
            }

            public void setOrdinaryAttributeValueId(int ordinaryAttributeValueId) {
                this.ordinaryAttributeValueId = ordinaryAttributeValueId;
            }

            public String getOrdinaryAttributeValue() {
                return ordinaryAttributeValue;
            }

            public void setOrdinaryAttributeValue(String ordinaryAttributeValue) {
                this.ordinaryAttributeValue = ordinaryAttributeValue;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            /**
             * Prints the ID, the value text and isSelect but leaves out isEnable, so two values
             * that differ only in that flag print alike.
             */
            @Override
            public String toString() {
                return "ValueVoListBean{" +
                        "ordinaryAttributeValueId=" + ordinaryAttributeValueId +
                        ", ordinaryAttributeValue='" + ordinaryAttributeValue + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }
        }

        /**
         * valueVoList is printed through the list's own toString, which calls each
         * ValueVoListBean.toString, and it prints null when the list is unset.
         */
        @Override
        public String toString() {
            return "NameVosBean{" +
                    "ordinaryAttributeNameId=" + ordinaryAttributeNameId +
                    ", ordinaryAttributeName='" + ordinaryAttributeName + '\'' +
                    ", valueVoList=" + valueVoList +
                    '}';
        }
    }




}
