/*
 * Carries a prop detail reply, made of a numeric result, a message and a Prop payload, and moves
 * it through JCE tagged encoding and Android parcels. writeTo and readFrom agree on tags 0, 1 and
 * 2. writeToParcel stores the writeTo bytes as one parcel byte array, and CREATOR decodes them
 * back through readFrom. The static cacheData is shared by all instances and serves only as the
 * type template for tag 2.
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

public class UIGetPropDetailResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public Prop data = null;

    /**
     * Feeds the field initializers through the setters, so a new instance starts with result 0, an
     * empty msg and null data.
     */
    public UIGetPropDetailResponse() {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public UIGetPropDetailResponse(int result, String msg, Prop data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Prop getData() {
        return data;
    }

    public void setData(Prop data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetPropDetailResponse other = (UIGetPropDetailResponse) o;
        return (JceUtil.equals(result, other.result) && JceUtil.equals((Object) msg, (Object) other.msg) && JceUtil.equals(data, other.data));
    }

    public int hashCode() {
        // Arrays.hashCode folds the field hashes as ((31 + r) * 31 + m) * 31 + d; hashes 1, 2 and
        // 3 give 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // result always goes out at tag 0, while msg and data are skipped when null, which leaves
        // those tags absent.
        _os.write(result, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    static Prop cacheData;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, matching writeTo, which always emits result; tags 1 and 2 are
        // optional because the writer may omit them.
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        // Built once on the first read and reused by every later read.
        if (null == cacheData) {
            cacheData = new Prop();
        }
        setData((Prop) _is.read(cacheData, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(msg, "msg");
        _ds.display(data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetPropDetailResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPropDetailResponse";
    }

    public static final Creator<UIGetPropDetailResponse> CREATOR = new Creator<UIGetPropDetailResponse>() {
        @Override
        public UIGetPropDetailResponse createFromParcel(Parcel in) {
            // Reverses writeToParcel, so both must keep using the same writeTo and readFrom tag
            // order.
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            UIGetPropDetailResponse resp = new UIGetPropDetailResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public UIGetPropDetailResponse[] newArray(int size) {
            return new UIGetPropDetailResponse[size];
        }
    };
}
