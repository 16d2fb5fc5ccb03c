/*
 * Holds a paged reply: an int result code, a message, a list of Goods and a long total count,
 * encoded in JCE tagged form as tags 0 to 3. writeTo and readFrom walk the fields in the same tag
 * order. The Parcelable methods ship those encoded bytes as one byte array, so an instance
 * survives an Android Parcel round trip. Decoding the Goods list depends on a static template list
 * shared by all instances.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("all")
public class UIGetGoodsByCategory1Response extends JceStruct implements Parcelable,Cloneable {

	/**
	 * Field initializers run first, so the setters here receive result 0, msg "", data null and
	 * totalCount 0.
	 */
	public UIGetGoodsByCategory1Response() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
		this.setTotalCount(this.totalCount);
	}

	public UIGetGoodsByCategory1Response(int result, String msg, ArrayList<Goods> data, long totalCount) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
		this.setTotalCount(totalCount);
	}

	public static final Creator<UIGetGoodsByCategory1Response> CREATOR = new Creator<UIGetGoodsByCategory1Response>(){
		@Override
		public UIGetGoodsByCategory1Response createFromParcel(Parcel parcel) {
			byte[] bMessage = parcel.createByteArray();
			JceInputStream  _is = new JceInputStream();
			_is.wrap(bMessage);
			UIGetGoodsByCategory1Response _object = new UIGetGoodsByCategory1Response();
			_object.readFrom(_is);
			return _object;
		}
		@Override
		public UIGetGoodsByCategory1Response[] newArray(int size) {
			return new UIGetGoodsByCategory1Response[size];
		}
	};

	/**
	 * Created on the first readFrom with one Goods element and reused by every later read in any
	 * instance.
	 */
	static ArrayList<Goods> cacheData = null;
	public int result = 0;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
	public String msg = "";

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public ArrayList<Goods> data = null;

	public ArrayList<Goods> getData() {
		return data;
	}

	public void setData(ArrayList<Goods> data) {
		this.data = data;
	}
	/**
	 * A long, so counts beyond the int range are both written and read at full width.
	 */
	public long totalCount = 0;

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		UIGetGoodsByCategory1Response other = (UIGetGoodsByCategory1Response) o;
		return (JceUtil.equals(this.result, other.result))
		&& (JceUtil.equals(this.msg, other.msg))
		&& (JceUtil.equals(this.data, other.data))
		&& (JceUtil.equals(this.totalCount, other.totalCount));
	}

	@Override
	public int hashCode() {
		// totalCount is hashed through JceUtil and folded with the other three as
		// (((31+h0)*31+h1)*31+h2)*31+h3.
		return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.result),JceUtil.hashCode(this.msg),JceUtil.hashCode(this.data),JceUtil.hashCode(this.totalCount)});
	}

	@Override
	public Object clone() {
		// super.clone gives a shallow copy whose Goods list is the same object as the original's;
		// a CloneNotSupportedException is swallowed and yields null.
		Object o = null;
		try {
			o =  super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.result, 0);
		// The primitives result and totalCount are always written, msg and data only when
		// non-null; so result 0, null msg, null data and totalCount 12 encode tags 0 and 3.
		if(this.msg!=null)
		{
			_os.write(this.msg, 1);
		}
		if(this.data!=null)
		{
			_os.write(this.data, 2);
		}
		_os.write(this.totalCount, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// result is the only required tag; the other three are read as optional, in the same order
		// writeTo emits them.
		this.setResult(_is.read(this.result, 0, true));
		this.setMsg(_is.readString( 1, false));
		if (cacheData == null) {
			// template element that tells the stream how to decode the list items
			cacheData = new ArrayList<Goods>();
			Goods temp_cache_data_item = new Goods();
			cacheData.add(temp_cache_data_item);
		}
		this.setData((ArrayList<Goods>) _is.read((ArrayList<Goods>) cacheData, 2, false));
		this.setTotalCount(_is.read(this.totalCount, 3, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(this.result, "result");
		_out.display(this.msg, "msg");
		_out.display(this.data, "data");
		_out.display(this.totalCount, "totalCount");
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream _os = new  JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public String className() {
		return "Wolf.UIGetGoodsByCategory1Response";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String fullClassName() {

		return "com.dallevex.wolf.data.model.wolf.UIGetGoodsByCategory1Response";
	}




}
