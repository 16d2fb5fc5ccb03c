package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

//认证信息
public class AuthToken extends JceStruct implements Parcelable ,Cloneable {

	//认证类型
	public int iType = 0;

	//认证信息
	public String sToken = "";

	/**
	 * Starts with iType 0 and an empty sToken.
	 */
	public AuthToken() {
		setIType(this.iType);
		setSToken(this.sToken);
	}

	public AuthToken(int iType, String sToken) {
		this.setIType(iType);
		this.setSToken(sToken);
	}

	/**
	 * 认证类型
	 */
	 public int getIType(){
		return this.iType;
	}

	/**
	 * 认证类型
	 */
	public void setIType(int iType){
		this.iType = iType;
	}

	/**
	 * 认证信息
	 */
	 public String getSToken(){
		return this.sToken;
	}

	/**
	 * 认证信息
	 */
	public void setSToken(String sToken){
		this.sToken = sToken;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Compares exact runtime classes, so a subclass instance is never equal to this one.
		if (o == null || getClass() != o.getClass())
			return false;

		AuthToken t = (AuthToken) o;
		return (f.a(this.iType, t.iType) && f.a((Object) this.sToken, (Object) t.sToken));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		// Two slots, one per field in tag order; keep this in step with equals.
		int[] myResult = new int[2];
		myResult[0] = f.a(this.iType);
		myResult[1] = f.a(this.sToken);
		return Arrays.hashCode(myResult);
	}

	/**
	 * Shallow copy. Returns null if cloning is refused.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * iType is always written under tag 0, while sToken is written under tag 1 only when it is not
	 * null.
	 */
	public void writeTo(d _os) {
		_os.a(this.iType, 0);
		if (null != this.sToken) {
			_os.a(this.sToken, 1);
		}
	}

	public void readFrom(c _is) {
		// The current iType is passed as the fallback value when tag 0 is absent.
		this.setIType((int) _is.a(iType, 0, false));
		this.setSToken((String) _is.a(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(this.iType, "iType");
		_ds.a(this.sToken, "sToken");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes the fields with writeTo and stores them as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		d _os = new d();
		writeTo(_os);
		byte[] _buf = _os.b();
		parcel.writeByteArray(_buf);
	}

	public String className() {
		return "HYMP.AuthToken";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AuthToken";
	}

	public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
		public AuthToken parseFromParcel(Parcel p) {
			byte[] _buf = p.createByteArray();
			c _is = new c();
			_is.a(_buf);
			AuthToken b = new AuthToken();
			b.readFrom(_is);
			return b;
		}

		public AuthToken[] createArray(int size) {
			return new AuthToken[size];
		}

		@Override
		public AuthToken createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public AuthToken[] newArray(int size) {
			return createArray(size);
		}
	};
}
