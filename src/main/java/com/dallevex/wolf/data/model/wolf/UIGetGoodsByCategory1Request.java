/*
 * Represents a request built from a UserId, a Page and an int value, serialized in JCE tagged form
 * as tags 0, 1 and 2. Every tag here is read as optional. Parceling goes through the same bytes:
 * writeToParcel stores writeTo's output and CREATOR rebuilds an instance with readFrom, relying on
 * both methods using identical tags.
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

@SuppressWarnings("all")
public class UIGetGoodsByCategory1Request extends JceStruct implements Parcelable,Cloneable {

	public UIGetGoodsByCategory1Request() {
		this.setUserId(this.userId);
		this.setPage(this.page);
		this.setData(this.data);
	}

	public UIGetGoodsByCategory1Request(UserId userId, Page page, int data) {
		this.setUserId(userId);
		this.setPage(page);
		this.setData(data);
	}

	public static final Creator<UIGetGoodsByCategory1Request> CREATOR = new Creator<UIGetGoodsByCategory1Request>(){
		@Override
		public UIGetGoodsByCategory1Request createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGoodsByCategory1Request _object = new UIGetGoodsByCategory1Request();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGoodsByCategory1Request[] newArray(int size) {
			return new UIGetGoodsByCategory1Request[size];
		}
	};

	/**
	 * cacheUserId and cachePage are static and shared by every instance; readFrom creates each the
	 * first time it is needed and passes it to the stream as the type to decode.
	 */
	static UserId cacheUserId = null;
	public UserId userId = null;

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}
	static Page cachePage = null;
	public Page page = null;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
	public int data = 0;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGoodsByCategory1Request other = (UIGetGoodsByCategory1Request) o;
		return (JceUtil.equals(this.userId, other.userId))
		&& (JceUtil.equals(this.page, other.page))
		&& (JceUtil.equals(this.data, other.data));
	}

	@Override
	public int hashCode() {
		// For per-field hashes h0, h1, h2 the result is ((31+h0)*31+h1)*31+h2; for example, 0, 0,
		// 7 gives 31*31*31+7 = 29798.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.userId),JceUtil.hashCode(this.page),JceUtil.hashCode(this.data)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o =  super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null struct fields are skipped, but the int at tag 2 is always written; with userId and
		// page null and data 5, only tag 2 carrying 5 is emitted.
		if(this.userId!=null)
		{
			_os.write(this.userId, 0);
		}
		if(this.page!=null)
		{
			_os.write(this.page, 1);
		}
		_os.write(this.data, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cacheUserId == null) {
			cacheUserId = new UserId();
		}
		this.setUserId((UserId) _is.read(cacheUserId, 0, false));
		if (cachePage == null) {
			cachePage = new Page();
		}
		this.setPage((Page) _is.read(cachePage, 1, false));
		// All three reads pass false, so none of the tags is required to be present in the input.
		this.setData(_is.read(this.data, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Appends each field with its label to the builder at the given nesting level.
		JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(this.userId, "userId");
		_out.display(this.page, "page");
		_out.display(this.data, "data");
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new  JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UIGetGoodsByCategory1Request";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGoodsByCategory1Request";
	}




}
