/*
 * Carries a request made of a UserId and a list of string codes, encoded in JCE tagged form with
 * userId as tag 0 and the list as tag 1. writeTo and readFrom must keep these tags in step.
 * writeToParcel and CREATOR round-trip an instance across an Android Parcel by wrapping those same
 * bytes in a single byte array.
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
public class UIGetGlobalSettingByCodesRequest extends JceStruct implements Parcelable,Cloneable {

	public UIGetGlobalSettingByCodesRequest() {
		this.setUserId(this.userId);
		this.setData(this.data);
	}

	public UIGetGlobalSettingByCodesRequest(UserId userId, ArrayList<String> data) {
		this.setUserId(userId);
		this.setData(data);
	}

	public static final Creator<UIGetGlobalSettingByCodesRequest> CREATOR = new Creator<UIGetGlobalSettingByCodesRequest>(){
		@Override
		public UIGetGlobalSettingByCodesRequest createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGlobalSettingByCodesRequest _object = new UIGetGlobalSettingByCodesRequest();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGlobalSettingByCodesRequest[] newArray(int size) {
			return new UIGetGlobalSettingByCodesRequest[size];
		}
	};

	/**
	 * Static decode templates: cacheUserId and cacheData are each created once, on the first
	 * readFrom of any instance, and then reused by all later reads.
	 */
	static UserId cacheUserId = null;
	public UserId userId = null;

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}
	static ArrayList<String> cacheData = null;
	public ArrayList<String> data = null;

	public ArrayList<String> getData() {
		return data;
	}

	public void setData(ArrayList<String> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGlobalSettingByCodesRequest other = (UIGetGlobalSettingByCodesRequest) o;
		return (JceUtil.equals(this.userId, other.userId))
		&& (JceUtil.equals(this.data, other.data));
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode folds the two field hashes as (31+h0)*31+h1, so hashes 4 and 5 give
		// 35*31+5 = 1090.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.userId),JceUtil.hashCode(this.data)});
	}

	@Override
	public Object clone() {
		// Returns a shallow copy: the clone shares the same UserId and ArrayList objects as the
		// original, so mutating the list through one shows in the other.
		Object o = null;
		try {
			o =  super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// userId goes out without a null check, whereas a null data list is simply omitted from
		// tag 1.
		_os.write(this.userId, 0);
		if(this.data!=null)
		{
			_os.write(this.data, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		if (cacheUserId == null) {
			cacheUserId = new UserId();
		}
		// Tag 0 is read as required, matching writeTo, which always emits it; the list at tag 1 is
		// optional.
		this.setUserId((UserId) _is.read(cacheUserId, 0, true));
		if (cacheData == null) {
			// template element that tells the stream how to decode the list items
			cacheData = new ArrayList<String>();
			cacheData.add("");
		}
		this.setData((ArrayList<String>) _is.read((ArrayList<String>) cacheData, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(this.userId, "userId");
		_out.display(this.data, "data");
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new  JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UIGetGlobalSettingByCodesRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesRequest";
	}




}
