/*
 * Models a reply holding an int result code, a message and a list of Setting entries, written and
 * read in JCE tagged form as tags 0, 1 and 2. The same encoded bytes back its Parcelable support:
 * writeToParcel stores them as a byte array and CREATOR decodes them into a fresh instance through
 * readFrom. A single static list template, shared by all instances, drives the decoding of tag 2.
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

@SuppressWarnings("all")
public class UIGetGlobalSettingByCodesResponse extends JceStruct implements Parcelable,Cloneable {

	/**
	 * By this point the field initializers have set result 0, msg "" and data null; the setter
	 * calls just store those values again.
	 */
	public UIGetGlobalSettingByCodesResponse() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
	}

	public UIGetGlobalSettingByCodesResponse(int result, String msg, ArrayList<Setting> data) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
	}

	public static final Creator<UIGetGlobalSettingByCodesResponse> CREATOR = new Creator<UIGetGlobalSettingByCodesResponse>(){
		@Override
		public UIGetGlobalSettingByCodesResponse createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGlobalSettingByCodesResponse _object = new UIGetGlobalSettingByCodesResponse();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGlobalSettingByCodesResponse[] newArray(int size) {
			return new UIGetGlobalSettingByCodesResponse[size];
		}
	};

	/**
	 * Lazily filled by readFrom with one Setting element, then kept for every later decode across
	 * all instances.
	 */
	static ArrayList<Setting> cacheData = null;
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
	public ArrayList<Setting> data = null;

	public ArrayList<Setting> getData() {
		return data;
	}

	public void setData(ArrayList<Setting> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGlobalSettingByCodesResponse other = (UIGetGlobalSettingByCodesResponse) o;
		return (JceUtil.equals(this.result, other.result))
		&& (JceUtil.equals(this.msg, other.msg))
		&& (JceUtil.equals(this.data, other.data));
	}

	@Override
	public int hashCode() {
		// Each field's JceUtil hash goes into a three-element array, combined as
		// ((31+h0)*31+h1)*31+h2, matching the fields that equals compares.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.result),JceUtil.hashCode(this.msg),JceUtil.hashCode(this.data)});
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
		// result is a primitive and always written; msg and data are omitted when null, so an
		// instance with result 1 and both references null encodes tag 0 only.
		_os.write(this.result, 0);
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
		// The tag order read here must mirror writeTo; only result is flagged required.
		this.setResult(_is.read(this.result, 0, true));
		this.setMsg(_is.readString( 1, false));
		if (cacheData == null) {
			// template element that tells the stream how to decode the list items
			cacheData = new ArrayList<Setting>();
			Setting temp_cache_data_item = new Setting();
			cacheData.add(temp_cache_data_item);
		}
		this.setData((ArrayList<Setting>) _is.read((ArrayList<Setting>) cacheData, 2, false));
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
		// A fresh output stream per call collects the encoded struct, which goes into the parcel
		// as one length-prefixed byte array that createFromParcel reads back with createByteArray.
		JceOutputStream _os = new  JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UIGetGlobalSettingByCodesResponse";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesResponse";
	}




}
