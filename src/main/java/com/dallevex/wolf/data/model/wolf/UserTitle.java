/*
 * Holds a user id, a title id and a title string as a JCE struct that can be encoded to JCE bytes,
 * carried in an Android Parcel as one byte array, or dumped as text. writeTo and readFrom share
 * tags 0, 1 and 2. CREATOR rebuilds an instance by wrapping the parcel's bytes and calling
 * readFrom on a fresh object. equals and hashCode both cover all three fields.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 用户头衔
 */
public class UserTitle extends  JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	public UserTitle()
	{
		setUdbId(udbId);
		setTitleId(titleId);
		setTitle(title);
	}

	public UserTitle(long udbId, int titleId, String title)
	{
		setUdbId(udbId);
		setTitleId(titleId);
		setTitle(title);
	}




	/**
	 * 用户udbId
	 */
	public long getUdbId()
	{
		return udbId;
	}

	public void setUdbId(long udbId)
	{
		this.udbId = udbId;
	}

	public long udbId = 0L;
	

	public int getTitleId()
	{
		return titleId;
	}

	public void setTitleId(int titleId)
	{
		this.titleId = titleId;
	}

	public int titleId = 0;
	

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Empty by default; the setter also accepts null, and a null title is left out of the
	 * encoding.
	 */
	public String title = "";


	public boolean equals(java.lang.Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserTitle t = (UserTitle) o;
		return (
				com.duowan.taf.jce.JceUtil.equals(udbId, t.udbId) && 
				com.duowan.taf.jce.JceUtil.equals(titleId, t.titleId) && 
				com.duowan.taf.jce.JceUtil.equals(title, t.title) );
	}

	/**
	 * Combines the three per-field hashes with Arrays.hashCode, so values that are equal under
	 * equals also hash alike.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				com.duowan.taf.jce.JceUtil.hashCode(udbId),
				com.duowan.taf.jce.JceUtil.hashCode(titleId),
				com.duowan.taf.jce.JceUtil.hashCode(title) });
	}

	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (java.lang.CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * The title is written only when non-null, so a null title leaves tag 2 out of the stream
	 * entirely.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(udbId, 0);
		_os.write(titleId, 1);
		if (null != title) {
			_os.write(title, 2);
		}
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// The two numeric reads fall back to the current values when their tags are missing; the
		// title read takes no fallback value.
		this.setUdbId(_is.read(udbId, 0, false));
		this.setTitleId(_is.read(titleId, 1, false));
		this.setTitle(_is.readString(2, false));
	}

	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(udbId, "udbId");
		_ds.display(titleId, "titleId");
		_ds.display(title, "title");
	}

	public void writeToParcel(android.os.Parcel _os, int _flags)
	{
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		byte [] _bs = _jos.toByteArray();
		_os.writeByteArray(_bs);
	}

	public static final android.os.Parcelable.Creator<UserTitle> CREATOR = new android.os.Parcelable.Creator<UserTitle>() {

		// Reads back the single byte array written by writeToParcel, so both sides of the Parcel
		// must keep this one-array form.
		public UserTitle createFromParcel(android.os.Parcel _source)
		{
			byte[] _bs = _source.createByteArray();
			com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.wrap(_bs);
			com.dallevex.wolf.data.model.wolf.UserTitle _args = new com.dallevex.wolf.data.model.wolf.UserTitle();
			_args.readFrom(_is);
			return _args;
		}
		public UserTitle[] newArray(int _n)
		{
			return new UserTitle[_n];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	public java.lang.String className()
	{
		return "Wolf.UserTitle";
	}

	public java.lang.String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.UserTitle";
	}

}
