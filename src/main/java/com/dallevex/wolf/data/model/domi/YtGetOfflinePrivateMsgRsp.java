/*
 * Models the response to an offline private-message request: a response header at tag 0 and a list
 * of YtMsgInfo at tag 1. readFrom decodes both fields with optional tags, using static template
 * objects that all instances share. writeTo encodes only the fields that are not null. Parcel
 * transfer wraps the same JCE bytes in a single byte array, and CREATOR decodes that array again
 * through readFrom.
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

public class YtGetOfflinePrivateMsgRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<YtGetOfflinePrivateMsgRsp> CREATOR =
            new Creator<YtGetOfflinePrivateMsgRsp>() {
                @Override
                public YtGetOfflinePrivateMsgRsp createFromParcel(Parcel parcel) {
                    byte[] bytes = parcel.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.wrap(bytes);
                    YtGetOfflinePrivateMsgRsp ytGetOfflinePrivateMsgRsp =
                            new YtGetOfflinePrivateMsgRsp();
                    ytGetOfflinePrivateMsgRsp.readFrom(inputStream);
                    return ytGetOfflinePrivateMsgRsp;
                }

                @Override
                public YtGetOfflinePrivateMsgRsp[] newArray(int i) {
                    return new YtGetOfflinePrivateMsgRsp[i];
                }
            };
    static YtResponseHeader cache_tHeader;
    /**
     * Prototype list used only to tell the reader the element type for tag 1. It is static and
     * filled lazily, once, in readFrom.
     */
    static ArrayList<YtMsgInfo> cache_vInfo;
    public YtResponseHeader tHeader = null;
    public ArrayList<YtMsgInfo> vInfo = null;

    public YtGetOfflinePrivateMsgRsp() {
        setTHeader(this.tHeader);
        setVInfo(this.vInfo);
    }

    public YtGetOfflinePrivateMsgRsp(
            YtResponseHeader ytResponseHeader, ArrayList<YtMsgInfo> arrayList
    ) {
        setTHeader(ytResponseHeader);
        setVInfo(arrayList);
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtGetOfflinePrivateMsgRsp ytGetOfflinePrivateMsgRsp = (YtGetOfflinePrivateMsgRsp) obj;
        // Equality and hashCode both cover only tHeader and vInfo, and the list is compared
        // through JceUtil.equals.
        return JceUtil.equals(this.tHeader, ytGetOfflinePrivateMsgRsp.tHeader) &&
                JceUtil.equals(this.vInfo, ytGetOfflinePrivateMsgRsp.vInfo);
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tHeader);
        hashes[1] = JceUtil.hashCode(this.vInfo);
        // For two fields the result is 31*(31+h0)+h1, which is 961 + 31*h0 + h1.
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Delegates to the superclass clone and returns null if CloneNotSupportedException is
            // raised.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        // A null list is skipped, so tag 1 is missing from the output rather than encoded as an
        // empty list.
        if (this.vInfo != null) {
            out.write(this.vInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) jceInputStream.read(cache_tHeader, 0, false));
        // One sample YtMsgInfo is placed in the prototype so the reader knows which element type
        // to decode list entries into. The check makes sure this happens only on the first read.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new YtMsgInfo());
        }
        // The read result is cast to the raw ArrayList type before it is stored, so the element
        // type is not checked at compile time.
        setVInfo((ArrayList) jceInputStream.read((Object) cache_vInfo, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer displayer = new JceDisplayer(sb, i);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.vInfo, "vInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream taf_output_stream = new JceOutputStream();
        writeTo(taf_output_stream);
        // The bytes written here are exactly what CREATOR.createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(taf_output_stream.toByteArray());
    }

    public String className() {
        return "DOMI.YtGetOfflinePrivateMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetOfflinePrivateMsgRsp";
    }
}
