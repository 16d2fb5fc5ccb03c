/*
 * Describes a query made of a request header, an integer room type and a list of integer room
 * statuses, encoded in tagged JCE form at tags 0, 1 and 2. writeTo writes each field under its
 * tag, and readFrom reads the fields back in the same order, filling the object in place. The
 * Parcelable methods reuse that encoding, and equals, hashCode and display all cover the same
 * three fields.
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

public class YtGetUserRoomReq extends JceStruct implements Parcelable, Cloneable {
    public YtRequestHeader     tHeader     = null;
    /**
     * Always written because it is a primitive; on read, a missing tag 1 keeps the current value,
     * which is 0 for a new instance.
     */
    public int                 iRoomType   = 0;
    /**
     * When this is null, writeTo leaves tag 2 out of the encoding.
     */
    public ArrayList<Integer>  vRoomStatus = null;

    public YtGetUserRoomReq() {
        setTHeader(this.tHeader);
        setIRoomType(this.iRoomType);
        setVRoomStatus(this.vRoomStatus);
    }

    public YtGetUserRoomReq(YtRequestHeader tHeader, int iRoomType, ArrayList<Integer> vRoomStatus) {
        setTHeader(tHeader);
        setIRoomType(iRoomType);
        setVRoomStatus(vRoomStatus);
    }

    // Getter Setter

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public int getIRoomType() {
        return this.iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public ArrayList<Integer> getVRoomStatus() {
        return this.vRoomStatus;
    }

    public void setVRoomStatus(ArrayList<Integer> vRoomStatus) {
        this.vRoomStatus = vRoomStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        YtGetUserRoomReq other = (YtGetUserRoomReq) obj;
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.iRoomType, other.iRoomType) && JceUtil.equals(this.vRoomStatus, other.vRoomStatus) ;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same three fields in the order equals checks them, so equal
        // objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.iRoomType), JceUtil.hashCode(this.vRoomStatus)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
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

        // Unlike the header and the list, the int has no null state, so tag 1 appears in every
        // encoding.
        _os.write(this.iRoomType, 1);
        if (this.vRoomStatus != null) {
            _os.write(this.vRoomStatus, 2);
        }
    }

    static YtRequestHeader cacheTHeader;
    /**
     * Static and shared, created on the first readFrom; its one boxed 0 element tells the reader
     * to decode tag 2 as a list of integers.
     */
    static ArrayList<Integer> cacheVRoomStatus;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheTHeader) {
            cacheTHeader = new YtRequestHeader();
        }

        this.setTHeader((YtRequestHeader) _is.read(cacheTHeader, 0, false));
        this.setIRoomType(_is.read(this.iRoomType, 1, false));
        if (null == cacheVRoomStatus) {
            cacheVRoomStatus = new ArrayList<>();
            // The value 0 serves only as a typed sample element for the reader.
            Integer _item0 = 0;
            cacheVRoomStatus.add(_item0);
        }

        // Because of the false flag, an absent tag 2 does not throw.
        this.setVRoomStatus((ArrayList<Integer>) _is.read((Object) cacheVRoomStatus, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.iRoomType, "iRoomType");

        _ds.display(this.vRoomStatus, "vRoomStatus");
    }

    public static final Creator<YtGetUserRoomReq> CREATOR = new Creator<YtGetUserRoomReq>() {
        @Override
        public YtGetUserRoomReq createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtGetUserRoomReq _tmp = new YtGetUserRoomReq();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtGetUserRoomReq[] newArray(int _size) {
            return new YtGetUserRoomReq[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // These identifiers are fixed literals and do not follow the Java package, which is
        // lower-case domi, so moving the class leaves them unchanged.
        return "DOMI.YtGetUserRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetUserRoomReq";
    }

}
