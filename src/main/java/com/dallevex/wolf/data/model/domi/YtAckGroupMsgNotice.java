/*
 * Jce-encoded struct carrying a room id and a list of message ids, also passable between Android
 * components as a Parcelable. writeToParcel encodes the struct through writeTo into one byte
 * array, and CREATOR decodes that array through readFrom into a new instance. The tag numbers in
 * writeTo and readFrom must agree with each other and with the peer's schema. equals, hashCode and
 * display cover both fields through JceUtil and JceDisplayer.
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

public class YtAckGroupMsgNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<YtAckGroupMsgNotice> CREATOR = new Parcelable.Creator<YtAckGroupMsgNotice>() {
        @Override
        public YtAckGroupMsgNotice createFromParcel(Parcel source) {
            // The parcel holds only the Jce bytes, so its layout follows writeTo exactly; readFrom
            // then fills a default-constructed instance.
            byte[] data = source.createByteArray();
            JceInputStream dataInputStream = new JceInputStream();
            dataInputStream.wrap(data);
            YtAckGroupMsgNotice item = new YtAckGroupMsgNotice();
            item.readFrom(dataInputStream);
            return item;
        }

        @Override
        public YtAckGroupMsgNotice[] newArray(int size) {
            return new YtAckGroupMsgNotice[size];
        }
    };
    /**
     * Template list passed to the Jce reader for tag 2. Its single 0L element gives the reader an
     * element of the expected type. It is built on the first readFrom and shared by all instances.
     */
    static ArrayList<Long> cache_vMsgId;
    public long lRoomId = 0;
    public ArrayList<Long> vMsgId = null;

    /**
     * Leaves lRoomId at 0 and vMsgId at null, the state CREATOR starts from before readFrom.
     */
    public YtAckGroupMsgNotice() {
        this.setLRoomId(this.lRoomId);
        this.setVMsgId(this.vMsgId);
    }

    public YtAckGroupMsgNotice(long lRoomId, ArrayList<Long> vMsgId) {
        this.setLRoomId(lRoomId);
        this.setVMsgId(vMsgId);
    }

    public String className() {
        return "DOMI.YtAckGroupMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtAckGroupMsgNotice";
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

        YtAckGroupMsgNotice that = (YtAckGroupMsgNotice) o;
        // Compares the two fields by value, so separately built notices with the same room id and
        // equal id lists are equal. hashCode mixes the same two fields, which keeps it consistent
        // with equals.
        return JceUtil.equals(this.lRoomId, that.lRoomId)
                && JceUtil.equals(this.vMsgId, that.vMsgId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vMsgId)});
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
        // The room id is always written under tag 1. A null id list is left out of the output
        // rather than written.
        dataOutputStream.write(this.lRoomId, 1);
        if (this.vMsgId != null) {
            dataOutputStream.write(this.vMsgId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream dataInputStream) {
        // The current lRoomId is passed as the fallback, and false marks tag 1 optional, so a
        // missing tag keeps the existing value.
        this.setLRoomId(dataInputStream.read(this.lRoomId, 1, false));
        if (YtAckGroupMsgNotice.cache_vMsgId == null) {
            YtAckGroupMsgNotice.cache_vMsgId = new ArrayList<>();
            YtAckGroupMsgNotice.cache_vMsgId.add(0L);
        }
        // The cast restores the list type from the Object-typed read; the field is not required.
        this.setVMsgId((ArrayList<Long>) dataInputStream.read((Object) YtAckGroupMsgNotice.cache_vMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer bOs = new JceDisplayer(sb, level);
        bOs.display(this.lRoomId, "lRoomId");
        bOs.display(this.vMsgId, "vMsgId");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream dataOutputStream = new JceOutputStream();
        this.writeTo(dataOutputStream);
        dest.writeByteArray(dataOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
