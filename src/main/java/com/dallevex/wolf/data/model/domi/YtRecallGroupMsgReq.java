/*
 * Pairs a nested YtRequestHeader at Jce tag 0 with two long ids at tags 1 and 2. It is encoded
 * with Jce and made Parcelable by wrapping that encoding in a byte array. The header defaults to
 * null and is written only when set, while both ids are always written. Decoding the header relies
 * on a static YtRequestHeader template that the first readFrom call creates and later calls reuse.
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

/**
 * 群消息撤回的请求
 */
public class YtRecallGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null until set. A null header is left out of the encoded bytes rather than causing an error.
     */
    public YtRequestHeader tHeader = null;
    /**
     * 房间ID
     */
    public long lRoomId = 0;
    /**
     * 消息ID
     */
    public long lMsgId = 0;

    /**
     * Leaves the header null and both ids at 0, because each setter receives the field's own
     * initial value.
     */
    public YtRecallGroupMsgReq() {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setLMsgId(lMsgId);
    }

    /**
     * The header is stored by reference and not copied, so later changes to that object show
     * through this request.
     */
    public YtRecallGroupMsgReq(YtRequestHeader tHeader, long lRoomId, long lMsgId) {
        setTHeader(tHeader);
        setLRoomId(lRoomId);
        setLMsgId(lMsgId);
    }

    public YtRequestHeader getTHeader() {
        return tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    /**
     * 房间ID
     */
    public long getLRoomId() {
        return lRoomId;
    }

    /**
     * 房间ID
     */
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * 消息ID
     */
    public long getLMsgId() {
        return lMsgId;
    }

    /**
     * 消息ID
     */
    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YtRecallGroupMsgReq that = (YtRecallGroupMsgReq) o;

        // The header is compared first, then the two ids, and the method stops at the first
        // difference.
        if (!JceUtil.equals(tHeader, that.tHeader)) return false;
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        return JceUtil.equals(lMsgId, that.lMsgId);

    }

    @Override
    public int hashCode() {
        // Combines the hashes of all three fields, in the same order equals uses, through
        // Arrays.hashCode.
        int[] tmpArray = new int[3];

        tmpArray[0] = JceUtil.hashCode(tHeader);
        tmpArray[1] = JceUtil.hashCode(lRoomId);
        tmpArray[2] = JceUtil.hashCode(lMsgId);
        return Arrays.hashCode(tmpArray);
    }

    @Override
    public Object clone() {
        try {
            // On CloneNotSupportedException the caller gets null instead of an exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream tos) {
        // Skipping a null header means the encoded bytes start directly at tag 1.
        if (null != tHeader) {
            tos.write(tHeader, 0);
        }
        tos.write(lRoomId, 1);
        tos.write(lMsgId, 2);
    }

    /**
     * A static template that tells the stream which struct type to decode at tag 0. It is shared
     * by all instances and built only once.
     */
    static YtRequestHeader cache_tHeader;


    @Override
    public void readFrom(JceInputStream stream) {

        if (null == cache_tHeader) {
            cache_tHeader = new YtRequestHeader();
        }
        // The value read at tag 0 is cast to YtRequestHeader and stored. The ids that follow use
        // their current values as fallbacks when absent.
        setTHeader((YtRequestHeader) stream.read(cache_tHeader, 0, false));
        setLRoomId(stream.read(lRoomId, 1, false));
        setLMsgId(stream.read(lMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the header through JceDisplayer, followed by the two ids.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tHeader, "tHeader");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lMsgId, "lMsgId");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel stores the Jce bytes from writeTo as one byte array, so the nested header
        // travels inside it.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<YtRecallGroupMsgReq> CREATOR = new Creator<YtRecallGroupMsgReq>() {
        @Override
        public YtRecallGroupMsgReq createFromParcel(Parcel in) {
            byte b[] = in.createByteArray();
            final JceInputStream is = new JceInputStream();
            is.wrap(b);
            YtRecallGroupMsgReq t = new YtRecallGroupMsgReq();
            t.readFrom(is);
            return t;
        }

        @Override
        public YtRecallGroupMsgReq[] newArray(int size) {
            return new YtRecallGroupMsgReq[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public String className() {
        return "DOMI.YtRecallGroupMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtRecallGroupMsgReq";
    }
}
