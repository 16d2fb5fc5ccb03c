/*
 * Holds a reply made of an int result, a string msg and a string data, with no nested structs.
 * writeTo writes the three fields at tags 0 to 2, skipping any null string. readFrom requires tag
 * 0 and treats tags 1 and 2 as optional. writeToParcel and CREATOR wrap those same JCE bytes in a
 * Parcel, so both transports share one encoding. equals and hashCode are built from the same three
 * fields.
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

public class UIGameActionResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decoding depends on writeToParcel having stored exactly one byte array, which this method
     * reads back whole.
     */
    public static final Parcelable.Creator<UIGameActionResponse> CREATOR = new Parcelable.Creator<UIGameActionResponse>() {
        @Override
        public UIGameActionResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGameActionResponse obj = new UIGameActionResponse();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGameActionResponse[] newArray(int size) {
            return new UIGameActionResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public String data = "";

    /**
     * Re-applies the initialisers, so a new instance holds 0, "" and "" rather than nulls.
     */
    public UIGameActionResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGameActionResponse(int i, String str, String str2) {
        setResult(i);
        setMsg(str);
        setData(str2);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int i) {
        this.result = i;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String str) {
        this.data = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIGameActionResponse that = (UIGameActionResponse) obj;
        // Each pair of fields is compared through JceUtil, so a null string is handled without a
        // direct call on it.
        return JceUtil.equals(this.result, that.result) && JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        // Packs the three field hashes into an array and hashes that, so the field order affects
        // the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)
        });
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        // Null strings are omitted. For example, msg null and data "x" writes tags 0 and 2 but not
        // tag 1.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The existing result is only the fallback value, because tag 0 is read as required.
        setResult(jceInputStream.read(this.result, 0, true));
        // Both strings are optional. When a tag is absent, the field takes whatever readString
        // returns for a missing tag, which can differ from the "" set by the constructor.
        setMsg(jceInputStream.readString(1, false));
        setData(jceInputStream.readString(2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.msg, "msg");
        jceDisplayer.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returning 0 marks the Parcel content as holding no file descriptors.
        return 0;
    }

    public String className() {
        return "Wolf.UIGameActionResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGameActionResponse";
    }
}
