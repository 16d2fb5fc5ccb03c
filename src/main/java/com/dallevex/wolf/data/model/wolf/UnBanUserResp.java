/*
 * Carries a response header and a list of BatchPunishResultData entries as a JCE struct at tags 0
 * and 1. writeTo omits either field when it is null, and readFrom treats both tags as optional.
 * The Parcelable path reuses the JCE bytes. The static templates cache_header and
 * cache_errorDataList are built on first decode and tell the stream which types to expect.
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

public class UnBanUserResp extends JceStruct implements Parcelable, Cloneable {
    public ResponseHeader header = null;
    /**
     * Null unless set or decoded; when null, writeTo leaves tag 1 out entirely.
     */
    public ArrayList<BatchPunishResultData> errorDataList = null;
    /**
     * Class-wide decoding templates, never assigned per instance; each is created the first time
     * readFrom needs it.
     */
    static ResponseHeader cache_header;
    static ArrayList<BatchPunishResultData> cache_errorDataList;
    public static final Parcelable.Creator<UnBanUserResp> CREATOR = new Parcelable.Creator() {
        public UnBanUserResp createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);
            UnBanUserResp _obj = new UnBanUserResp();

            _obj.readFrom(_is);
            return _obj;
        }

        public UnBanUserResp[] newArray(int _size) {
            return new UnBanUserResp[_size];
        }
    };

    /**
     * Leaves header and errorDataList null, reassigned through the setters.
     */
    public UnBanUserResp() {
        setHeader(this.header);
        setErrorDataList(this.errorDataList);
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public UnBanUserResp(ResponseHeader header, ArrayList<BatchPunishResultData> errorDataList) {
        setHeader(header);
        setErrorDataList(errorDataList);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ArrayList<BatchPunishResultData> getErrorDataList() {
        return this.errorDataList;
    }

    public void setErrorDataList(ArrayList<BatchPunishResultData> errorDataList) {
        this.errorDataList = errorDataList;
    }

    /**
     * Two responses are equal only if they share the exact class and both fields match under
     * JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UnBanUserResp _t = (UnBanUserResp) _o;
        return (JceUtil.equals(this.header, _t.header)) &&
                (JceUtil.equals(this.errorDataList, _t.errorDataList));
    }

    /**
     * Mirrors equals by hashing the same two fields in the same order.
     */
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.header),
                JceUtil.hashCode(this.errorDataList)};
        return Arrays.hashCode(_result);
    }

    /**
     * Falls back to null when super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    /**
     * Both fields are optional in the encoding: each is written only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.errorDataList != null) {
            _os.write(this.errorDataList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        // Tag 0 is read as optional against the shared header template.
        setHeader((ResponseHeader) _is.read(cache_header, 0, false));
        // The list template is filled with a single default element only when it is first created;
        // later calls reuse it.
        if (cache_errorDataList == null) {
            cache_errorDataList = new ArrayList();

            // sample element telling the reader the list's element type
            BatchPunishResultData sampleData = new BatchPunishResultData();
            cache_errorDataList.add(sampleData);
        }
        setErrorDataList((ArrayList) _is.read((Object) cache_errorDataList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.errorDataList, "errorDataList");
    }

    /**
     * Passes the writeTo output to the Parcel as one byte array, which CREATOR decodes again with
     * readFrom.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UnBanUserResp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UnBanUserResp";
    }
}
