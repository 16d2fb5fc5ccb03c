/*
 * Holds the reply to a new-gift-pack request and converts it between TAF JCE bytes and Android
 * Parcels. The reply has three parts: a result code at tag 0, a message at tag 1 and a GiftPack at
 * tag 2. writeTo always writes tag 0 and writes the other two only when they are non-null.
 * readFrom requires only tag 0. The Parcel form is the JCE encoding stored as one byte array,
 * which CREATOR decodes through readFrom. The static cache_data template is shared by every
 * instance.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UIGetNewGiftPackResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Wraps the byte array from writeToParcel in a JceInputStream and fills a new reply through
     * readFrom, which fails if tag 0 is missing.
     */
    public static final Creator<UIGetNewGiftPackResponse> CREATOR = new Creator<UIGetNewGiftPackResponse>() {
        @Override
        public UIGetNewGiftPackResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UIGetNewGiftPackResponse response = new UIGetNewGiftPackResponse();
            response.readFrom(input);
            return response;
        }

        @Override
        public UIGetNewGiftPackResponse[] newArray(int size) {
            return new UIGetNewGiftPackResponse[size];
        }
    };
    /**
     * Template that tells the JCE reader to decode tag 2 as a GiftPack. It is created lazily in
     * readFrom and shared by all instances.
     */
    static GiftPack cache_data;
    /**
     * 返回结果
     */
    public int result = 0;

    /**
     * 人看的错误信息
     */
    public String msg = "";

    /**
     * The gift pack at tag 2. When it is null, writeTo leaves the tag out.
     */
    public GiftPack data = null;

    /**
     * The setters reassign the declared defaults, so a new reply has result 0, msg "" and data
     * null.
     */
    public UIGetNewGiftPackResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetNewGiftPackResponse(int result, String msg, GiftPack data) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
    }

    public String className() {
        return "Wolf.UIGetNewGiftPackResponse";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GiftPack getData() {
        return this.data;
    }

    public void setData(GiftPack data) {
        this.data = data;
    }

    /**
     * Equal only to an object of exactly this class whose result, msg and data all match under
     * JceUtil.equals, consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetNewGiftPackResponse other = (UIGetNewGiftPackResponse) o;
            return JceUtil.equals(this.result, other.result)
                    && JceUtil.equals((Object) this.msg, (Object) other.msg)
                    && JceUtil.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For field hashes r, m and g, Arrays.hashCode gives ((31 + r) * 31 + m) * 31 + g.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, copy stays null and null is returned.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // result goes at tag 0 on every write. msg and data appear only when non-null.
        output.write(this.result, 0);
        if (this.msg != null) {
            output.write(this.msg, 1);
        }

        if (this.data != null) {
            output.write(this.data, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag 0 is required, so bytes without a result fail here. Tags 1 and 2 are optional.
        this.setResult(input.read(this.result, 0, true));
        this.setMsg(input.readString(1, false));
        // The GiftPack template is made once and reused by every later decode.
        if (cache_data == null) {
            cache_data = new GiftPack();
        }

        // The decoded struct is cast back to GiftPack, the template's type.
        this.setData((GiftPack) input.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends result, msg and data by name to builder at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.data, "data");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetNewGiftPackResponse";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null msg or data is omitted by writeTo, so after unparceling it holds whatever
        // readFrom gives for a missing tag.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
