package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Request body holding a room id and a ready status. It is encoded as tags 0 and 1.
 */
public class SwitchUserReadyStatusParam extends JceStruct implements Parcelable ,Cloneable{

	public long roomId = 0;

	public int readyStatus = 0;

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
	 * Fields are compared only when both objects have exactly the same class, which keeps equality
	 * symmetric for subclasses.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		SwitchUserReadyStatusParam t = (SwitchUserReadyStatusParam) o;
		return (f.a(roomId, t.roomId) && f.a(readyStatus, t.readyStatus));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{f.a(roomId), f.a(readyStatus)});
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
	 * roomId is a long at tag 0 and readyStatus is an int at tag 1. readFrom must read them back
	 * with the same types and tags.
	 */
	public void writeTo(d _os) {
		_os.a(roomId, 0);
		_os.a(readyStatus, 1);
	}

	/**
	 * The reads are optional, so if a tag is missing the field stays at its value before the read.
	 */
	public void readFrom(c _is) {
		this.setRoomId(_is.a(roomId, 0, false));
		this.setReadyStatus(_is.a(readyStatus, 1, false));
	}

    public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(roomId, "roomId");
		_ds.a(readyStatus, "readyStatus");
	}

    /**
     * The parcel holds the tagged bytes, and CREATOR decodes them with readFrom into a new
     * instance.
     */
    public void writeToParcel(android.os.Parcel _os, int flags) {
		d _doublestream = new d();
		writeTo(_doublestream);
		byte[] bb = _doublestream.b();
		_os.writeByteArray(bb);
	}

	public static final android.os.Parcelable.Creator<SwitchUserReadyStatusParam> CREATOR =new android.os.Parcelable.Creator<SwitchUserReadyStatusParam>() {
		public SwitchUserReadyStatusParam createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			c _is = new c();
			_is.a(_buf);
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
