/*
 * Wraps a list of YtMsgInfo records in one Jce struct, with the list at tag 0. The struct can be
 * used as Jce bytes or as an Android Parcelable built on those bytes. The list starts null, and
 * writeTo omits it while it is null. readFrom decodes the list using a static one-element template
 * list that all instances share.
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

/**
 * 私信消息下发
 */
public class YtPrivateMsgNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default, so a new instance holds no list until setVInfo or readFrom assigns one.
     */
    public ArrayList<YtMsgInfo> vInfo = null;

    public YtPrivateMsgNotice() {
        setVInfo(vInfo);
    }

    public YtPrivateMsgNotice(ArrayList<YtMsgInfo> vInfo) {
        setVInfo(vInfo);
    }

    public ArrayList<YtMsgInfo> getVInfo() {
        return vInfo;
    }

    public void setVInfo(ArrayList<YtMsgInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtPrivateMsgNotice that = (YtPrivateMsgNotice) o;

        // The whole list is compared in one call, so equality depends on the list contents and on
        // YtMsgInfo.equals.
        return JceUtil.equals(vInfo, that.vInfo);

    }

    @Override
    public int hashCode() {
        // Uses the same single-slot array pattern as the other structs, so the hash is derived
        // only from the list.
        int[] tmpArray = new int[1];

        tmpArray[0] = JceUtil.hashCode(vInfo);
        return Arrays.hashCode(tmpArray);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream tos) {
        if (null != vInfo) {
            // A null list writes nothing, so the encoded bytes carry no tag 0 at all.
            tos.write(vInfo, 0);
        }
    }

    /**
     * A lazily built template whose single YtMsgInfo element tells the stream what element type to
     * decode. Because it is static, it is created once per class and reused by every readFrom
     * call.
     */
    static ArrayList<YtMsgInfo> cache_vInfo;


    @Override
    public void readFrom(JceInputStream stream) {

        // Only the first readFrom call builds the template; later calls reuse it unchanged.
        if (null == cache_vInfo) {
            cache_vInfo = new ArrayList<>();
            YtMsgInfo tmpYtMsgInfo = new YtMsgInfo();
            cache_vInfo.add(tmpYtMsgInfo);
        }
        // Whatever the stream returns for tag 0 is cast to a list of YtMsgInfo without a runtime
        // check and stored.
        setVInfo((ArrayList<YtMsgInfo>) stream.read(cache_vInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfo, "vInfo");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel stores the Jce bytes from writeTo as one byte array, so a null list yields an
        // empty array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<YtPrivateMsgNotice> CREATOR = new Creator<YtPrivateMsgNotice>() {
        @Override
        public YtPrivateMsgNotice createFromParcel(Parcel in) {
            byte b[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(b);
            YtPrivateMsgNotice t = new YtPrivateMsgNotice();
            t.readFrom(is);
            return t;
        }

        @Override
        public YtPrivateMsgNotice[] newArray(int size) {
            return new YtPrivateMsgNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtPrivateMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtPrivateMsgNotice";
    }
}
