/*
 * Carries a user-search reply of a result code, a message, a list of BaseUserInfo entries and a
 * long total count at JCE tags 0 to 3. writeTo and readFrom use the same tags. The Parcelable
 * methods wrap that encoding in one byte array, and equals and hashCode cover all four fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UISearchUserResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;

	public String msg = "";

	public ArrayList<BaseUserInfo> data = null;

	public long totalCount = 0L;

	/**
	 * Runs the setters on the initialisers, so a new instance has result 0, an empty msg, a null
	 * list and totalCount 0.
	 */
	public UISearchUserResponse() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
		this.setTotalCount(this.totalCount);
	}

	public UISearchUserResponse(int result, String msg, ArrayList<BaseUserInfo> data, long totalCount) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
		this.setTotalCount(totalCount);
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

	public ArrayList<BaseUserInfo> getData() {
		return data;
	}

	public void setData(ArrayList<BaseUserInfo> data) {
		this.data = data;
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UISearchUserResponse wolfObj = (UISearchUserResponse) o;

		return JceUtil.equals(result, wolfObj.result) && JceUtil.equals(msg, wolfObj.msg) && JceUtil.equals(data, wolfObj.data)
				&& JceUtil.equals(totalCount, wolfObj.totalCount);

	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal replies share a hash; the list's
		// contribution comes from JceUtil.hashCode on the whole ArrayList.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data), JceUtil.hashCode(totalCount) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// result at tag 0 and totalCount at tag 3 are written every time; msg and the list are
		// skipped when null.
		_os.write(result, 0);
		if (msg != null) {
			_os.write(msg, 1);
		}
		if (data != null) {
			_os.write(data, 2);
		}
		_os.write(totalCount, 3);
	}

	/**
	 * Static list holding one sample BaseUserInfo, built on the first readFrom and shared by every
	 * instance; the sample element lets the stream see the element type, which the erased generic
	 * ArrayList type does not carry.
	 */
	static ArrayList<BaseUserInfo> cache_data;

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is required, so decoding a stream without a result fails rather than leaving the
		// default 0.
		this.setResult(_is.read(result, 0, true));
		this.setMsg(_is.readString(1, false));

		if (null == cache_data) {
			cache_data = new ArrayList<BaseUserInfo>();
			BaseUserInfo tmp_data = new BaseUserInfo();
			cache_data.add(tmp_data);
		}
		// The cast is unchecked; the element type comes only from the sample element in
		// cache_data.
		this.setData((ArrayList<BaseUserInfo>) _is.read(cache_data, 2, false));
		// totalCount is optional, and its current value, 0 on a fresh instance, is passed as the
		// default.
		this.setTotalCount(_is.read(totalCount, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(data, "data");
		_ds.display(totalCount, "totalCount");
	}

	public static final Parcelable.Creator<UISearchUserResponse> CREATOR = new Parcelable.Creator<UISearchUserResponse>() {
		@Override
		public UISearchUserResponse createFromParcel(Parcel in) {
			// Rebuilds an instance from the single byte array written by writeToParcel.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISearchUserResponse _proto = new UISearchUserResponse();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISearchUserResponse[] newArray(int size) {
			return new UISearchUserResponse[size];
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
		return "Wolf.UISearchUserResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISearchUserResponse";
	}
}
