/*
 * Packs one int, category2, at JCE tag 0 so the value can be sent in the tagged binary form or
 * passed through an Android Parcel as a byte array. writeTo and readFrom hold the whole layout,
 * and writeToParcel and CREATOR only wrap them. equals and hashCode look at category2 alone.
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

public class GetPropSkusParam  extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Sets category2 without any range check; negative values are kept.
     */
    public GetPropSkusParam(int category2) {
        this.setCategory2(category2);
    }
    /**
     * Starts with category2 at 0 from the field initializer.
     */
    public GetPropSkusParam() {
        setCategory2(this.category2);
    }

    public int category2 = 0;
    public int getCategory2()  {
        return category2;
    }
    public void setCategory2(int _category2)  {
        category2 = _category2;
    }

    public boolean equals(Object o)  {
        if (this == o) return true;
        // Instances of different classes, subclasses included, are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        GetPropSkusParam that = (GetPropSkusParam) o;
        return (JceUtil.equals(category2, that.category2));
}
    public int hashCode()  {
        // The hash derives solely from category2, matching what equals compares.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(category2)});
    }


    public Object clone()  {
        Object o = null;
        // If the superclass clone throws, null is returned silently.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Written even when zero, so decoding always finds tag 0 in this object's output.
        _os.write(category2, 0);
    }

    public void readFrom(JceInputStream _is)  {
        // false makes tag 0 optional; without it, the existing value, 0 for a new instance,
        // remains.
        setCategory2(_is.read(category2, 0, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(category2, "category2");
    }

    /**
     * The flag is not consulted; the parcel carries the JCE bytes alone.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GetPropSkusParam> CREATOR = new Creator<GetPropSkusParam>() {

        @Override
        public GetPropSkusParam createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel, so both sides must keep the same
            // format.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            GetPropSkusParam result = new GetPropSkusParam();

            result.readFrom(is);
            return result;
        }

        @Override
        public GetPropSkusParam[] newArray(int size) {
            return new GetPropSkusParam[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GetPropSkusParam";

    }
    public String className()
    {
        return "Wolf.GetPropSkusParam";
    }


}
