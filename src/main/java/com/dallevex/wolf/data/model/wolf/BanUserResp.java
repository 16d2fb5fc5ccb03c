/*
 * Carries the reply to a ban request: a response header at tag 0 and, at tag 1, a list of
 * BatchPunishResultData entries named errorData. It round-trips through Jce with writeTo and
 * readFrom, and through an Android Parcel that stores those same bytes. readFrom decodes both tags
 * as optional against static templates made on first call, so a reply missing either tag is still
 * read.
 */
package com.dallevex.wolf.data.model.wolf;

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
 * 封禁用户应答
 */
public class BanUserResp extends JceStruct implements Parcelable, Cloneable {
    final public static Creator<BanUserResp> CREATOR = new Creator<BanUserResp>() {
        public BanUserResp createFromParcel(Parcel _oIn) {
            byte[] binder = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(binder);
            BanUserResp _ret = new BanUserResp();
            _ret.readFrom(_is);
            return _ret;
        }

        public BanUserResp[] newArray(int i) {
            return new BanUserResp[i];
        }
    };
    /**
     * Templates shared by all instances; readFrom creates each only when it is still null.
     */
    static ResponseHeader cache_header;
    static ArrayList<BatchPunishResultData> cache_errorData;
    /**
     * 应答头部
     */
    public ResponseHeader header = null;
    /**
     * 错误信息列表
     */
    public ArrayList<BatchPunishResultData> errorData = null;

    /**
     * Both fields start null, so a default reply encodes to no tags.
     */
    public BanUserResp() {
        setHeader(this.header);
        setErrorData(this.errorData);
    }

    public BanUserResp(ResponseHeader responseHeader, ArrayList<BatchPunishResultData> errorData) {
        setHeader(responseHeader);
        setErrorData(errorData);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public ArrayList<BatchPunishResultData> getErrorData() {
        return this.errorData;
    }

    public void setErrorData(ArrayList<BatchPunishResultData> errorData) {
        this.errorData = errorData;
    }

    public String className() {
        return "Wolf.BanUserResp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BanUserResp";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two replies are equal only when both the header and the whole errorData list compare
        // equal through JceUtil.
        BanUserResp banUserResp = (BanUserResp) obj;
        return JceUtil.equals(this.header, banUserResp.header) && JceUtil.equals(this.errorData, banUserResp.errorData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.errorData)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write((JceStruct) this.header, 0);
        }
        // A null list leaves tag 1 absent, while an empty list is still written.
        if (this.errorData != null) {
            _os.write(this.errorData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        setHeader((ResponseHeader) _is.read((JceStruct) cache_header, 0, false));
        if (cache_errorData == null) {
            cache_errorData = new ArrayList<>();
            // The one BatchPunishResultData in the template gives the stream the element type it
            // decodes the list into.
            cache_errorData.add(new BatchPunishResultData());
        }
        setErrorData((ArrayList) _is.read((Object) cache_errorData, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer _ds = new JceDisplayer(sb, i);
        _ds.display(this.header, "header");
        _ds.display(this.errorData, "errorData");
    }

    /**
     * The bytes written here are what CREATOR reads back, so the parcel holds the Jce encoding and
     * nothing else.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
