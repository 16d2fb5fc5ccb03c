/*
 * Holds a reply made of an int result, a string msg and a RoomInfo data, and moves it through two
 * channels that share one byte format. writeTo and readFrom encode and decode the fields under JCE
 * tags 0, 1 and 2. writeToParcel stores the writeTo bytes in a Parcel, and CREATOR decodes them
 * again through readFrom. readFrom also lazily fills the static cached_data, which every instance
 * then shares when decoding the nested RoomInfo.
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

public class UIFollowUdbIdIntoRoomResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the single byte array that writeToParcel stored and decodes it with readFrom. The
     * Parcel holds JCE bytes rather than separate fields, so these two methods must stay paired.
     */
    public static final Parcelable.Creator<UIFollowUdbIdIntoRoomResponse> CREATOR = new Parcelable.Creator<UIFollowUdbIdIntoRoomResponse>() {
        @Override
        public UIFollowUdbIdIntoRoomResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            UIFollowUdbIdIntoRoomResponse obj = new UIFollowUdbIdIntoRoomResponse();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public UIFollowUdbIdIntoRoomResponse[] newArray(int size) {
            return new UIFollowUdbIdIntoRoomResponse[size];
        }
    };
    public int result = 0;
    public String msg = "";
    public com.dallevex.wolf.data.model.wolf.RoomInfo data = null;

    /**
     * The setter calls only reassign the field initialisers, so a fresh instance holds result 0,
     * an empty msg and a null data.
     */
    public UIFollowUdbIdIntoRoomResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIFollowUdbIdIntoRoomResponse(int i, String str, com.dallevex.wolf.data.model.wolf.RoomInfo roomInfo) {
        setResult(i);
        setMsg(str);
        setData(roomInfo);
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

    public com.dallevex.wolf.data.model.wolf.RoomInfo getData() {
        return this.data;
    }

    public void setData(com.dallevex.wolf.data.model.wolf.RoomInfo roomInfo) {
        this.data = roomInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UIFollowUdbIdIntoRoomResponse that = (UIFollowUdbIdIntoRoomResponse) obj;
        // The getClass test means an instance of a subclass is never equal to an instance of this
        // class.
        return JceUtil.equals(this.result, that.result) && JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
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
        // A null msg or data is skipped, so its tag is simply absent from the bytes. For example,
        // result 0, msg "ok" and data null produce only tags 0 and 1.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current result is passed as the fallback value, but the tag is marked required.
        setResult(jceInputStream.read(this.result, 0, true));
        setMsg(jceInputStream.readString(1, false));
        // cached_data is created on the first decode by any instance and is then reused as the
        // RoomInfo handed to the stream for tag 2.
        if (cached_data == null) {
            cached_data = new com.dallevex.wolf.data.model.wolf.RoomInfo();
        }
        // Tag 2 is optional, so a message without it sets data to whatever the stream returns for
        // an absent struct.
        setData((com.dallevex.wolf.data.model.wolf.RoomInfo) jceInputStream.read(cached_data, 2, false));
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
     * Being static, this RoomInfo is shared by every instance of this class.
     */
    static RoomInfo cached_data;

    public String className() {
        return "Wolf.UIFollowUdbIdIntoRoomResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIFollowUdbIdIntoRoomResponse";
    }
}
