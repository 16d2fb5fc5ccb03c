/*
 * Holds a reply with a numeric result, a message and a list of PackAccessoryWithSku entries, and
 * converts it to and from the tagged Jce binary form at tags 0, 1 and 2. writeTo and readFrom must
 * use the same tags and types; writeToParcel and CREATOR pass those Jce bytes through an Android
 * Parcel as one byte array and rebuild a new instance with readFrom. The static cache_data list is
 * shared by every instance and is handed to the decoder as the template for the list at tag 2.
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

public class UIGetPackAccessoriesResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public ArrayList<PackAccessoryWithSku> data = null;

    /**
     * Leaves result 0, msg empty and data null; the setters only store the initializer values
     * again.
     */
    public UIGetPackAccessoriesResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    /**
     * The list is stored as given, with no copy made here and no null check.
     */
    public UIGetPackAccessoriesResponse(int result, String msg, ArrayList<PackAccessoryWithSku> data) {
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

    public ArrayList<PackAccessoryWithSku> getData() {
        return data;
    }

    public void setData(ArrayList<PackAccessoryWithSku> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetPackAccessoriesResponse UIGetPackAccessoriesResponse = (UIGetPackAccessoriesResponse) o;
        // Exact class match is required; the list is compared through JceUtil together with result
        // and msg.
        return JceUtil.equals(result, UIGetPackAccessoriesResponse.result) &&
                JceUtil.equals(msg, UIGetPackAccessoriesResponse.msg) &&
                JceUtil.equals(data, UIGetPackAccessoriesResponse.data);
    }

    @Override
    public int hashCode() {
        // The same three fields as equals feed Arrays.hashCode, which computes 31*(31*(31+a)+b)+c
        // for seeds a, b and c.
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
        // Only reached if super.clone() throws, in which case null is returned.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result is always written at tag 0 because readFrom reads it as required.
        _os.write(this.result, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        // An empty but non-null list is still written at tag 2; only a null list is left out.
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(this.result, 0, true));
        // msg is optional at tag 1, so a stream written with a null msg still decodes.
        setMsg(_is.readString(1, false));
        // The prototype list is built once, on the first decode in any instance, and holds one
        // PackAccessoryWithSku as a sample of the element type for the decoder.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            PackAccessoryWithSku temp = new PackAccessoryWithSku();
            cache_data.add(temp);
        }
        // The cast is unchecked; the element type it assumes comes from the prototype built above.
        setData((ArrayList<PackAccessoryWithSku>) _is.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetPackAccessoriesResponse> CREATOR = new Creator<UIGetPackAccessoriesResponse>() {
        @Override
        public UIGetPackAccessoriesResponse createFromParcel(Parcel source) {
            // Takes the byte array written by writeToParcel and decodes it into a default instance
            // through readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetPackAccessoriesResponse output = new UIGetPackAccessoriesResponse();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetPackAccessoriesResponse[] newArray(int size) {
            return new UIGetPackAccessoriesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are unused; writeTo produces the bytes that go into the parcel as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static ArrayList<PackAccessoryWithSku> cache_data;

    public String className() {
        return "Wolf.UIGetPackAccessoriesResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPackAccessoriesResponse";
    }

}
