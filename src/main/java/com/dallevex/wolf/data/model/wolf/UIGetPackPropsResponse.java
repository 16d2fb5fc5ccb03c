/*
 * Holds a reply with a numeric result, a message and a list of PackPropWithSku entries, converting
 * it to and from the tagged Jce binary form at tags 0, 1 and 2. writeTo and readFrom must keep the
 * same tags and types, and writeToParcel with CREATOR moves those Jce bytes through an Android
 * Parcel as one byte array. The static cache_data list is shared by every instance and is handed
 * to the decoder as the template for the list at tag 2.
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

public class UIGetPackPropsResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public ArrayList<PackPropWithSku> data = null;

    /**
     * Leaves result 0, msg empty and data null; each setter just stores the initializer value
     * again.
     */
    public UIGetPackPropsResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    /**
     * Arguments are stored as given; a null msg or list is later left out by writeTo.
     */
    public UIGetPackPropsResponse(int result, String msg, ArrayList<PackPropWithSku> data) {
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

    public ArrayList<PackPropWithSku> getData() {
        return data;
    }

    public void setData(ArrayList<PackPropWithSku> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetPackPropsResponse UIGetPackPropsResponse = (UIGetPackPropsResponse) o;
        // Exact class match is required; result, msg and the list are each compared through
        // JceUtil.
        return JceUtil.equals(result, UIGetPackPropsResponse.result) &&
                JceUtil.equals(msg, UIGetPackPropsResponse.msg) &&
                JceUtil.equals(data, UIGetPackPropsResponse.data);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; for seeds a, b and c Arrays.hashCode yields
        // 31*(31*(31+a)+b)+c.
        int[] hashCodeSeeds = new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(msg),
                JceUtil.hashCode(data)
        };
        return Arrays.hashCode(hashCodeSeeds);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Reached only when super.clone() throws, handing the caller null.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result is always written at tag 0, since readFrom reads that tag as required.
        _os.write(this.result, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        // An empty but non-null list is still written; only null skips tag 2.
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
        // msg at tag 1 is optional.
        setMsg(_is.readString(1, false));
        // The prototype list is built once, on the first decode in any instance, and carries one
        // PackPropWithSku as a sample of the element type for the decoder.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            PackPropWithSku temp = new PackPropWithSku();
            cache_data.add(temp);
        }
        // The unchecked cast relies on the element type set up in the prototype above.
        setData((ArrayList<PackPropWithSku>) _is.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetPackPropsResponse> CREATOR = new Creator<UIGetPackPropsResponse>() {
        @Override
        public UIGetPackPropsResponse createFromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel wrote into a new default instance through
            // readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetPackPropsResponse output = new UIGetPackPropsResponse();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetPackPropsResponse[] newArray(int size) {
            return new UIGetPackPropsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; writeTo supplies the bytes stored as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static ArrayList<PackPropWithSku> cache_data;

    public String className() {
        return "Wolf.UIGetPackPropsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPackPropsResponse";
    }

}
