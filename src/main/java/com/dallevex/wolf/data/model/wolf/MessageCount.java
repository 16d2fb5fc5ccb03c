/*
 * Pairs an int type with a long count under Jce tags 0 and 1. It is sent through Android Parcels
 * by encoding with writeTo into a byte array and rebuilt by CREATOR with readFrom. Equality and
 * hashing cover both fields.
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

public class MessageCount extends JceStruct implements Parcelable, Cloneable {
    public int type = 0;
    public long count = 0;

    /**
     * Sets each field to its own initial value, so a default instance holds type 0 and count 0.
     */
    public MessageCount() {
        setType(type);
        setCount(count);
    }

    public MessageCount(int type, long count) {
        setType(type);
        setCount(count);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    /**
     * Returns true only for the same class with an equal type and an equal count.
     */
    public boolean equals(Object o) {
        boolean flag = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageCount other = (MessageCount) o;
        if (!JceUtil.equals(this.type, other.type) || !JceUtil.equals(this.count, other.count)) {
            flag = false;
        }
        return flag;
    }

    /**
     * The result is 961 + 31*h0 + h1 for the type hash h0 and the count hash h1.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.count)});
    }

    /**
     * Returns a field-by-field copy, or null only if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.type, 0);
        jceoutputstream.write(this.count, 1);
    }

    /**
     * With required set to false, each read passes the current value as its fallback, so a missing
     * tag keeps the previous value.
     */
    public void readFrom(JceInputStream jce_inputstream) {
        setType(jce_inputstream.read(this.type, 0, false));
        setCount(jce_inputstream.read(this.count, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.count, "count");
    }

    /**
     * The Parcel carries only the Jce byte array; flags is ignored.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MessageCount> CREATOR = new Creator<MessageCount>() {
        public MessageCount createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            MessageCount _s = new MessageCount();
            _s.readFrom(_is);
            return _s;
        }

        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.MessageCount";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.MessageCount";
    }
}
