/*
 * Pairs a user id with a list of Long values and encodes them at JCE tags 0 and 1. readFrom treats
 * the user id as required and the list as optional, matching writeTo, which writes the user id
 * every time and the list only when non-null. Parcelling stores the same JCE bytes as one byte
 * array.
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

public class UISelectOrderProductTagsRequest extends JceStruct implements Parcelable, Cloneable {
	public UserId userId = null;
	public ArrayList<Long> data = null;
	/**
	 * Passes the null initialisers through the setters, so both fields start null.
	 */
	public UISelectOrderProductTagsRequest() {
		this.setUserId(this.userId);
		this.setData(this.data);
	}
	public UISelectOrderProductTagsRequest(UserId userId, ArrayList<Long> data) {
		this.setUserId(userId);
		this.setData(data);
	}
	public UserId getUserId() {
		return userId;
	}
	public void setUserId(UserId userId) {
		this.userId = userId;
	}
	public ArrayList<Long> getData() {
		return data;
	}
	public void setData(ArrayList<Long> data) {
		this.data = data;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UISelectOrderProductTagsRequest wolfObj = (UISelectOrderProductTagsRequest) o;
		return JceUtil.equals(userId, wolfObj.userId) && JceUtil.equals(data, wolfObj.data);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields equals compares; field hashes 7 and 11 give 31 * (31 + 7) +
		// 11 = 1189.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(userId), JceUtil.hashCode(data)});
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
		// Tag 0 is written with no null check to match the required read, and tag 1 is written
		// only when the list exists.
		_os.write(userId, 0);
		if (data != null) {
			_os.write(data, 1);
		}
	}
	static UserId cache_userId;
	/**
	 * Static templates shared across instances and created lazily inside readFrom.
	 */
	static ArrayList<Long> cache_data;
	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		this.setUserId((UserId) _is.read(cache_userId, 0, true));
		
		if (null == cache_data) {
			cache_data = new ArrayList<Long>();
			// A boxed 0L sample element gives the stream the element type Long for the list at tag
			// 1, which the erased generic type cannot supply.
			Long tmp_data = 0L;
			cache_data.add(tmp_data);
		}
		this.setData((ArrayList<Long>) _is.read(cache_data, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(data, "data");
	}
	public static final Parcelable.Creator<UISelectOrderProductTagsRequest> CREATOR = new Parcelable.Creator<UISelectOrderProductTagsRequest>() {
		@Override
		public UISelectOrderProductTagsRequest createFromParcel(Parcel in) {
			// Decodes the byte array from writeToParcel through readFrom into a new instance.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISelectOrderProductTagsRequest _proto = new UISelectOrderProductTagsRequest();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISelectOrderProductTagsRequest[] newArray(int size) {
			return new UISelectOrderProductTagsRequest[size];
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
		// Both directions rely on writeTo and readFrom, so the parcel bytes follow any tag change.
		dest.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UISelectOrderProductTagsRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISelectOrderProductTagsRequest";
	}
}
