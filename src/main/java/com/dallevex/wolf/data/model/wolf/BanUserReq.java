/*
 * Carries a ban request, with header, target user IDs, reason, duration, type, remark, submitter
 * ID and a final string, and converts it to and from Jce tags 0 to 7. writeTo, readFrom, equals,
 * hashCode and display walk the fields in the same order, but it is the tag numbers that keep
 * writer and reader compatible. The Parcelable side stores only the Jce bytes: writeToParcel
 * encodes through writeTo and CREATOR decodes through readFrom. The header and the uid list are
 * decoded against static templates that readFrom creates once and reuses for every later instance.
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
 * 封禁用户请求
 */
public class BanUserReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds the request purely from the Jce bytes written by writeToParcel.
     */
    final public static Creator<BanUserReq> CREATOR = new Creator<BanUserReq>() {
        public BanUserReq createFromParcel(Parcel _oIn) {
            byte[] binder = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(binder);
            BanUserReq _ret = new BanUserReq();
            _ret.readFrom(_is);
            return _ret;
        }

        public BanUserReq[] newArray(int i) {
            return new BanUserReq[i];
        }
    };
    /**
     * Shared, lazily built templates for tags 0 and 1; only their types matter to the stream, not
     * their contents.
     */
    static RequestHeader cache_header;
    static ArrayList<Long> cache_uids;
    /**
     * 请求头部
     */
    public RequestHeader header = null;
    /**
     * 用户ID列表
     */
    public ArrayList<Long> uids = null;
    /**
     * 封禁原因
     */
    public String banReason = "";
    /**
     * 封禁时长
     */
    public long banInterval = 0;
    /**
     * 封禁类型
     */
    public int banType = 0;
    /**
     * 备注
     */
    public String remark = "";
    /**
     * 提交者UID
     */
    public long submitUid = 0;
    public String original = "";

    /**
     * Re-applies the declared defaults through the setters: header and uids stay null, the strings
     * empty, the numbers 0. With these values writeTo emits tags 2 to 7 but not 0 or 1, since only
     * the two reference fields are null.
     */
    public BanUserReq() {
        setHeader(this.header);
        setUids(this.uids);
        setBanReason(this.banReason);
        setBanInterval(this.banInterval);
        setBanType(this.banType);
        setRemark(this.remark);
        setSubmitUid(this.submitUid);
        setOriginal(this.original);
    }

    public BanUserReq(RequestHeader requestHeader, ArrayList<Long> uids, String banReason, long banInterval, int banType, String remark, long submitUid, String original) {
        setHeader(requestHeader);
        setUids(uids);
        setBanReason(banReason);
        setBanInterval(banInterval);
        setBanType(banType);
        setRemark(remark);
        setSubmitUid(submitUid);
        setOriginal(original);
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader requestHeader) {
        this.header = requestHeader;
    }

    public ArrayList<Long> getUids() {
        return this.uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public String getBanReason() {
        return this.banReason;
    }

    public void setBanReason(String banReason) {
        this.banReason = banReason;
    }

    public long getBanInterval() {
        return this.banInterval;
    }

    public void setBanInterval(long banInterval) {
        this.banInterval = banInterval;
    }

    public int getBanType() {
        return this.banType;
    }

    public void setBanType(int banType) {
        this.banType = banType;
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

    public String className() {
        return "Wolf.BanUserReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BanUserReq";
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
        BanUserReq banUserReq = (BanUserReq) obj;
        // The (Object) casts on the strings pick JceUtil's object overload, while the long and int
        // fields use the primitive overloads; all eight fields must match.
        return JceUtil.equals(this.header, banUserReq.header) && JceUtil.equals(this.uids, banUserReq.uids) && JceUtil.equals((Object) this.banReason, (Object) banUserReq.banReason) && JceUtil.equals(this.banInterval, banUserReq.banInterval) && JceUtil.equals(this.banType, banUserReq.banType) && JceUtil.equals((Object) this.remark, (Object) banUserReq.remark) && JceUtil.equals(this.submitUid, banUserReq.submitUid) && JceUtil.equals((Object) this.original, (Object) banUserReq.original);
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an int array that Arrays.hashCode combines, so every
        // field that equals compares also feeds the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.uids), JceUtil.hashCode(this.banReason), JceUtil.hashCode(this.banInterval), JceUtil.hashCode(this.banType), JceUtil.hashCode(this.remark), JceUtil.hashCode(this.submitUid), JceUtil.hashCode(this.original)});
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
        // Only a null list omits tag 1; an empty list is still written.
        if (this.uids != null) {
            _os.write(this.uids, 1);
        }
        if (this.banReason != null) {
            _os.write(this.banReason, 2);
        }
        // banInterval, banType and submitUid are primitives and are always written, even when 0.
        _os.write(this.banInterval, 3);
        _os.write(this.banType, 4);
        if (this.remark != null) {
            _os.write(this.remark, 5);
        }
        _os.write(this.submitUid, 6);
        if (this.original != null) {
            _os.write(this.original, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new RequestHeader();
        }
        setHeader((RequestHeader) _is.read((JceStruct) cache_header, 0, false));
        if (cache_uids == null) {
            cache_uids = new ArrayList<>();
            // The single 0L gives the stream the Long element type for the list at tag 1.
            cache_uids.add(0L);
        }
        setUids((ArrayList) _is.read((Object) cache_uids, 1, false));
        setBanReason(_is.readString(2, false));
        // Primitive reads pass the current field value as the fallback for an absent tag; CREATOR
        // calls readFrom on a new instance, so that fallback is 0 there.
        setBanInterval(_is.read(this.banInterval, 3, false));
        setBanType(_is.read(this.banType, 4, false));
        setRemark(_is.readString(5, false));
        setSubmitUid(_is.read(this.submitUid, 6, false));
        setOriginal(_is.readString(7, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer _ds = new JceDisplayer(sb, i);
        _ds.display(this.header, "header");
        _ds.display(this.uids, "uids");
        _ds.display(this.banReason, "banReason");
        _ds.display(this.banInterval, "banInterval");
        _ds.display(this.banType, "banType");
        _ds.display(this.remark, "remark");
        _ds.display(this.submitUid, "submitUid");
        _ds.display(this.original, "original");
    }

    /**
     * Must stay the mirror of CREATOR: both sides exchange a single byte array and nothing else.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
