/*
 * Holds a mutable SKU that can cross Android components as a Parcel. writeToParcel flattens the
 * fields in a fixed order, and CREATOR rebuilds a Sku through the protected Parcel constructor,
 * which reads them back in that order. The attribute list travels as a nested typed list,
 * parcelled by SkuAttribute's own writer and creator.
 */
package com.alvatix.brilliancead.model.ptmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// One SKU of a group-buy product for the SKU picker; Parcelable because the order screen reads it with getParcelableExtra.
public class Sku implements Parcelable {
    private int sid;
    private String pictureUrl;
    private double price;
    private double experiencePrice;
    private int rate;
    private int startCount;
    private int stockQuantity;
    /**
     * retailUnit has no setter, so it changes only through the Parcel constructor or reflection; a
     * Sku built with the no-argument constructor keeps 0.
     */
    private int retailUnit;
    private List<SkuAttribute> attributes;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getExperiencePrice() {
        return experiencePrice;
    }

    public void setExperiencePrice(double experiencePrice) {
        this.experiencePrice = experiencePrice;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public int getRetailUnit() {
        return retailUnit;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    public Sku() {
    }

    /**
     * A Parcel carries no field names, so reads here must match writeToParcel in count, type and
     * position; adding, dropping or reordering one call on either side makes every later field
     * read the wrong bytes.
     */
    protected Sku(Parcel in) {
        sid = in.readInt();
        pictureUrl = in.readString();
        price = in.readDouble();
        experiencePrice = in.readDouble();
        rate = in.readInt();
        startCount = in.readInt();
        stockQuantity = in.readInt();
        retailUnit = in.readInt();
        // Builds a new ArrayList of fresh SkuAttribute objects, or returns null when a null list
        // was written, so attributes arrive as copies rather than the sender's list.
        attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    /** Same fields in the same order as the Parcel constructor reads them. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sid);
        dest.writeString(pictureUrl);
        dest.writeDouble(price);
        dest.writeDouble(experiencePrice);
        dest.writeInt(rate);
        dest.writeInt(startCount);
        dest.writeInt(stockQuantity);
        dest.writeInt(retailUnit);
        dest.writeTypedList(attributes);
    }

    /**
     * Android looks this creator up by the public static field name CREATOR, so the name must
     * stay; newArray lets a Parcel hold arrays of Sku.
     */
    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
