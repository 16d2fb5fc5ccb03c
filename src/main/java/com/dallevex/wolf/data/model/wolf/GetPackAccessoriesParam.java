/*
 * Holds a single int filter, category2, and encodes it as JCE tag 0 so it can travel in the tagged
 * binary form or, as one byte array, through an Android Parcel. writeTo and readFrom fix that
 * one-field layout, and writeToParcel and CREATOR reuse it unchanged. equals and hashCode both
 * depend only on category2.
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

public class GetPackAccessoriesParam  extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Stores the value through the setter; there is no range check, so any int, including a
     * negative one, is kept.
     */
    public GetPackAccessoriesParam(int category2) {
        this.setCategory2(category2);
    }
    /**
     * Leaves category2 at 0, its initializer value.
     */
    public GetPackAccessoriesParam() {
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
        if (o == null || getClass() != o.getClass()) return false;
        GetPackAccessoriesParam that = (GetPackAccessoriesParam) o;
        // Two instances match when their classes are identical and their category2 values are
        // equal.
        return (JceUtil.equals(category2, that.category2));
}
    public int hashCode()  {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(category2)});
    }


    public Object clone()  {
        Object o = null;
        // Any clone failure is swallowed and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Written at tag 0 even when the value is 0, so every encoding carries it.
        _os.write(category2, 0);
    }

    public void readFrom(JceInputStream _is)  {
        // Optional read: if tag 0 is absent, the current value is kept, which is 0 for a fresh
        // instance; bytes holding tag 0 = 4 set category2 to 4.
        setCategory2(_is.read(category2, 0, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(category2, "category2");
    }

    /**
     * The parcel content is only the JCE bytes from writeTo; the flag is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GetPackAccessoriesParam> CREATOR = new Creator<GetPackAccessoriesParam>() {

        @Override
        public GetPackAccessoriesParam createFromParcel(Parcel parcel) {
            // Must read the same single byte array that writeToParcel wrote.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            GetPackAccessoriesParam result = new GetPackAccessoriesParam();

            result.readFrom(is);
            return result;
        }

        @Override
        public GetPackAccessoriesParam[] newArray(int size) {
            return new GetPackAccessoriesParam[size];
        }
    };
    public int describeContents() {
        // Zero, because only plain bytes are written.
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GetPackAccessoriesParam";

    }
    public String className()
    {
        return "Wolf.GetPackAccessoriesParam";
    }


}
