package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

/**
 * 用户头衔
 */
public class UserTitle extends  JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * Title struct keyed by udbId; title defaults to the empty string, not null.
	 */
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

	public String title = "";


	public boolean equals(java.lang.Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UserTitle t = (UserTitle) o;
		return (
				com.duowan.taf.jce.f.a(udbId, t.udbId) && 
				com.duowan.taf.jce.f.a(titleId, t.titleId) && 
				com.duowan.taf.jce.f.a(title, t.title) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				com.duowan.taf.jce.f.a(udbId),
				com.duowan.taf.jce.f.a(titleId),
				com.duowan.taf.jce.f.a(title) });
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
	 * Tag order 0, 1, 2 must match readFrom and any peer's schema.
	 */
	public void writeTo(com.duowan.taf.jce.d _os)
	{
		_os.a(udbId, 0);
		_os.a(titleId, 1);
		// A null title is left off the stream rather than written, so the reader sees tag 2 as
		// absent.
		if (null != title) {
			_os.a(title, 2);
		}
	}

	public void readFrom(com.duowan.taf.jce.c _is)
	{
		this.setUdbId(_is.a(udbId, 0, false));
		this.setTitleId(_is.a(titleId, 1, false));
		// The string read takes no fallback value, unlike the numeric reads, so an absent tag 2
		// yields whatever the reader returns for a missing string, not the current title.
		this.setTitle(_is.a(2, false));
	}

	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.b _ds = new com.duowan.taf.jce.b(_os, _level);
		_ds.a(udbId, "udbId");
		_ds.a(titleId, "titleId");
		_ds.a(title, "title");
	}

	public void writeToParcel(android.os.Parcel _os, int _flags)
	{
		com.duowan.taf.jce.d _jos = new com.duowan.taf.jce.d();
		writeTo(_jos);
		byte [] _bs = _jos.b();
		_os.writeByteArray(_bs);
	}

	public static final android.os.Parcelable.Creator<UserTitle> CREATOR = new android.os.Parcelable.Creator<UserTitle>() {

		// Rebuilds from the byte array written by writeToParcel, starting from a default instance
		// so unread fields keep their initial values.
		public UserTitle createFromParcel(android.os.Parcel _source)
		{
			byte[] _bs = _source.createByteArray();
			com.duowan.taf.jce.c _is = new com.duowan.taf.jce.c();
			_is.a(_bs);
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
