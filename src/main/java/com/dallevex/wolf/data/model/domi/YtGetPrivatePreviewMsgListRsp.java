/*
 * Models the response for the private-message preview list. It carries a response header (tag 0),
 * a list of YtMsgInfo (tag 1) and a map from Long keys to Integer unread counts (tag 2). writeTo
 * encodes each field only when it is not null. readFrom decodes the three tags in order, each
 * against a static prototype that is built once and shared by every instance. Parcel transfer
 * reuses the JCE bytes, and CREATOR decodes them again through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class YtGetPrivatePreviewMsgListRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<YtGetPrivatePreviewMsgListRsp> CREATOR =
            new Creator<YtGetPrivatePreviewMsgListRsp>() {
                @Override
                public YtGetPrivatePreviewMsgListRsp createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.wrap(bytes);
                    YtGetPrivatePreviewMsgListRsp ytGetPrivatePreviewMsgListRsp =
                            new YtGetPrivatePreviewMsgListRsp();
                    ytGetPrivatePreviewMsgListRsp.readFrom(inputStream);
                    return ytGetPrivatePreviewMsgListRsp;
                }

                @Override
                public YtGetPrivatePreviewMsgListRsp[] newArray(int i) {
                    return new YtGetPrivatePreviewMsgListRsp[i];
                }
            };
    static YtResponseHeader cache_tHeader;
    /**
     * Static prototypes that give the reader the element types for tags 1 and 2. Each is filled
     * with one sample entry on the first readFrom.
     */
    static ArrayList<YtMsgInfo> cache_vInfo;
    static Map<Long, Integer> cache_mPrivateUnreadCount;
    public YtResponseHeader tHeader = null;
    public ArrayList<YtMsgInfo> vInfo = null;
    /**
     * Unread counts keyed by a Long, paired with the list at tag 1. Both are null until they are
     * set or decoded.
     */
    public Map<Long, Integer> mPrivateUnreadCount = null;

    public YtGetPrivatePreviewMsgListRsp() {
        setTHeader(this.tHeader);
        setVInfo(this.vInfo);
        setMPrivateUnreadCount(this.mPrivateUnreadCount);
    }

    public YtGetPrivatePreviewMsgListRsp(
            YtResponseHeader ytResponseHeader, ArrayList<YtMsgInfo> arrayList,
            Map<Long, Integer> map
    ) {
        setTHeader(ytResponseHeader);
        setVInfo(arrayList);
        setMPrivateUnreadCount(map);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader ytResponseHeader) {
        this.tHeader = ytResponseHeader;
    }

    public ArrayList<YtMsgInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<YtMsgInfo> arrayList) {
        this.vInfo = arrayList;
    }

    public Map<Long, Integer> getMPrivateUnreadCount() {
        return this.mPrivateUnreadCount;
    }

    public void setMPrivateUnreadCount(Map<Long, Integer> map) {
        this.mPrivateUnreadCount = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtGetPrivatePreviewMsgListRsp ytGetPrivatePreviewMsgListRsp =
                (YtGetPrivatePreviewMsgListRsp) obj;
        // All three fields must match under JceUtil.equals. hashCode uses the same three fields,
        // so equal objects keep equal hashes.
        return JceUtil.equals(this.tHeader, ytGetPrivatePreviewMsgListRsp.tHeader) &&
                JceUtil.equals(this.vInfo, ytGetPrivatePreviewMsgListRsp.vInfo) &&
                JceUtil.equals(this.mPrivateUnreadCount, ytGetPrivatePreviewMsgListRsp.mPrivateUnreadCount);
    }

    @Override
    public int hashCode() {
        // Three per-field hashes are combined as 31*(31*(31+h0)+h1)+h2.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tHeader);
        hashes[1] = JceUtil.hashCode(this.vInfo);
        hashes[2] = JceUtil.hashCode(this.mPrivateUnreadCount);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Delegates to the superclass clone. On CloneNotSupportedException, null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each null field is skipped, so its tag is absent from the output. The read side treats
        // every tag as optional, so it still decodes.
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        if (this.vInfo != null) {
            out.write(this.vInfo, 1);
        }
        if (this.mPrivateUnreadCount != null) {
            out.write(this.mPrivateUnreadCount, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first read and reused by every later readFrom on any instance.
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) jceInputStream.read(cache_tHeader, 0, false));
        if (cache_vInfo == null) {
            // The single sample YtMsgInfo tells the reader which element type to decode into. It
            // is added only when the prototype is first created.
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new YtMsgInfo());
        }
        setVInfo((ArrayList) jceInputStream.read((Object) cache_vInfo, 1, false));
        if (cache_mPrivateUnreadCount == null) {
            // The sample entry 0L to 0 gives the reader Long keys and Integer values for decoding
            // tag 2.
            cache_mPrivateUnreadCount = new HashMap<>();
            cache_mPrivateUnreadCount.put(0L, 0);
        }
        // The decoded map is cast to the raw Map type before it is stored, so the key and value
        // types are not checked at compile time.
        setMPrivateUnreadCount(
                (Map) jceInputStream.read((Object) cache_mPrivateUnreadCount, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Writes the header, list and map under their field names at indent level i.
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.mPrivateUnreadCount, "mPrivateUnreadCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Encodes the struct once into a temporary stream and stores the bytes as a single byte
        // array, which createFromParcel later unwraps.
        JceOutputStream taf_output_stream = new JceOutputStream();
        writeTo(taf_output_stream);
        parcel.writeByteArray(taf_output_stream.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetPrivatePreviewMsgListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetPrivatePreviewMsgListRsp";
    }
}
