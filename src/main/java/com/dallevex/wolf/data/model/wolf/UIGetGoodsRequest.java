/*
 * Bundles a request of three nested structs, a UserId, a Page and a GetGoodsParam, and encodes
 * them in JCE tagged form as tags 0, 1 and 2, all optional. Decoding uses three static template
 * instances shared by every object. The Parcelable methods carry the encoded bytes, so writeTo and
 * readFrom must keep the same tag numbers for parcels to round-trip.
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
public class UIGetGoodsRequest extends JceStruct implements Parcelable,Cloneable {

	public UIGetGoodsRequest() {
		this.setUserId(this.userId);
		this.setPage(this.page);
		this.setData(this.data);
	}

	public UIGetGoodsRequest(UserId userId, Page page, GetGoodsParam data) {
		this.setUserId(userId);
		this.setPage(page);
		this.setData(data);
	}

	public static final Creator<UIGetGoodsRequest> CREATOR = new Creator<UIGetGoodsRequest>(){
		@Override
		public UIGetGoodsRequest createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGoodsRequest _object = new UIGetGoodsRequest();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGoodsRequest[] newArray(int size) {
			return new UIGetGoodsRequest[size];
		}
	};

	/**
	 * Each static cache field here starts null and is filled once by readFrom; after that the same
	 * instance is handed to the stream on every decode.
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
	static GetGoodsParam cacheData = null;
	public GetGoodsParam data = null;

	public GetGoodsParam getData() {
		return data;
	}

	public void setData(GetGoodsParam data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGoodsRequest other = (UIGetGoodsRequest) o;
		return (JceUtil.equals(this.userId, other.userId))
		&& (JceUtil.equals(this.page, other.page))
		&& (JceUtil.equals(this.data, other.data));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode combines the three JceUtil hashes as ((31+h0)*31+h1)*31+h2; two
		// instances that are equal field by field produce the same value.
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
		// Any null field is left out of the stream; an instance with all three null encodes to no
		// tags at all.
		if(this.userId!=null)
		{
			_os.write(this.userId, 0);
		}
		if(this.page!=null)
		{
			_os.write(this.page, 1);
		}
		if(this.data!=null)
		{
			_os.write(this.data, 2);
		}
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
		if (cacheData == null) {
			cacheData = new GetGoodsParam();
		}
		// Each read passes false, so any of the three tags may be absent from the input.
		this.setData((GetGoodsParam) _is.read(cacheData, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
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
		// Returns the struct name with its Wolf prefix, while fullClassName gives the Java class
		// name.
		return "Wolf.UIGetGoodsRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGoodsRequest";
	}




}
