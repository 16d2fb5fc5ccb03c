/*
 * Carries a room id and a user id for an admin-removal notice and converts them to and from the
 * JCE tagged binary format, with lRoomId under tag 0 and lUid under tag 1. Parcel transport sits
 * on top of the same encoding: writeToParcel stores the bytes from writeTo, and CREATOR decodes
 * them with readFrom. equals, hashCode and display all cover both fields.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 取消管理员通知
 */
public class YtRoomAdminUnsetNotice extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Unwraps the byte array produced by writeToParcel and decodes it into a new instance that
     * starts with both ids at 0.
     */
    public static final Creator<YtRoomAdminUnsetNotice> CREATOR = new Creator<YtRoomAdminUnsetNotice>() {
        @Override
        public YtRoomAdminUnsetNotice createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            Object obj = null;
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            obj = new YtRoomAdminUnsetNotice();
            ((YtRoomAdminUnsetNotice) obj).readFrom(is);
            return ((YtRoomAdminUnsetNotice) obj);
        }

        @Override
        public YtRoomAdminUnsetNotice[] newArray(int size) {
            return new YtRoomAdminUnsetNotice[size];
        }
    };



    public long lRoomId = 0L;

    public long lUid = 0L;

    /**
     * Applies the zero defaults through the setters.
     */
    public YtRoomAdminUnsetNotice() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
    }

    public YtRoomAdminUnsetNotice(long lRoomId, long lUid) {
        setLRoomId(lRoomId);
        setLUid(lUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact runtime class check, so a subclass instance is never equal to this type.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        YtRoomAdminUnsetNotice other = (YtRoomAdminUnsetNotice) obj;
        if (!JceUtil.equals(this.lRoomId, other.lRoomId)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, other.lUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal notices share a hash code.
        final int[] buf = new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUid)};
        return java.util.Arrays.hashCode(buf);
    }

    /**
     * Swallows CloneNotSupportedException from super.clone and returns null in that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Both fields are longs and are written unconditionally, with tags matching readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
    }

    /**
     * Both tags are read as optional, and the current field value serves as the default. If tag 0
     * is absent when reading into a new instance, lRoomId stays 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array, the same array CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream writer = new JceOutputStream();
        this.writeTo(writer);
        dest.writeByteArray(writer.toByteArray());
    }

    /**
     * Returns constant names instead of inspecting the runtime class.
     */
    public String className() {
        return "DOMI.YtRoomAdminUnsetNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomAdminUnsetNotice";
    }
}
