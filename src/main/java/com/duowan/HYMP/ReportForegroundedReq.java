/*
 * Carries one BizUserId as a JCE struct and moves it across Android parcels by wrapping its JCE
 * encoding in a byte array. writeToParcel encodes through writeTo, and CREATOR decodes by wrapping
 * the bytes and calling readFrom on a new instance. The id is nested as a struct under JCE tag 0.
 * Decoding passes a static prototype to the stream, which is created lazily on the first read and
 * then shared by every instance of the class.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportForegroundedReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory that the platform looks up by name; it forwards to parseFromParcel and
     * createArray.
     */
    public static final Creator<ReportForegroundedReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ReportForegroundedReq parseFromParcel(Parcel parcel) {
            // Expects exactly the byte array that writeToParcel wrote, holding the JCE bytes of
            // the whole struct.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            ReportForegroundedReq req = new ReportForegroundedReq();
            req.readFrom(in);
            return req;
        }

        public ReportForegroundedReq[] createArray(int i) {
            return new ReportForegroundedReq[i];
        }
    };

    /**
     * Nested struct under JCE tag 0; defaults to null and may stay null.
     */
    public BizUserId tId = null;

    /**
     * Prototype BizUserId passed to in.read so the stream is given a struct of the right type for
     * tag 0; it is shared by every instance.
     */
    static BizUserId cache_tId;

    public ReportForegroundedReq() {
        this.setTId(this.tId);
    }

    public ReportForegroundedReq(BizUserId id) {
        this.setTId(id);
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj != null) && (getClass() == obj.getClass())) {
                ReportForegroundedReq other = (ReportForegroundedReq) obj;
                // Equality rests only on tId, compared through JceUtil.
                return JceUtil.equals(this.tId, other.tId);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // Delegates to the superclass clone and returns null if CloneNotSupportedException is
            // thrown.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // With a null id, tag 0 is left out of the output; readFrom treats the tag as optional.
        if (this.tId != null) {
            BizUserId id = this.tId;
            out.write(id, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        // Creates the shared prototype lazily on the first decode; later reads reuse it.
        if (cache_tId == null) cache_tId = new BizUserId();
        // The result of in.read is cast back to BizUserId and becomes the new tId.
        this.setTId((BizUserId) in.read(cache_tId, 0, false));
    }

    public void display(StringBuilder builder, int i) {
        new JceDisplayer(builder,i).display(this.tId,"tId");
    }

    /**
     * Wraps the JCE bytes from writeTo in one parcel byte array; parseFromParcel reads them back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        // Short name without the package prefix; fullClassName returns the package-qualified form.
        return "HYMP.ReportForegroundedReq";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.ReportForegroundedReq";
    }

}
