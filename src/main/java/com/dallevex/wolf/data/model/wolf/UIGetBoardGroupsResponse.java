/*
 * Holds the reply listing board groups: an int result code, a message and a list of BoardGroup,
 * encoded as JCE tags 0, 1 and 2. writeTo and readFrom define that encoding, and the Parcelable
 * methods move the same bytes through an Android Parcel as one byte array. readFrom depends on the
 * static cache_data sample list, built on its first call and shared by all instances, to know
 * which type each list element decodes as.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UIGetBoardGroupsResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes a response from the byte array that writeToParcel put into the parcel, via a wrapped
     * JceInputStream and readFrom.
     */
    public static final Creator<UIGetBoardGroupsResponse> CREATOR = new Creator<UIGetBoardGroupsResponse>() {
        @Override
        public UIGetBoardGroupsResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetBoardGroupsResponse resp = new UIGetBoardGroupsResponse();
            resp.readFrom(c);
            return resp;
        }

        @Override
        public UIGetBoardGroupsResponse[] newArray(int size) {
            return new UIGetBoardGroupsResponse[size];
        }
    };
    public int result = 0;

    public String msg = "";

    public ArrayList<BoardGroup> data = null;

    /**
     * Leaves result 0, msg empty and data null, routing each through its setter.
     */
    public UIGetBoardGroupsResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetBoardGroupsResponse(int result, String msg, ArrayList<BoardGroup> data) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return this.result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(ArrayList<BoardGroup> data) {
        this.data = data;
    }

    public ArrayList<BoardGroup> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only the exact same class passes, so a subclass object is never equal.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetBoardGroupsResponse other = (UIGetBoardGroupsResponse) obj;

        return JceUtil.equals(this.result, other.result) &&
                JceUtil.equals((Object) this.msg, (Object) other.msg) &&
                JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Feeds the hashes of result, msg and data, in that order, to Arrays.hashCode, which keeps
        // it consistent with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Uses the superclass clone; null is returned if it throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // Only result is written unconditionally; a null msg or null group list produces no tag at
        // all.
        __o.write(this.result, 0);
        if (null != this.msg) {
            __o.write(this.msg, 1);
        }
        if (null != this.data) {
            __o.write(this.data, 2);
        }
    }

    /**
     * Shared static sample list that tells the reader the element type for tag 2.
     */
    static ArrayList<BoardGroup> cache_data;

    @Override
    public void readFrom(JceInputStream __i) {
        // result at tag 0 is read as required, and msg and the group list as optional.
        this.setResult(__i.read(this.result, 0, true));
        this.setMsg(__i.readString(1, false));
        if (null == cache_data) {
            // a sample element tells the reader the list's element type
            cache_data = new ArrayList<BoardGroup>();
            BoardGroup _cache_element0 = new BoardGroup();
            cache_data.add(_cache_element0);
        }
        // The element type comes from the BoardGroup sample in cache_data; the unchecked cast only
        // restores the generic type.
        this.setData((ArrayList<BoardGroup>) __i.read((Object) cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels and appends each field at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel receives writeTo's bytes as a single array, matching what CREATOR expects.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    /**
     * Prefixed struct name, separate from the package path that fullClassName returns.
     */
    public String className() {
        return "Wolf.UIGetBoardGroupsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBoardGroupsResponse";
    }
}
