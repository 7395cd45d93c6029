/*
 * Holds a mutable key and value pair that round-trips through a Parcel: writeToParcel writes key
 * then value, and the protected constructor, reached through CREATOR, reads them back; null
 * strings come back as null.
 */
package com.alvatix.brilliancead.model.ptmodel;

import android.os.Parcel;
import android.os.Parcelable;

// One attribute (key and value) of a group-buy SKU; parcelled inside its Sku.
public class SkuAttribute implements Parcelable {
    private String key;
    private String value;

    public SkuAttribute() {
    }

    /**
     * Reads must stay key then value to match writeToParcel; swapping either side swaps the two
     * strings on arrival.
     */
    protected SkuAttribute(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<SkuAttribute> CREATOR = new Parcelable.Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel source) {
            return new SkuAttribute(source);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
}
