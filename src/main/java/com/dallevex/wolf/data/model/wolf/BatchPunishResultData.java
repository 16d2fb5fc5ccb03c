/*
 * Carries a single result record (an int code, a message string and a long uid) and serializes it
 * with JCE under tags 0, 1 and 2. The same encoding is reused as the payload of its Android Parcel
 * form. writeTo and readFrom must keep the same tags in the same order, and equals and hashCode
 * both cover all three fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BatchPunishResultData extends JceStruct implements Parcelable, Cloneable {

    public int code = 0;

    public String message = "";

    public long uid = 0;

    /**
     * Starts from code 0, an empty message and uid 0, the state readFrom overlays when decoding.
     */
    public BatchPunishResultData() {
        setCode(this.code);
        setMessage(this.message);
        setUid(this.uid);
    }

    public BatchPunishResultData(int code, String message, long uid) {
        setCode(code);
        setMessage(message);
        setUid(uid);
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, and code, message and uid must all match.
        if (o != null && getClass() == o.getClass()) {
            BatchPunishResultData t = (BatchPunishResultData) o;
            return JceUtil.equals(this.code, t.code) && JceUtil.equals((Object) this.message, (Object) t.message) && JceUtil.equals(this.uid, t.uid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode((Object) this.message), JceUtil.hashCode(this.uid)});
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, null is returned, so callers
        // must handle a null copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        // A null message is skipped, so tag 1 is absent from the stream; code and uid are always
        // written.
        if (this.message != null) {
            _os.write(this.message, 1);
        }
        _os.write(this.uid, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current value when their tag is absent, while the message
        // is read without any fallback value.
        setCode(_is.read(this.code, 0, false));
        setMessage(_is.readString(1, false));
        setUid(_is.read(this.uid, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.uid, "uid");
    }

    public static final Creator<BatchPunishResultData> CREATOR = new Creator<BatchPunishResultData>() {
        @Override
        public BatchPunishResultData createFromParcel(Parcel parcel) {
            // Decodes the single byte array written by writeToParcel into a fresh default record.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buffer);
            BatchPunishResultData ret = new BatchPunishResultData();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BatchPunishResultData[] newArray(int size) {
            return new BatchPunishResultData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the bytes as one array; the flags argument is
        // ignored.
        JceOutputStream quo = new JceOutputStream();
        writeTo(quo);
        parcel.writeByteArray(quo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both names are hard-coded, so a rename or package move must update them by hand.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BatchPunishResultData";
    }

    public String className() {
        return "Wolf.BatchPunishResultData";
    }

}
