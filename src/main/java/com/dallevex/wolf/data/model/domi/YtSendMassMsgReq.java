package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Request for one sender to send the same message to a list of receiver uids. Field order and the
 * tag numbers used in writeTo and readFrom form the wire layout and must match the peer that
 * decodes it.
 */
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
     * Calls each setter with the field's own default, so a subclass that overrides a setter also
     * sees the initial values.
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


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendMassMsgReq yTSendMassMsgReq = (YtSendMassMsgReq) obj;
        // Every serialized field takes part, so two requests are equal only when header, receiver
        // list, content and serial number all match.
        if (f.a(this.tHeader, yTSendMassMsgReq.tHeader) && f.a((Object) this.sMsgFromNick, (Object) yTSendMassMsgReq.sMsgFromNick) && f.a((Object) this.sMsgFromAvatar, (Object) yTSendMassMsgReq.sMsgFromAvatar) && f.a(this.vMsgToUid, yTSendMassMsgReq.vMsgToUid) && f.a(this.iContentType, yTSendMassMsgReq.iContentType) && f.a((Object) this.sMsgContent, (Object) yTSendMassMsgReq.sMsgContent) && f.a((Object) this.sExtraInfo, (Object) yTSendMassMsgReq.sExtraInfo) && f.a((Object) this.sSerialNumber, (Object) yTSendMassMsgReq.sSerialNumber)) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, keeping equal objects with equal hash
        // codes.
        return Arrays.hashCode(new int[]{f.a(this.tHeader), f.a(this.sMsgFromNick), f.a(this.sMsgFromAvatar), f.a(this.vMsgToUid), f.a(this.iContentType), f.a(this.sMsgContent), f.a(this.sExtraInfo), f.a(this.sSerialNumber)});
    }


    /**
     * Shallow copy: the clone shares the header object and the receiver list with this instance.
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
     * Null fields are skipped, so they are absent from the output rather than written as empty
     * values. The int content type has no null state and is always written.
     */
    @Override
    public void writeTo(d jceOutputStream) {
        if (this.tHeader != null) {
            jceOutputStream.a(this.tHeader, 0);
        }
        if (this.sMsgFromNick != null) {
            jceOutputStream.a(this.sMsgFromNick, 1);
        }
        if (this.sMsgFromAvatar != null) {
            jceOutputStream.a(this.sMsgFromAvatar, 2);
        }
        if (this.vMsgToUid != null) {
            jceOutputStream.a(this.vMsgToUid, 3);
        }
        jceOutputStream.a(this.iContentType, 4);
        if (this.sMsgContent != null) {
            jceOutputStream.a(this.sMsgContent, 5);
        }
        if (this.sExtraInfo != null) {
            jceOutputStream.a(this.sExtraInfo, 6);
        }
        if (this.sSerialNumber != null) {
            jceOutputStream.a(this.sSerialNumber, 7);
        }
    }

    /**
     * Shared prototypes that tell the reader which type to build for tags 0 and 3. They are only
     * read from, so one static instance serves every readFrom call.
     */
    static YtRequestHeader cache_tHeader;
    static ArrayList<Long> cache_vMsgToUid;

    @Override
    public void readFrom(c jceInputStream) {
        // Created lazily on the first decode.
        if (cache_tHeader == null) {
            cache_tHeader = new YtRequestHeader();
        }
        // All tags are read as optional. A tag missing from the input makes the reader return a
        // default value instead of failing.
        setTHeader((YtRequestHeader) jceInputStream.a(cache_tHeader, 0, false));
        setSMsgFromNick(jceInputStream.a(1, false));
        setSMsgFromAvatar(jceInputStream.a(2, false));
        if (cache_vMsgToUid == null) {
            cache_vMsgToUid = new ArrayList<>();
            // The single 0L element marks the list's element type as Long. It is not copied into
            // the decoded result.
            cache_vMsgToUid.add(0L);
        }
        setVMsgToUid((ArrayList) jceInputStream.a((Object) cache_vMsgToUid, 3, false));
        // The current field value is passed as the default, so a missing tag 4 leaves the content
        // type at its earlier value, 0 on a new instance.
        setIContentType(jceInputStream.a(this.iContentType, 4, false));
        setSMsgContent(jceInputStream.a(5, false));
        setSExtraInfo(jceInputStream.a(6, false));
        setSSerialNumber(jceInputStream.a(7, false));
    }


    @Override
    public void display(StringBuilder sb, int i) {
        b jceDisplayer = new b(sb, i);
        jceDisplayer.a(this.tHeader, "tHeader");
        jceDisplayer.a(this.sMsgFromNick, "sMsgFromNick");
        jceDisplayer.a(this.sMsgFromAvatar, "sMsgFromAvatar");
        jceDisplayer.a(this.vMsgToUid, "vMsgToUid");
        jceDisplayer.a(this.iContentType, "iContentType");
        jceDisplayer.a(this.sMsgContent, "sMsgContent");
        jceDisplayer.a(this.sExtraInfo, "sExtraInfo");
        jceDisplayer.a(this.sSerialNumber, "sSerialNumber");
    }

    /**
     * Rebuilds the request from the byte array that writeToParcel stores, so both sides share one
     * encoding.
     */
    public static final Creator<YtSendMassMsgReq> CREATOR = new Creator<YtSendMassMsgReq>() {
        @Override
        public YtSendMassMsgReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.c jceInputStream = new com.duowan.taf.jce.c();
            jceInputStream.a(createByteArray);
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
     * Uses the same encoding as the network format, so fields left out by writeTo also vanish
     * across the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        d jceOutputStream = new d();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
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
