/*
 * Carries a request made of a user identifier plus a long value and converts it to and from JCE
 * tagged binary form. writeTo emits userId at tag 0 and data at tag 1, and readFrom consumes the
 * same tags. Parceling reuses those exact bytes: writeToParcel stores them as one byte array and
 * CREATOR decodes them back through readFrom, so both transports share a single encoding. The
 * static cachedUserId is shared across all instances and is created lazily on the first decode.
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

public class UICoinBalancesRequest extends JceStruct implements Parcelable, Cloneable {
	/**
	 * Template object handed to the input stream when decoding tag 0; it belongs to the class, not
	 * to any one request.
	 */
	static UserId cachedUserId;

	public UserId userId = null;

	public long data = 0;

	public UICoinBalancesRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UICoinBalancesRequest(UserId userId, long data) {
		setUserId(userId);
		setData(data);
	}

	public UserId getUserId() {
		return this.userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public long getData() {
		return this.data;
	}

	public void setData(long data) {
		this.data = data;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Comparing getClass instead of using instanceof means an instance of a subclass never
		// equals a plain UICoinBalancesRequest.
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		UICoinBalancesRequest t = (UICoinBalancesRequest) other;

		return (JceUtil.equals(this.userId, t.userId)) && (JceUtil.equals(this.data, t.data));
	}

	public int hashCode() {
		// Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so field hashes 0 and 0 yield
		// 961; the same two fields drive equals, keeping the two methods consistent.
		int hs = Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data) });
		return hs;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies fields shallowly, so the clone points at the same UserId object;
			// if the exception is caught, null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.userId, 0);
		_os.write(this.data, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Lazily builds the shared template the first time any instance decodes.
		if (cachedUserId == null) {
			cachedUserId = new UserId();
		}
		setUserId((UserId) _is.read(cachedUserId, 0, true));
		// Tag 1 is read as optional, with the current data value (0 for an instance from the
		// no-arg constructor) passed in as the value to fall back on.
		setData(_is.read(this.data, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.data, "data");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Wolf.UICoinBalancesRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UICoinBalancesRequest";
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The Parcel holds only the JCE bytes as a single array, which createFromParcel unwraps
		// with createByteArray; flags play no part.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<UICoinBalancesRequest> CREATOR = new Parcelable.Creator<UICoinBalancesRequest>() {
		public UICoinBalancesRequest createFromParcel(Parcel parcel) {
			byte[] _bs = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_bs);
			// Starts from the no-arg constructor so readFrom overwrites known defaults of a null
			// userId and a data of 0.
			UICoinBalancesRequest _my = new UICoinBalancesRequest();
			_my.readFrom(_is);
			return _my;
		}

		public UICoinBalancesRequest[] newArray(int size) {
			return new UICoinBalancesRequest[size];
		}
	};
}
