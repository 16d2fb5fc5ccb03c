/*
 * Holds a reply made of an int result, a message string and a nested RoomInfo, and converts it to
 * and from JCE tagged binary form. writeTo always emits result at tag 0, and emits msg at tag 1
 * and data at tag 2 only when they are not null. readFrom requires tag 0 and treats tags 1 and 2
 * as optional, decoding the nested struct against a static template that every instance shares.
 * The Parcelable methods move these same bytes through a byte array, so parcelling follows the
 * same tag rules.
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

public class UICreateRoomResponse extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Template for decoding the tag 2 struct, created lazily and shared class-wide.
	 */
	static RoomInfo cachedData;

	/**
	 * Tag 0 and the only field read as required.
	 */
	public int result = 0;

	/**
	 * Starts as an empty string, but setMsg accepts null, and writeTo handles that case by
	 * omitting tag 1.
	 */
	public String msg = "";

	public RoomInfo data = null;

	public UICreateRoomResponse() {
		setResult(this.result);
		setMsg(this.msg);
		// Leaves result 0, msg empty and data null.
		setData(this.data);
	}

	public UICreateRoomResponse(int result, String msg, RoomInfo data) {
		setResult(result);
		setMsg(msg);
		setData(data);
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

	public RoomInfo getData() {
		return this.data;
	}

	public void setData(RoomInfo data) {
		this.data = data;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		UICreateRoomResponse t = (UICreateRoomResponse) other;

		// All three fields must match through JceUtil.equals for two responses to be equal.
		return (JceUtil.equals(this.result, t.result)) && (JceUtil.equals(this.msg, t.msg)) && (JceUtil.equals(this.data, t.data));
	}

	public int hashCode() {
		// With three field hashes the fold is 31*(31*(31+a)+b)+c, so hashes 0, 0 and 0 give 29791.
		int hs = Arrays.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data) });
		return hs;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the msg string and the RoomInfo object with the
			// original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.result, 0);
		// A null msg is skipped, leaving tag 1 absent from the bytes.
		if (this.msg != null)
			_os.write(this.msg, 1);
		// Likewise a null data omits tag 2, which readFrom reads as optional.
		if (this.data != null)
			_os.write(this.data, 2);
	}

	public void readFrom(JceInputStream _is) {
		// The current result is passed along with the required flag set for tag 0.
		setResult(_is.read(this.result, 0, true));
		// The message is read as an optional string at tag 1.
		setMsg(_is.readString(1, false));
		if (cachedData == null) {
			cachedData = new RoomInfo();
		}
		// The template supplies the RoomInfo type to the stream for decoding tag 2.
		setData((RoomInfo) _is.read(cachedData, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.result, "result");
		_ds.display(this.msg, "msg");
		_ds.display(this.data, "data");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Wolf.UICreateRoomResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UICreateRoomResponse";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		// Only the JCE byte array goes into the Parcel; flags are ignored.
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<UICreateRoomResponse> CREATOR = new Parcelable.Creator<UICreateRoomResponse>() {
		public UICreateRoomResponse createFromParcel(Parcel parcel) {
			byte[] _bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			UICreateRoomResponse _my = new UICreateRoomResponse();
			// Fills the freshly constructed response from the wrapped bytes.
			_my.readFrom(_is);
			return _my;
		}

		public UICreateRoomResponse[] newArray(int size) {
			return new UICreateRoomResponse[size];
		}
	};
}
