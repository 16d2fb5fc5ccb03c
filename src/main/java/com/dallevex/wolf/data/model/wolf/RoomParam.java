/*
 * Carries two tagged values, a room id under tag 0 and an int under tag 1, as a JCE struct that
 * also travels through Android Parcels as its JCE-encoded bytes; writeTo and readFrom must keep
 * the same tags for either path to round-trip.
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

public class RoomParam extends JceStruct implements Parcelable,Cloneable{
	public static final Creator<RoomParam> CREATOR=new Creator<RoomParam>(){
		@Override
		public RoomParam createFromParcel(Parcel source){
			byte[] data=source.createByteArray();
			JceInputStream jis=new JceInputStream();
			jis.wrap(data);
			RoomParam _ret=new RoomParam();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public RoomParam[] newArray(int size){
			return new RoomParam[size];
		}
	};


    /**
     * 房间id
     */
    public long roomId = 0L;

    /**
     * Written under tag 1 and read back with its current value as the fallback, so it stays 0 when
     * the tag is absent.
     */
    public int audience = 0;

	public RoomParam(){
        this.setRoomId(this.roomId);
        this.setAudience(this.audience);
    }
    public RoomParam(
        long roomId
        ,int audience
    ) {
        this.setRoomId(roomId);
        this.setAudience(audience);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getAudience() {
        return audience;
    }

    public void setAudience(int audience) {
        this.audience = audience;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a RoomParam.
        if (o == null || getClass() != o.getClass()) return false;

      	RoomParam oRoomParam = (RoomParam) o;

        return (JceUtil.equals(roomId, oRoomParam.roomId)
            && JceUtil.equals(audience, oRoomParam.audience)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 31*(31+a)+b for field hashes a and b; with a = 3 and b = 4 the
        // result is 31*34+4 = 1058.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(roomId),
            JceUtil.hashCode(audience),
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
        // Both fields are primitives, so both tags are always written, even when 0.
        _os.write(roomId, 0);
        _os.write(audience, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
            this.setRoomId(_is.read(this.roomId, 0, false));
            this.setAudience(_is.read(this.audience, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(roomId, "roomId");
        _ds.display(audience, "audience");
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        JceOutputStream os=new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Wolf.RoomParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoomParam";
    }
}
