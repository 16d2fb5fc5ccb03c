/*
 * Bundles a user identifier with a nested CreateRoomParam and encodes the pair in JCE tagged form,
 * with Parcelable support layered on top. writeTo always writes userId at tag 0 and writes data at
 * tag 1 only when it is present. readFrom mirrors this, requiring tag 0 and treating tag 1 as
 * optional. Nested structs are decoded against static template objects that are created on first
 * use and shared by all instances. writeToParcel and CREATOR move the same byte encoding through a
 * Parcel.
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

public class UICreateRoomRequest extends JceStruct implements Parcelable, Cloneable {
	static UserId cachedUserId;
	/**
	 * Shared decoding template for tag 1, built once by the first readFrom.
	 */
	static CreateRoomParam cachedData;

	public UserId userId = null;

	/**
	 * Optional on the wire; a null here means tag 1 is omitted.
	 */
	public CreateRoomParam data = null;

	public UICreateRoomRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UICreateRoomRequest(UserId userId, CreateRoomParam data) {
		setUserId(userId);
		setData(data);
	}

	public UserId getUserId() {
		return this.userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public CreateRoomParam getData() {
		return this.data;
	}

	public void setData(CreateRoomParam data) {
		this.data = data;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		UICreateRoomRequest t = (UICreateRoomRequest) other;

		// Both nested structs must match through JceUtil.equals; a null argument or a different
		// runtime class returns false before the cast.
		return (JceUtil.equals(this.userId, t.userId)) && (JceUtil.equals(this.data, t.data));
	}

	public int hashCode() {
		// Two field hashes combine as 31*(31+a)+b; for example, 5 and 7 give 31*36+7 = 1123.
		int hs = Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
		return hs;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Fields are copied by reference, so the clone shares the nested UserId and
			// CreateRoomParam objects.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.userId, 0);
		// Because the null check comes first, decoding never meets a tag 1 that was written from a
		// null data.
		if (this.data != null)
			_os.write(this.data, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cachedUserId == null) {
			cachedUserId = new UserId();
		}
		// Required flag set for tag 0, unlike the optional tag 1 read below.
		setUserId((UserId) _is.read(cachedUserId, 0, true));
		if (cachedData == null) {
			cachedData = new CreateRoomParam();
		}
		// The template gives the stream the concrete CreateRoomParam type to decode.
		setData((CreateRoomParam) _is.read(cachedData, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		// Labels follow the same order as the wire tags, 0 then 1.
		_ds.display(this.data, "data");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Wolf.UICreateRoomRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UICreateRoomRequest";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Everything the Parcel carries is this single byte array of JCE data.
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<UICreateRoomRequest> CREATOR = new Parcelable.Creator<UICreateRoomRequest>() {
		public UICreateRoomRequest createFromParcel(Parcel parcel) {
			byte[] _bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			// Decoding starts from the no-arg constructor's null fields.
			UICreateRoomRequest _my = new UICreateRoomRequest();
			_my.readFrom(_is);
			return _my;
		}

		public UICreateRoomRequest[] newArray(int size) {
			return new UICreateRoomRequest[size];
		}
	};
}
