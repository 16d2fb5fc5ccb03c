/*
 * Holds the reply to sending a private message and converts it to and from the JCE tagged binary
 * format. The reply carries a header, a message id, a sensitive-words list, a title, a description
 * and start and end times. writeTo puts each field under tags 0 to 6, and readFrom reads the same
 * tags back, so the tag numbers on both sides must stay in step. Parcel transport reuses this
 * encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes that array
 * with readFrom into a fresh instance.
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
 * 发送私聊消息的回包
 */
public class YtSendPrivateMsgRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The whole struct arrives as one
     * byte array, which is wrapped and decoded through readFrom, so any change to the wire tags
     * affects parcels as well.
     */
    public static final Creator<YtSendPrivateMsgRsp> CREATOR = new Creator<YtSendPrivateMsgRsp>() {
        @Override
        public YtSendPrivateMsgRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ds = new JceInputStream();
            ds.wrap(data);
            YtSendPrivateMsgRsp ret = new YtSendPrivateMsgRsp();
            ret.readFrom(ds);
            return ret;
        }

        @Override
        public YtSendPrivateMsgRsp[] newArray(int size) {
            return new YtSendPrivateMsgRsp[size];
        }
    };
    /**
     * Static templates shared by every instance and created lazily in readFrom; they are passed to
     * the JCE reader to describe the types read at tag 0 and tag 2.
     */
    static YtResponseHeader cache_tHeader;
    static ArrayList<String> cache_vSensitiveWords;
    public YtResponseHeader tHeader = null;
    public long lMsgId = 0;
    public ArrayList<String> vSensitiveWords = null;
    public String sTitle = "";
    public String sDesc = "";
    public long lStartTime = 0;
    public long lEndTime = 0;

    /**
     * Runs each setter with the field's own default, so a new instance keeps tHeader and
     * vSensitiveWords null, both strings empty and all three longs zero.
     */
    public YtSendPrivateMsgRsp() {
        this.setTHeader(this.tHeader);
        this.setLMsgId(this.lMsgId);
        this.setVSensitiveWords(this.vSensitiveWords);
        this.setSTitle(this.sTitle);
        this.setSDesc(this.sDesc);
        this.setLStartTime(this.lStartTime);
        this.setLEndTime(this.lEndTime);
    }

    public YtSendPrivateMsgRsp(YtResponseHeader tHeader, long lMsgId, ArrayList<String> vSensitiveWords, String sTitle,
                               String sDesc, long lStartTime, long lEndTime) {
        this.setTHeader(tHeader);
        this.setLMsgId(lMsgId);
        this.setVSensitiveWords(vSensitiveWords);
        this.setSTitle(sTitle);
        this.setSDesc(sDesc);
        this.setLStartTime(lStartTime);
        this.setLEndTime(lEndTime);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public ArrayList<String> getVSensitiveWords() {
        return this.vSensitiveWords;
    }

    public void setVSensitiveWords(ArrayList<String> vSensitiveWords) {
        this.vSensitiveWords = vSensitiveWords;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain YtSendPrivateMsgRsp.
        if (o == null || this.getClass() != o.getClass()) return false;

        YtSendPrivateMsgRsp other = (YtSendPrivateMsgRsp) o;
        // The String fields are cast to Object so that the object-comparing overload of
        // JceUtil.equals is chosen.
        return JceUtil.equals(this.tHeader, other.tHeader)
                && JceUtil.equals(this.lMsgId, other.lMsgId)
                && JceUtil.equals(this.vSensitiveWords, other.vSensitiveWords)
                && JceUtil.equals((Object) this.sTitle, (Object) other.sTitle)
                && JceUtil.equals((Object) this.sDesc, (Object) other.sDesc)
                && JceUtil.equals(this.lStartTime, other.lStartTime)
                && JceUtil.equals(this.lEndTime, other.lEndTime);
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an int array, and Arrays.hashCode folds them by position,
        // covering the same seven fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tHeader),
                JceUtil.hashCode(this.lMsgId),
                JceUtil.hashCode(this.vSensitiveWords),
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.lStartTime),
                JceUtil.hashCode(this.lEndTime)
        });
    }

    @Override
    public Object clone() {
        // Shallow copy through Object.clone, so tHeader and the vSensitiveWords list are shared
        // with the copy rather than duplicated; if cloning throws, null is returned.
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream; readFrom reads every tag as optional, so
        // a stream missing tag 0, 2, 3 or 4 still decodes.
        if (null != this.tHeader) {
            _os.write(this.tHeader, 0);
        }

        // Primitive longs cannot be null, so tags 1, 5 and 6 are written on every call.
        _os.write(this.lMsgId, 1);
        if (null != this.vSensitiveWords) {
            _os.write(this.vSensitiveWords, 2);
        }

        if (null != this.sTitle) {
            _os.write(this.sTitle, 3);
        }

        if (null != this.sDesc) {
            _os.write(this.sDesc, 4);
        }

        _os.write(this.lStartTime, 5);
        _os.write(this.lEndTime, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the header template once, on the first read, and every later read reuses it.
        if (null == cache_tHeader) {
            cache_tHeader = new YtResponseHeader();
        }

        setTHeader((YtResponseHeader) _is.read(cache_tHeader, 0, false));
        // Passing the current value as the default means a stream without tag 1 leaves lMsgId
        // unchanged, which is 0 for a new instance.
        setLMsgId(_is.read(this.lMsgId, 1, false));
        if (null == cache_vSensitiveWords) {
            cache_vSensitiveWords = new ArrayList<>();
            // The single empty string gives the reader a String element as the list's element
            // template, telling it how to decode each entry.
            cache_vSensitiveWords.add("");
        }

        setVSensitiveWords((ArrayList<String>) _is.read((Object) cache_vSensitiveWords, 2, false));
        setSTitle(_is.readString(3, false));
        setSDesc(_is.readString(4, false));
        setLStartTime(_is.read(this.lStartTime, 5, false));
        setLEndTime(_is.read(this.lEndTime, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.lMsgId, "lMsgId");
        _ds.display(this.vSensitiveWords, "vSensitiveWords");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lEndTime, "lEndTime");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes the struct into JCE bytes first and writes them as one byte array, the form
        // that CREATOR.createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both names are fixed strings and do not follow the Java package that this class sits in.
     */
    public String className() {
        return "DOMI.YtSendPrivateMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendPrivateMsgRsp";
    }
}
