// Stand-in for lljjcoder's CityInfoBean (com.lljjcoder.style.citylist.bean): the city that CityListSelectActivity returns.
package com.lljjcoder.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoBean implements Parcelable {
    private final String id;
    private final String name;
    private final String pinYin;

    public CityInfoBean(String id, String name, String pinYin) {
        this.id = id;
        this.name = name;
        this.pinYin = pinYin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(pinYin);
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        @Override
        public CityInfoBean createFromParcel(Parcel source) {
            return new CityInfoBean(source.readString(), source.readString(), source.readString());
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
}
