/*
 * Pairs a response header with a list of YtMsgInfo entries and converts them to and from Jce
 * tagged bytes, with the header at tag 0 and the list at tag 1. Encoding skips any null field, and
 * decoding reads both tags as optional. CREATOR and writeToParcel reuse the same byte form, so
 * Parcel transport and network encoding share one format. Static template objects, shared across
 * instances, tell readFrom which header and element types to build.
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

public class YtGetOfflineGroupMsgRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom into a fresh
     * instance.
     */
    public static final Parcelable.Creator<YtGetOfflineGroupMsgRsp> CREATOR = new Parcelable.Creator<YtGetOfflineGroupMsgRsp>() {
        @Override
        public YtGetOfflineGroupMsgRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bs);

            YtGetOfflineGroupMsgRsp rsp = new YtGetOfflineGroupMsgRsp();
            rsp.readFrom(in);
            return rsp;
        }

        @Override
        public YtGetOfflineGroupMsgRsp[] newArray(int size) {
            return new YtGetOfflineGroupMsgRsp[size];
        }
    };

    /**
     * Both fields start null by initializer; each constructor then runs its setters over them.
     */
    public YtResponseHeader tHeader = null;
    public ArrayList<YtMsgInfo> vInfo = null;

    public YtGetOfflineGroupMsgRsp() {
        setTHeader(tHeader);
        setVInfo(vInfo);
    }

    public YtGetOfflineGroupMsgRsp(YtResponseHeader header, ArrayList<YtMsgInfo> infos) {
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
            YtGetOfflineGroupMsgRsp other = (YtGetOfflineGroupMsgRsp)o;
            // Only objects of exactly this class can match, with both fields compared through
            // JceUtil as hashCode also does.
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
            // If cloning fails the exception is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null fields are simply not written, so an instance with neither field set encodes to an
        // empty byte array.
        if(tHeader != null) {
            out.write(tHeader, 0);
        }

        if(vInfo != null) {
            out.write(vInfo, 1);
        }

    }

    /**
     * Static type templates created on the first readFrom call and shared by all instances; they
     * guide the reader and are not the decoded result.
     */
    static YtResponseHeader cache_tHeader = null;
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

        // Tag 1 must match writeTo; the raw cast relies on the template list built above for its
        // element type.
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
        // Flags are not used; the whole object travels as one Jce-encoded byte array.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetOfflineGroupMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetOfflineGroupMsgRsp";
    }
}
