/*
 * Holds an id, a nested Goods struct, a status and an attribute string, encoded as Jce tags 0 to
 * 3. The nested Goods is written and read as a struct inside the same stream, and for Parcel
 * transport the whole encoding goes into one byte array. readFrom relies on a shared static Goods
 * template, cache_goods, which is built on the first read.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Sku extends JceStruct implements Parcelable ,Cloneable{

	public long id = 0;

	/**
	 * Null by default, and in that case writeTo leaves out tag 1 entirely.
	 */
	public Goods goods = null;

	public int status = 0;

	public String attribute = "";

	public Sku() {
		setId(id);
		setGoods(goods);
		setStatus(status);
		setAttribute(attribute);
	}

	public Sku(long id, Goods goods, int status, String attribute) {
		setId(id);
		setGoods(goods);
		setStatus(status);
		setAttribute(attribute);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	/**
	 * All four fields must match, including the nested goods, and both objects must be of exactly
	 * the same class.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		Sku t = (Sku) o;
		return (JceUtil.equals(id, t.id) && JceUtil.equals(goods, t.goods)
				&& JceUtil.equals(status, t.status) && JceUtil.equals(attribute, t.attribute));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(goods), JceUtil.hashCode(status), JceUtil.hashCode(attribute)});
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
	 * id and status are always written, but goods and attribute are written only when non-null, so
	 * a null field produces no tag.
	 */
	public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        if (null != goods) {
            _os.write(goods, 1);
        }
        _os.write(status, 2);
        if (null != attribute) {
            _os.write(attribute, 3);
        }
	}

	/**
	 * Shared template that tells the reader which struct type tag 1 holds; it is created once, on
	 * the first readFrom call.
	 */
	static Goods cache_goods;

    
    public void readFrom(JceInputStream _is) {
		this.setId(_is.read(id, 0, false));
		if (cache_goods == null) {
			cache_goods = new Goods();
		}
		// Tag 1 is read as optional, so a stream without it still decodes the other three fields.
		setGoods((Goods) _is.read(cache_goods, 1, false));
		this.setStatus(_is.read(status, 2, false));
		this.setAttribute(_is.readString(3, false));
	}

    
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(id, "id");
		_ds.display(goods, "goods");
		_ds.display(status, "status");
		_ds.display(attribute, "attribute");
	}

    
    /**
     * Encodes through writeTo, which also encodes goods, so the parcel holds one byte array that
     * includes the nested struct.
     */
    public void writeToParcel(android.os.Parcel _os, int flags) {
		JceOutputStream _doublestream = new JceOutputStream();
		writeTo(_doublestream);
		byte[] bb = _doublestream.toByteArray();
		_os.writeByteArray(bb);
	}

	public static final android.os.Parcelable.Creator<Sku> CREATOR =new android.os.Parcelable.Creator<Sku>() {
		public Sku createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			Sku _stru = new Sku();
			_stru.readFrom(_is);
			return _stru;
		}
		public Sku[] newArray(int n) {
			return new Sku[n];
		}
	};


public int describeContents() {
		return 0;
	}

public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.Sku";
	}

public String className() {
		return "Wolf.Sku";
	}
}
