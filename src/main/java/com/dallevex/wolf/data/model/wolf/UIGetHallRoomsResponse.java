/*
 * Holds the reply to a hall-room list request and converts it between TAF JCE bytes and Android
 * Parcels. The reply has four parts: a result code, a message, a list of HallRoomInfo and a total
 * count. Fields go out at tags 0 to 3 in writeTo and come back from the same tags in readFrom.
 * Only tag 0 is required on read. The Parcel form is the JCE encoding stored as one byte array,
 * decoded by CREATOR. The static cache_data list is a type template shared by all instances.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UIGetHallRoomsResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array from writeToParcel by wrapping it in a JceInputStream and running
     * readFrom on a new instance.
     */
    public static final Creator<UIGetHallRoomsResponse> CREATOR = new Creator<UIGetHallRoomsResponse>() {
        @Override
        public UIGetHallRoomsResponse createFromParcel(Parcel param) {
            byte[] bytes = param.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UIGetHallRoomsResponse response = new UIGetHallRoomsResponse();
            response.readFrom(input);
            return response;
        }

        @Override
        public UIGetHallRoomsResponse[] newArray(int size) {
            return new UIGetHallRoomsResponse[size];
        }
    };
    /**
     * One-element list whose empty HallRoomInfo gives the JCE reader the element type for tag 2.
     * It is built on the first readFrom and reused afterwards.
     */
    static ArrayList<HallRoomInfo> cache_data;
    /**
     * 返回结果
     */
    public int result = 0;

    /**
     * 人看的错误信息
     */
    public String msg = "";

    /**
     * The list of rooms at tag 2. It may be null, in which case writeTo leaves tag 2 out.
     */
    public ArrayList<HallRoomInfo> data = null;

    /**
     * Stored at tag 3 and always written, even when it is 0.
     */
    public long totalCount = 0L;

    /**
     * The setter calls reassign the declared defaults, leaving result 0, msg "", data null and
     * totalCount 0.
     */
    public UIGetHallRoomsResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public UIGetHallRoomsResponse(int result, String msg, ArrayList<HallRoomInfo> data, long totalCount) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
        this.setTotalCount(totalCount);
    }

    public String className() {
        return "Wolf.UIGetHallRoomsResponse";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel content is a plain byte array with no file descriptors.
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

    public ArrayList<HallRoomInfo> getData() {
        return this.data;
    }

    public void setData(ArrayList<HallRoomInfo> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Requires exactly the same class, not a subclass, and compares all four fields with
     * JceUtil.equals, matching the fields hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetHallRoomsResponse other = (UIGetHallRoomsResponse) o;
            return JceUtil.equals(this.result, other.result)
                    && JceUtil.equals((Object) this.msg, (Object) other.msg)
                    && JceUtil.equals(this.data, other.data)
                    && JceUtil.equals(this.totalCount, other.totalCount);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c and d, this equals (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)});
    }

    @Override
    public Object clone() {
        // If cloning throws CloneNotSupportedException, the catch keeps copy at null and null is
        // returned.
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
        // result and totalCount are always written, while msg and data are written only when
        // non-null.
        output.write(this.result, 0);
        if (this.msg != null) {
            output.write(this.msg, 1);
        }

        if (this.data != null) {
            output.write(this.data, 2);
        }

        output.write(this.totalCount, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Only result is required, so input lacking tag 0 fails here. For the optional numeric tag
        // 3, the current totalCount is the fallback when the tag is absent.
        this.setResult(input.read(this.result, 0, true));
        this.setMsg(input.readString(1, false));
        // The template list is created once and reused by every later decode, by any instance.
        if (cache_data == null) {
            cache_data = new ArrayList();
            HallRoomInfo info = new HallRoomInfo();
            cache_data.add(info);
        }

        // The raw ArrayList cast is needed because the reader returns the list as Object.
        this.setData((ArrayList) input.read((Object) cache_data, 2, false));
        this.setTotalCount(input.read(this.totalCount, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Writes each field's name and value into builder at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.data, "data");
        displayer.display(this.totalCount, "totalCount");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetHallRoomsResponse";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field set that survives parceling is exactly what writeTo emits and readFrom
        // accepts, so those two methods must keep matching tags.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
