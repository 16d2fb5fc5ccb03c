/*
 * Holds a reply made of an int result, a string msg and an Accessory data, and converts it to and
 * from JCE bytes at tags 0, 1 and 2. writeTo skips null fields, and readFrom requires only tag 0.
 * writeToParcel and CREATOR carry those same bytes inside a Parcel, so both transports agree. The
 * static cached_data is filled on the first decode and is then shared by all instances as the
 * prototype for the nested Accessory.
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

public class UIGetAccessoryDetailResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each Parcel entry is one JCE byte array, so this creator must read exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<UIGetAccessoryDetailResponse> CREATOR = new Parcelable.Creator<UIGetAccessoryDetailResponse>() {
        @Override
        public UIGetAccessoryDetailResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIGetAccessoryDetailResponse obj = new UIGetAccessoryDetailResponse();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIGetAccessoryDetailResponse[] newArray(int size) {
            return new UIGetAccessoryDetailResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public Accessory data = null;

    /**
     * The setters reassign the initialisers, leaving result 0, an empty msg and a null data.
     */
    public UIGetAccessoryDetailResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetAccessoryDetailResponse(int i, String str, Accessory accessory) {
        setResult(i);
        setMsg(str);
        setData(accessory);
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

    public Accessory getData() {
        return this.data;
    }

    public void setData(Accessory accessory) {
        this.data = accessory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIGetAccessoryDetailResponse that = (UIGetAccessoryDetailResponse) obj;
        // Equality uses exactly the fields that writeTo serialises, and never matches an instance
        // of a subclass.
        return JceUtil.equals(this.result, that.result) && JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        // The three field hashes are combined in the same order that equals compares the fields.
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
        // A null msg or data is omitted. For example, a failure reply with result 1, msg "no" and
        // data null encodes tags 0 and 1 only.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current result is just a fallback, because tag 0 is required.
        setResult(jceInputStream.read(this.result, 0, true));
        setMsg(jceInputStream.readString(1, false));
        // The Accessory prototype is created once, by whichever instance decodes first, and is
        // then reused by all later decodes.
        if (cached_data == null) {
            cached_data = new Accessory();
        }
        // Tag 2 is optional, so data becomes whatever the stream returns when no Accessory was
        // sent.
        setData((Accessory) jceInputStream.read(cached_data, 2, false));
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
        return 0;
    }

    /**
     * This is static, so the prototype belongs to the class rather than to any single response.
     */
    static Accessory cached_data;

    public String className() {
        return "Wolf.UIGetAccessoryDetailResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetAccessoryDetailResponse";
    }
}
