/*
 * Wraps a list of message info entries, its only field, and converts it to and from tagged JCE
 * binary form at tag 0. The Parcelable methods pass the JCE bytes through a Parcel as one byte
 * array. equals and hashCode both rest on the list alone.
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

public class YtGroupMsgNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * A null list writes nothing at all, so the encoded form of a default instance is empty.
     */
    public ArrayList<YtMsgInfo> vInfo = null;

    public YtGroupMsgNotice() {
        setVInfo(this.vInfo);
    }

    public YtGroupMsgNotice(ArrayList<YtMsgInfo> vInfo) {
        setVInfo(vInfo);
    }

    // Getter Setter

    public ArrayList<YtMsgInfo> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<YtMsgInfo> vInfo) {
        this.vInfo = vInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        YtGroupMsgNotice other = (YtGroupMsgNotice) obj;
        // With a single field, equality reduces to JceUtil.equals on the two lists once the
        // classes match.
        return JceUtil.equals(this.vInfo, other.vInfo);
    }

    @Override
    public int hashCode() {
        // Wrapping the one field hash in an array feeds it through Arrays.hashCode, so the result
        // differs from the raw field hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex2) {

        }

        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vInfo != null) {
            _os.write(this.vInfo, 0);
        }
    }

    /**
     * Static template shared by every instance; the single YtMsgInfo it holds tells the reader the
     * element type for tag 0.
     */
    static ArrayList<YtMsgInfo> cacheVInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheVInfo) {
            cacheVInfo = new ArrayList<>();
            YtMsgInfo _item0 = new YtMsgInfo();
            cacheVInfo.add(_item0);
        }

        // Tag 0 is read as optional, and the cast to a typed list is unchecked.
        this.setVInfo((ArrayList<YtMsgInfo>) _is.read((Object) cacheVInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vInfo, "vInfo");
    }

    public static final Creator<YtGroupMsgNotice> CREATOR = new Creator<YtGroupMsgNotice>() {
        @Override
        public YtGroupMsgNotice createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtGroupMsgNotice _tmp = new YtGroupMsgNotice();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtGroupMsgNotice[] newArray(int _size) {
            return new YtGroupMsgNotice[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes into a fresh stream, so the byte array holds only this object's tags.
        this.writeTo(_os);

        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtGroupMsgNotice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGroupMsgNotice";
    }

}
