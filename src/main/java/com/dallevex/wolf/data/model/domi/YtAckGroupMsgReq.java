/*
 * Jce-encoded request acknowledging message ids in a room, with a request header under tag 0, the
 * room id under tag 1 and the id list under tag 2. The same struct travels as a Parcelable by
 * wrapping its Jce bytes: writeToParcel encodes through writeTo, and CREATOR decodes through
 * readFrom into a fresh instance. The two static templates are created on the first readFrom and
 * shared by all instances. equals and hashCode cover the same three fields, so they stay
 * consistent.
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

public class YtAckGroupMsgReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<YtAckGroupMsgReq> CREATOR = new Parcelable.Creator<YtAckGroupMsgReq>() {
        @Override
        public YtAckGroupMsgReq createFromParcel(Parcel source) {
            // Decoding works only on byte arrays produced by writeToParcel or by the same Jce tag
            // layout.
            byte[] data = source.createByteArray();
            JceInputStream dataInputStream = new JceInputStream();
            dataInputStream.wrap(data);
            YtAckGroupMsgReq item = new YtAckGroupMsgReq();
            item.readFrom(dataInputStream);
            return item;
        }

        @Override
        public YtAckGroupMsgReq[] newArray(int size) {
            return new YtAckGroupMsgReq[size];
        }
    };
    /**
     * Template header instance that tells the Jce reader which struct type to decode for tag 0.
     */
    static YtRequestHeader cache_tHeader;
    /**
     * Template list for tag 2; its one 0L element gives the reader the element type.
     */
    static ArrayList<Long> cache_vMsgId;
    public YtRequestHeader tHeader = null;
    public long lRoomId = 0;
    public ArrayList<Long> vMsgId = null;

    /**
     * Defaults are a null header, room id 0 and a null id list.
     */
    public YtAckGroupMsgReq() {
        this.setTHeader(this.tHeader);
        this.setLRoomId(this.lRoomId);
        this.setVMsgId(this.vMsgId);
    }

    public YtAckGroupMsgReq(YtRequestHeader tHeader, long lRoomId, ArrayList<Long> vMsgId) {
        this.setTHeader(tHeader);
        this.setLRoomId(lRoomId);
        this.setVMsgId(vMsgId);
    }

    public String className() {
        return "DOMI.YtAckGroupMsgReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckGroupMsgReq";
    }

    public YtRequestHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtRequestHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<Long> getVMsgId() {
        return this.vMsgId;
    }

    public void setVMsgId(ArrayList<Long> vMsgId) {
        this.vMsgId = vMsgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        YtAckGroupMsgReq that = (YtAckGroupMsgReq) o;
        // All three fields must match for equality; a null header equals only another null header,
        // as far as JceUtil.equals treats nulls alike.
        return JceUtil.equals(this.tHeader, that.tHeader)
                && JceUtil.equals(this.lRoomId, that.lRoomId)
                && JceUtil.equals(this.vMsgId, that.vMsgId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vMsgId)});
    }

    @Override
    public Object clone() {
        Object c = null;
        try {
            c = super.clone();
        } catch (CloneNotSupportedException e) {
            /*it should not happen*/
        }
        return c;
    }

    @Override
    public void writeTo(JceOutputStream dataOutputStream) {
        // Null header and null list are skipped on write, but the room id is always written, even
        // when it is 0.
        if (this.tHeader != null) {
            dataOutputStream.write(this.tHeader, 0);
        }
        dataOutputStream.write(this.lRoomId, 1);
        if (this.vMsgId != null) {
            dataOutputStream.write(this.vMsgId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream dataInputStream) {
        // The template is created once and reused for every later decode of any request.
        if (YtAckGroupMsgReq.cache_tHeader == null) {
            YtAckGroupMsgReq.cache_tHeader = new YtRequestHeader();
        }
        this.setTHeader((YtRequestHeader) dataInputStream.read(YtAckGroupMsgReq.cache_tHeader, 0, false));
        // Passing the current value as fallback keeps lRoomId when tag 1 is absent, since false
        // marks the tag optional.
        this.setLRoomId(dataInputStream.read(this.lRoomId, 1, false));
        if (YtAckGroupMsgReq.cache_vMsgId == null) {
            YtAckGroupMsgReq.cache_vMsgId = new ArrayList<>();
            YtAckGroupMsgReq.cache_vMsgId.add(0L);
        }
        // The cast restores the list type from the Object-typed read; tag 2 is optional like the
        // others.
        this.setVMsgId((ArrayList<Long>) dataInputStream.read((Object) YtAckGroupMsgReq.cache_vMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer bOs = new JceDisplayer(sb, level);
        bOs.display(this.tHeader, "tHeader");
        bOs.display(this.lRoomId, "lRoomId");
        bOs.display(this.vMsgId, "vMsgId");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries one byte array holding the Jce encoding, which createFromParcel reads
        // back with createByteArray.
        JceOutputStream dataOutputStream = new JceOutputStream();
        this.writeTo(dataOutputStream);
        dest.writeByteArray(dataOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
