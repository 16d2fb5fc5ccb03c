/*
 * Carries one role configuration record: an id, two names, a role code, a sequence number, a count
 * and an optional map of string extras. writeTo and readFrom move it in and out of Jce binary,
 * keyed by tags 0 to 6. writeToParcel and CREATOR carry that same binary as one byte array inside
 * an Android Parcel, and display renders the fields as text. The tag numbers must stay the same in
 * writeTo and readFrom, or data already encoded would read into the wrong fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ShowRoleConfig extends JceStruct implements Parcelable ,Cloneable{

	public long id = 0;

	public String name = "";

	public String simpleName = "";

	public int roleCode = 0;

	public int seqNo = 0;

	public int roleNum = 0;

	/**
	 * Stays null unless it is set or read, and writeTo leaves a null map out of the encoding.
	 */
	public Map<String, String> extFields = null;

	/**
	 * Passes each field's initializer value back through its setter, so a new instance holds
	 * zeros, empty strings and a null map.
	 */
	public ShowRoleConfig() {
		setId(id);
		setName(name);
		setSimpleName(simpleName);
		setRoleCode(roleCode);
		setSeqNo(seqNo);
		setRoleNum(roleNum);
		setExtFields(extFields);
	}

	public ShowRoleConfig(long id, String name, String simpleName,
			int roleCode, int seqNo, int roleNum,
			Map<String, String> extFields) {
		setId(id);
		setName(name);
		setSimpleName(simpleName);
		setRoleCode(roleCode);
		setSeqNo(seqNo);
		setRoleNum(roleNum);
		setExtFields(extFields);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSimpleName() {
		return simpleName;
	}

	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
	}

	public int getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(int roleCode) {
		this.roleCode = roleCode;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	public int getRoleNum() {
		return roleNum;
	}

	public void setRoleNum(int roleNum) {
		this.roleNum = roleNum;
	}

	public Map<String, String> getExtFields() {
		return extFields;
	}

	public void setExtFields(Map<String, String> extFields) {
		this.extFields = extFields;
	}

	/**
	 * Compares all seven fields, and the getClass test means a subclass instance never equals a
	 * ShowRoleConfig even when every field matches.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ShowRoleConfig t = (ShowRoleConfig) o;
		return (JceUtil.equals(id, t.id) && JceUtil.equals(name, t.name)
				&& JceUtil.equals(simpleName, t.simpleName)
				&& JceUtil.equals(roleCode, t.roleCode)
				&& JceUtil.equals(seqNo, t.seqNo)
				&& JceUtil.equals(roleNum, t.roleNum)
				&& JceUtil.equals(extFields, t.extFields) );
	}

	/**
	 * Hashes the same seven fields that equals compares, so equal objects give equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(name), JceUtil.hashCode(simpleName), JceUtil.hashCode(roleCode), JceUtil.hashCode(seqNo),
				JceUtil.hashCode(roleNum), JceUtil.hashCode(extFields)});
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
	 * The four primitive fields are always written, but the two strings and the map are written
	 * only when non-null, so a null one leaves its tag out of the output.
	 */
	public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != simpleName) {
            _os.write(simpleName, 2);
        }
        _os.write(roleCode, 3);
        _os.write(seqNo, 4);
        _os.write(roleNum, 5);
        if (null != extFields) {
            _os.write(extFields, 6);
        }
	}

	/**
	 * Template map handed to the Jce reader for tag 6, shared by every instance and built once on
	 * first use.
	 */
	static Map<String, String> cache_extFields;

    /**
     * Each primitive read passes the field's current value, which the reader returns when that
     * optional tag is missing.
     */
    public void readFrom(JceInputStream _is) {
		this.setId(_is.read(id, 0, false));
		this.setName(_is.readString(1, false));
		this.setSimpleName(_is.readString(2, false));
		this.setRoleCode(_is.read(roleCode, 3, false));
		this.setSeqNo(_is.read(seqNo, 4, false));
		this.setRoleNum(_is.read(roleNum, 5, false));

		if (cache_extFields == null) {
			cache_extFields = new HashMap<>();
			// The sample entry tells the reader that keys and values are strings.
			cache_extFields.put("", "");
		}
		setExtFields((Map) _is.read((Object) cache_extFields, 6, false));
	}

public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(name, "name");
		_ds.display(simpleName, "simpleName");
		_ds.display(roleCode, "roleCode");
		_ds.display(seqNo, "seqNo");
		_ds.display(roleNum, "roleNum");
		_ds.display(extFields, "extFields");
	}

/**
 * Serializes through writeTo and stores the bytes as one byte array, and the flags are not
 * consulted.
 */
public void writeToParcel(android.os.Parcel _os, int flags) {
		JceOutputStream _doublestream = new JceOutputStream();
		writeTo(_doublestream);
		byte[] bb = _doublestream.toByteArray();
		_os.writeByteArray(bb);
	}

public static final android.os.Parcelable.Creator<ShowRoleConfig> CREATOR =new android.os.Parcelable.Creator<ShowRoleConfig>() {
		// Reverses writeToParcel: it reads the byte array, wraps it in a Jce input stream and
		// fills a fresh default instance through readFrom.
		public ShowRoleConfig createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			ShowRoleConfig _stru = new ShowRoleConfig();
			_stru.readFrom(_is);
			return _stru;
		}
		public ShowRoleConfig[] newArray(int n) {
			return new ShowRoleConfig[n];
		}
	};


public int describeContents() {
		return 0;
	}

public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.ShowRoleConfig";
	}

public String className() {
		return "Wolf.ShowRoleConfig";
	}
}
