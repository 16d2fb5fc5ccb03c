/*
 * Holds a reply with an int result, a string msg and a string data, and converts it to and from
 * JCE bytes. writeTo emits tags 0 to 2, omitting null strings. readFrom requires only tag 0.
 * writeToParcel stores those bytes in a Parcel as a single array, and CREATOR reverses the process
 * through readFrom, so both paths share one encoding. equals and hashCode both use all three
 * fields, and clone delegates to super.clone.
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

public class UIGetAVMediaTokenResponse extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<UIGetAVMediaTokenResponse> CREATOR = new Parcelable.Creator<UIGetAVMediaTokenResponse>() {
        @Override
        public UIGetAVMediaTokenResponse createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote, then decodes it with
            // readFrom on a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGetAVMediaTokenResponse obj = new UIGetAVMediaTokenResponse();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGetAVMediaTokenResponse[] newArray(int size) {
            return new UIGetAVMediaTokenResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public String data = "";

    /**
     * Each setter receives the field's own initial value, leaving result 0 and both strings empty.
     */
    public UIGetAVMediaTokenResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetAVMediaTokenResponse(int i, String str, String str2) {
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
        UIGetAVMediaTokenResponse that = (UIGetAVMediaTokenResponse) obj;
        // The getClass comparison rejects subclasses, and the JceUtil calls compare the fields
        // pairwise without a direct method call on a possibly null string.
        return JceUtil.equals(this.result, that.result) && JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three field hashes in a fixed order, matching the fields
        // that equals checks.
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
        // A null string is skipped, so its tag is absent. For example, result 3 with msg "" and
        // data "t" writes all three tags, since only null is skipped.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing this.result only supplies a fallback, because tag 0 is read as required.
        setResult(jceInputStream.read(this.result, 0, true));
        // Optional tags 1 and 2 take whatever readString yields when the tag is missing, so the ""
        // defaults are not guaranteed after decoding.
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
        // A fresh stream is used on each call, so the Parcel receives only this object's bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIGetAVMediaTokenResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetAVMediaTokenResponse";
    }
}
