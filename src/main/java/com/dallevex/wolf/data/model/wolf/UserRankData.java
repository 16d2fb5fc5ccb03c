/*
 * Holds a list of UserRankInfo entries plus an int named myRank, and converts them between JCE
 * binary form and Android parcels. writeTo emits the list at tag 0 when it is non-null and always
 * emits myRank at tag 1. readFrom reads both back, using a static one-element list as the template
 * for tag 0. The parcel methods carry the writeTo bytes as a single array. equals, hashCode and
 * display use the same two fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class UserRankData extends JceStruct implements Parcelable, Cloneable {

    public UserRankData()
    {
        // The list starts null and myRank starts at 0, before the setters store those same values
        // again.
        userRanks = null;
        myRank = 0;
        this.setUserRanks(this.userRanks);
        this.setMyRank(this.myRank);
    }

    /**
     * For example, passing a three-entry list and 2 stores that same list and sets myRank to 2.
     * writeTo then encodes three UserRankInfo structs at tag 0 and the value 2 at tag 1.
     */
    public UserRankData(ArrayList<UserRankInfo> _userRanks, int _myRank)
    {
        this.setUserRanks(_userRanks);
        this.setMyRank(_myRank);
    }

    public ArrayList<UserRankInfo>  getUserRanks()
    {
        return this.userRanks;
    }

    public void  setUserRanks(ArrayList<UserRankInfo> _userRanks)
    {
        this.userRanks=_userRanks;
    }


    public int  getMyRank()
    {
        return this.myRank;
    }

    public void  setMyRank(int _myRank)
    {
        this.myRank=_myRank;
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
        UserRankData t = (UserRankData)o;
        // Both the list contents and myRank must match for two instances to be equal.
        return (JceUtil.equals(this.userRanks, t.userRanks)) && (JceUtil.equals(this.myRank, t.myRank));

    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.userRanks), JceUtil.hashCode(this.myRank)});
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
        // An empty but non-null list is still written at tag 0; only a null list is skipped.
        if (null != this.userRanks)
        {
            _os.write(this.userRanks, 0);
        }
        _os.write(this.myRank, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (null == cache_userRanks)
        {
            // The template list is shared across all UserRankData instances and holds one
            // UserRankInfo, so the reader decodes each entry as that type.
            cache_userRanks = new ArrayList<UserRankInfo>();
            UserRankInfo vr = new UserRankInfo();
            cache_userRanks.add(vr);
        }
        this.setUserRanks((ArrayList<UserRankInfo>) _is.read(cache_userRanks, 0, false));
        // If tag 1 is missing, myRank keeps its current value, which is 0 for an instance made by
        // the default constructor.
        this.setMyRank((int) _is.read(this.myRank, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userRanks, "userRanks");
        _ds.display(this.myRank, "myRank");
    }

    static ArrayList<UserRankInfo> cache_userRanks;

    public ArrayList<UserRankInfo> userRanks;

    public int myRank;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserRankData";
    }

    public String className() {
        return "Wolf.UserRankData";

    }

    /**
     * The flags argument is ignored, and the parcel holds just the JCE bytes from writeTo.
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

    public static final Parcelable.Creator<UserRankData> CREATOR = new Parcelable.Creator<UserRankData>() {

        public UserRankData createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            // The fresh instance supplies the defaults: a null list and myRank 0, until readFrom
            // overwrites them.
            UserRankData cd = new UserRankData();
            cd.readFrom(_is);
            return cd;
        }

        public UserRankData[] newArray(int i) {
            return new UserRankData[i];
        }
    };
}
