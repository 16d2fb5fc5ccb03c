/*
 * Holds an int result, a message string and a RoomInfo, and carries them through an Android Parcel
 * as JCE-encoded bytes under tags 0, 1 and 2. writeTo always writes result and adds msg and data
 * only when each is non-null, and writeToParcel stores that output as one byte array.
 * CREATOR.createFromParcel wraps the bytes and fills an empty instance through readFrom. Decoding
 * data uses a static RoomInfo template shared by every instance.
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

public class UISwitchUserReadyStatusResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;

    /**
     * Starts as an empty string, but readFrom replaces it with whatever readString returns for tag
     * 1.
     */
    public String msg = "";

    public RoomInfo data = null;

    /**
     * Routing the initial values through the setters leaves result 0, msg empty and data null.
     */
    public UISwitchUserReadyStatusResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UISwitchUserReadyStatusResponse(int result, String msg, RoomInfo data) {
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

    public RoomInfo getData() {
        return data;
    }

    public void setData(RoomInfo data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UISwitchUserReadyStatusResponse other = (UISwitchUserReadyStatusResponse) o;
        // Casting both strings to Object makes Java select JceUtil's Object overload for the msg
        // comparison.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object) this.msg, (Object) other.msg) && JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {

        // Three field hashes are folded in order as ((31 + a) * 31 + b) * 31 + c. For example, 0,
        // 0 and 0 give 29791.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)
        });
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.result, 0);
        // msg and data are each skipped when null, so a minimal encoding carries only result at
        // tag 0.
        if (this.msg != null) {
            out.write(this.msg, 1);
        }
        if (this.data != null) {
            out.write(this.data, 2);
        }
    }

    static RoomInfo cacheData;

    @Override
    public void readFrom(JceInputStream in) {
        // result is required at tag 0, and the current value is passed as the default for the
        // read.
        this.setResult(in.read(this.result, 0, true));
        // Tag 1 is optional, which matches writeTo leaving out a null msg.
        this.setMsg(in.readString(1, false));
        if (cacheData == null) {
            cacheData = new RoomInfo();
        }
        // Tag 2 is optional and is decoded through the shared RoomInfo template.
        this.setData((RoomInfo) in.read(cacheData, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.data, "data");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        // The single byte array written here is what createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Wolf.UISwitchUserReadyStatusResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusResponse";
    }

    public static final Parcelable.Creator<UISwitchUserReadyStatusResponse> CREATOR = new Parcelable.Creator<UISwitchUserReadyStatusResponse>() {

        @Override
        public UISwitchUserReadyStatusResponse createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UISwitchUserReadyStatusResponse response = new UISwitchUserReadyStatusResponse();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public UISwitchUserReadyStatusResponse[] newArray(int size) {
            return new UISwitchUserReadyStatusResponse[size];
        }
    };
}
