/*
 * Holds a reply made of a numeric result, a message and an OpenAds payload, and converts it to and
 * from the tagged Jce binary form. writeTo puts result at tag 0, msg at tag 1 and data at tag 2,
 * and readFrom reads the same tags back, so the two must keep matching tag numbers and types.
 * Android parceling reuses that encoding: writeToParcel stores the Jce bytes as one byte array,
 * and CREATOR rebuilds a fresh instance from them through readFrom. The static cache_data
 * prototype is shared by every instance and is passed to the decoder as the object to read at tag
 * 2.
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

public class UIGetOpenAdsResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    public String msg = "";

    public OpenAds data = null;

    /**
     * Leaves result 0, msg empty and data null; each setter only stores the initializer value
     * again.
     */
    public UIGetOpenAdsResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    /**
     * No null checks are made here; a null msg or data is later simply left out by writeTo.
     */
    public UIGetOpenAdsResponse(int result, String msg, OpenAds data) {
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

    public OpenAds getData() {
        return data;
    }

    public void setData(OpenAds data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UIGetOpenAdsResponse UIGetOpenAdsResponse = (UIGetOpenAdsResponse) o;
        // Requires the exact same class, so a subclass instance never equals this one, and
        // compares all three fields through JceUtil.
        return JceUtil.equals(result, UIGetOpenAdsResponse.result) &&
                JceUtil.equals(msg, UIGetOpenAdsResponse.msg) &&
                JceUtil.equals(data, UIGetOpenAdsResponse.data);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; Arrays.hashCode folds seeds a, b and
        // c as 31*(31*(31+a)+b)+c, so with a=1, b=0 and c=0 it returns 31*(31*32)+0 = 30752.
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
        // Reached only when super.clone() throws, so callers get null instead of an exception.
        return null;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null msg or data is left out of the stream; readFrom reads tags 1 and 2 as optional,
        // so such an object still decodes.
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required; passing this.result selects the int overload of read.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        // Created on the first decode in any instance and then reused as the object handed to the
        // decoder for tag 2.
        if (cache_data == null) {
            cache_data = new OpenAds();
        }
        setData((OpenAds) _is.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetOpenAdsResponse> CREATOR = new Creator<UIGetOpenAdsResponse>() {
        @Override
        public UIGetOpenAdsResponse createFromParcel(Parcel source) {
            // Expects exactly the byte array that writeToParcel wrote; the new default instance is
            // then filled by readFrom.
            byte[] bundleByteArray = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bundleByteArray);
            UIGetOpenAdsResponse output = new UIGetOpenAdsResponse();
            output.readFrom(is);
            return output;
        }

        @Override
        public UIGetOpenAdsResponse[] newArray(int size) {
            return new UIGetOpenAdsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used; the whole object becomes one Jce byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    static OpenAds cache_data;

    public String className() {
        return "Wolf.UIGetOpenAdsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetOpenAdsResponse";
    }

}
