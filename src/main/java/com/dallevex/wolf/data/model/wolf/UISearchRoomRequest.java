/*
 * Holds a room-search request made of a user id and search parameters, and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom agree on tags 0 and 1. The Parcelable methods
 * reuse that encoding by packing the JCE bytes into one byte array, so a tag change must be made
 * in both methods and also alters the parcel form.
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

public class UISearchRoomRequest extends JceStruct implements Parcelable, Cloneable {

	public UserId userId = null;

	public SearchRoomParam data = null;

	/**
	 * Reassigns each field its own null initial value through the setters, so a new instance
	 * starts with both fields null.
	 */
	public UISearchRoomRequest() {
		this.setUserId(this.userId);
		this.setData(this.data);
	}

	public UISearchRoomRequest(UserId userId, SearchRoomParam data) {
		this.setUserId(userId);
		this.setData(data);
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public SearchRoomParam getData() {
		return data;
	}

	public void setData(SearchRoomParam data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UISearchRoomRequest wolfObj = (UISearchRoomRequest) o;

		return JceUtil.equals(userId, wolfObj.userId) && JceUtil.equals(data, wolfObj.data);

	}

	@Override
	public int hashCode() {
		// Combines the two field hashes with Arrays.hashCode over the same fields that equals
		// compares; for field hashes 3 and 5 the result is 31 * (31 + 3) + 5 = 1059.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(userId), JceUtil.hashCode(data) });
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
		// userId goes to tag 0 with no null check, matching the required read in readFrom, while
		// data at tag 1 is written only when non-null.
		_os.write(userId, 0);
		if (data != null) {
			_os.write(data, 1);
		}
	}

	/**
	 * Static templates shared by every instance and created lazily on the first readFrom; they
	 * tell the stream which struct type to decode at each tag.
	 */
	static UserId cache_userId;
	static SearchRoomParam cache_data;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		this.setUserId((UserId) _is.read(cache_userId, 0, true));

		if (null == cache_data) {
			cache_data = new SearchRoomParam();
		}
		this.setData((SearchRoomParam) _is.read(cache_data, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(data, "data");
	}

	public static final Parcelable.Creator<UISearchRoomRequest> CREATOR = new Parcelable.Creator<UISearchRoomRequest>() {
		@Override
		public UISearchRoomRequest createFromParcel(Parcel in) {
			// Reads back the single byte array stored by writeToParcel and decodes it with
			// readFrom on a fresh default instance.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISearchRoomRequest _proto = new UISearchRoomRequest();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISearchRoomRequest[] newArray(int size) {
			return new UISearchRoomRequest[size];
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
		return "Wolf.UISearchRoomRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISearchRoomRequest";
	}
}
