/*
 * Carries a request for coin records (a UserId, a Page, a udbId and a chargeType), serialized with
 * JCE and passed through Android Parcels as JCE bytes. writeTo writes tags 0 to 3 and omits page
 * when it is null. readFrom decodes the nested UserId and Page through lazily created static
 * template instances. Unlike the other two fields, userId and udbId are read with true as the
 * third argument of the read call.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCoinRecordsRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * Written at tag 0 without the null check that page gets.
     */
    public UserId userId = null;
    public Page page = null;
    public long udbId = 0L;
    public int chargeType = 0;

    /**
     * Leaves userId and page null and sets udbId and chargeType to zero through the setters.
     */
    public GetCoinRecordsRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setUdbId(this.udbId);
        this.setChargeType(this.chargeType);
    }

    public GetCoinRecordsRequest(UserId userId, Page page, long udbId, int chargeType) {
        this.setUserId(userId);
        this.setPage(page);
        this.setUdbId(udbId);
        this.setChargeType(chargeType);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return this.page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getChargeType() {
        return this.chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String className() {
        return "Wolf.GetCoinRecordsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GetCoinRecordsRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCoinRecordsRequest that = (GetCoinRecordsRequest) obj;
        // All four fields take part, the nested UserId and Page structs included, and the class
        // must match exactly.
        return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.page, that.page)
            && JceUtil.equals(this.udbId, that.udbId) && JceUtil.equals(this.chargeType, that.chargeType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.chargeType) });
    }

    @Override
    public Object clone() {
        // Shallow clone: the copy shares the same UserId and Page objects with the original; a
        // caught CloneNotSupportedException yields null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // userId goes out unconditionally while page is skipped when null, so a request without a
        // page encodes only tags 0, 2 and 3.
        _os.write(this.userId, 0);
        if (null != this.page) {
            _os.write(this.page, 1);
        }
        _os.write(this.udbId, 2);
        _os.write(this.chargeType, 3);
    }

    /**
     * Static templates shared by every instance, created on the first readFrom and handed to the
     * reader as the struct type for tags 0 and 1.
     */
    static UserId cache_userId;
    static Page cache_page;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // The true passed here, and for udbId at tag 2, differs from the false passed for page and
        // chargeType; the cast relies on the reader returning a UserId for this template.
        this.setUserId((UserId) _is.read((JceStruct) cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read((JceStruct) cache_page, 1, false));
        this.setUdbId(_is.read(this.udbId, 2, true));
        this.setChargeType(_is.read(this.chargeType, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.chargeType, "chargeType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel flags are ignored; the request travels as one JCE byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GetCoinRecordsRequest> CREATOR = new android.os.Parcelable.Creator<GetCoinRecordsRequest>() {

        @Override
        public GetCoinRecordsRequest createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a new default
            // request through readFrom.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetCoinRecordsRequest _o = new GetCoinRecordsRequest();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetCoinRecordsRequest[] newArray(int i) {
            return new GetCoinRecordsRequest[i];
        }
    };
}
