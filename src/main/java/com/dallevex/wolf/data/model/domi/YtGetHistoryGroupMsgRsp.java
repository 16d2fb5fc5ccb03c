/*
 * Holds a response header and a list of YtMsgInfo entries, and converts them to and from the
 * tag-numbered Jce binary form, with the header at tag 0 and the list at tag 1. writeTo and
 * readFrom are the two halves of that encoding. writeToParcel and CREATOR carry the same bytes so
 * an instance can cross an Android Parcel. readFrom relies on static sample objects, shared by
 * every instance, to know which types to build. equals, hashCode and display all work over the
 * same two fields.
 */
package com.dallevex.wolf.data.model.domi;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtGetHistoryGroupMsgRsp extends JceStruct implements android.os.Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel by taking the byte array that writeToParcel stored and
     * decoding it with readFrom, so the two methods must stay in step.
     */
    public static final android.os.Parcelable.Creator<YtGetHistoryGroupMsgRsp> CREATOR = new android.os.Parcelable.Creator<YtGetHistoryGroupMsgRsp>() {
        @Override
        public YtGetHistoryGroupMsgRsp createFromParcel(android.os.Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bs);

            YtGetHistoryGroupMsgRsp rsp = new YtGetHistoryGroupMsgRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public YtGetHistoryGroupMsgRsp[] newArray(int size) {
            return new YtGetHistoryGroupMsgRsp[size];
        }
    };

    public com.dallevex.wolf.data.model.domi.YtResponseHeader tHeader;
    public java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo> vInfo;

    /**
     * Leaves both fields null; a null field is skipped by writeTo, so an empty instance encodes to
     * no tags at all.
     */
    public YtGetHistoryGroupMsgRsp() {
        tHeader = null;
        vInfo = null;
        this.setTHeader(tHeader);
        this.setVInfo(vInfo);
    }

    public YtGetHistoryGroupMsgRsp(com.dallevex.wolf.data.model.domi.YtResponseHeader header, java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo> infos) {
        tHeader = null;
        vInfo = null;
        this.setTHeader(header);
        this.setVInfo(infos);
    }

    public com.dallevex.wolf.data.model.domi.YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(com.dallevex.wolf.data.model.domi.YtResponseHeader header) {
        tHeader = header;
    }

    public java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo> infos) {
        vInfo = infos;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            YtGetHistoryGroupMsgRsp other = (YtGetHistoryGroupMsgRsp)o;
            // Because the class check above uses getClass, a subclass instance never equals this
            // type; both fields are compared through JceUtil, the same helper hashCode uses, which
            // keeps equal objects hashing alike.
            return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.vInfo, other.vInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned, so callers
        // receive either a copy or null.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream out) {
        // Null fields are left out of the stream; readFrom reads both tags with isRequire false,
        // so a missing tag is not an error on decode.
        if(tHeader != null) {
            out.write(tHeader, 0);
        }

        if(vInfo != null) {
            out.write(vInfo, 1);
        }

    }

    /**
     * Static templates shared by all instances and created lazily on the first readFrom call; they
     * only tell the reader which type to decode at each tag.
     */
    static com.dallevex.wolf.data.model.domi.YtResponseHeader cache_tHeader;
    static java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo> cache_vInfo;
    @Override
    public void readFrom(JceInputStream in) {
        if(cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }

        // Tags here must match writeTo: 0 for the header, 1 for the message list.
        this.setTHeader((com.dallevex.wolf.data.model.domi.YtResponseHeader)in.read(cache_tHeader, 0, false));
        // the sample element tells the reader which element type to decode
        if(cache_vInfo == null) {
            cache_vInfo = new ArrayList();
            YtMsgInfo info = new YtMsgInfo();
            cache_vInfo.add(info);
        }

        this.setVInfo((java.util.ArrayList<com.dallevex.wolf.data.model.domi.YtMsgInfo>)in.read((Object) cache_vInfo, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tHeader, "tHeader");
        displayer.display(vInfo, "vInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        // Serialises through writeTo, so the parcel holds one Jce-encoded byte array rather than
        // separate field values; flags are not used.
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    /**
     * className and fullClassName return fixed identifier strings for this type.
     */
    public String className() {
        return "DOMI.YtGetHistoryGroupMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetHistoryGroupMsgRsp";
    }
}
