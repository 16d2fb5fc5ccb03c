package com.dallevex.wolf.data.model.wolf;

import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * Sku that holds a nested Goods record. The Goods is encoded inside this record's stream at tag 1.
 */
public class Sku extends JceStruct implements Parcelable ,Cloneable{

	public long id = 0;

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

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		Sku t = (Sku) o;
		return (f.a(id, t.id) && f.a(goods, t.goods)
				&& f.a(status, t.status) && f.a(attribute, t.attribute));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{f.a(id), f.a(goods), f.a(status), f.a(attribute)});
	}

	/**
	 * This is a shallow copy, so goods is the same object in the clone and in the original.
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
	 * A null goods or attribute is skipped, so on the receiving side the field is absent instead
	 * of null-valued. The tags written here must match those in readFrom.
	 */
	public void writeTo(d _os) {
        _os.a(id, 0);
        if (null != goods) {
            _os.a(goods, 1);
        }
        _os.a(status, 2);
        if (null != attribute) {
            _os.a(attribute, 3);
        }
	}

	/**
	 * This is a shared static template that the reader uses to decode tag 1. It is created once
	 * and reused across every readFrom call.
	 */
	static Goods cache_goods;

    
    public void readFrom(c _is) {
		this.setId(_is.a(id, 0, false));
		if (cache_goods == null) {
			cache_goods = new Goods();
		}
		// Whatever the reader returns for tag 1 replaces goods. That value can be null when the
		// tag is missing.
		setGoods((Goods) _is.a(cache_goods, 1, false));
		this.setStatus(_is.a(status, 2, false));
		this.setAttribute(_is.a(3, false));
	}

    
    public void display(StringBuilder _os, int _level) {
		b _ds = new b(_os, _level);
		_ds.a(id, "id");
		_ds.a(goods, "goods");
		_ds.a(status, "status");
		_ds.a(attribute, "attribute");
	}

    
    /**
     * The parcel payload is just the encoded byte array. Changing tags in writeTo changes the
     * parcel format as well.
     */
    public void writeToParcel(android.os.Parcel _os, int flags) {
		d _doublestream = new d();
		writeTo(_doublestream);
		byte[] bb = _doublestream.b();
		_os.writeByteArray(bb);
	}

	public static final android.os.Parcelable.Creator<Sku> CREATOR =new android.os.Parcelable.Creator<Sku>() {
		public Sku createFromParcel(android.os.Parcel _os) {
			byte[] _buf = _os.createByteArray();
			c _is = new c();
			_is.a(_buf);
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
