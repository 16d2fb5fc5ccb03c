/*
 * Carries a reply of an integer result, a message and a list of ProductTag entries at JCE tags 0
 * to 2. readFrom requires only tag 0 and reads the message and list as optional, while writeTo
 * writes result every time and skips a null message or list. The Parcelable methods carry the same
 * JCE bytes inside one byte array.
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

public class UISelectOrderProductTagsResponse extends JceStruct implements Parcelable, Cloneable {
	public int result = 0;
	public String msg = "";
	public ArrayList<ProductTag> data = null;
	/**
	 * Assigns the initialisers through the setters, giving result 0, an empty msg and a null list.
	 */
	public UISelectOrderProductTagsResponse() {
		this.setResult(this.result);
		this.setMsg(this.msg);
		this.setData(this.data);
	}
	public UISelectOrderProductTagsResponse(int result, String msg, ArrayList<ProductTag> data) {
		this.setResult(result);
		this.setMsg(msg);
		this.setData(data);
	}
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public ArrayList<ProductTag> getData() {
		return data;
	}
	public void setData(ArrayList<ProductTag> data) {
		this.data = data;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		UISelectOrderProductTagsResponse wolfObj = (UISelectOrderProductTagsResponse) o;
		// Compares all three fields through JceUtil, with the list compared as a whole; a subclass
		// instance never matches because of the getClass check.
		return JceUtil.equals(result, wolfObj.result) && JceUtil.equals(msg, wolfObj.msg) && JceUtil.equals(data, wolfObj.data);
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes with Arrays.hashCode; hashes 0, 0 and 0 give ((31 + 0) *
		// 31 + 0) * 31 + 0 = 29791.
		return Arrays.hashCode(new int[]{
			JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(data)});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A reply with a null message and null list still encodes tag 0, so readFrom's required
		// read succeeds on it.
		_os.write(result, 0);
		if (msg != null) {
			_os.write(msg, 1);
		}
		if (data != null) {
			_os.write(data, 2);
		}
	}
	/**
	 * Static template list shared by all instances, filled once on the first readFrom.
	 */
	static ArrayList<ProductTag> cache_data;
	@Override
	public void readFrom(JceInputStream _is) {
		this.setResult(_is.read(result, 0, true));
		this.setMsg(_is.readString(1, false));
		
		if (null == cache_data) {
			cache_data = new ArrayList<ProductTag>();
			// The single ProductTag sample tells the stream which struct type to decode for each
			// list element.
			ProductTag tmp_data = new ProductTag();
			cache_data.add(tmp_data);
		}
		// Unchecked cast of the decoded list; the element type comes from the sample in
		// cache_data.
		this.setData((ArrayList<ProductTag>) _is.read(cache_data, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(data, "data");
	}
	public static final Parcelable.Creator<UISelectOrderProductTagsResponse> CREATOR = new Parcelable.Creator<UISelectOrderProductTagsResponse>() {
		@Override
		public UISelectOrderProductTagsResponse createFromParcel(Parcel in) {
			// Unwraps the byte array from writeToParcel and decodes it with readFrom into a fresh
			// instance.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISelectOrderProductTagsResponse _proto = new UISelectOrderProductTagsResponse();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISelectOrderProductTagsResponse[] newArray(int size) {
			return new UISelectOrderProductTagsResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	public String className() {
		// Returns the Wolf-prefixed name, separate from the Java package name returned by
		// fullClassName.
		return "Wolf.UISelectOrderProductTagsResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISelectOrderProductTagsResponse";
	}
}
