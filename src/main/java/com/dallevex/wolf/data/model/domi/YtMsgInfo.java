/*
 * Holds one message record of five long, two int and four String fields, each bound to a fixed Jce
 * tag from 0 to 10. writeTo and readFrom encode and decode those tags in the same order. The
 * Parcelable path goes through them too, so a parcel carries the Jce byte encoding rather than
 * separate per-field parcel writes. equals and hashCode both cover all eleven fields in tag order,
 * and display renders the same fields through JceDisplayer.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extends JceStruct so it can be nested in other Jce structs; YtPrivateMsgNotice decodes lists of
 * these.
 */
public class YtMsgInfo extends JceStruct implements Parcelable, Cloneable {
    public long lMsgId = 0;

    public long lMsgFromUid = 0;

    public String sMsgFromNick = "";

    public String sMsgFromAvatar = "";

    public long lMsgToUid = 0;

    public long lRoomId = 0;

    public int iContentType = 0;

    public String sMsgContent = "";

    public int iMsgStatus = 0;

    public String sExtraInfo = "";

    public long lSendTimeMS = 0;

    /**
     * Passes each field's initial value through its setter, so a new instance holds 0 in every
     * number and an empty string in every String. CREATOR relies on these defaults: readFrom keeps
     * a numeric field's current value when its tag is missing.
     */
    public YtMsgInfo() {
        setLMsgId(lMsgId);
        setLMsgFromUid(lMsgFromUid);
        setSMsgFromNick(sMsgFromNick);
        setSMsgFromAvatar(sMsgFromAvatar);
        setLMsgToUid(lMsgToUid);
        setLRoomId(lRoomId);
        setIContentType(iContentType);
        setSMsgContent(sMsgContent);
        setIMsgStatus(iMsgStatus);
        setSExtraInfo(sExtraInfo);
        setLSendTimeMS(lSendTimeMS);
    }

    /**
     * Stores every argument as given, including null Strings. writeTo later skips a null String
     * instead of encoding it.
     */
    public YtMsgInfo(long lMsgId, long lMsgFromUid, String sMsgFromNick, String sMsgFromAvatar, long lMsgToUid, long lRoomId, int iContentType, String sMsgContent, int iMsgStatus, String sExtraInfo, long lSendTimeMS) {
        setLMsgId(lMsgId);
        setLMsgFromUid(lMsgFromUid);
        setSMsgFromNick(sMsgFromNick);
        setSMsgFromAvatar(sMsgFromAvatar);
        setLMsgToUid(lMsgToUid);
        setLRoomId(lRoomId);
        setIContentType(iContentType);
        setSMsgContent(sMsgContent);
        setIMsgStatus(iMsgStatus);
        setSExtraInfo(sExtraInfo);
        setLSendTimeMS(lSendTimeMS);
    }

    public long getLMsgId() {
        return lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public long getLMsgFromUid() {
        return lMsgFromUid;
    }

    public void setLMsgFromUid(long lMsgFromUid) {
        this.lMsgFromUid = lMsgFromUid;
    }

    public String getSMsgFromNick() {
        return sMsgFromNick;
    }

    public void setSMsgFromNick(String sMsgFromNick) {
        this.sMsgFromNick = sMsgFromNick;
    }

    public String getSMsgFromAvatar() {
        return sMsgFromAvatar;
    }

    public void setSMsgFromAvatar(String sMsgFromAvatar) {
        this.sMsgFromAvatar = sMsgFromAvatar;
    }

    public long getLMsgToUid() {
        return lMsgToUid;
    }

    public void setLMsgToUid(long lMsgToUid) {
        this.lMsgToUid = lMsgToUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIContentType() {
        return iContentType;
    }

    public void setIContentType(int iContentType) {
        this.iContentType = iContentType;
    }

    public String getSMsgContent() {
        return sMsgContent;
    }

    public void setSMsgContent(String sMsgContent) {
        this.sMsgContent = sMsgContent;
    }

    public int getIMsgStatus() {
        return iMsgStatus;
    }

    public void setIMsgStatus(int iMsgStatus) {
        this.iMsgStatus = iMsgStatus;
    }

    public String getSExtraInfo() {
        return sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    public long getLSendTimeMS() {
        return lSendTimeMS;
    }

    public void setLSendTimeMS(long lSendTimeMS) {
        this.lSendTimeMS = lSendTimeMS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a YtMsgInfo,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        YtMsgInfo that = (YtMsgInfo) o;

        // Fields are compared in tag order, and the method returns false at the first one that
        // differs.
        if (!JceUtil.equals(lMsgId, that.lMsgId)) return false;
        if (!JceUtil.equals(lMsgFromUid, that.lMsgFromUid)) return false;
        if (!JceUtil.equals(sMsgFromNick, that.sMsgFromNick)) return false;
        if (!JceUtil.equals(sMsgFromAvatar, that.sMsgFromAvatar)) return false;
        if (!JceUtil.equals(lMsgToUid, that.lMsgToUid)) return false;
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.equals(iContentType, that.iContentType)) return false;
        if (!JceUtil.equals(sMsgContent, that.sMsgContent)) return false;
        if (!JceUtil.equals(iMsgStatus, that.iMsgStatus)) return false;
        if (!JceUtil.equals(sExtraInfo, that.sExtraInfo)) return false;
        return JceUtil.equals(lSendTimeMS, that.lSendTimeMS);

    }

    @Override
    public int hashCode() {
        // Builds one hash per field, in the same order that equals checks them, and folds them
        // with Arrays.hashCode. Objects that are equal under equals therefore always get the same
        // hash.
        int[] tmpArray = new int[11];

        tmpArray[0] = JceUtil.hashCode(lMsgId);
        tmpArray[1] = JceUtil.hashCode(lMsgFromUid);
        tmpArray[2] = JceUtil.hashCode(sMsgFromNick);
        tmpArray[3] = JceUtil.hashCode(sMsgFromAvatar);
        tmpArray[4] = JceUtil.hashCode(lMsgToUid);
        tmpArray[5] = JceUtil.hashCode(lRoomId);
        tmpArray[6] = JceUtil.hashCode(iContentType);
        tmpArray[7] = JceUtil.hashCode(sMsgContent);
        tmpArray[8] = JceUtil.hashCode(iMsgStatus);
        tmpArray[9] = JceUtil.hashCode(sExtraInfo);
        tmpArray[10] = JceUtil.hashCode(lSendTimeMS);
        return Arrays.hashCode(tmpArray);
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone. If that throws CloneNotSupportedException, the
            // exception is swallowed and the caller receives null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream tos) {
        // Tags 0 to 10 must match the tags read in readFrom and by anything else that decodes
        // these bytes; renumbering a tag changes the wire format.
        tos.write(lMsgId, 0);
        tos.write(lMsgFromUid, 1);

        // A null String is left out of the stream, so a decoder sees its tag as absent. Primitive
        // fields are written unconditionally.
        if (null != sMsgFromNick) {
            tos.write(sMsgFromNick, 2);
        }
        if (null != sMsgFromAvatar) {
            tos.write(sMsgFromAvatar, 3);
        }
        tos.write(lMsgToUid, 4);
        tos.write(lRoomId, 5);
        tos.write(iContentType, 6);
        if (null != sMsgContent) {
            tos.write(sMsgContent, 7);
        }
        tos.write(iMsgStatus, 8);
        if (null != sExtraInfo) {
            tos.write(sExtraInfo, 9);
        }
        tos.write(lSendTimeMS, 10);
    }


    @Override
    public void readFrom(JceInputStream stream) {
        // Every tag is read as optional. Each numeric read passes the field's current value as the
        // fallback, so a missing tag leaves the constructor default in place.
        setLMsgId(stream.read(lMsgId, 0, false));
        setLMsgFromUid(stream.read(lMsgFromUid, 1, false));
        setSMsgFromNick(stream.readString(2, false));
        setSMsgFromAvatar(stream.readString(3, false));
        setLMsgToUid(stream.read(lMsgToUid, 4, false));
        setLRoomId(stream.read(lRoomId, 5, false));
        setIContentType(stream.read(iContentType, 6, false));
        setSMsgContent(stream.readString(7, false));
        setIMsgStatus(stream.read(iMsgStatus, 8, false));
        setSExtraInfo(stream.readString(9, false));
        setLSendTimeMS(stream.read(lSendTimeMS, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the eleven fields at nesting depth _level into _os, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMsgId, "lMsgId");
        _ds.display(lMsgFromUid, "lMsgFromUid");
        _ds.display(sMsgFromNick, "sMsgFromNick");
        _ds.display(sMsgFromAvatar, "sMsgFromAvatar");
        _ds.display(lMsgToUid, "lMsgToUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iContentType, "iContentType");
        _ds.display(sMsgContent, "sMsgContent");
        _ds.display(iMsgStatus, "iMsgStatus");
        _ds.display(sExtraInfo, "sExtraInfo");
        _ds.display(lSendTimeMS, "lSendTimeMS");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds a single byte array produced by writeTo, so the parcel format changes
        // whenever writeTo changes.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a fresh
     * default instance through readFrom.
     */
    public static final Creator<YtMsgInfo> CREATOR = new Creator<YtMsgInfo>() {
        @Override
        public YtMsgInfo createFromParcel(Parcel in) {
            byte b[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(b);
            YtMsgInfo t = new YtMsgInfo();
            t.readFrom(is);
            return t;
        }

        @Override
        public YtMsgInfo[] newArray(int size) {
            return new YtMsgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String className() {
        // The name is a fixed literal, not derived from getClass(), so it stays the same if the
        // Java class is renamed or moved.
        return "DOMI.YtMsgInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtMsgInfo";
    }
}
