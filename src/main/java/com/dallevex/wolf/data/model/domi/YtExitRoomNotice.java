/*
 * Holds a room id and the id of a user leaving that room as a JCE struct. The pair can be encoded
 * as tagged fields and also passed between Android components as a Parcelable. writeTo and
 * readFrom define the layout, with the room id at tag 0 and the exiting uid at tag 1. The
 * Parcelable methods reuse that encoding inside a single byte array, so the parcel format changes
 * whenever the tag layout does.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class YtExitRoomNotice extends JceStruct implements Parcelable, Cloneable {
    public long lRoomId = 0;
    public long lExitUid = 0;

    /**
     * Both setters receive the fields' own initializer values, so a new instance holds 0 for each
     * id.
     */
    public YtExitRoomNotice()
    {
        setLRoomId(this.lRoomId);
        setLExitUid(this.lExitUid);
    }

    public YtExitRoomNotice(long lRoomId, long lExitUid)
    {
        setLRoomId(lRoomId);
        setLExitUid(lExitUid);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLExitUid() {
        return this.lExitUid;
    }

    public void setLExitUid(long lExitUid) {
        this.lExitUid = lExitUid;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YtExitRoomNotice other = (YtExitRoomNotice)o;

        // Compares by value, and because of the getClass check above, a subclass instance never
        // equals this one.
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.lExitUid, other.lExitUid));
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1, so equal ids give equal
        // hashes, as equals requires.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lExitUid) });
    }

    public Object clone()
    {
        // Object.clone makes a shallow copy, and if CloneNotSupportedException is thrown, null is
        // returned instead.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lRoomId, 0);
        _os.write(this.lExitUid, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // A missing tag does not fail the read: the current field value is passed as the default,
        // so the field keeps that value.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLExitUid(_is.read(this.lExitUid, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lExitUid, "lExitUid");
    }

    public static final Parcelable.Creator<YtExitRoomNotice> CREATOR = new Parcelable.Creator<YtExitRoomNotice>()
    {
        public YtExitRoomNotice createFromParcel(Parcel _data)
        {
            // Decoding mirrors writeToParcel, reading one byte array that holds the JCE encoding
            // back into a new instance.
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(b);

            YtExitRoomNotice _jceStruct = new YtExitRoomNotice();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public YtExitRoomNotice[] newArray(int _size)
        {
            return new YtExitRoomNotice[_size];
        }
    };

    public void writeToParcel(Parcel _os, int _flags)
    {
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
        return "DOMI.YtExitRoomNotice";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.DOMI.YtExitRoomNotice";
    }
}
