/*
 * Holds a request addressed to one recipient: a request header, sender nickname and avatar
 * strings, a single long recipient id, an int content type and three more strings. It converts
 * these to and from JCE tagged binary form. writeTo and readFrom use tags 0 to 7 in the same
 * order, and the Parcelable methods wrap those JCE bytes in a Parcel byte array. Tag 3 carries a
 * plain long here rather than a list, so the header is the only field that needs a shared static
 * read prototype.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtSendPrivateMsgReq extends JceStruct implements Parcelable, Cloneable {


    public YtRequestHeader tHeader = null;

    public String sMsgFromNick = "";

    public String sMsgFromAvatar = "";

    public long lMsgToUid = 0;

    public int iContentType = 0;

    public String sMsgContent = "";

    public String sExtraInfo = "";

    public String sSerialNumber = "";

    /**
     * Runs each initializer value back through its setter, leaving a null header, empty strings,
     * recipient 0 and content type 0. CREATOR builds on this state before it calls readFrom.
     */
    public YtSendPrivateMsgReq() {
        setTHeader(this.tHeader);
        setSMsgFromNick(this.sMsgFromNick);
        setSMsgFromAvatar(this.sMsgFromAvatar);
        setLMsgToUid(this.lMsgToUid);
        setIContentType(this.iContentType);
        setSMsgContent(this.sMsgContent);
        setSExtraInfo(this.sExtraInfo);
        setSSerialNumber(this.sSerialNumber);
    }

    /**
     * Arguments are stored as given. A null string is accepted, and writeTo then leaves that tag
     * out of the encoding.
     */
    public YtSendPrivateMsgReq(YtRequestHeader tHeader, String sMsgFromNick, String sMsgFromAvatar, long lMsgToUid, int iContentType, String sMsgContent, String sExtraInfo, String sSerialNumber) {
        setTHeader(tHeader);
        setSMsgFromNick(sMsgFromNick);
        setSMsgFromAvatar(sMsgFromAvatar);
        setLMsgToUid(lMsgToUid);
        setIContentType(iContentType);
        setSMsgContent(sMsgContent);
        setSExtraInfo(sExtraInfo);
        setSSerialNumber(sSerialNumber);
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader yRequestHeader) {
        this.tHeader = yRequestHeader;
    }

    public String getSMsgFromNick() {
        return this.sMsgFromNick;
    }

    public void setSMsgFromNick(String str) {
        this.sMsgFromNick = str;
    }

    public String getSMsgFromAvatar() {
        return this.sMsgFromAvatar;
    }

    public void setSMsgFromAvatar(String str) {
        this.sMsgFromAvatar = str;
    }

    public long getLMsgToUid() {
        return this.lMsgToUid;
    }

    public void setLMsgToUid(long j) {
        this.lMsgToUid = j;
    }

    public int getIContentType() {
        return this.iContentType;
    }

    public void setIContentType(int i) {
        this.iContentType = i;
    }

    public String getSMsgContent() {
        return this.sMsgContent;
    }

    public void setSMsgContent(String str) {
        this.sMsgContent = str;
    }

    public String getSExtraInfo() {
        return this.sExtraInfo;
    }

    public void setSExtraInfo(String str) {
        this.sExtraInfo = str;
    }

    public String getSSerialNumber() {
        return this.sSerialNumber;
    }

    public void setSSerialNumber(String str) {
        this.sSerialNumber = str;
    }


    /**
     * Exact class match plus equality of all eight fields through JceUtil.equals. The long
     * recipient and the int content type are compared by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendPrivateMsgReq yTSendPrivateMsgReq = (YtSendPrivateMsgReq) obj;
        if (JceUtil.equals(this.tHeader, yTSendPrivateMsgReq.tHeader) && JceUtil.equals((Object) this.sMsgFromNick, (Object) yTSendPrivateMsgReq.sMsgFromNick) && JceUtil.equals((Object) this.sMsgFromAvatar, (Object) yTSendPrivateMsgReq.sMsgFromAvatar) && JceUtil.equals(this.lMsgToUid, yTSendPrivateMsgReq.lMsgToUid) && JceUtil.equals(this.iContentType, yTSendPrivateMsgReq.iContentType) && JceUtil.equals((Object) this.sMsgContent, (Object) yTSendPrivateMsgReq.sMsgContent) && JceUtil.equals((Object) this.sExtraInfo, (Object) yTSendPrivateMsgReq.sExtraInfo) && JceUtil.equals((Object) this.sSerialNumber, (Object) yTSendPrivateMsgReq.sSerialNumber)) {
            return true;
        }
        return false;
    }


    /**
     * Combines the JceUtil hash of each field, in the same order equals checks them, so equal
     * requests hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.sMsgFromNick), JceUtil.hashCode(this.sMsgFromAvatar), JceUtil.hashCode(this.lMsgToUid), JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.sMsgContent), JceUtil.hashCode(this.sExtraInfo), JceUtil.hashCode(this.sSerialNumber)});
    }


    /**
     * Returns null instead of throwing when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }


    /**
     * The header and strings are written only when non-null. lMsgToUid and iContentType are
     * primitives and are always written, 0 included, under tags 3 and 4.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tHeader != null) {
            jceOutputStream.write(this.tHeader, 0);
        }
        if (this.sMsgFromNick != null) {
            jceOutputStream.write(this.sMsgFromNick, 1);
        }
        if (this.sMsgFromAvatar != null) {
            jceOutputStream.write(this.sMsgFromAvatar, 2);
        }
        jceOutputStream.write(this.lMsgToUid, 3);
        jceOutputStream.write(this.iContentType, 4);
        if (this.sMsgContent != null) {
            jceOutputStream.write(this.sMsgContent, 5);
        }
        if (this.sExtraInfo != null) {
            jceOutputStream.write(this.sExtraInfo, 6);
        }
        if (this.sSerialNumber != null) {
            jceOutputStream.write(this.sSerialNumber, 7);
        }
    }

    /**
     * A sample header that tells the reader what type tag 0 holds. It is created on the first
     * readFrom and shared by every instance.
     */
    static YtRequestHeader cache_tHeader;

    /**
     * Each tag is read as optional, so an encoding with missing tags still produces an object.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) jceInputStream.read(cache_tHeader, 0, false));
        setSMsgFromNick(jceInputStream.readString(1, false));
        setSMsgFromAvatar(jceInputStream.readString(2, false));
        // The primitive reads at tags 3 and 4 pass the current field values, which serve as the
        // result when the tag is absent; on a default-constructed object both are 0.
        setLMsgToUid(jceInputStream.read(this.lMsgToUid, 3, false));
        setIContentType(jceInputStream.read(this.iContentType, 4, false));
        setSMsgContent(jceInputStream.readString(5, false));
        setSExtraInfo(jceInputStream.readString(6, false));
        setSSerialNumber(jceInputStream.readString(7, false));
    }


    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tHeader, "tHeader");
        jceDisplayer.display(this.sMsgFromNick, "sMsgFromNick");
        jceDisplayer.display(this.sMsgFromAvatar, "sMsgFromAvatar");
        jceDisplayer.display(this.lMsgToUid, "lMsgToUid");
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.sMsgContent, "sMsgContent");
        jceDisplayer.display(this.sExtraInfo, "sExtraInfo");
        jceDisplayer.display(this.sSerialNumber, "sSerialNumber");
    }

    /**
     * Unwraps the byte array written by writeToParcel and decodes it with readFrom onto a default
     * instance, so the parcel form is exactly the JCE encoding.
     */
    public static final Creator<YtSendPrivateMsgReq> CREATOR = new Creator<YtSendPrivateMsgReq>() {
        @Override
        public YtSendPrivateMsgReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(createByteArray);
            YtSendPrivateMsgReq req = new YtSendPrivateMsgReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public YtSendPrivateMsgReq[] newArray(int i) {
            return new YtSendPrivateMsgReq[i];
        }
    };

    /**
     * Ignores flags and writes the JCE encoding from writeTo as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }


    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendPrivateMsgReq";
    }

    public String className() {
        return "DOMI.YtSendPrivateMsgReq";
    }

    /**
     * Zero means the parcel content has no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
