/*
 * Adds a selection flag to a ShowBoardConfig so lists of configs can carry a selected state, and
 * makes the pair Parcelable. wrap turns a config list into wrappers with isSelected false.
 * writeToParcel, readFromParcel and the Parcel constructor all use the same byte-then-Parcelable
 * layout.
 */
package com.dallevex.wolf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowBoardConfigWrap implements Parcelable {

    private boolean isSelected;
    private ShowBoardConfig config;

    public ShowBoardConfigWrap() {
    }

    public ShowBoardConfigWrap(ShowBoardConfig config) {
        this.config = config;
    }

    /**
     * Null or empty input gives an empty list; otherwise each config gets its own unselected
     * wrapper, in input order.
     */
    public static List<ShowBoardConfigWrap> wrap(List<ShowBoardConfig> items) {
        List<ShowBoardConfigWrap> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(items)) {
            for (ShowBoardConfig showBoardConfig : items) {
                list.add(new ShowBoardConfigWrap(showBoardConfig));
            }
        }
        return list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ShowBoardConfig getConfig() {
        return config;
    }

    public void setConfig(ShowBoardConfig config) {
        this.config = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.config, flags);
    }

    /**
     * Refills an existing instance with the same layout as the Parcel constructor; both must stay
     * in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.isSelected = source.readByte() != 0;
        // Passes ShowBoardConfig's class loader so the nested Parcelable's class can be resolved
        // when reading.
        this.config = source.readParcelable(ShowBoardConfig.class.getClassLoader());
    }

    protected ShowBoardConfigWrap(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.config = in.readParcelable(ShowBoardConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShowBoardConfigWrap> CREATOR = new Parcelable.Creator<ShowBoardConfigWrap>() {
        @Override
        public ShowBoardConfigWrap createFromParcel(Parcel source) {
            return new ShowBoardConfigWrap(source);
        }

        @Override
        public ShowBoardConfigWrap[] newArray(int size) {
            return new ShowBoardConfigWrap[size];
        }
    };
}
