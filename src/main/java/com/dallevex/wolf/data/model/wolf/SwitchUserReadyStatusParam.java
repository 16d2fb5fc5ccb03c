/*
 * Pairs a room id and a ready status, encoded as Jce tags 0 (long) and 1 (int). writeToParcel
 * places the same encoding in an Android Parcel as one byte array, CREATOR reads it back, and
 * display prints both fields with their names.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SwitchUserReadyStatusParam extends JceStruct implements Parcelable ,Cloneable{

	public long roomId = 0;

	public int readyStatus = 0;

	/**
	 * Leaves roomId and readyStatus at 0 by running the initializers through the setters.
	 */
	public SwitchUserReadyStatusParam() {
		setRoomId(roomId);
		setReadyStatus(readyStatus);
	}

	public SwitchUserReadyStatusParam(long roomId, int readyStatus) {
		setRoomId(roomId);
		setReadyStatus(readyStatus);
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getReadyStatus() {
		return readyStatus;
	}

	public void setReadyStatus(int readyStatus) {
		this.readyStatus = readyStatus;
	}

	/**
	 * Two params are equal only when their classes match exactly and both roomId and readyStatus
	 * agree.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		SwitchUserReadyStatusParam t = (SwitchUserReadyStatusParam) o;
		return (JceUtil.equals(roomId, t.roomId) && JceUtil.equals(readyStatus, t.readyStatus));
	}

	/**
	 * Hashes the two fields in order through Arrays.hashCode, matching what equals compares.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(roomId), JceUtil.hashCode(readyStatus)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Neither field can be null, so both tags are written on every call.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(roomId, 0);
		_os.write(readyStatus, 1);
	}

	/**
	 * Reads each tag as optional and passes the current field value as the fallback, and the tag
	 * numbers must match writeTo for encoded data to land in the right fields.
	 */
	public void readFrom(JceInputStream _is) {
		this.setRoomId(_is.read(roomId, 0, false));
		this.setReadyStatus(_is.read(readyStatus, 1, false));
	}

    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(roomId, "roomId");
		_ds.display(readyStatus, "readyStatus");
	}

    public void writeToParcel(android.os.Parcel _os, int flags) {
		JceOutputStream _doublestream = new JceOutputStream();
		writeTo(_doublestream);
		byte[] bb = _doublestream.toByteArray();
		_os.writeByteArray(bb);
	}

	public static final android.os.Parcelable.Creator<SwitchUserReadyStatusParam> CREATOR =new android.os.Parcelable.Creator<SwitchUserReadyStatusParam>() {
		// Decodes the parcel's byte array into a fresh instance, and a missing tag leaves that
		// field at 0.
		public SwitchUserReadyStatusParam createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			SwitchUserReadyStatusParam _stru = new SwitchUserReadyStatusParam();
			_stru.readFrom(_is);
			return _stru;
		}
		public SwitchUserReadyStatusParam[] newArray(int n) {
			return new SwitchUserReadyStatusParam[n];
		}
	};


    public int describeContents() {
		return 0;
	}

    public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.SwitchUserReadyStatusParam";
	}

    public String className() {
		return "Wolf.SwitchUserReadyStatusParam";
	}
}
