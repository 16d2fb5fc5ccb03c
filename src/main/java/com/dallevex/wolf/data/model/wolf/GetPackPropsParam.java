/*
 * Carries one int, category2, and serializes it as JCE tag 0, both for the tagged binary form and,
 * wrapped as a byte array, for an Android Parcel. writeTo and readFrom define the layout, and
 * writeToParcel and CREATOR call them without adding anything. Equality and hashing both come from
 * that single field.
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

public class GetPackPropsParam  extends JceStruct implements Parcelable, Cloneable
{

    /**
     * No validation is done; the given int is stored as is.
     */
    public GetPackPropsParam(int category2) {
        this.setCategory2(category2);
    }
    /**
     * category2 keeps its initializer value of 0.
     */
    public GetPackPropsParam() {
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
        // A different runtime class, including a subclass, makes the objects unequal.
        if (o == null || getClass() != o.getClass()) return false;
        GetPackPropsParam that = (GetPackPropsParam) o;
        return (JceUtil.equals(category2, that.category2));
}
    public int hashCode()  {
        // Wraps the one field hash in an array so the result is built the same way as in
        // multi-field structs.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(category2)});
    }


    public Object clone()  {
        Object o = null;
        // A CloneNotSupportedException yields null instead of propagating.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Emitted unconditionally, so tag 0 is present even for 0.
        _os.write(category2, 0);
    }

    public void readFrom(JceInputStream _is)  {
        // The field's current value is the fallback for a missing tag; for example, an empty
        // buffer leaves a new instance at 0.
        setCategory2(_is.read(category2, 0, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(category2, "category2");
    }

    /**
     * Encodes through writeTo, then stores the bytes as one array; the flag is ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GetPackPropsParam> CREATOR = new Creator<GetPackPropsParam>() {

        @Override
        public GetPackPropsParam createFromParcel(Parcel parcel) {
            // Expects exactly the byte array written by writeToParcel.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            GetPackPropsParam result = new GetPackPropsParam();

            result.readFrom(is);
            return result;
        }

        @Override
        public GetPackPropsParam[] newArray(int size) {
            return new GetPackPropsParam[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GetPackPropsParam";

    }
    public String className()
    {
        return "Wolf.GetPackPropsParam";
    }


}
