/*
 * Carries a room-search reply of an integer result, a message and optional room details, encoded
 * in the JCE tagged format at tags 0 to 2. readFrom mirrors writeTo tag for tag. The Parcelable
 * creator and writeToParcel wrap that same byte encoding, so the parcel form changes whenever the
 * tags do.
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

public class UISearchRoomResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;

	public String msg = "";

	public RoomInfo data = null;

	/**
	 * Goes through the setters with the field initialisers, leaving result 0, msg empty and data
	 * null.
	 */
	public UISearchRoomResponse() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
	}

	public UISearchRoomResponse(int result, String msg, RoomInfo data) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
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
		if (this == o)
			return true;
		// The getClass comparison means an instance of a subclass never equals an instance of this
		// class, even with identical fields.
		if (o == null || getClass() != o.getClass())
			return false;

		UISearchRoomResponse wolfObj = (UISearchRoomResponse) o;

		return JceUtil.equals(result, wolfObj.result) && JceUtil.equals(msg, wolfObj.msg) && JceUtil.equals(data, wolfObj.data);

	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Delegates to the superclass clone; if it throws CloneNotSupportedException the
			// exception is swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// result is written to tag 0 every time, whereas msg and data are skipped when null, so a
		// reply with no room carries only tags 0 and 1.
		_os.write(result, 0);
		if (msg != null) {
			_os.write(msg, 1);
		}
		if (data != null) {
			_os.write(data, 2);
		}
	}

	/**
	 * Static RoomInfo template shared by all instances and built on the first readFrom; it lets
	 * the stream decode tag 2 as that struct type.
	 */
	static RoomInfo cache_data;

	@Override
	public void readFrom(JceInputStream _is) {
		// Only tag 0 is required; msg and data are read as optional tags 1 and 2.
		this.setResult(_is.read(result, 0, true));
		this.setMsg(_is.readString(1, false));

		if (null == cache_data) {
			cache_data = new RoomInfo();
		}
		this.setData((RoomInfo) _is.read(cache_data, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(data, "data");
	}

	public static final Parcelable.Creator<UISearchRoomResponse> CREATOR = new Parcelable.Creator<UISearchRoomResponse>() {
		@Override
		public UISearchRoomResponse createFromParcel(Parcel in) {
			// Unpacks the byte array written by writeToParcel into a JCE stream and fills a new
			// instance through readFrom.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISearchRoomResponse _proto = new UISearchRoomResponse();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISearchRoomResponse[] newArray(int size) {
			return new UISearchRoomResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UISearchRoomResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISearchRoomResponse";
	}
}
