package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request message pairing a UserId (tag 0) with an OssRequest (tag 1).
 */
public class UIGetUploadPathRequest extends JceStruct implements Parcelable,
		Cloneable {

	public UserId userId = null;
	public OssRequest data = null;

	public UIGetUploadPathRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UIGetUploadPathRequest(UserId userId, OssRequest data) {
		setUserId(userId);
		setData(data);
	}

	public UserId getUserId() {
		return this.userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public OssRequest getData() {
		return this.data;
	}

	public void setData(OssRequest data) {
		this.data = data;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UIGetUploadPathRequest obj = (UIGetUploadPathRequest) o;
		return JceUtil.equals(this.userId, obj.userId) && JceUtil.equals(this.data, obj.data);
	}

	public int hashCode() {
		return Arrays
				.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
	}

	/**
	 * Shallow copy; userId and data stay shared with the original.
	 */
	public Object clone() {
		Object o = null;

		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// userId is written with no null check, while tag 0 is required when reading.
		_os.write(this.userId, 0);
		if (null != this.data) {
			_os.write(this.data, 1);
		}
	}

	/**
	 * Prototype instances are kept static so the stream knows which type to build; they are
	 * created lazily on the first read.
	 */
	static UserId cache_userId;
	static OssRequest cache_data;

	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		UserId readUserId;
		// Required tag: decoding fails if userId is absent.
		readUserId = (UserId) _is.read(cache_userId, 0, true);
		setUserId(readUserId);

		if (cache_data == null) {
			cache_data = new OssRequest();
		}
		OssRequest readData;
		readData = (OssRequest) _is.read(cache_data, 1, false);
		setData(readData);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.data, "data");
	}

	public static final Parcelable.Creator<UIGetUploadPathRequest> CREATOR = new Parcelable.Creator<UIGetUploadPathRequest>() {
		public UIGetUploadPathRequest createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.wrap(bytes);
			UIGetUploadPathRequest request = new UIGetUploadPathRequest();
			request.readFrom(inputStream);
			return request;

		}

		public UIGetUploadPathRequest[] newArray(int size) {
			return new UIGetUploadPathRequest[size];

		}

	};

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		parcel.writeByteArray(outputStream.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Wolf.UIGetUploadPathRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetUploadPathRequest";
	}
}
