/*
 * Bundles a request header, a list of user ids and several descriptive fields (reason text, a type
 * code, a remark, the submitting uid and an original string) into a JCE struct using tags 0 to 6.
 * Every field is optional on read, and every reference field is skipped on write when null, so a
 * partly filled request still encodes. The Parcelable side carries those same JCE bytes. Two
 * static templates drive the decoding of the header and the id list.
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

public class UnBanUserReq extends JceStruct implements Parcelable, Cloneable {
    public RequestHeader header = null;
    /**
     * Null by default, so a request built with the no-argument constructor writes no tag 1 until a
     * list is set.
     */
    public ArrayList<Long> uids = null;
    public String unBanReason = "";
    public int unBanType = 0;
    public String remark = "";
    public long submitUid = 0L;
    public String original = "";
    /**
     * cache_header gives the stream the struct type for tag 0, and cache_uids gives the list type
     * for tag 1; both are shared by all instances.
     */
    static RequestHeader cache_header;
    static ArrayList<Long> cache_uids;

    public static final Parcelable.Creator<UnBanUserReq> CREATOR = new Parcelable.Creator() {
        public UnBanUserReq createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);

            UnBanUserReq _obj = new UnBanUserReq();
            _obj.readFrom(_is);
            return _obj;
        }

        public UnBanUserReq[] newArray(int _size) {
            return new UnBanUserReq[_size];
        }
    };

    /**
     * Feeds each field initialiser back through its setter: null header and uids, empty strings, 0
     * type and 0L submitter.
     */
    public UnBanUserReq() {
        setHeader(this.header);
        setUids(this.uids);
        setUnBanReason(this.unBanReason);
        setUnBanType(this.unBanType);
        setRemark(this.remark);
        setSubmitUid(this.submitUid);
        setOriginal(this.original);
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up in this request.
     */
    public UnBanUserReq(RequestHeader header, ArrayList<Long> uids, String unBanReason, int unBanType, String remark, long submitUid, String original) {
        setHeader(header);
        setUids(uids);
        setUnBanReason(unBanReason);
        setUnBanType(unBanType);
        setRemark(remark);
        setSubmitUid(submitUid);
        setOriginal(original);
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public ArrayList<Long> getUids() {
        return this.uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public String getUnBanReason() {
        return this.unBanReason;
    }

    public void setUnBanReason(String unBanReason) {
        this.unBanReason = unBanReason;
    }

    public int getUnBanType() {
        return this.unBanType;
    }

    public void setUnBanType(int unBanType) {
        this.unBanType = unBanType;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSubmitUid() {
        return this.submitUid;
    }

    public void setSubmitUid(long submitUid) {
        this.submitUid = submitUid;
    }

    public String getOriginal() {
        return this.original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * All seven fields take part; the strings are cast to Object so that the reference overload of
     * JceUtil.equals is chosen.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UnBanUserReq _t = (UnBanUserReq) _o;

        return (JceUtil.equals(this.header, _t.header)) &&
                (JceUtil.equals(this.uids, _t.uids)) &&
                (JceUtil.equals((Object) this.unBanReason, (Object) _t.unBanReason)) &&
                (JceUtil.equals(this.unBanType, _t.unBanType)) &&
                (JceUtil.equals((Object) this.remark, (Object) _t.remark)) &&
                (JceUtil.equals(this.submitUid, _t.submitUid)) &&
                (JceUtil.equals((Object) this.original, (Object) _t.original));
    }

    /**
     * Each field hash goes into a seven-element int array in the same order as in equals, and
     * Arrays.hashCode then combines them.
     */
    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.header),
                JceUtil.hashCode(this.uids),
                JceUtil.hashCode(this.unBanReason),
                JceUtil.hashCode(this.unBanType),
                JceUtil.hashCode(this.remark),
                JceUtil.hashCode(this.submitUid),
                JceUtil.hashCode(this.original)};

        return Arrays.hashCode(_result);
    }

    /**
     * Yields null instead of throwing if super.clone() reports CloneNotSupportedException.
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
     * Tags follow field order 0 to 6; unBanType at 3 and submitUid at 5 are primitives and are
     * always written, the rest only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }
        if (this.uids != null) {
            _os.write(this.uids, 1);
        }
        if (this.unBanReason != null) {
            _os.write(this.unBanReason, 2);
        }
        _os.write(this.unBanType, 3);
        if (this.remark != null) {
            _os.write(this.remark, 4);
        }
        _os.write(this.submitUid, 5);
        if (this.original != null) {
            _os.write(this.original, 6);
        }
    }

    /**
     * Every tag is read as optional; for the primitives, the current field value is passed as the
     * fallback for an absent tag.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        setHeader((RequestHeader) _is.read(cache_header, 0, false));
        // The template list is built only once per class load and then shared by every later
        // decode.
        if (cache_uids == null) {
            cache_uids = new ArrayList();
            // sample element telling the reader the list's element type
            Long sampleUid = Long.valueOf(0L);
            cache_uids.add(sampleUid);
        }
        // The decoded list replaces uids outright; the raw ArrayList cast drops generic checking,
        // so the element type rests on the template.
        setUids((ArrayList) _is.read((Object) cache_uids, 1, false));
        setUnBanReason(_is.readString(2, false));
        setUnBanType(_is.read(this.unBanType, 3, false));
        setRemark(_is.readString(4, false));
        setSubmitUid(_is.read(this.submitUid, 5, false));
        setOriginal(_is.readString(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.uids, "uids");
        _ds.display(this.unBanReason, "unBanReason");
        _ds.display(this.unBanType, "unBanType");
        _ds.display(this.remark, "remark");
        _ds.display(this.submitUid, "submitUid");
        _ds.display(this.original, "original");
    }

    /**
     * Serializes the full seven-tag struct through writeTo and hands the bytes to the Parcel in
     * one array.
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
        return "Wolf.UnBanUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UnBanUserReq";
    }
}
