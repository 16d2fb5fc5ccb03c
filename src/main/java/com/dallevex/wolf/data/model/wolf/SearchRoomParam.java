package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchRoomParam extends JceStruct implements Parcelable, Cloneable {

    /**
     * Must read back exactly what writeToParcel wrote: one byte array holding the JCE encoding.
     */
    public static final Creator<SearchRoomParam> CREATOR = new Creator<SearchRoomParam>() {
        @Override
        public SearchRoomParam createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            SearchRoomParam _data = new SearchRoomParam();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public SearchRoomParam[] newArray(int size) {
            return new SearchRoomParam[size];
        }
    };
    public int roomNo = 0;
    /**
     * Starts as an empty string rather than null, so a default instance writes tag 1.
     */
    public String password = "";

    public SearchRoomParam() {
        this.setRoomNo(this.roomNo);
        this.setPassword(this.password);
    }

    public SearchRoomParam(int roomNo, String password) {
        this.setRoomNo(roomNo);
        this.setPassword(password);
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchRoomParam that = (SearchRoomParam) o;
        // The Object casts make JceUtil compare the strings by value, and two null passwords match
        // only if JceUtil treats them as equal.
        return (JceUtil.equals(roomNo, that.roomNo) && JceUtil.equals((Object) password, (Object) that.password));
    }

    @Override
    public int hashCode() {
        // With two fields the result is (31 + h0) * 31 + h1; for example hashes 1 and 2 give 32 *
        // 31 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(roomNo), JceUtil.hashCode(password)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; strings are immutable, so sharing them is harmless.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(roomNo, 0);
        // A null password writes nothing for tag 1, and a later read then sees that tag as absent.
        if (null != this.password) {
            _os.write(this.password, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // roomNo falls back to its current value when tag 0 is missing; the password has no such
        // fallback argument.
        this.setRoomNo(_is.read(this.roomNo, 0, false));
        this.setPassword(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomNo, "roomNo");
        _ds.display(password, "password");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument is not used.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.SearchRoomParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.SearchRoomParam";
    }
}
