/*
 * Holds a response header, a list of message info entries and a map from long keys to integer
 * counts as a JCE struct, which can also travel as an Android Parcelable. writeTo writes each of
 * the three fields at tags 0, 1 and 2, and only when that field is non-null. readFrom reads the
 * same tags back using static templates that tell the stream each field's struct, element, key and
 * value types. Those templates are built on the first decode and then shared by all instances.
 * Parcel transfer reuses the JCE encoding as a single byte array.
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
import java.util.HashMap;
import java.util.Map;

public class YtGetGroupPreviewMsgListRsp extends JceStruct implements Parcelable, Cloneable {
    static YtResponseHeader cache_tHeader;
    /**
     * Template list holding one YtMsgInfo so the reader knows the element type of the list at tag
     * 1; that single entry is only a type sample.
     */
    static ArrayList<YtMsgInfo> cache_vInfo;
    /**
     * Template map with one entry, a Long 0 paired with an Integer 0, which gives the stream the
     * key and value types for tag 2.
     */
    static Map<Long, Integer> cache_mPGroupUnreadCount;

    public YtResponseHeader tHeader = null;
    /**
     * Null by default, and a null list is left out of the encoding rather than written as an empty
     * list.
     */
    public ArrayList<YtMsgInfo> vInfo = null;
    public Map<Long, Integer> mPGroupUnreadCount = null;

    public YtGetGroupPreviewMsgListRsp()
    {
        setTHeader(this.tHeader);
        setVInfo(this.vInfo);
        setMPGroupUnreadCount(this.mPGroupUnreadCount);
    }

    /**
     * Stores the given list and map references as they are, so later changes the caller makes to
     * them show in this response.
     */
    public YtGetGroupPreviewMsgListRsp(YtResponseHeader tHeader, ArrayList<YtMsgInfo> vInfo, Map<Long, Integer> mPGroupUnreadCount)
    {
        setTHeader(tHeader);
        setVInfo(vInfo);
        setMPGroupUnreadCount(mPGroupUnreadCount);
    }

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public ArrayList<YtMsgInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<YtMsgInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public Map<Long, Integer> getMPGroupUnreadCount() {
        return this.mPGroupUnreadCount;
    }

    public void setMPGroupUnreadCount(Map<Long, Integer> mPGroupUnreadCount) {
        this.mPGroupUnreadCount = mPGroupUnreadCount;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtGetGroupPreviewMsgListRsp other = (YtGetGroupPreviewMsgListRsp)o;

        // All three fields must compare equal through JceUtil.equals for two responses to be
        // equal.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.vInfo, other.vInfo)) && (JceUtil.equals(this.mPGroupUnreadCount, other.mPGroupUnreadCount));
    }

    public int hashCode()
    {
        // The three field hashes fold to 31*(31*(31+h0)+h1)+h2.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vInfo), JceUtil.hashCode(this.mPGroupUnreadCount) });
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the header, the list and the map with
            // this instance, and changing a list entry affects both.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Each reference field is guarded, so a response with only a header encodes only tag 0.
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }
        if (this.vInfo != null) {
            _os.write(this.vInfo, 1);
        }
        if (this.mPGroupUnreadCount != null) {
            _os.write(this.mPGroupUnreadCount, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader)_is.read(cache_tHeader, 0, false));
        // The sample element is added only here, once, and the same list object is reused by every
        // later readFrom.
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList();
            YtMsgInfo tmp_item = new YtMsgInfo();
            cache_vInfo.add(tmp_item);
        }
        // The cast is unchecked; the element type comes from the template's YtMsgInfo entry.
        setVInfo((ArrayList)_is.read((Object) cache_vInfo, 1, false));
        if (cache_mPGroupUnreadCount == null) {
            cache_mPGroupUnreadCount = new HashMap();
            Long tmp_key = Long.valueOf(0L);
            Integer tmp_value = Integer.valueOf(0);
            cache_mPGroupUnreadCount.put(tmp_key, tmp_value);
        }
        // Map keys and values decode as Long and Integer, matching the types of the template's
        // single pair.
        setMPGroupUnreadCount((Map)_is.read((Object) cache_mPGroupUnreadCount, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.vInfo, "vInfo");
        _ds.display(this.mPGroupUnreadCount, "mPGroupUnreadCount");
    }

    public static final Parcelable.Creator<YtGetGroupPreviewMsgListRsp> CREATOR = new Parcelable.Creator<YtGetGroupPreviewMsgListRsp>()
    {
        public YtGetGroupPreviewMsgListRsp createFromParcel(Parcel _data)
        {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

            YtGetGroupPreviewMsgListRsp _jceStruct = new YtGetGroupPreviewMsgListRsp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtGetGroupPreviewMsgListRsp[] newArray(int _size)
        {
            return new YtGetGroupPreviewMsgListRsp[_size];
        }
    };

    public void writeToParcel(Parcel _os, int _flags)
    {
        // All three fields travel inside one JCE byte array rather than as separate parcel
        // entries.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        _os.writeByteArray(_oos.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "DOMI.YtGetGroupPreviewMsgListRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtGetGroupPreviewMsgListRsp";
    }
}
