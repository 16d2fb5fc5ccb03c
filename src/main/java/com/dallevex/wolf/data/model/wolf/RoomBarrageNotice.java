/*
 * Bundles a nested BaseUserInfo struct with a text string and a long time value, encoded under Jce
 * tags 0, 1 and 2. All three tags are optional on read, and the nested struct and the string are
 * written only when non-null. Decoding the nested struct goes through a static template instance
 * shared by every RoomBarrageNotice, created on the first readFrom call. Parcel transport is the
 * same Jce encoding stored as one byte array and decoded by CREATOR into a fresh default instance.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomBarrageNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RoomBarrageNotice> CREATOR = new Parcelable.Creator<RoomBarrageNotice>() {
        public RoomBarrageNotice createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(buffer);
            RoomBarrageNotice _resp = new RoomBarrageNotice();
            _resp.readFrom(_os);
            return _resp;
        }

        public RoomBarrageNotice[] newArray(int size) {
            return new RoomBarrageNotice[size];
        }
    };
    /**
     * Shared template handed to the stream when reading tag 0; it stays null until the first
     * readFrom call creates it.
     */
    static BaseUserInfo cache_baseUserInfo;
    /**
     * 用户信息
     */
    public BaseUserInfo baseUserInfo;

    /**
     * 发言内容
     */
    public String content;

    /**
     * 发送时间
     */
    public long sendTime;

    public RoomBarrageNotice() {
        // baseUserInfo starts null, so a default instance writes no tag 0 until a user info is
        // set.
        this.baseUserInfo = null;
        this.content = "";
        this.sendTime = 0;
        setBaseUserInfo(this.baseUserInfo);
        setContent(this.content);
        setSendTime(this.sendTime);
    }

    public RoomBarrageNotice(BaseUserInfo baseUserInfo, String content, long sendTime) {
        this.baseUserInfo = null;
        this.content = "";
        this.sendTime = 0;
        setBaseUserInfo(baseUserInfo);
        setContent(content);
        setSendTime(sendTime);
    }

    public BaseUserInfo getBaseUserInfo() {
        return this.baseUserInfo;
    }

    public void setBaseUserInfo(BaseUserInfo baseUserInfo) {
        this.baseUserInfo = baseUserInfo;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Compares the nested struct through JceUtil.equals as well, together with content and
     * sendTime.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RoomBarrageNotice t = (RoomBarrageNotice) o;
        return (JceUtil.equals(this.baseUserInfo, t.baseUserInfo) &&
                JceUtil.equals(this.content, t.content) &&
                JceUtil.equals(this.sendTime, t.sendTime));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseUserInfo), JceUtil.hashCode(this.content), JceUtil.hashCode(this.sendTime)});
    }

    /**
     * A shallow copy, so the clone and the original share one BaseUserInfo object and a change to
     * its fields shows in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * A null baseUserInfo or content is left out of the encoding, while sendTime is always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.baseUserInfo) {
            _os.write(this.baseUserInfo, 0);
        }
        if (null != this.content) {
            _os.write(this.content, 1);
        }
        _os.write(this.sendTime, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Lazy creation of the shared template; after the first call every readFrom reuses the
        // same object.
        if (null == cache_baseUserInfo) {
            cache_baseUserInfo = new BaseUserInfo();
        }
        // The cast is needed because the stream's struct read returns the general Jce struct type.
        setBaseUserInfo((BaseUserInfo) _is.read(cache_baseUserInfo, 0, false));
        setContent(_is.readString(1, false));
        // sendTime falls back to its current value, 0 on a CREATOR-built instance, when tag 2 is
        // missing.
        setSendTime(_is.read(this.sendTime, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseUserInfo, "baseUserInfo");
        _ds.display(this.content, "content");
        _ds.display(this.sendTime, "sendTime");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _output, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _output.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.RoomBarrageNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoomBarrageNotice";
    }
}
