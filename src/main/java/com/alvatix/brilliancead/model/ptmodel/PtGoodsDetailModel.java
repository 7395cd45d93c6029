/*
 * Group-buy product detail that moves between Android components as a Parcelable. writeToParcel
 * writes all 30 fields in one fixed order, and the Parcel constructor, which
 * CREATOR.createFromParcel calls, reads them back in the same order with the same types. The two
 * sequences must stay in step: adding, removing, reordering or retyping a field on one side shifts
 * every later read. Everything else is plain getters and setters with no checks or arithmetic.
 */
package com.alvatix.brilliancead.model.ptmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PtGoodsDetailModel implements Parcelable {

    private long productId; //  商品id
    private String productPicture; //  商品图片地址
    private String productName; //  商品名称
    private int stockCount; //  商品库存
    private double singlePrice; //  商品单买价格
    private double experiencePrice; //  商品体验价格
    private double groupPrice;  //  商品团购价格
    /**
     * A single String rather than a collection; it is parcelled unchanged.
     */
    private String attributeList;   //  商品sku
    private int startCount; //  起购数量
    private int rate;  //  扩充比例
    private int retailUnit; //  零售单位
    private int wholesaleUnit;  //  批发单位
    private long groupActivityId; //  团购活动id
    private int activityType;   //  活动类型
    private int fullCount;  //  成团人数
    private int currentCount;   //  团购人数
    private long endTime;   //  结束时间
    /**
     * Each of these is stored and parcelled as one String, and none is parsed here.
     */
    private String carouselVideos;  //  轮播视频
    private String carouselPictures;    //  轮播图片
    private String detailPictures;  //  商品详情图片
    private int joinCount;
    /**
     * Stored as one String and never parsed by this class.
     */
    private String joinUsers;
    private long categoryId;  //  二级分类id
    private String categoryName;   //  二级分类name
    private long shopId;   //  店铺id
    private String shopName;   //  店铺name
    private String shopLogo;   //  店铺logo
    private int mailType;   //  是否包邮
    private double mailFee;     //  邮费
    /**
     * Stored as set; it is not computed from the prices, counts or mailFee.
     */
    private double orderAmount;     //  订单金额

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public double getExperiencePrice() {
        return experiencePrice;
    }

    public void setExperiencePrice(double experiencePrice) {
        this.experiencePrice = experiencePrice;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public void setRetailUnit(int retailUnit) {
        this.retailUnit = retailUnit;
    }

    public int getWholesaleUnit() {
        return wholesaleUnit;
    }

    public void setWholesaleUnit(int wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }

    public long getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(long groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCarouselVideos() {
        return carouselVideos;
    }

    public void setCarouselVideos(String carouselVideos) {
        this.carouselVideos = carouselVideos;
    }

    public String getCarouselPictures() {
        return carouselPictures;
    }

    public void setCarouselPictures(String carouselPictures) {
        this.carouselPictures = carouselPictures;
    }

    public String getDetailPictures() {
        return detailPictures;
    }

    public void setDetailPictures(String detailPictures) {
        this.detailPictures = detailPictures;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getJoinUsers() {
        return joinUsers;
    }

    public void setJoinUsers(String joinUsers) {
        this.joinUsers = joinUsers;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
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

    public int getMailType() {
        return mailType;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    public double getMailFee() {
        return mailFee;
    }

    public void setMailFee(double mailFee) {
        this.mailFee = mailFee;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * 0 tells Parcel that the written data contains no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with the Parcel call that matches its Java type; null Strings are accepted
     * and read back as null. Position matters: the 12th value written is wholesaleUnit via
     * writeInt, so the 12th read in the constructor must be readInt into wholesaleUnit.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(productId);
        parcel.writeString(productPicture);
        parcel.writeString(productName);
        parcel.writeInt(stockCount);
        parcel.writeDouble(singlePrice);
        parcel.writeDouble(experiencePrice);
        parcel.writeDouble(groupPrice);
        parcel.writeString(attributeList);
        parcel.writeInt(startCount);
        parcel.writeInt(rate);
        parcel.writeInt(retailUnit);
        parcel.writeInt(wholesaleUnit);
        parcel.writeLong(groupActivityId);
        parcel.writeInt(activityType);
        parcel.writeInt(fullCount);
        parcel.writeInt(currentCount);
        parcel.writeLong(endTime);
        parcel.writeString(carouselVideos);
        parcel.writeString(carouselPictures);
        parcel.writeString(detailPictures);
        parcel.writeInt(joinCount);
        parcel.writeString(joinUsers);
        parcel.writeLong(categoryId);
        parcel.writeString(categoryName);
        // The ids are written with writeLong because the fields are long; writing one as an int
        // would misalign every read after it.
        parcel.writeLong(shopId);
        parcel.writeString(shopName);
        parcel.writeString(shopLogo);
        parcel.writeInt(mailType);
        parcel.writeDouble(mailFee);
        parcel.writeDouble(orderAmount);
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances, so it must keep
     * that name and stay public static final.
     */
    public static final Parcelable.Creator<PtGoodsDetailModel> CREATOR = new Parcelable.Creator<PtGoodsDetailModel>() {

        @Override
        public PtGoodsDetailModel createFromParcel(Parcel source) {
            // All field reading is handed to the protected constructor.
            PtGoodsDetailModel p = new PtGoodsDetailModel(source);
            return p;
        }

        @Override
        public PtGoodsDetailModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready for typed-array
            // reads to fill.
            return new PtGoodsDetailModel[size];
        }
    };

    /**
     * This is the only declared constructor, so Java supplies no no-argument constructor; outside
     * this package and its subclasses, instances come from CREATOR. Its reads must mirror
     * writeToParcel field for field.
     */
    protected PtGoodsDetailModel(Parcel in) {
        productId = in.readLong();
        productPicture = in.readString();
        productName = in.readString();
        stockCount = in.readInt();
        singlePrice = in.readDouble();
        experiencePrice = in.readDouble();
        groupPrice = in.readDouble();
        attributeList = in.readString();
        startCount = in.readInt();
        rate = in.readInt();
        retailUnit = in.readInt();
        wholesaleUnit = in.readInt();
        groupActivityId = in.readLong();
        activityType = in.readInt();
        fullCount = in.readInt();
        currentCount = in.readInt();
        endTime = in.readLong();
        carouselVideos = in.readString();
        carouselPictures = in.readString();
        detailPictures = in.readString();
        joinCount = in.readInt();
        joinUsers = in.readString();
        categoryId = in.readLong();
        categoryName = in.readString();
        shopId = in.readLong();
        shopName = in.readString();
        shopLogo = in.readString();
        mailType = in.readInt();
        mailFee = in.readDouble();
        // The last read matches the last write, and nothing further is read.
        orderAmount = in.readDouble();
    }


}
