/*
 * Carries the reply to a single-user info request: a result code, a message and one UserInfo
 * struct under JCE tags 0, 1 and 2. writeTo leaves out null message and data tags, and readFrom
 * accepts them as absent. Only the result under tag 0 is required. writeToParcel and CREATOR pass
 * this JCE encoding through a Parcel as one byte array. The static cache_data UserInfo is created
 * lazily and shared as the decoding template for tag 2.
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

public class UIGetUserInfoResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;
    public String msg = "";
    public UserInfo data = null;

    /**
     * Fields keep their declared defaults here, which readFrom then overwrites after CREATOR calls
     * it.
     */
    public UIGetUserInfoResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetUserInfoResponse(int result, String msg, UserInfo data) {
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

    public UserInfo getData() {
        return this.data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        // A field-by-field equality that also requires the exact same runtime class.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserInfoResponse that = (UIGetUserInfoResponse) o;
        if (!JceUtil.equals(this.result, that.result) || !JceUtil.equals((Object) this.msg, (Object) that.msg) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field hash goes into an int array, which Arrays.hashCode then combines in field
        // order.
        int[] _ds = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        // Returns a shallow copy that shares the msg and data references with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The result is always written; msg and data are written only when they are non-null, so
        // null stays absent on the wire.
        _os.write(this.result, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    /**
     * A single UserInfo prototype, built on the first read and reused afterwards, that tells the
     * stream the struct type of tag 2.
     */
    static UserInfo cache_data = null;

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so decoding bytes that lack it does not yield a response.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new UserInfo();
        }
        // The stream uses cache_data as a type template and builds the UserInfo that is assigned
        // to data.
        setData((UserInfo) _is.read(cache_data, 2, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bb = new JceOutputStream();
        // Stores the full JCE encoding as one byte array, matching what createFromParcel reads.
        writeTo(bb);
        parcel.writeByteArray(bb.toByteArray());
    }

    public int describeContents() {
        // Returns 0 because the parcel content is a plain byte array with no file descriptors.
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order, labelled and indented according to _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserInfoResponse> CREATOR = new Parcelable.Creator<UIGetUserInfoResponse>() {
        public UIGetUserInfoResponse createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel, and readFrom then
            // decodes it.
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.wrap(bytes);
            UIGetUserInfoResponse result = new UIGetUserInfoResponse();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserInfoResponse[] newArray(int size) {
            return new UIGetUserInfoResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserInfoResponse";
    }

    public String className() {
        return "Wolf.UIGetUserInfoResponse";
    }
}
