/*
 * Carries two int flags as a JCE struct that can be encoded to JCE bytes, carried in an Android
 * Parcel, or dumped as text. writeTo and readFrom use tag 0 and tag 1 for the two fields.
 * writeToParcel and CREATOR wrap that same encoding in a single byte array, so both paths rely on
 * the same tag order. equals and hashCode cover both fields, and clone delegates to the
 * superclass.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class UserSetting extends  JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * Field initializers run before this body, so both setters just re-store the declared defaults
	 * of 0.
	 */
	public UserSetting()
	{
		setIsAutomatically(isAutomatically);
		setIsTurnOnPush(isTurnOnPush);
	}

	public UserSetting(int isAutomatically, int isTurnOnPush)
	{
		setIsAutomatically(isAutomatically);
		setIsTurnOnPush(isTurnOnPush);
	}




	public int getIsAutomatically()
	{
		return isAutomatically;
	}

	public void setIsAutomatically(int isAutomatically)
	{
		this.isAutomatically = isAutomatically;
	}

	/**
	 * Encoded under tag 0 and defaults to 0.
	 */
	public int isAutomatically = 0;
	

	/**
	 * 推送开关状态
	 */
	public int getIsTurnOnPush()
	{
		return isTurnOnPush;
	}

	public void setIsTurnOnPush(int isTurnOnPush)
	{
		this.isTurnOnPush = isTurnOnPush;
	}

	public int isTurnOnPush = 0;


	/**
	 * Uses getClass() rather than instanceof, so a subclass instance never equals a UserSetting,
	 * even when both flags match.
	 */
	public boolean equals(java.lang.Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserSetting t = (UserSetting) o;
		return (
				com.duowan.taf.jce.JceUtil.equals(isAutomatically, t.isAutomatically) && 
				com.duowan.taf.jce.JceUtil.equals(isTurnOnPush, t.isTurnOnPush) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				com.duowan.taf.jce.JceUtil.hashCode(isAutomatically),
				com.duowan.taf.jce.JceUtil.hashCode(isTurnOnPush) });
	}

	/**
	 * If the superclass throws CloneNotSupportedException, the exception is swallowed and null is
	 * returned.
	 */
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (java.lang.CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(isAutomatically, 0);
		_os.write(isTurnOnPush, 1);
	}

	/**
	 * Each read passes the field's current value as the fallback, with required set to false. A
	 * missing tag therefore keeps what the object already held, which is 0 for a fresh instance.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setIsAutomatically(_is.read(isAutomatically, 0, false));
		this.setIsTurnOnPush(_is.read(isTurnOnPush, 1, false));
	}

	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(isAutomatically, "isAutomatically");
		_ds.display(isTurnOnPush, "isTurnOnPush");
	}

	/**
	 * Nests the whole JCE encoding as one length-prefixed byte array; _flags is not used.
	 */
	public void writeToParcel(android.os.Parcel _os, int _flags)
	{
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		byte [] _bs = _jos.toByteArray();
		_os.writeByteArray(_bs);
	}

	public static final android.os.Parcelable.Creator<UserSetting> CREATOR = new android.os.Parcelable.Creator<UserSetting>() {

		public UserSetting createFromParcel(android.os.Parcel _source)
		{
			byte[] _bs = _source.createByteArray();
			com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.wrap(_bs);
			com.dallevex.wolf.data.model.wolf.UserSetting _args = new com.dallevex.wolf.data.model.wolf.UserSetting();
			_args.readFrom(_is);
			return _args;
		}
		public UserSetting[] newArray(int _n)
		{
			return new UserSetting[_n];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public java.lang.String className()
	{
		return "Wolf.UserSetting";
	}

	public java.lang.String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.UserSetting";
	}

}
