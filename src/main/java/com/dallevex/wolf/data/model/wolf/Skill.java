/*
 * Holds a skill code and a used value as a Jce struct with tags 0 and 1, and carries that Jce
 * binary through an Android Parcel as a byte array.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Skill extends JceStruct implements Parcelable ,Cloneable{

	public int skillCode = 0;

	public int used = 0;

	/**
	 * Runs the zero defaults through the setters, giving skillCode 0 and used 0.
	 */
	public Skill() {
		setSkillCode(skillCode);
		setUsed(used);
	}

	public Skill(int skillCode, int used) {
		setSkillCode(skillCode);
		setUsed(used);
	}

	public int getSkillCode() {
		return skillCode;
	}

	public void setSkillCode(int skillCode) {
		this.skillCode = skillCode;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	/**
	 * Equality depends on both ints and on an exact class match.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		Skill t = (Skill) o;
		return (JceUtil.equals(skillCode, t.skillCode) && JceUtil.equals(used, t.used));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(skillCode), JceUtil.hashCode(used)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * Both ints are always written, so every encoding has tags 0 and 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(skillCode, 0);
		_os.write(used, 1);
	}

	/**
	 * Both fields are optional on read, so a missing tag leaves the current value in place, for
	 * example 0 on an instance fresh from the default constructor.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSkillCode(_is.read(skillCode, 0, false));
		this.setUsed(_is.read(used, 1, false));
	}

public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(skillCode, "skillCode");
		_ds.display(used, "used");
	}

public void writeToParcel(android.os.Parcel _os, int flags) {
		JceOutputStream _doublestream = new JceOutputStream();
		writeTo(_doublestream);
		byte[] bb = _doublestream.toByteArray();
		_os.writeByteArray(bb);
	}

public static final android.os.Parcelable.Creator<Skill> CREATOR =new android.os.Parcelable.Creator<Skill>() {
		// Rebuilds a Skill from the byte array that writeToParcel wrote, decoding it with
		// readFrom.
		public Skill createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			Skill _stru = new Skill();
			_stru.readFrom(_is);
			return _stru;
		}
		public Skill[] newArray(int n) {
			return new Skill[n];
		}
	};


/**
 * The parcel holds only a byte array and no file descriptors, so no special content flags are
 * reported.
 */
public int describeContents() {
		return 0;
	}

public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.Skill";
	}

public String className() {
		return "Wolf.Skill";
	}
}
