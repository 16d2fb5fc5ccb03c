/*
 * Holds a response header together with a list of ReportUserInfo entries, and converts the pair
 * between JCE binary form and Android parcels. writeTo encodes the header at tag 0 and the list at
 * tag 1. readFrom decodes the same two tags, using static template objects that all instances
 * share. writeToParcel and CREATOR wrap those two methods, so a parcel carries a single JCE byte
 * array. equals, hashCode and display all cover the same two fields.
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

public class UserInfoBatchResp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both fields start null, and the setter calls then store those same nulls again.
     */
    public UserInfoBatchResp()
    {
        header = null;
        userInfos = null;
        this.setHeader(this.header);
        this.setUserInfos(this.userInfos);
    }

    public UserInfoBatchResp(ResponseHeader _header, ArrayList<ReportUserInfo> _userInfos)
    {
        this.setHeader(_header);
        this.setUserInfos(_userInfos);
    }

    public ResponseHeader  getHeader()
    {
        return this.header;
    }

    public void  setHeader(ResponseHeader _header)
    {
        this.header=_header;
    }


    public ArrayList<ReportUserInfo>  getUserInfos()
    {
        return this.userInfos;
    }

    public void  setUserInfos(ArrayList<ReportUserInfo> _userInfos)
    {
        this.userInfos=_userInfos;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because this compares getClass values, an instance of a subclass never equals a
        // UserInfoBatchResp.
        if (null == o || this.getClass() != o.getClass())
        {
            return false;
        }
        UserInfoBatchResp t = (UserInfoBatchResp)o;
        return (JceUtil.equals(this.header, t.header)) && (JceUtil.equals(this.userInfos, t.userInfos));

    }

    public int hashCode()
    {
        // Combines the JceUtil hash of each field in the same order that equals checks them, so
        // equal objects get equal hashes.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.userInfos)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex){ }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null field is skipped entirely, so its tag is missing from the output rather than
        // written as empty.
        if (null != this.header)
        {
            _os.write(this.header, 0);
        }
        if (null != this.userInfos)
        {
            _os.write(this.userInfos, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_header is static: the first read creates it, and every later read reuses it as the
        // template for tag 0.
        if (null == cache_header)
        {
            cache_header = new ResponseHeader();
        }
        this.setHeader((ResponseHeader) _is.read(cache_header, 0, false));
        if (null == cache_userInfos)
        {
            // The list gets one placeholder element so the reader has an element type for the tag
            // 1 entries. The false arguments mark both tags as optional.
            cache_userInfos = new ArrayList<ReportUserInfo>();
            ReportUserInfo vr = new ReportUserInfo();
            cache_userInfos.add(vr);
        }
        this.setUserInfos((ArrayList<ReportUserInfo>) _is.read(cache_userInfos, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.userInfos, "userInfos");
    }

    static ResponseHeader cache_header;

    public ResponseHeader header;

    static ArrayList<ReportUserInfo> cache_userInfos;

    public ArrayList<ReportUserInfo> userInfos;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserInfoBatchResp";
    }

    public String className() {
        return "Wolf.UserInfoBatchResp";

    }

    /**
     * The flags argument is not used; the whole struct goes into the parcel as the single byte
     * array produced by writeTo.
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

    public static final Parcelable.Creator<UserInfoBatchResp> CREATOR = new Parcelable.Creator<UserInfoBatchResp>() {

        // Mirrors writeToParcel by reading the byte array back and decoding it into a new
        // instance, so the parcel must have been written by writeToParcel.
        public UserInfoBatchResp createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            UserInfoBatchResp cd = new UserInfoBatchResp();
            cd.readFrom(_is);
            return cd;
        }

        public UserInfoBatchResp[] newArray(int i) {
            return new UserInfoBatchResp[i];
        }
    };
}
