/*
 * Carries a room id, an int grab status and a room name under JCE tags 0 to 2, and moves through
 * Android Parcels as those JCE bytes. writeTo always sends the two numbers and sends the name only
 * when it is non-null, while readFrom reads all three as optional. The Parcel path is writeTo
 * followed by readFrom, so the tags in both must stay aligned.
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

public class RoomSetting extends JceStruct implements Parcelable,Cloneable{
	public static final Creator<RoomSetting> CREATOR=new Creator<RoomSetting>(){
		@Override
		public RoomSetting createFromParcel(Parcel source){
			byte[] data=source.createByteArray();
			JceInputStream jis=new JceInputStream();
			jis.wrap(data);
			RoomSetting _ret=new RoomSetting();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public RoomSetting[] newArray(int size){
			return new RoomSetting[size];
		}
	};


    /**
     * 房间的id
     */
    public long roomId = 0L;

    /**
     * 房间抢身份的状态
     */
    public int grabRoleStatus = 0;

    /**
     * 房间名字
     */
    public String roomName = "";

	/**
	 * roomName starts as an empty string rather than null, so writeTo on a fresh instance still
	 * writes tag 2.
	 */
	public RoomSetting(){
        this.setRoomId(this.roomId);
        this.setGrabRoleStatus(this.grabRoleStatus);
        this.setRoomName(this.roomName);
    }
    public RoomSetting(
        long roomId
        ,int grabRoleStatus
        ,String roomName
    ) {
        this.setRoomId(roomId);
        this.setGrabRoleStatus(grabRoleStatus);
        this.setRoomName(roomName);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getGrabRoleStatus() {
        return grabRoleStatus;
    }

    public void setGrabRoleStatus(int grabRoleStatus) {
        this.grabRoleStatus = grabRoleStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

      	RoomSetting oRoomSetting = (RoomSetting) o;

        // The (Object) cast on roomName selects the Object overload of JceUtil.equals; getClass
        // above keeps subclass instances from ever being equal.
        return (JceUtil.equals(roomId, oRoomSetting.roomId)
            && JceUtil.equals(grabRoleStatus, oRoomSetting.grabRoleStatus)
            && JceUtil.equals((Object) roomName, (Object) oRoomSetting.roomName)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31*(31+a)+b)+c for field hashes a, b and c; with 1, 2 and 3
        // that is 31*994+3 = 30817.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(roomId),
            JceUtil.hashCode(grabRoleStatus),
            JceUtil.hashCode(roomName),
        });
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, since the exception
     * is dropped.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(roomId, 0);
        _os.write(grabRoleStatus, 1);

        // A null name is left out of the stream, so a reader sees tag 2 as absent rather than as
        // an empty string.
        if (null != roomName) {
            _os.write(roomName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
            this.setRoomId(_is.read(this.roomId, 0, false));
            this.setGrabRoleStatus(_is.read(this.grabRoleStatus, 1, false));
            // readString takes no fallback argument, so the previous name is not handed to the
            // stream as a default.
            this.setRoomName(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(grabRoleStatus, "grabRoleStatus");
        _ds.display(roomName, "roomName");
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes the struct with writeTo and writes the bytes as one array that CREATOR reads
        // back; flags are not used.
        JceOutputStream os=new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Wolf.RoomSetting";
    }

    public String fullClassName() {
        // Must match the package and class name, so it needs updating if the class is moved or
        // renamed.
        return "com.dallevex.wolf.data.model.wolf.RoomSetting";
    }
}
