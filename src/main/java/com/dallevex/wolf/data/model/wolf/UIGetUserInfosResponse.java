/*
 * Carries the reply to a multi-user info request: an integer result code, a message and a list of
 * UserInfo structs under JCE tags 0, 1 and 2. writeTo skips the message and the list when they are
 * null. readFrom decodes the fields in the same tag order, with only the result marked required.
 * Parcel support stores the complete JCE encoding as one byte array and rebuilds the object
 * through CREATOR. A static one-element list created on the first read acts as the shared
 * element-type template.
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

public class UIGetUserInfosResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;
    public String msg = "";
    public ArrayList<UserInfo> data = null;

    /**
     * Fields keep their declared defaults of 0, an empty string and null until readFrom replaces
     * them.
     */
    public UIGetUserInfosResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetUserInfosResponse(int result, String msg, ArrayList<UserInfo> data) {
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

    public ArrayList<UserInfo> getData() {
        return this.data;
    }

    public void setData(ArrayList<UserInfo> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        // Same-reference objects return true without comparing any fields.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserInfosResponse that = (UIGetUserInfosResponse) o;
        if (!JceUtil.equals(this.result, that.result) || !JceUtil.equals((Object) this.msg, (Object) that.msg) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same three fields and the same order as equals, so equal responses hash alike.
        int[] _ds = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        // The clone shares the data list and its UserInfo elements with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The result code goes out unconditionally under tag 0; the two optional tags are written
        // only when they are non-null.
        _os.write(this.result, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Holds one blank UserInfo so the stream knows how to decode each element of the tag 2 list.
     */
    static ArrayList<UserInfo> cache_data = null;

    public void readFrom(JceInputStream _is) {
        // Tags must be read in ascending order to match the order in which writeTo emitted them.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            cache_data.add(new UserInfo());
        }
        // Tag 2 is optional, so a reply without a list still decodes.
        setData((ArrayList) _is.read((Object) cache_data, 2, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bb = new JceOutputStream();
        // The parcel payload is exactly the bytes that writeTo produces.
        writeTo(bb);
        parcel.writeByteArray(bb.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserInfosResponse> CREATOR = new Parcelable.Creator<UIGetUserInfosResponse>() {
        public UIGetUserInfosResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            // The stream reads from the array handed to wrap, so wrap must run before readFrom.
            bis.wrap(bytes);
            UIGetUserInfosResponse result = new UIGetUserInfosResponse();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserInfosResponse[] newArray(int size) {
            return new UIGetUserInfosResponse[size];
        }
    };

    /**
     * Returns the Java class path, while className returns the module-qualified JCE name.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserInfosResponse";
    }

    public String className() {
        return "Wolf.UIGetUserInfosResponse";
    }
}
