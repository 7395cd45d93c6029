/*
 * Mutable data holder for one goods entry together with its shop, pricing, agent-price, reward and
 * cart values, carried as one object. Every field is private with one plain getter and setter, and
 * none of them validates, converts or derives a value, so the bean holds exactly what was last
 * set. Several values that read as numbers (sale counts, order amount, package number, a minimum
 * experience price) are Strings, so callers parse them and must allow for null. Primitive fields
 * read as 0 or 0.0 until set, which this class cannot tell apart from a real zero.
 */
package com.alvatix.brilliancead.model;

public class FirmGoodsBean {

    /**
     * The only boxed numeric field: it stays null until set, while every other number here
     * defaults to 0.
     */
    private Long shopCommodityBasicInformationId;
    private int shopId;
    private String commodityName;
    /**
     * These three retail values are plain ints; the bean does not check that the minimum count is
     * positive or that the rate stays in any range.
     */
    private int retailUnit;
    private int retailMinVount;
    private int retailRate;

    /**
     * Picture and video references are kept as single strings; the bean neither splits nor checks
     * them.
     */
    private String commodityPictureAdress;
    private String productShowPictures;
    private String productDetailPictures;
    private String videos;
    /**
     * An int, unlike the Long basic-information ID above, so the two IDs are not interchangeable
     * types.
     */
    private int shopCommoditySKUId;
    private int stockCount;
    /**
     * Unit, experience, supply and wholesale prices are separate doubles, and none is computed
     * from another here.
     */
    private double singleCommodityPrice;
    private double singleExperiencePrice;
    private double singleSupplyPrice;
    private long shopPhone;
    private double wholesalePrice;
    /**
     * Text sale count. It is a different field from the int commonditySaleCount below, whose name
     * differs by one letter, so setting one leaves the other unchanged.
     */
    private String commoditySaleCount;
    /**
     * Held as text, so any numeric use needs parsing by the caller.
     */
    private String monthSales;
    /**
     * Int sale count, kept apart from the String commoditySaleCount above.
     */
    private int commonditySaleCount;

    //店铺
    private String shopName;
    private String shopLogo;
    /**
     * A count stored as text, unlike the int shopGoodsNum below; the two are set independently.
     */
    private String shopCommodityCount;
    private String shopAddress;
    /**
     * Int, so it holds whole units only.
     */
    private int postage;

    /**
     * Text, not a long timestamp, so any date arithmetic needs parsing first.
     */
    private String shopCreateTime;
    private int shopGoodsNum;
    private String mailType;

    //代理
    private double minExperiencePrice;
    private double maxExperiencePrice;

    private double minWholesalePrice;
    private double maxWholesalePrice;

    /**
     * The goodsType and source codes use different numbering: an agent item is goodsType 1 but
     * source 2, so one value cannot be copied into the other.
     */
    private int goodsType;//诱蚊器类型1:代理商品;2:租赁商品;3:活动赠品
    private int source;//1:普通零售商品;2:代理商品;3:租赁商品;4:活动赠品;5:赠品(赠品单独处理,优惠价格,赠品属性,输出规格);

    /**
     * ID held as a String, unlike the numeric shop and SKU IDs.
     */
    private String goodsId;
    private String goodsName;

    private String specPrice;
    /**
     * Reward amounts come in several forms: rewards and payRewards as text, rewards0 and
     * discountTicket as doubles, and consumeTicket and cashPayRewards as ints. Each is stored
     * independently.
     */
    private String rewards;
    private String payRewards;
    private int consumeTicket;
    private double discountTicket;
    private double rewards0;
    private int cashPayRewards;

    /**
     * Price range kept beside singleCommodityPrice; the single price is not checked to lie inside
     * it.
     */
    private double maxCommodityPrice;
    private double minCommodityPrice;

    /**
     * SKU stock is separate from stockCount above, and the bean does not sum or compare them.
     */
    private int skuStockCount;
    private int skuNum;
    /**
     * Text, so a numeric package count must be parsed by the caller.
     */
    private String packageNum;

    /**
     * The activity and giving values are all Strings, stored and returned without parsing.
     */
    private String activityType;
    private String giveScore;
    private String giveCount;
    private String giveTotal;
    private String orderAmount;

    /**
     * Double that defaults to 0.0 when unset, which reads the same as a real zero price.
     */
    private double minSecPrice;
    /**
     * A String rather than a double, so an empty or null value is possible and is left to the cart
     * code to interpret.
     */
    private String minSingleExperiencePrice; //购物车判断工厂商品是代理商品还是普通商品
    /**
     * Int reward values, so fractional amounts cannot be stored.
     */
    private int tdxpRewards; //购物车tdxpRewards
    private int electronicRewards; //购物车electronicRewards


    /**
     * Kept as a single raw string; this class offers no structured access to the entries.
     */
    private String skus; //团购商品 返回所有的商品规格和价格


    /**
     * Returns null when the ID was never set; unboxing it into a long would throw
     * NullPointerException.
     */
    public Long getShopCommodityBasicInformationId() {
        return shopCommodityBasicInformationId;
    }

    /**
     * Accepts null, which clears the ID.
     */
    public void setShopCommodityBasicInformationId(Long shopCommodityBasicInformationId) {
        this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
    }


    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityPictureAdress() {
        return commodityPictureAdress;
    }

    public void setCommodityPictureAdress(String commodityPictureAdress) {
        this.commodityPictureAdress = commodityPictureAdress;
    }


    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getRetailMinVount() {
        return retailMinVount;
    }

    /**
     * Setters in this class store the value as given, including zero or negative numbers.
     */
    public void setRetailMinVount(int retailMinVount) {
        this.retailMinVount = retailMinVount;
    }

    public int getRetailRate() {
        return retailRate;
    }

    public void setRetailRate(int retailRate) {
        this.retailRate = retailRate;
    }


    public int getShopCommoditySKUId() {
        return shopCommoditySKUId;
    }

    public void setShopCommoditySKUId(int shopCommoditySKUId) {
        this.shopCommoditySKUId = shopCommoditySKUId;
    }

    public double getSingleCommodityPrice() {
        return singleCommodityPrice;
    }

    public void setSingleCommodityPrice(double singleCommodityPrice) {
        this.singleCommodityPrice = singleCommodityPrice;
    }

    public double getMaxCommodityPrice() {
        return maxCommodityPrice;
    }

    public void setMaxCommodityPrice(double maxCommodityPrice) {
        this.maxCommodityPrice = maxCommodityPrice;
    }

    public double getMinCommodityPrice() {
        return minCommodityPrice;
    }

    public void setMinCommodityPrice(double minCommodityPrice) {
        this.minCommodityPrice = minCommodityPrice;
    }

    public double getSingleExperiencePrice() {
        return singleExperiencePrice;
    }

    public void setSingleExperiencePrice(double singleExperiencePrice) {
        this.singleExperiencePrice = singleExperiencePrice;
    }

    public double getSingleSupplyPrice() {
        return singleSupplyPrice;
    }

    public void setSingleSupplyPrice(double singleSupplyPrice) {
        this.singleSupplyPrice = singleSupplyPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public String getCommoditySaleCount() {
        return commoditySaleCount;
    }

    public void setCommoditySaleCount(String commoditySaleCount) {
        this.commoditySaleCount = commoditySaleCount;
    }

    /**
     * Reads the int count; for the text count use getCommoditySaleCount instead.
     */
    public int getCommonditySaleCount() {
        return commonditySaleCount;
    }

    public void setCommonditySaleCount(int commonditySaleCount) {
        this.commonditySaleCount = commonditySaleCount;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getProductShowPictures() {
        return productShowPictures;
    }

    public void setProductShowPictures(String productShowPictures) {
        this.productShowPictures = productShowPictures;
    }

    public String getProductDetailPictures() {
        return productDetailPictures;
    }

    public void setProductDetailPictures(String productDetailPictures) {
        this.productDetailPictures = productDetailPictures;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    /**
     * Returns the phone as a long; 0 means it was never set or was set to 0.
     */
    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopCommodityCount() {
        return shopCommodityCount;
    }

    public void setShopCommodityCount(String shopCommodityCount) {
        this.shopCommodityCount = shopCommodityCount;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public String getShopCreateTime() {
        return shopCreateTime;
    }

    public void setShopCreateTime(String shopCreateTime) {
        this.shopCreateTime = shopCreateTime;
    }

    public int getShopGoodsNum() {
        return shopGoodsNum;
    }

    public void setShopGoodsNum(int shopGoodsNum) {
        this.shopGoodsNum = shopGoodsNum;
    }


    public double getMinExperiencePrice() {
        return minExperiencePrice;
    }

    public void setMinExperiencePrice(double minExperiencePrice) {
        this.minExperiencePrice = minExperiencePrice;
    }


    public double getMaxExperiencePrice() {
        return maxExperiencePrice;
    }

    public void setMaxExperiencePrice(double maxExperiencePrice) {
        this.maxExperiencePrice = maxExperiencePrice;
    }

    public double getMinWholesalePrice() {
        return minWholesalePrice;
    }

    public void setMinWholesalePrice(double minWholesalePrice) {
        this.minWholesalePrice = minWholesalePrice;
    }

    public double getMaxWholesalePrice() {
        return maxWholesalePrice;
    }

    public void setMaxWholesalePrice(double maxWholesalePrice) {
        this.maxWholesalePrice = maxWholesalePrice;
    }


    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the code as stored; the bean does not map it to any constant.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getPayRewards() {
        return payRewards;
    }

    public void setPayRewards(String payRewards) {
        this.payRewards = payRewards;
    }

    public int getConsumeTicket() {
        return consumeTicket;
    }

    public void setConsumeTicket(int consumeTicket) {
        this.consumeTicket = consumeTicket;
    }

    public double getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(double discountTicket) {
        this.discountTicket = discountTicket;
    }

    public double getRewards0() {
        return rewards0;
    }

    public void setRewards0(double rewards0) {
        this.rewards0 = rewards0;
    }

    public int getCashPayRewards() {
        return cashPayRewards;
    }

    public void setCashPayRewards(int cashPayRewards) {
        this.cashPayRewards = cashPayRewards;
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(String giveScore) {
        this.giveScore = giveScore;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(String giveCount) {
        this.giveCount = giveCount;
    }

    public String getGiveTotal() {
        return giveTotal;
    }

    public void setGiveTotal(String giveTotal) {
        this.giveTotal = giveTotal;
    }

    public String getMailType() {
        return mailType;
    }

    public void setMailType(String mailType) {
        this.mailType = mailType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getMinSecPrice() {
        return minSecPrice;
    }

    public void setMinSecPrice(double minSecPrice) {
        this.minSecPrice = minSecPrice;
    }

    public String getMinSingleExperiencePrice() {
        return minSingleExperiencePrice;
    }

    /**
     * Stores the text unchanged, with no numeric check.
     */
    public void setMinSingleExperiencePrice(String minSingleExperiencePrice) {
        this.minSingleExperiencePrice = minSingleExperiencePrice;
    }

    public int getTdxpRewards() {
        return tdxpRewards;
    }

    public void setTdxpRewards(int tdxpRewards) {
        this.tdxpRewards = tdxpRewards;
    }

    public int getElectronicRewards() {
        return electronicRewards;
    }

    public void setElectronicRewards(int electronicRewards) {
        this.electronicRewards = electronicRewards;
    }


    public String getSkus() {
        return skus;
    }

    /**
     * Replaces the whole spec string; there is no per-entry update.
     */
    public void setSkus(String skus) {
        this.skus = skus;
    }

}
