/*
 * Holds the outcome of an enter-room call: an integer result, a message and optional room details,
 * encoded as a Jce struct at tags 0, 1 and 2. writeTo and readFrom define that layout.
 * writeToParcel and CREATOR reuse it, so a parcel carries exactly the Jce encoding as a byte
 * array. A single static RoomInfo template, created on the first read, is shared across instances
 * for decoding tag 2.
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

public class UIEnterRoomResponse extends JceStruct implements Parcelable, Cloneable {
    // 结果
    public int result = 0;

    // 结果描述
    public String msg = "";

    // 房间详情
    public RoomInfo data = null;

    /**
     * Setters get the field defaults back, leaving result 0, msg empty and data null.
     */
    public UIEnterRoomResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIEnterRoomResponse(int result, String msg, RoomInfo data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int value) {
        this.result = value;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public RoomInfo getData() {
        return this.data;
    }

    public void setData(RoomInfo value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIEnterRoomResponse other = (UIEnterRoomResponse)o;
        // result is compared as a primitive, while msg and data go through JceUtil's object
        // comparison; all three must match.
        return (JceUtil.equals(this.result, other.result) && JceUtil.equals((Object)this.msg, (Object)other.msg) && JceUtil
                .equals(this.data, other.data));
    }

    public int hashCode() {
        // Three field hashes fold as 31*(31*(31+h0)+h1)+h2; for hashes 1, 2 and 3 this gives
        // 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // result always goes out at tag 0, but a null msg or data is left out, so a reader finds
        // those tags missing.
        _os.write(this.result, 0);
        if (this.msg != null)
            _os.write(this.msg, 1);
        if (this.data != null)
            _os.write(this.data, 2);
    }

    public void readFrom(JceInputStream _is) {
        // result is required at tag 0; passing the current value selects the int overload and
        // supplies its type.
        setResult(_is.read(this.result, 0, true));
        // msg and data are read as optional, so a stream that ends after tag 0 still decodes.
        setMsg(_is.readString(1, false));
        if (cache_data == null)
            cache_data = new RoomInfo();
        setData((RoomInfo)_is.read(cache_data, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display((JceStruct)this.data, "data");
    }

    public String className() {
        return "Wolf.UIEnterRoomResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIEnterRoomResponse";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // createFromParcel wraps these bytes back and runs readFrom on a new default instance, so
        // writeTo and readFrom must stay in step.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIEnterRoomResponse> CREATOR = new Parcelable.Creator<UIEnterRoomResponse>() {
        public UIEnterRoomResponse createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIEnterRoomResponse res = new UIEnterRoomResponse();
            res.readFrom(tmpIs);
            return res;
        }

        public UIEnterRoomResponse[] newArray(int size) {
            return new UIEnterRoomResponse[size];

        }
    };


    /**
     * Template for decoding tag 2; it is shared by every instance and made lazily in readFrom.
     */
    static RoomInfo cache_data;
}
