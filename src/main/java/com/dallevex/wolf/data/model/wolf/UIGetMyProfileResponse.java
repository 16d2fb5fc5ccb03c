/*
 * Holds the reply to a my-profile request and converts it between TAF JCE bytes and Android
 * Parcels. The reply has three parts: a result code at tag 0, a message at tag 1 and a UserProfile
 * at tag 2. writeTo always emits tag 0 and emits tags 1 and 2 only when they are non-null.
 * readFrom requires tag 0 and accepts the other two as optional. The Parcel form is the JCE
 * encoding stored as one byte array. The static cache_data template is shared by all instances.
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

public class UIGetMyProfileResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a reply by wrapping the parceled byte array in a JceInputStream and running
     * readFrom. Input without tag 0 fails here.
     */
    public static final Creator<UIGetMyProfileResponse> CREATOR = new Creator<UIGetMyProfileResponse>() {
        @Override
        public UIGetMyProfileResponse createFromParcel(Parcel param) {
            byte[] bytes = param.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UIGetMyProfileResponse response = new UIGetMyProfileResponse();
            response.readFrom(input);
            return response;
        }

        @Override
        public UIGetMyProfileResponse[] newArray(int size) {
            return new UIGetMyProfileResponse[size];
        }
    };
    /**
     * Template that tells the JCE reader to decode tag 2 as a UserProfile. It is created on the
     * first readFrom and then reused.
     */
    static UserProfile cache_data;
    /**
     * 返回结果
     */
    public int result = 0;

    /**
     * 人看的错误信息
     */
    public String msg = "";

    /**
     * The profile at tag 2. When it is null, writeTo leaves the tag out.
     */
    public UserProfile data = null;

    /**
     * The setters reassign the declared defaults, giving result 0, msg "" and data null.
     */
    public UIGetMyProfileResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
    }

    public UIGetMyProfileResponse(int result, String msg, UserProfile data) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
    }

    public String className() {
        return "Wolf.UIGetMyProfileResponse";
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

    public UserProfile getData() {
        return this.data;
    }

    public void setData(UserProfile data) {
        this.data = data;
    }

    /**
     * Equal only to an object of exactly this class whose result, msg and data all match under
     * JceUtil.equals, the same fields hashCode combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetMyProfileResponse other = (UIGetMyProfileResponse) o;
            return JceUtil.equals(this.result, other.result)
                    && JceUtil.equals((Object) this.msg, (Object) other.msg)
                    && JceUtil.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For field hashes r, m and p, this gives ((31 + r) * 31 + m) * 31 + p.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        // copy stays null if super.clone throws, and that null is returned.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // result is always written. msg and data are written only when set, so a null field is
        // absent from the bytes.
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
        // A missing tag 0 fails the read because result is required. msg and data are optional.
        this.setResult(input.read(this.result, 0, true));
        this.setMsg(input.readString(1, false));
        // The UserProfile template is built only once, then reused by every later decode on any
        // instance.
        if (cache_data == null) {
            cache_data = new UserProfile();
        }

        // The decoded struct is cast back to UserProfile, the template's type.
        this.setData((UserProfile) input.read(cache_data, 2, false));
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
        return "com.dallevex.wolf.data.model.wolf.UIGetMyProfileResponse";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo output becomes the Parcel's single byte array, the form CREATOR expects to
        // decode.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
