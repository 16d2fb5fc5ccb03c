/*
 * Carries three long values, lMsgFromUid, lMsgToUid and lMsgId, between Java objects, JCE tagged
 * bytes and Android Parcels. writeTo and readFrom pair the fields with tags 0, 1 and 2. The Parcel
 * path reuses them: writeToParcel encodes with writeTo and stores the bytes as one array, and
 * CREATOR reads that array and decodes it with readFrom into a new instance. equals and hashCode
 * cover all three fields, so a decoded copy equals its source.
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

public class YtRecallPrivateMsgNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body, so these calls store the zero defaults again;
     * readFrom later uses these values as fallbacks for absent tags.
     */
    public YtRecallPrivateMsgNotice() {
        setLMsgFromUid(lMsgFromUid);
        setLMsgToUid(lMsgToUid);
        setLMsgId(lMsgId);
    }

    public long lMsgFromUid = 0L;
    public long lMsgToUid = 0L;
    public long lMsgId = 0L;

    public YtRecallPrivateMsgNotice(long lMsgFromUid, long lMsgToUid, long lMsgId) {
        setLMsgFromUid(lMsgFromUid);
        setLMsgToUid(lMsgToUid);
        setLMsgId(lMsgId);
    }

    public long getLMsgFromUid() {
        return this.lMsgFromUid;
    }

    public void setLMsgFromUid(long lMsgFromUid) {
        this.lMsgFromUid = lMsgFromUid;
    }

    public long getLMsgToUid() {
        return this.lMsgToUid;
    }

    public void setLMsgToUid(long lMsgToUid) {
        this.lMsgToUid = lMsgToUid;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRecallPrivateMsgNotice that = (YtRecallPrivateMsgNotice) o;

        if (!JceUtil.equals(lMsgFromUid, that.lMsgFromUid)) return false;
        if (!JceUtil.equals(lMsgToUid, that.lMsgToUid)) return false;
        if (!JceUtil.equals(lMsgId, that.lMsgId)) return false;
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+h0)+h1)+h2; for field hashes
        // 1, 2 and 3 that is 31*(31*32+2)+3 = 30817.
        int[] iResult = new int[3];
        iResult[0] = JceUtil.hashCode(lMsgFromUid);
        iResult[1] = JceUtil.hashCode(lMsgToUid);
        iResult[2] = JceUtil.hashCode(lMsgId);
        int result = Arrays.hashCode(iResult);
        return result;
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields one by one; since every field here is a primitive, the
            // copy shares nothing with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallPrivateMsgNotice";
    }

    public String className() {
        return "DOMI.YtRecallPrivateMsgNotice";
    }

    /**
     * These tag numbers must stay identical to the ones in readFrom, or values are decoded into
     * the wrong fields or fall back to defaults.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lMsgFromUid, 0);
        _os.write(lMsgToUid, 1);
        _os.write(lMsgId, 2);
    }

    /**
     * Each read passes the field's current value as the fallback and false as not required, so a
     * missing tag keeps that value (zero on a new instance) instead of raising an error.
     */
    public void readFrom(JceInputStream _is) {
        setLMsgFromUid(_is.read(lMsgFromUid, 0, false));
        setLMsgToUid(_is.read(lMsgToUid, 1, false));
        setLMsgId(_is.read(lMsgId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMsgFromUid, "lMsgFromUid");
        _ds.display(lMsgToUid, "lMsgToUid");
        _ds.display(lMsgId, "lMsgId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel receives one byte array holding the complete JCE encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] ba = os.toByteArray();
        parcel.writeByteArray(ba);
    }

    public static final Parcelable.Creator<YtRecallPrivateMsgNotice> CREATOR = new Parcelable.Creator<YtRecallPrivateMsgNotice>() {
        public YtRecallPrivateMsgNotice createFromParcel(Parcel parcel) {
            // Reads back the single array written by writeToParcel and decodes it into a
            // default-constructed instance, so any tag missing from the bytes leaves its field at
            // zero.
            byte[] ba = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(ba);
            YtRecallPrivateMsgNotice _s = new YtRecallPrivateMsgNotice();
            _s.readFrom(is);
            return _s;
        }

        public YtRecallPrivateMsgNotice[] newArray(int size) {
            return new YtRecallPrivateMsgNotice[size];
        }
    };
}
