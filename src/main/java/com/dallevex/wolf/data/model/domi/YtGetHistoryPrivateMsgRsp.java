/*
 * Wraps a response header and a list of YtMsgInfo entries and moves them through the Jce tagged
 * encoding, with the header at tag 0 and the list at tag 1. writeToParcel turns an instance into
 * Jce bytes, and CREATOR reads such bytes back through readFrom. Decoding depends on static
 * template objects, shared across instances, that name the header type and the list element type.
 * equals, hashCode and display use just these two fields.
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

public class YtGetHistoryPrivateMsgRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Inverse of writeToParcel: unwraps the stored byte array and lets readFrom fill a new, empty
     * instance.
     */
    public static final Parcelable.Creator<YtGetHistoryPrivateMsgRsp> CREATOR = new Parcelable.Creator<YtGetHistoryPrivateMsgRsp>() {
        @Override
        public YtGetHistoryPrivateMsgRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bs);
            YtGetHistoryPrivateMsgRsp rsp = new YtGetHistoryPrivateMsgRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public YtGetHistoryPrivateMsgRsp[] newArray(int size) {
            return new YtGetHistoryPrivateMsgRsp[size];
        }
    };

    /**
     * Field initializers run before either constructor body, so both constructors start from null
     * and then apply their setters.
     */
    public YtResponseHeader tHeader = null;
    public ArrayList<YtMsgInfo> vInfo = null;

    public YtGetHistoryPrivateMsgRsp() {
        setTHeader(tHeader);
        setVInfo(vInfo);
    }

    public YtGetHistoryPrivateMsgRsp(YtResponseHeader header, ArrayList<YtMsgInfo> infos) {
        setTHeader(header);
        setVInfo(infos);
    }

    public YtResponseHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtResponseHeader header) {
        tHeader = header;
    }

    public ArrayList<YtMsgInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<YtMsgInfo> infos) {
        vInfo = infos;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            YtGetHistoryPrivateMsgRsp other = (YtGetHistoryPrivateMsgRsp)o;
            // The getClass comparison means subclasses never match; fields are compared with
            // JceUtil, matching the helper hashCode uses.
            return JceUtil.equals(tHeader, other.tHeader) && JceUtil.equals(vInfo, other.vInfo);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tHeader), JceUtil.hashCode(vInfo)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Any CloneNotSupportedException is swallowed, leaving null as the return value.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null header or list produces no tag at all, which readFrom tolerates because it reads
        // both tags as optional.
        if(tHeader != null) {
            out.write(tHeader, 0);
        }

        if(vInfo != null) {
            out.write(vInfo, 1);
        }

    }

    /**
     * Shared static templates, built on the first decode; they only tell the reader which types to
     * produce at tags 0 and 1.
     */
    static YtResponseHeader cache_tHeader;
    static ArrayList<YtMsgInfo> cache_vInfo;
    @Override
    public void readFrom(JceInputStream in) {
        if(cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }

        this.setTHeader((YtResponseHeader)in.read(cache_tHeader, 0, false));
        // the sample element tells the reader which element type to decode
        if(cache_vInfo == null) {
            cache_vInfo = new ArrayList();
            YtMsgInfo info = new YtMsgInfo();
            cache_vInfo.add(info);
        }

        // The raw cast is unchecked; the element type comes from the template list built above.
        this.setVInfo((ArrayList)in.read((Object) cache_vInfo, 1, false));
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
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only the Jce bytes from writeTo; flags are not used.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetHistoryPrivateMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetHistoryPrivateMsgRsp";
    }
}
