/*
 * Request that reports a business user at JCE tag 0 and holds no other data. writeTo writes the
 * user when it is present, and readFrom decodes it through a static prototype shared by all
 * instances. writeToParcel and CREATOR carry the same bytes through a Parcel.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportBackgroundedReq extends JceStruct implements Parcelable, Cloneable {

    //业务方用户标识信息
    public BizUserId tId;

    public ReportBackgroundedReq() {
        // The user starts null, so a fresh request encodes to an empty tag stream.
        setTId(null);
    }
    
    public ReportBackgroundedReq(BizUserId tId) {
        setTId(tId);
    }

    public BizUserId getTId() {
        return tId;
    }
    public void setTId(BizUserId tId) {
        this.tId = tId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportBackgroundedReq t = (ReportBackgroundedReq) o;
        // Equality rests only on tId, compared through JceUtil.
        return (JceUtil.equals(tId, t.tId));
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so the encoded form may be empty.
        if (tId != null) {
            _os.write(tId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is built on the first decode and then reused by every instance.
        if(null == cache_tId) {
            cache_tId = new BizUserId();
        }
        // Tag 0 is optional for this read, and the decoded user replaces tId.
        setTId((BizUserId) _is.read((JceStruct) cache_tId, 0, false));
    }

    static BizUserId cache_tId;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId,"tId");
    }

    public static final Parcelable.Creator<ReportBackgroundedReq> CREATOR = new Parcelable.Creator<ReportBackgroundedReq>() {
        @Override
        public ReportBackgroundedReq createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            ReportBackgroundedReq _myStruct = new ReportBackgroundedReq();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public ReportBackgroundedReq[] newArray(int size) {
            return new ReportBackgroundedReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Writes the tag encoding as one byte array, which createFromParcel reads back through
        // readFrom.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.ReportBackgroundedReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportBackgroundedReq";
    }
}
