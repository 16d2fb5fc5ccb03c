/*
 * Holds a reply with an int result code, a message string and an optional GiftPack, and converts
 * it to and from JCE's tagged binary form, with result as tag 0, msg as tag 1 and data as tag 2.
 * Android parceling reuses that same form: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR wraps that array and runs readFrom on a new instance. Both paths therefore
 * depend on writeTo and readFrom agreeing on tags.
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
public class UIGetGiftPackDetailResponse extends JceStruct implements Parcelable,Cloneable {

	/**
	 * Field initializers have already run, so these setters only pass result 0, msg "" and data
	 * null back through the setters.
	 */
	public UIGetGiftPackDetailResponse() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
	}

	public UIGetGiftPackDetailResponse(int result, String msg, GiftPack data) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
	}

	public static final Creator<UIGetGiftPackDetailResponse> CREATOR = new Creator<UIGetGiftPackDetailResponse>(){
		@Override
		public UIGetGiftPackDetailResponse createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGiftPackDetailResponse _object = new UIGetGiftPackDetailResponse();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGiftPackDetailResponse[] newArray(int size) {
			return new UIGetGiftPackDetailResponse[size];
		}
	};

	/**
	 * Shared by every instance and built lazily on the first readFrom; it serves as the type
	 * template for decoding tag 2.
	 */
	static GiftPack cacheData = null;
	public int result = 0;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
	public String msg = "";

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public GiftPack data = null;

	public GiftPack getData() {
		return data;
	}

	public void setData(GiftPack data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGiftPackDetailResponse other = (UIGetGiftPackDetailResponse) o;
		return (JceUtil.equals(this.result, other.result))
		&& (JceUtil.equals(this.msg, other.msg))
		&& (JceUtil.equals(this.data, other.data));
	}

	@Override
	public int hashCode() {
		// Combines the three per-field hashes h0, h1, h2 as ((31+h0)*31+h1)*31+h2; for hashes 1,
		// 2, 3 that is (32*31+2)*31+3 = 30817.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.result),JceUtil.hashCode(this.msg),JceUtil.hashCode(this.data)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies shallowly, so the copy shares the same msg string and GiftPack
			// object; if the exception is thrown it is swallowed and null is returned.
			o =  super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.result, 0);
		// A null msg or data is left out of the stream entirely, while result is always written;
		// for example, result 3 with null msg and data emits only tag 0.
		if(this.msg!=null)
		{
			_os.write(this.msg, 1);
		}
		if(this.data!=null)
		{
			_os.write(this.data, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Only tag 0 is marked required; tags 1 and 2 are optional.
		this.setResult(_is.read(this.result, 0, true));
		this.setMsg(_is.readString( 1, false));
		if (cacheData == null) {
			cacheData = new GiftPack();
		}
		this.setData((GiftPack) _is.read(cacheData, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(this.result, "result");
		_out.display(this.msg, "msg");
		_out.display(this.data, "data");
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new  JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UIGetGiftPackDetailResponse";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGiftPackDetailResponse";
	}




}
