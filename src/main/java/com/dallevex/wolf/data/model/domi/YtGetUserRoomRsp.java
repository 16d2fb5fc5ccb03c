/*
 * Holds a response header and a list of room info entries, and converts them to and from tagged
 * JCE binary form, with the header at tag 0 and the list at tag 1. readFrom decodes into the
 * current object using static template objects shared across instances. The Parcelable methods
 * wrap that same encoding in a single byte array.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtGetUserRoomRsp extends JceStruct implements Parcelable, Cloneable {
    public YtResponseHeader   tHeader    = null;
    /**
     * Null until it is assigned; writeTo omits a null list rather than encoding it as empty.
     */
    public ArrayList<YtRoomInfo> vRoomInfo = null;

    public YtGetUserRoomRsp() {
        setTHeader(this.tHeader);
        setVRoomInfo(this.vRoomInfo);
    }

    public YtGetUserRoomRsp(YtResponseHeader tHeader, ArrayList<YtRoomInfo> vRoomInfo) {
        setTHeader(tHeader);
        setVRoomInfo(vRoomInfo);
    }

    // Getter Setter

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public ArrayList<YtRoomInfo> getVRoomInfo() {
        return this.vRoomInfo;
    }

    public void setVRoomInfo(ArrayList<YtRoomInfo> vRoomInfo) {
        this.vRoomInfo = vRoomInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        YtGetUserRoomRsp other = (YtGetUserRoomRsp) obj;
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.vRoomInfo, other.vRoomInfo);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vRoomInfo)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            // Delegates to super.clone(); if that throws, the empty catch makes this method return
            // null.
            object = super.clone();
        } catch (CloneNotSupportedException ex2) {

        }

        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }

        // Only null is skipped; an empty list still produces tag 1.
        if (this.vRoomInfo != null) {
            _os.write(this.vRoomInfo, 1);
        }
    }

    static YtResponseHeader cacheTHeader;
    /**
     * Shared template list created once by readFrom; its single YtRoomInfo element gives the
     * reader the element type for tag 1.
     */
    static ArrayList<YtRoomInfo> cacheVRoomInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheTHeader) {
            cacheTHeader = new YtResponseHeader();
        }

        this.setTHeader((YtResponseHeader) _is.read(cacheTHeader, 0, false));
        // This check is separate from the one for cacheTHeader, so each template is created on its
        // own first use.
        if (null == cacheVRoomInfo) {
            cacheVRoomInfo = new ArrayList<>();
            YtRoomInfo _item0 = new YtRoomInfo();
            cacheVRoomInfo.add(_item0);
        }

        // The false flag makes tag 1 optional, and the unchecked cast relies on the element type
        // of the template.
        this.setVRoomInfo((ArrayList<YtRoomInfo>) _is.read((Object) cacheVRoomInfo, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.vRoomInfo, "vRoomInfo");
    }

    public static final Creator<YtGetUserRoomRsp> CREATOR = new Creator<YtGetUserRoomRsp>() {
        @Override
        public YtGetUserRoomRsp createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtGetUserRoomRsp _tmp = new YtGetUserRoomRsp();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtGetUserRoomRsp[] newArray(int _size) {
            return new YtGetUserRoomRsp[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        // createFromParcel must read this back as one byte array with createByteArray, at the same
        // position in the Parcel.
        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtGetUserRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetUserRoomRsp";
    }

}
