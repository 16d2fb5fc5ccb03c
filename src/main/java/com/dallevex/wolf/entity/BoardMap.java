/*
 * Wraps a map from one Long id to a list of Long ids so that it can pass through an Android
 * Parcel. writeToParcel writes the entry count, then each key as a value followed by its list. The
 * Parcel constructor, which CREATOR uses, and readFromParcel read them back in that same order
 * into a fresh HashMap.
 */
package com.dallevex.wolf.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoardMap implements Parcelable {
    private Map<Long, List<Long>> selectedRoomsBoardMap;

    public BoardMap(Map<Long, List<Long>> selectedRoomsBoardMap) {
        this.selectedRoomsBoardMap = selectedRoomsBoardMap;
    }

    public Map<Long, List<Long>> getSelectedRoomsBoardMap() {
        return selectedRoomsBoardMap;
    }

    public void setSelectedRoomsBoardMap(
            Map<Long, List<Long>> selectedRoomsBoardMap) {
        this.selectedRoomsBoardMap = selectedRoomsBoardMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size goes first so the reader knows how many key/list pairs follow. A null map
        // throws NullPointerException here, so an instance made with the no-arg constructor needs
        // a map set before it is parcelled.
        dest.writeInt(this.selectedRoomsBoardMap.size());
        for (Map.Entry<Long, List<Long>> entry : this.selectedRoomsBoardMap.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeList(entry.getValue());
        }
    }

    public void readFromParcel(Parcel source) {
        int selectedRoomsBoardMapSize = source.readInt();
        // Replaces any existing map instead of merging into it. For example, a parcel holding 2
        // entries yields a new two-entry HashMap.
        this.selectedRoomsBoardMap = new HashMap<Long, List<Long>>(selectedRoomsBoardMapSize);
        for (int i = 0; i < selectedRoomsBoardMapSize; i++) {
            Long key = (Long) source.readValue(Long.class.getClassLoader());
            List<Long> value = new ArrayList<Long>();
            source.readList(value, Long.class.getClassLoader());
            this.selectedRoomsBoardMap.put(key, value);
        }
    }

    public BoardMap() {
    }

    protected BoardMap(Parcel in) {
        int selectedRoomsBoardMapSize = in.readInt();
        this.selectedRoomsBoardMap = new HashMap<Long, List<Long>>(selectedRoomsBoardMapSize);
        for (int i = 0; i < selectedRoomsBoardMapSize; i++) {
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            List<Long> value = new ArrayList<Long>();
            in.readList(value, Long.class.getClassLoader());
            this.selectedRoomsBoardMap.put(key, value);
        }
    }

    public static final Creator<BoardMap> CREATOR = new Creator<BoardMap>() {
        @Override
        public BoardMap createFromParcel(Parcel source) {
            return new BoardMap(source);
        }

        @Override
        public BoardMap[] newArray(int size) {
            return new BoardMap[size];
        }
    };
}
