/*
 * Carries a room id and an admin user id for a notice and converts them to and from the JCE tagged
 * binary format, with lRoomId under tag 0 and lAdminUid under tag 1. writeToParcel and CREATOR
 * pass the encoded bytes through a Parcel as one byte array, so Parcel transport reuses writeTo
 * and readFrom. equals, hashCode and display cover the same two fields.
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
 * 设置管理员通知
 */
public class YtRoomAdminSetNotice extends JceStruct implements Parcelable ,Cloneable{

    /**
     * Decodes the byte array from writeToParcel onto a new instance whose ids start at 0.
     */
    public static final Creator<YtRoomAdminSetNotice> CREATOR = new Creator<YtRoomAdminSetNotice>() {
        @Override
        public YtRoomAdminSetNotice createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            Object obj = null;
            JceInputStream is = new JceInputStream();
            is.wrap(buf);
            obj = new YtRoomAdminSetNotice();
            ((YtRoomAdminSetNotice) obj).readFrom(is);
            return ((YtRoomAdminSetNotice) obj);
        }

        @Override
        public YtRoomAdminSetNotice[] newArray(int size) {
            return new YtRoomAdminSetNotice[size];
        }
    };



    public long lRoomId = 0L;

    public long lAdminUid = 0L;

    /**
     * Passes the declared zero defaults through the setters.
     */
    public YtRoomAdminSetNotice() {
        setLRoomId(this.lRoomId);
        setLAdminUid(this.lAdminUid);
    }

    public YtRoomAdminSetNotice(long lRoomId, long lAdminUid) {
        setLRoomId(lRoomId);
        setLAdminUid(lAdminUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAdminUid() {
        return this.lAdminUid;
    }

    public void setLAdminUid(long lAdminUid) {
        this.lAdminUid = lAdminUid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal to this
        // type.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        YtRoomAdminSetNotice other = (YtRoomAdminSetNotice) obj;
        if (!JceUtil.equals(this.lRoomId, other.lRoomId)) {
            return false;
        }
        if (!JceUtil.equals(this.lAdminUid, other.lAdminUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two id hashes, the same fields equals checks, so equal notices hash alike.
        final int[] buf = new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAdminUid)};
        return java.util.Arrays.hashCode(buf);
    }

    /**
     * On CloneNotSupportedException the result is null rather than an exception.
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
     * Both ids are primitive longs, so both tags are written on every call with no null checks.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lAdminUid, 1);
    }

    /**
     * Both tags are optional, and each read passes the field's current value as its default. A
     * stream missing tag 1, read into a fresh instance, leaves lAdminUid at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
        this.setLAdminUid(_is.read(this.lAdminUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAdminUid, "lAdminUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes as a single array, the form that createFromParcel expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream writer = new JceOutputStream();
        this.writeTo(writer);
        dest.writeByteArray(writer.toByteArray());
    }

    /**
     * Fixed names, not derived from the runtime class.
     */
    public String className() {
        return "DOMI.YtRoomAdminSetNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRoomAdminSetNotice";
    }
}
