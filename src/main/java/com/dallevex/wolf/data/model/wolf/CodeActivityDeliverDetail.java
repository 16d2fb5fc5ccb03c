/*
 * Pairs a CodeActivityDeliver with a Goods object as one JCE struct, using tags 0 and 1, and lets
 * it cross Android process boundaries as a Parcelable. writeTo and readFrom define the wire
 * layout, and writeToParcel and CREATOR only wrap that same byte encoding in a Parcel, so a tag
 * change must be made in both writeTo and readFrom. Both fields are optional on the wire, and a
 * null field is simply not written.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public  class CodeActivityDeliverDetail extends JceStruct implements Parcelable, Cloneable{

    public static final Creator<CodeActivityDeliverDetail> CREATOR = new Creator<CodeActivityDeliverDetail>() {

            @Override
            public CodeActivityDeliverDetail createFromParcel(Parcel parcel) {
                // Rebuilds the object from the byte array that writeToParcel wrote, so the parcel
                // must hold exactly that one byte array produced by writeTo.
                JceInputStream _is = new JceInputStream();
                byte[] bytes = parcel.createByteArray();
                _is.wrap(bytes);
                CodeActivityDeliverDetail _result = new CodeActivityDeliverDetail();
                _result.readFrom(_is);
                return _result;
            }

            @Override
            public CodeActivityDeliverDetail[] newArray(int size) {
                return new CodeActivityDeliverDetail[size];
            }
        };




    // public data
	public CodeActivityDeliver deliver = null;
	public Goods goods = null;

	/**
	 * Passing the fields' own initial values through the setters leaves both deliver and goods
	 * null.
	 */
	public CodeActivityDeliverDetail(){
		setDeliver(this.deliver);
		setGoods(this.goods);
	}

	public CodeActivityDeliverDetail(CodeActivityDeliver deliver, Goods goods){
		setDeliver(deliver);
		setGoods(goods);
	}


	public CodeActivityDeliver getDeliver() {
		return deliver;
	}

	public void setDeliver(CodeActivityDeliver deliver) {
		this.deliver = deliver;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}



	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (o == null || getClass() != o.getClass())
			return false;

		CodeActivityDeliverDetail t = (CodeActivityDeliverDetail) o;

		return (JceUtil.equals(deliver, t.deliver) && JceUtil.equals(goods, t.goods));
	}

	public int hashCode() {
		return Arrays.hashCode((new int[]{
					JceUtil.hashCode(deliver),
					JceUtil.hashCode(goods)}));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		// Returns null if super.clone throws CloneNotSupportedException.
		return o;
	}


	public String className() {
		return "Wolf.CodeActivityDeliverDetail";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.CodeActivityDeliverDetail";
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.deliver) {
			_os.write(deliver, 0);
		}
		if (null != this.goods) {
			_os.write(goods, 1);
		}
	}

	/**
	 * Static prototype instances shared by every object of this class; readFrom creates them on
	 * first use and hands them to the stream to name the struct type to decode for each tag.
	 */
	static CodeActivityDeliver cache_deliver;
	static Goods cache_goods;
	/**
	 * The false flag on both reads marks tags 0 and 1 optional, matching writeTo, which skips null
	 * fields.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == cache_deliver) {
			cache_deliver = new CodeActivityDeliver();
		}
		setDeliver((CodeActivityDeliver) _is.read(cache_deliver, 0, false));

		if (null == cache_goods) {
			cache_goods = new Goods();
		}
		setGoods((Goods) _is.read(cache_goods, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(deliver, "deliver");
		_ds.display(goods, "goods");
	}


    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
