/*
 * Holds a credential, a numeric type paired with a token string, encoded as JCE tags 0 and 1;
 * BizUserId embeds it at its own tag 4.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//认证信息
public class AuthToken extends JceStruct implements Parcelable ,Cloneable {

	//认证类型
	public int iType = 0;

	//认证信息
	public String sToken = "";

	/**
	 * Keeps the defaults: iType 0 and an empty sToken.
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
		if (o == null || getClass() != o.getClass())
			return false;

		AuthToken t = (AuthToken) o;
		// Both the type and the token must match; hashCode below uses the same two fields, so
		// equal credentials hash alike.
		return (JceUtil.equals(this.iType, t.iType) && JceUtil.equals((Object) this.sToken, (Object) t.sToken));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		int[] myResult = new int[2];
		myResult[0] = JceUtil.hashCode(this.iType);
		myResult[1] = JceUtil.hashCode(this.sToken);
		return Arrays.hashCode(myResult);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// iType is written unconditionally, even when 0; sToken is written only when not null.
		_os.write(this.iType, 0);
		if (null != this.sToken) {
			_os.write(this.sToken, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Passing the current iType as the default keeps 0 on a fresh instance when tag 0 is
		// absent; the token tag is read as optional too.
		this.setIType((int) _is.read(iType, 0, false));
		this.setSToken((String) _is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
		_ds.display(this.sToken, "sToken");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel form is the JCE encoding as one byte array, which CREATOR decodes back through
	 * readFrom.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.toByteArray();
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
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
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
