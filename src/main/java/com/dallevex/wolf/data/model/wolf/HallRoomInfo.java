/*
 * Holds one room entry (id, room number, name, host user, board info, user count and status) and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom use the same tags, 0
 * to 6, and the Parcelable path reuses that encoding. writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR wraps that array in a JceInputStream and calls readFrom on a new
 * instance. equals, hashCode and display walk the same seven fields in the same order. Two static
 * cache fields are shared by every instance and are touched only in readFrom.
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

public class HallRoomInfo
        extends JceStruct implements Parcelable, Cloneable {
    /**
     * Field initializers run before this body even though the fields are declared at the bottom.
     * Each setter therefore just stores the declared default again: 0 for the numbers, an empty
     * name and null nested structs.
     */
    public HallRoomInfo() {
        setId(this.id);
        setRoomNo(this.roomNo);
        setRoomName(this.roomName);
        setHostUserInfo(this.hostUserInfo);
        setRoomBoardInfo(this.roomBoardInfo);
        setUserNum(this.userNum);
        setStatus(this.status);
    }

    /**
     * The nested structs are stored by reference. Later changes made through the caller's
     * BaseUserInfo or RoomBoardInfo objects show up in this room.
     */
    public HallRoomInfo(long id, int roomNo, String roomName, BaseUserInfo hostUserInfo, RoomBoardInfo roomBoardInfo, int userNum, int status) {
        setId(id);
        setRoomNo(roomNo);
        setRoomName(roomName);
        setHostUserInfo(hostUserInfo);
        setRoomBoardInfo(roomBoardInfo);
        setUserNum(userNum);
        setStatus(status);
    }

    public String className() {
        return "Wolf.HallRoomInfo";
    }

    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();
            copy = cloned;
        } catch (CloneNotSupportedException e) {
            // cloning not supported: null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field under its label at the given indent level, in tag order 0 to 6. Nested
     * structs are handed to the displayer as whole objects.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.roomNo, "roomNo");
        displayer.display(this.roomName, "roomName");
        displayer.display(this.hostUserInfo, "hostUserInfo");
        displayer.display(this.roomBoardInfo, "roomBoardInfo");
        displayer.display(this.userNum, "userNum");
        displayer.display(this.status, "status");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a
     * HallRoomInfo. Each field pair goes through JceUtil.equals, and that includes both nested
     * structs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        HallRoomInfo other = (HallRoomInfo) o;
        return (JceUtil.equals(this.id, other.id)) && (JceUtil.equals(this.roomNo, other.roomNo)) && (JceUtil.equals(this.roomName, other.roomName)) && (JceUtil.equals(this.hostUserInfo, other.hostUserInfo)) && (JceUtil.equals(this.roomBoardInfo, other.roomBoardInfo)) && (JceUtil.equals(this.userNum, other.userNum)) && (JceUtil.equals(this.status, other.status));
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.HallRoomInfo";
    }

    public long getId() {
        return this.id;
    }

    public BaseUserInfo getHostUserInfo() {
        return this.hostUserInfo;
    }

    public RoomBoardInfo getRoomBoardInfo() {
        return this.roomBoardInfo;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public int getRoomNo() {
        return this.roomNo;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUserNum() {
        return this.userNum;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal rooms give equal hashes.
     * Arrays.hashCode starts at 1 and folds in each field hash as 31 * result + next.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.roomNo),
                JceUtil.hashCode(this.roomName),
                JceUtil.hashCode(this.hostUserInfo),
                JceUtil.hashCode(this.roomBoardInfo),
                JceUtil.hashCode(this.userNum),
                JceUtil.hashCode(this.status)});
    }

    /**
     * Each primitive read passes the field's current value as the default, with required set to
     * false. A tag missing from the stream therefore leaves that field unchanged. The tag numbers
     * must stay in step with writeTo.
     */
    public void readFrom(JceInputStream inputStream) {
        setId(inputStream.read(this.id, 0, false));
        setRoomNo(inputStream.read(this.roomNo, 1, false));
        setRoomName(inputStream.readString(2, false));
        // The cache instance is created on the first decode and then reused by every HallRoomInfo.
        // It is passed to the stream as the template for the struct type at tag 3, and the same
        // pattern applies at tag 4.
        if (cache_hostUserInfo == null) {
            cache_hostUserInfo = new BaseUserInfo();
        }
        setHostUserInfo((BaseUserInfo) inputStream.read(cache_hostUserInfo, 3, false));
        if (cache_roomBoardInfo == null) {
            cache_roomBoardInfo = new RoomBoardInfo();
        }
        setRoomBoardInfo((RoomBoardInfo) inputStream.read(cache_roomBoardInfo, 4, false));
        setUserNum(inputStream.read(this.userNum, 5, false));
        setStatus(inputStream.read(this.status, 6, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHostUserInfo(BaseUserInfo hostUserInfo) {
        this.hostUserInfo = hostUserInfo;
    }

    public void setRoomBoardInfo(RoomBoardInfo roomBoardInfo) {
        this.roomBoardInfo = roomBoardInfo;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * The four primitives are always written, zero included. roomName, hostUserInfo and
     * roomBoardInfo are skipped when null, so tags 2, 3 and 4 can be absent. Example: a default
     * room with only id 7 set writes tags 0, 1, 5 and 6, plus tag 2 for the empty name, and
     * nothing for the null structs.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        outputStream.write(this.roomNo, 1);
        if (this.roomName != null) {
            outputStream.write(this.roomName, 2);
        }
        if (this.hostUserInfo != null) {
            outputStream.write(this.hostUserInfo, 3);
        }
        if (this.roomBoardInfo != null) {
            outputStream.write(this.roomBoardInfo, 4);
        }
        outputStream.write(this.userNum, 5);
        outputStream.write(this.status, 6);
    }

    /**
     * The whole JCE encoding goes into the parcel as one byte array and flags are ignored. CREATOR
     * must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Mirrors writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a new
     * default instance through readFrom.
     */
    public static final Creator<HallRoomInfo> CREATOR = new Creator<HallRoomInfo>() {
        public HallRoomInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            HallRoomInfo info = new HallRoomInfo();
            info.readFrom(inputStream);
            return info;
        }

        public HallRoomInfo[] newArray(int size) {
            return new HallRoomInfo[size];
        }
    };
    /**
     * These are static and so shared by all instances. They are created lazily in readFrom and
     * never read by the other methods.
     */
    static BaseUserInfo cache_hostUserInfo;
    static RoomBoardInfo cache_roomBoardInfo;
    public long id = 0L;
    public int roomNo = 0;
    public String roomName = "";
    public BaseUserInfo hostUserInfo = null;
    public RoomBoardInfo roomBoardInfo = null;
    public int userNum = 0;
    public int status = 0;

}
