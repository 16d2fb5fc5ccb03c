package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Response message whose payload is an AssumeRole at tag 2, after a result code (tag 0) and a
 * message (tag 1).
 */
public class UIGetUploadPathResponse extends JceStruct implements Parcelable, Cloneable {
    public int result = 0;

    public String msg = "";

    public AssumeRole data = null;

    /**
     * Default instance: result 0, an empty msg and null data.
     */
    public UIGetUploadPathResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetUploadPathResponse(int result, String msg, AssumeRole data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AssumeRole getData() {
        return this.data;
    }

    public void setData(AssumeRole data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIGetUploadPathResponse obj = (UIGetUploadPathResponse) o;
        return JceUtil.equals(this.result, obj.result) && JceUtil.equals((Object) this.msg, (Object) obj.msg) && JceUtil.equals(this.data, obj.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data) });
    }

    /**
     * Shallow copy; the AssumeRole is shared, not duplicated.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null msg or data is skipped, so a round trip can turn an empty field into an absent one,
     * which the reader maps back to its default.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        if (null != this.data) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Shared static prototype that tells the stream the type of tag 2; it is built on the first
     * readFrom call.
     */
    static AssumeRole cache_data;

    public void readFrom(JceInputStream _is) {
        // Result is the only required tag in this message.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));

        if (cache_data == null) {
            cache_data = new AssumeRole();
        }
        AssumeRole readData;
        readData = (AssumeRole) _is.read(cache_data, 2, false);
        setData(readData);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUploadPathResponse> CREATOR = new Parcelable.Creator<UIGetUploadPathResponse>() {
        public UIGetUploadPathResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            UIGetUploadPathResponse response = new UIGetUploadPathResponse();
            response.readFrom(inputStream);
            return response;

        }

        public UIGetUploadPathResponse[] newArray(int size) {
            return new UIGetUploadPathResponse[size];

        }

    };

    /**
     * Parcels carry the JCE bytes rather than separate fields, which keeps parceling consistent
     * with the network encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIGetUploadPathResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUploadPathResponse";
    }
}
