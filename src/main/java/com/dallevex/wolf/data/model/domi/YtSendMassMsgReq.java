/*
 * Holds a request made of a request header, sender nickname and avatar strings, a list of Long
 * recipient ids, an int content type and three more strings, and converts it to and from JCE
 * tagged binary form. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads
 * the same tags back, so the two must stay in step. The Parcelable support reuses exactly that
 * encoding by carrying the JCE bytes inside a Parcel byte array. Static sample objects, shared by
 * every instance, tell the reader which header and list types to decode.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtSendMassMsgReq extends JceStruct implements Parcelable, Cloneable {


    public YtRequestHeader tHeader = null;

    public String sMsgFromNick = "";

    public String sMsgFromAvatar = "";

    public ArrayList<Long> vMsgToUid = null;

    public int iContentType = 0;

    public String sMsgContent = "";

    public String sExtraInfo = "";

    public String sSerialNumber = "";

    /**
     * Runs each field's initializer value back through its setter, so a new object has a null
     * header and recipient list, empty strings and content type 0. The Parcel creator depends on
     * this default state before readFrom fills the fields.
     */
    public YtSendMassMsgReq() {
        setTHeader(this.tHeader);
        setSMsgFromNick(this.sMsgFromNick);
        setSMsgFromAvatar(this.sMsgFromAvatar);
        setVMsgToUid(this.vMsgToUid);
        setIContentType(this.iContentType);
        setSMsgContent(this.sMsgContent);
        setSExtraInfo(this.sExtraInfo);
        setSSerialNumber(this.sSerialNumber);
    }

    /**
     * Each argument is stored as given through its setter, with no null checks. The caller's list
     * reference is kept, so later changes to that list show up here.
     */
    public YtSendMassMsgReq(YtRequestHeader tHeader, String sMsgFromNick, String sMsgFromAvatar, ArrayList<Long> vMsgToUid, int iContentType, String sMsgContent, String sExtraInfo, String sSerialNumber) {
        setTHeader(tHeader);
        setSMsgFromNick(sMsgFromNick);
        setSMsgFromAvatar(sMsgFromAvatar);
        setVMsgToUid(vMsgToUid);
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

    public ArrayList<Long> getVMsgToUid() {
        return this.vMsgToUid;
    }

    public void setVMsgToUid(ArrayList<Long> arrayList) {
        this.vMsgToUid = arrayList;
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
     * Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
     * of this class. All eight fields must match through JceUtil.equals, and these are the same
     * fields that hashCode combines.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendMassMsgReq yTSendMassMsgReq = (YtSendMassMsgReq) obj;
        if (JceUtil.equals(this.tHeader, yTSendMassMsgReq.tHeader) && JceUtil.equals((Object) this.sMsgFromNick, (Object) yTSendMassMsgReq.sMsgFromNick) && JceUtil.equals((Object) this.sMsgFromAvatar, (Object) yTSendMassMsgReq.sMsgFromAvatar) && JceUtil.equals(this.vMsgToUid, yTSendMassMsgReq.vMsgToUid) && JceUtil.equals(this.iContentType, yTSendMassMsgReq.iContentType) && JceUtil.equals((Object) this.sMsgContent, (Object) yTSendMassMsgReq.sMsgContent) && JceUtil.equals((Object) this.sExtraInfo, (Object) yTSendMassMsgReq.sExtraInfo) && JceUtil.equals((Object) this.sSerialNumber, (Object) yTSendMassMsgReq.sSerialNumber)) {
            return true;
        }
        return false;
    }


    /**
     * Hashes the per-field JceUtil hashes with Arrays.hashCode, in the same field order as equals,
     * so objects that compare equal get the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.sMsgFromNick), JceUtil.hashCode(this.sMsgFromAvatar), JceUtil.hashCode(this.vMsgToUid), JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.sMsgContent), JceUtil.hashCode(this.sExtraInfo), JceUtil.hashCode(this.sSerialNumber)});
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
     * Null fields are skipped, which leaves their tag absent from the stream. iContentType is a
     * primitive, so it is always written under tag 4, including when it is 0.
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
        if (this.vMsgToUid != null) {
            jceOutputStream.write(this.vMsgToUid, 3);
        }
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
     * These sample values are handed to the stream reader to show the target type. Being static,
     * they are built once, on the first readFrom, and shared by every instance.
     */
    static YtRequestHeader cache_tHeader;
    static ArrayList<Long> cache_vMsgToUid;

    /**
     * Every tag is read with the required flag false, so an encoding that lacks a tag still
     * decodes.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        setTHeader((YtRequestHeader) jceInputStream.read(cache_tHeader, 0, false));
        setSMsgFromNick(jceInputStream.readString(1, false));
        setSMsgFromAvatar(jceInputStream.readString(2, false));
        if (cache_vMsgToUid == null) {
            cache_vMsgToUid = new ArrayList<>();
            // The single 0L element tells the reader that the list's elements are Long.
            cache_vMsgToUid.add(0L);
        }
        setVMsgToUid((ArrayList) jceInputStream.read((Object) cache_vMsgToUid, 3, false));
        // The current iContentType is passed in as the value to use when tag 4 is absent; after
        // the default constructor that value is 0.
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
        jceDisplayer.display(this.vMsgToUid, "vMsgToUid");
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.sMsgContent, "sMsgContent");
        jceDisplayer.display(this.sExtraInfo, "sExtraInfo");
        jceDisplayer.display(this.sSerialNumber, "sSerialNumber");
    }

    /**
     * Wraps the byte array written by writeToParcel in a JCE input stream and decodes it with
     * readFrom onto a default-constructed instance.
     */
    public static final Creator<YtSendMassMsgReq> CREATOR = new Creator<YtSendMassMsgReq>() {
        @Override
        public YtSendMassMsgReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(createByteArray);
            YtSendMassMsgReq req = new YtSendMassMsgReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public YtSendMassMsgReq[] newArray(int i) {
            return new YtSendMassMsgReq[i];
        }
    };

    /**
     * Ignores the flags argument and writes the whole object as one JCE byte array. CREATOR reads
     * it back through the same writeTo and readFrom tag layout.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }


    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendMassMsgReq";
    }

    public String className() {
        return "DOMI.YtSendMassMsgReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
