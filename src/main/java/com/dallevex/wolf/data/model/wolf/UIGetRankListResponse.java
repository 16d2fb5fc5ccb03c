/*
 * Carries a rank list reply: a result code, a message and a UserRankData payload. writeTo and
 * readFrom agree on tags 0, 1 and 2, with only tag 0 required. writeToParcel stores the writeTo
 * bytes as one parcel byte array, and CREATOR decodes them with readFrom into a fresh instance.
 * The static cacheData is shared by all instances and only supplies the struct type for tag 2.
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

public class UIGetRankListResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public UserRankData data = null;

    /**
     * Sends the initial values through the setters, so a new reply starts with result 0, an empty
     * msg and no payload.
     */
    public UIGetRankListResponse() {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public UIGetRankListResponse(int result, String msg, UserRankData data) {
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

    public UserRankData getData() {
        return data;
    }

    public void setData(UserRankData data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetRankListResponse other = (UIGetRankListResponse) o;
        // The casts select the Object overload of JceUtil.equals for the two msg strings.
        return (JceUtil.equals(result, other.result) && JceUtil.equals((Object) msg, (Object) other.msg) && JceUtil.equals(data, other.data));
    }

    public int hashCode() {
        // Field hashes 4, 0 and 1 fold to ((31 + 4) * 31 + 0) * 31 + 1 = 33636.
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
        // Tag 0 is always emitted because readFrom requires it; a null msg or data simply leaves
        // tag 1 or 2 out.
        _os.write(result, 0);
        if (null != msg) {
            _os.write(msg, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    static UserRankData cacheData;

    public void readFrom(JceInputStream _is) {
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        // The template is created on the first decode of any instance and kept for all later ones.
        if (null == cacheData) {
            cacheData = new UserRankData();
        }
        setData((UserRankData) _is.read(cacheData, 2, false));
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
        // Writes the encoded bytes as a single array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetRankListResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetRankListResponse";
    }

    public static final Creator<UIGetRankListResponse> CREATOR = new Creator<UIGetRankListResponse>() {
        @Override
        public UIGetRankListResponse createFromParcel(Parcel in) {
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            UIGetRankListResponse resp = new UIGetRankListResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public UIGetRankListResponse[] newArray(int size) {
            return new UIGetRankListResponse[size];
        }
    };
}
