/*
 * Carries the reply to a by-group board-config query: an int result code, a message and a list of
 * ShowBoardConfig, as JCE tags 0 to 2. The tag-level encoding lives in writeTo and readFrom, and
 * writeToParcel and CREATOR wrap it in one byte array so the object can cross Android parcels.
 * Decoding the list needs the static cache_data, a one-element sample list that readFrom builds
 * the first time it runs and then shares across all instances.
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

public class UIGetBoardConfigsByGroupIdResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads back the byte array stored by writeToParcel and decodes a fresh response from it.
     */
    public static final Creator<UIGetBoardConfigsByGroupIdResponse> CREATOR = new Creator<UIGetBoardConfigsByGroupIdResponse>() {
        @Override
        public UIGetBoardConfigsByGroupIdResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetBoardConfigsByGroupIdResponse resp = new UIGetBoardConfigsByGroupIdResponse();
            resp.readFrom(c);
            return resp;
        }

        @Override
        public UIGetBoardConfigsByGroupIdResponse[] newArray(int size) {
            return new UIGetBoardConfigsByGroupIdResponse[size];
        }
    };
    public int result = 0;

    public String msg = "";

    public ArrayList<ShowBoardConfig> data = null;

    /**
     * A new response starts with result 0, an empty msg and a null list, each set through its
     * setter.
     */
    public UIGetBoardConfigsByGroupIdResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetBoardConfigsByGroupIdResponse(int result, String msg, ArrayList<ShowBoardConfig> data) {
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

    public void setData(ArrayList<ShowBoardConfig> data) {
        this.data = data;
    }

    public ArrayList<ShowBoardConfig> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Demands identical runtime classes; data is compared as a whole list through
        // JceUtil.equals.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetBoardConfigsByGroupIdResponse other = (UIGetBoardConfigsByGroupIdResponse) obj;

        return JceUtil.equals(this.result, other.result) &&
                JceUtil.equals((Object) this.msg, (Object) other.msg) &&
                JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes in tag order with Arrays.hashCode, so two responses that
        // are equal under equals hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Delegates to the superclass clone; a CloneNotSupportedException makes it return
            // null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // result goes out every time, but a null msg or a null list is omitted, so its tag does
        // not appear.
        __o.write(this.result, 0);
        if (null != this.msg) {
            __o.write(this.msg, 1);
        }
        if (null != this.data) {
            __o.write(this.data, 2);
        }
    }

    /**
     * Static sample list shared by every instance and filled once in readFrom.
     */
    static ArrayList<ShowBoardConfig> cache_data;

    @Override
    public void readFrom(JceInputStream __i) {
        // Tag 0 must be present, while msg and the list are read as optional.
        this.setResult(__i.read(this.result, 0, true));
        this.setMsg(__i.readString(1, false));
        if (null == cache_data) {
            // a sample element tells the reader the list's element type
            cache_data = new ArrayList<ShowBoardConfig>();
            ShowBoardConfig _cache_element0 = new ShowBoardConfig();
            cache_data.add(_cache_element0);
        }
        // The cast is unchecked: the element type comes from the sample in cache_data, not from
        // the generic parameter.
        this.setData((ArrayList<ShowBoardConfig>) __i.read((Object) cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends result, msg and the list with their labels at indent _level.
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
        // Serializes through writeTo and parcels the bytes as a single array for CREATOR to read
        // back.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    /**
     * Prefixed struct name, as opposed to the package path returned by fullClassName.
     */
    public String className() {
        return "Wolf.UIGetBoardConfigsByGroupIdResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdResponse";
    }
}
