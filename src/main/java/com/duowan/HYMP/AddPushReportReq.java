/*
 * Describes a report request holding a UserId, a list of PushReportEvent items and an int app id,
 * serialized as JCE tags 0, 1 and 2. Encoding goes through writeTo, and decoding goes through
 * readFrom, which builds static type templates on first use. Parcel support stores the same
 * encoded bytes as a single byte array, and CREATOR decodes them into a new instance.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushReportReq extends JceStruct implements Parcelable, Cloneable {

    public AddPushReportReq() {
        setTId(this.tId);
        setVReport(this.vReport);
        setIAppId(this.iAppId);
    }

    /**
     * References are stored as passed; a null tId or vReport means writeTo omits that tag.
     */
    public AddPushReportReq(UserId tId, ArrayList<PushReportEvent> vReport, int iAppId) {
        setTId(tId);
        setVReport(vReport);
        setIAppId(iAppId);
    }

    public UserId tId = null;

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<PushReportEvent> vReport = null;

    public ArrayList<PushReportEvent> getVReport() {
        return vReport;
    }

    public void setVReport(ArrayList<PushReportEvent> vReport) {
        this.vReport = vReport;
    }

    public int iAppId = 0;

    public int getIAppId() {
        return iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddPushReportReq _o = (AddPushReportReq) o;
        return JceUtil.equals(tId, _o.tId)
                && JceUtil.equals(vReport, _o.vReport)
                && JceUtil.equals(iAppId, _o.iAppId);
    }

    @Override
    public int hashCode() {
        // The seed order tId, vReport, iAppId matches the order equals compares.
        int[] seed = {JceUtil.hashCode(tId),
                JceUtil.hashCode(vReport),
                JceUtil.hashCode(iAppId)};
        return Arrays.hashCode(seed);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Shared by all instances and created only once, these are used as type templates for decoding
     * and are never returned to callers.
     */
    static UserId cache_tId;
    static ArrayList<PushReportEvent> cache_vReport;

    @Override
    public void writeTo(JceOutputStream $os) {
        // tId and vReport are skipped when null, but iAppId is always written, so even a default
        // request carries tag 2 with the value 0.
        if (null != this.tId) $os.write(tId, 0);
        if (null != this.vReport) $os.write(vReport, 1);
        $os.write(iAppId, 2);
    }

    @Override
    public void readFrom(JceInputStream $is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) $is.read(cache_tId, 0, false));
        // Built on the first call and reused by every later readFrom across all instances.
        if (cache_vReport == null) {
            // one prototype element tells the decoder the list's element type
            cache_vReport = new ArrayList<PushReportEvent>();
            PushReportEvent tmp = new PushReportEvent();
            cache_vReport.add(tmp);
        }
        setVReport((ArrayList<PushReportEvent>) $is.read((Object) cache_vReport, 1, false));
        // The current iAppId is the fallback when tag 2 is missing, so a fresh instance gets 0.
        setIAppId($is.read(this.iAppId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(vReport, "vReport");
        _ds.display(iAppId, "iAppId");
    }

    public static final Parcelable.Creator<AddPushReportReq> CREATOR = new Parcelable.Creator() {
        public AddPushReportReq[] createArray(int size) {
            return new AddPushReportReq[size];
        }

        // Decodes into a new instance the byte array that writeToParcel wrote.
        public AddPushReportReq decodeFromParcel(Parcel parcel) {
            byte [] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            AddPushReportReq result = new AddPushReportReq();
            result.readFrom(_is);
            return result;
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Shares the JCE encoding with network use, so tags 0 to 2 define the parcel content too.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportReq";
    }

    public String className() {
        return "HYMP.AddPushReportReq";
    }
}
