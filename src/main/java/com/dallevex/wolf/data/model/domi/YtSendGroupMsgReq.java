/*
 * Bundles a request header with the sender's nick and avatar, a room id, a content type, message
 * content, extra info and a serial number as a JCE struct. writeTo and readFrom share one tag
 * layout, from the header at 0 to the serial number at 7. writeToParcel and CREATOR reuse that
 * layout by storing the JCE bytes as a single parcel byte array. equals, hashCode and display
 * cover the same eight fields in the same order.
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

public class YtSendGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom, so both
     * sides must agree on the tag layout.
     */
    public static final Creator<YtSendGroupMsgReq> CREATOR = new Creator<YtSendGroupMsgReq>() {

        @Override
        public YtSendGroupMsgReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtSendGroupMsgReq ytSendGroupMsgReq = new YtSendGroupMsgReq();
            ytSendGroupMsgReq.readFrom(inputStream);
            return ytSendGroupMsgReq;
        }

        @Override
        public YtSendGroupMsgReq[] newArray(int size) {
            return new YtSendGroupMsgReq[size];
        }
    };
    /**
     * Static template for decoding the header at tag 0, created on the first readFrom and shared
     * by every instance.
     */
    static YtRequestHeader cache_tHeader;
    /**
     * The string fields start empty rather than null, so writeTo emits them unless a caller sets
     * one of them to null.
     */
    public String sExtraInfo = "";
    public String sMsgContent = "";
    public String sMsgFromAvatar = "";
    public String sMsgFromNick = "";
    public String sSerialNumber = "";
    public YtRequestHeader tHeader = null;
    public int iContentType = 0;
    public long lRoomId = 0;

    /**
     * Re-applies the field defaults through the setters, which leaves the header null, the strings
     * empty and the numbers zero.
     */
    public YtSendGroupMsgReq() {
        setTHeader(this.tHeader);
        setSMsgFromNick(this.sMsgFromNick);
        setSMsgFromAvatar(this.sMsgFromAvatar);
        setLRoomId(this.lRoomId);
        setIContentType(this.iContentType);
        setSMsgContent(this.sMsgContent);
        setSExtraInfo(this.sExtraInfo);
        setSSerialNumber(this.sSerialNumber);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public String getSMsgFromNick() {
        return this.sMsgFromNick;
    }

    public void setSMsgFromNick(String sMsgFromNick) {
        this.sMsgFromNick = sMsgFromNick;
    }

    public String getSMsgFromAvatar() {
        return this.sMsgFromAvatar;
    }

    public void setSMsgFromAvatar(String sMsgFromAvatar) {
        this.sMsgFromAvatar = sMsgFromAvatar;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIContentType() {
        return this.iContentType;
    }

    public void setIContentType(int iContentType) {
        this.iContentType = iContentType;
    }

    public String getSMsgContent() {
        return this.sMsgContent;
    }

    public void setSMsgContent(String sMsgContent) {
        this.sMsgContent = sMsgContent;
    }

    public String getSExtraInfo() {
        return this.sExtraInfo;
    }

    public void setSExtraInfo(String sExtraInfo) {
        this.sExtraInfo = sExtraInfo;
    }

    public String getSSerialNumber() {
        return this.sSerialNumber;
    }

    public void setSSerialNumber(String sSerialNumber) {
        this.sSerialNumber = sSerialNumber;
    }

    /**
     * The setters store the arguments as given. A null string is accepted, and writeTo then leaves
     * that tag out.
     */
    public YtSendGroupMsgReq(YtRequestHeader tHeader, String sMsgFromNick, String sMsgFromAvatar, long lRoomId, int iContentType, String sMsgContent, String sExtraInfo, String sSerialNumber) {
        setTHeader(tHeader);
        setSMsgFromNick(sMsgFromNick);
        setSMsgFromAvatar(sMsgFromAvatar);
        setLRoomId(lRoomId);
        setIContentType(iContentType);
        setSMsgContent(sMsgContent);
        setSExtraInfo(sExtraInfo);
        setSSerialNumber(sSerialNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendGroupMsgReq ytSendGroupMsgReq = (YtSendGroupMsgReq) obj;
        // Compares all eight fields in tag order. Because getClass must match exactly, an instance
        // of a subclass never equals an instance of this class.
        if (JceUtil.equals(this.tHeader, ytSendGroupMsgReq.tHeader) && JceUtil.equals((Object) this.sMsgFromNick, (Object) ytSendGroupMsgReq.sMsgFromNick) && JceUtil.equals((Object) this.sMsgFromAvatar, (Object) ytSendGroupMsgReq.sMsgFromAvatar) && JceUtil.equals(this.lRoomId, ytSendGroupMsgReq.lRoomId) && JceUtil.equals(this.iContentType, ytSendGroupMsgReq.iContentType) && JceUtil.equals((Object) this.sMsgContent, (Object) ytSendGroupMsgReq.sMsgContent) && JceUtil.equals((Object) this.sExtraInfo, (Object) ytSendGroupMsgReq.sExtraInfo) && JceUtil.equals((Object) this.sSerialNumber, (Object) ytSendGroupMsgReq.sSerialNumber)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, which keeps
        // hashCode in step with equals.
        Object[] values = new Object[8];
        values[0] = JceUtil.hashCode(this.tHeader);
        values[1] = JceUtil.hashCode(this.sMsgFromNick);
        values[2] = JceUtil.hashCode(this.sMsgFromAvatar);
        values[3] = JceUtil.hashCode(this.lRoomId);
        values[4] = JceUtil.hashCode(this.iContentType);
        values[5] = JceUtil.hashCode(this.sMsgContent);
        values[6] = JceUtil.hashCode(this.sExtraInfo);
        values[7] = JceUtil.hashCode(this.sSerialNumber);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Reference fields are written only when they are non-null, so a null field leaves its tag
        // out. The room id and content type have no null state and are always written, at tags 3
        // and 4.
        YtRequestHeader ytRequestHeader = this.tHeader;
        if (ytRequestHeader != null) {
            outputStream.write(ytRequestHeader, 0);
        }
        String msgFromNick = this.sMsgFromNick;
        if (msgFromNick != null) {
            outputStream.write(msgFromNick, 1);
        }
        String msgFromAvatar = this.sMsgFromAvatar;
        if (msgFromAvatar != null) {
            outputStream.write(msgFromAvatar, 2);
        }
        outputStream.write(this.lRoomId, 3);
        outputStream.write(this.iContentType, 4);
        String msgContent = this.sMsgContent;
        if (msgContent != null) {
            outputStream.write(msgContent, 5);
        }
        String extraInfo = this.sExtraInfo;
        if (extraInfo != null) {
            outputStream.write(extraInfo, 6);
        }
        String serialNumber = this.sSerialNumber;
        if (serialNumber != null) {
            outputStream.write(serialNumber, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // Tags are read in ascending order from 0 to 7, matching writeTo. Each read passes false
        // as the required flag, and the long and int reads receive the current field values as
        // their defaults.
        setTHeader((YtRequestHeader) inputStream.read(cache_tHeader, 0, false));
        setSMsgFromNick(inputStream.readString(1, false));
        setSMsgFromAvatar(inputStream.readString(2, false));
        setLRoomId(inputStream.read(this.lRoomId, 3, false));
        setIContentType(inputStream.read(this.iContentType, 4, false));
        setSMsgContent(inputStream.readString(5, false));
        setSExtraInfo(inputStream.readString(6, false));
        setSSerialNumber(inputStream.readString(7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // A single displayer appends each field under its name at the given indentation level, in
        // tag order.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.sMsgFromNick, "sMsgFromNick");
        displayer.display(this.sMsgFromAvatar, "sMsgFromAvatar");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iContentType, "iContentType");
        displayer.display(this.sMsgContent, "sMsgContent");
        displayer.display(this.sExtraInfo, "sExtraInfo");
        displayer.display(this.sSerialNumber, "sSerialNumber");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the whole encoding as one byte array, which is the
        // form that CREATOR reads back.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a fixed type-name string, and fullClassName below returns a longer one.
     */
    public String className() {
        return "DOMI.YtSendGroupMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendGroupMsgReq";
    }
}
