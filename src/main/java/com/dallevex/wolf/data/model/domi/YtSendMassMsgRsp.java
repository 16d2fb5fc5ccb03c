/*
 * Holds a response made of a response header, a Long-to-Long map and a list of strings, and
 * converts it to and from JCE tagged binary form under tags 0, 1 and 2. writeTo and readFrom must
 * agree on those tags. The Parcelable methods carry the same JCE bytes inside a Parcel byte array.
 * Static sample objects, shared by every instance, tell the reader which header, map and list
 * types to decode.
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
import java.util.HashMap;
import java.util.Map;

public class YtSendMassMsgRsp extends JceStruct implements Parcelable, Cloneable {


    public YtResponseHeader tHeader = null;

    public Map<Long, Long> mUidMsgId = null;

    public ArrayList<String> vSensitiveWords = null;

    /**
     * Reassigns the null initializers through the setters, so all three fields stay null until
     * they are set or read.
     */
    public YtSendMassMsgRsp() {
        setTHeader(this.tHeader);
        setMUidMsgId(this.mUidMsgId);
        setVSensitiveWords(this.vSensitiveWords);
    }

    public YtSendMassMsgRsp(YtResponseHeader tHeader, Map<Long, Long> mUidMsgId, ArrayList<String> vSensitiveWords) {
        setTHeader(tHeader);
        setMUidMsgId(mUidMsgId);
        setVSensitiveWords(vSensitiveWords);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader yResponseHeader) {
        this.tHeader = yResponseHeader;
    }

    public Map<Long, Long> getMUidMsgId() {
        return this.mUidMsgId;
    }

    public void setMUidMsgId(Map<Long, Long> map) {
        this.mUidMsgId = map;
    }

    public ArrayList<String> getVSensitiveWords() {
        return this.vSensitiveWords;
    }

    public void setVSensitiveWords(ArrayList<String> arrayList) {
        this.vSensitiveWords = arrayList;
    }


    /**
     * Requires the exact same class and equal values in all three fields, which are the fields
     * hashCode combines.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendMassMsgRsp yTSendMassMsgRsp = (YtSendMassMsgRsp) obj;
        if (JceUtil.equals(this.tHeader, yTSendMassMsgRsp.tHeader) && JceUtil.equals(this.mUidMsgId, yTSendMassMsgRsp.mUidMsgId) && JceUtil.equals(this.vSensitiveWords, yTSendMassMsgRsp.vSensitiveWords)) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.mUidMsgId), JceUtil.hashCode(this.vSensitiveWords)});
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
     * Every field is an object and is written only when it is non-null, so a response with all
     * fields null encodes no tagged fields at all.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tHeader != null) {
            jceOutputStream.write(this.tHeader, 0);
        }
        if (this.mUidMsgId != null) {
            jceOutputStream.write(this.mUidMsgId, 1);
        }
        if (this.vSensitiveWords != null) {
            jceOutputStream.write(this.vSensitiveWords, 2);
        }
    }

    /**
     * Read prototypes built once, on the first readFrom, and shared across every instance.
     */
    static YtResponseHeader cache_tHeader;
    static Map<Long, Long> cache_mUidMsgId;

    static ArrayList<String> cache_vSensitiveWords;

    /**
     * All three tags are read as optional, so a reply that lacks the map or the word list still
     * decodes.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) jceInputStream.read(cache_tHeader, 0, false));
        if (cache_mUidMsgId == null) {
            cache_mUidMsgId = new HashMap<>();
            // The one 0L to 0L entry tells the reader that both the map's keys and its values are
            // Long.
            cache_mUidMsgId.put(0L, 0L);
        }
        setMUidMsgId((Map) jceInputStream.read((Object) cache_mUidMsgId, 1, false));
        if (cache_vSensitiveWords == null) {
            cache_vSensitiveWords = new ArrayList<>();
            // The single empty string marks the list's element type as String.
            cache_vSensitiveWords.add("");
        }
        setVSensitiveWords((ArrayList) jceInputStream.read((Object) cache_vSensitiveWords, 2, false));
    }


    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tHeader, "tHeader");
        jceDisplayer.display(this.mUidMsgId, "mUidMsgId");
        jceDisplayer.display(this.vSensitiveWords, "vSensitiveWords");
    }

    /**
     * Decodes the byte array produced by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<YtSendMassMsgRsp> CREATOR = new Creator<YtSendMassMsgRsp>() {
        @Override
        public YtSendMassMsgRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream jceInputStream = new com.duowan.taf.jce.JceInputStream();
            jceInputStream.wrap(createByteArray);
            YtSendMassMsgRsp rsp = new YtSendMassMsgRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public YtSendMassMsgRsp[] newArray(int i) {
            return new YtSendMassMsgRsp[i];
        }
    };

    /**
     * Flags are ignored; the whole object goes into the parcel as one JCE byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }


    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendMassMsgRsp";
    }

    public String className() {
        return "DOMI.YtSendMassMsgRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
