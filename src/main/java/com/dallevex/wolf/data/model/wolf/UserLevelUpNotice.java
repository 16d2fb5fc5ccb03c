/*
 * Carries an int level and a long udbId, and converts them between JCE binary form and Android
 * parcels. Both fields are primitives, so writeTo always emits level at tag 0 and udbId at tag 1.
 * readFrom reads the same tags back, using the current field values as defaults. The parcel
 * methods pass the writeTo output as a single byte array.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class UserLevelUpNotice extends JceStruct implements Parcelable, Cloneable {

    public UserLevelUpNotice()
    {
        level = 0;
        udbId = 0L;
        this.setLevel(this.level);
        this.setUdbId(this.udbId);
    }

    /**
     * For example, new UserLevelUpNotice(5, 1001L) followed by writeTo produces tag 0 = 5 and tag
     * 1 = 1001.
     */
    public UserLevelUpNotice(int _level, long _udbId)
    {
        this.setLevel(_level);
        this.setUdbId(_udbId);
    }

    public int  getLevel()
    {
        return this.level;
    }

    public void  setLevel(int _level)
    {
        this.level=_level;
    }


    public long  getUdbId()
    {
        return this.udbId;
    }

    public void  setUdbId(long _udbId)
    {
        this.udbId=_udbId;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || this.getClass() != o.getClass())
        {
            return false;
        }
        UserLevelUpNotice t = (UserLevelUpNotice)o;
        return (JceUtil.equals(this.level, t.level)) && (JceUtil.equals(this.udbId, t.udbId));

    }

    public int hashCode()
    {
        // JceUtil.hashCode reduces the long udbId to an int so it fits the int array passed to
        // Arrays.hashCode.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.level), JceUtil.hashCode(this.udbId)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex){ }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.level, 0);
        _os.write(this.udbId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The casts narrow the generic read result. If tag 0 or tag 1 is missing, the field keeps
        // its current value, which is 0 for a new instance.
        this.setLevel((int) _is.read(this.level, 0, false));
        this.setUdbId((long) _is.read(this.udbId, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.level, "level");
        _ds.display(this.udbId, "udbId");
    }

    public int level;

    public long udbId;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserLevelUpNotice";
    }

    public String className() {
        return "Wolf.UserLevelUpNotice";

    }

    /**
     * Each call serializes through writeTo into a fresh stream and stores only the resulting
     * bytes; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        byte[] buff = null;
        {
            JceOutputStream _os =new  JceOutputStream();
            this.writeTo(_os);
            buff = _os.toByteArray();
        }
        parcel.writeByteArray(buff);
    }

    public static final Parcelable.Creator<UserLevelUpNotice> CREATOR = new Parcelable.Creator<UserLevelUpNotice>() {

        public UserLevelUpNotice createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            // Decodes into a default-constructed instance, so any field missing from the bytes
            // stays 0.
            UserLevelUpNotice cd = new UserLevelUpNotice();
            cd.readFrom(_is);
            return cd;
        }

        public UserLevelUpNotice[] newArray(int i) {
            return new UserLevelUpNotice[i];
        }
    };
}
