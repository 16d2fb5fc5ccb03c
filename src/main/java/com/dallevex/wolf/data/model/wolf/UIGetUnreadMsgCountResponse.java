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

/**
 * Message of the Wolf protocol carrying a result code, a message and a list of per-item counts,
 * encoded with JCE tags 0, 1 and 2.
 */
public class UIGetUnreadMsgCountResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;
	public String msg = "";
	public ArrayList<MessageCount> data = null;

	/**
	 * Runs the setters over the field defaults so that a no-argument instance starts as result 0,
	 * an empty msg and a null list.
	 */
	public UIGetUnreadMsgCountResponse() {
		setResult(this.result);
		setMsg(this.msg);
		setData(this.data);
	}

	public UIGetUnreadMsgCountResponse(int result, String msg,
			ArrayList<MessageCount> data) {
		setResult(result);
		setMsg(msg);
		setData(data);
	}

	public int getResult() {
		return this.result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ArrayList<MessageCount> getData() {
		return this.data;
	}

	public void setData(ArrayList<MessageCount> data) {
		this.data = data;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		UIGetUnreadMsgCountResponse obj = (UIGetUnreadMsgCountResponse) o;
		return JceUtil.equals(this.result, obj.result) && JceUtil.equals((Object) this.msg, (Object) obj.msg)
				&& JceUtil.equals(this.data, obj.data);
	}

	public int hashCode() {
		return Arrays
				.hashCode(new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg),
						JceUtil.hashCode(this.data) });
	}

	/**
	 * Shallow copy: the clone shares the same data list with this instance. A
	 * CloneNotSupportedException is swallowed, and null is returned in that case.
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
	 * Tag numbers must match readFrom; a null msg or null data is left out of the output, and the
	 * reader then sees those tags as absent.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.result, 0);
		if (null != this.msg) {
			_os.write(this.msg, 1);
		}
		if (null != this.data) {
			_os.write(this.data, 2);
		}
	}

	static ArrayList<MessageCount> cache_data;

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required, so input without it fails to decode. The current result is
		// passed only as a type hint.
		setResult(_is.read(this.result, 0, true));
		setMsg(_is.readString(1, false));

		// the cached list holds one sample element so the reader knows the element type
		if (cache_data == null) {
			cache_data = new ArrayList<>();
			MessageCount messageCount = new MessageCount();
			cache_data.add(messageCount);
		}

		ArrayList<MessageCount> readData;
		// Tag 2 is optional; when it is missing, data is set to whatever the stream returns for an
		// absent field.
		readData = (ArrayList<MessageCount>) _is.read((Object) cache_data, 2,
				false);
		setData(readData);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.result, "result");
		_ds.display(this.msg, "msg");
		_ds.display(this.data, "data");
	}

	public static final Parcelable.Creator<UIGetUnreadMsgCountResponse> CREATOR = new Parcelable.Creator<UIGetUnreadMsgCountResponse>() {
		public UIGetUnreadMsgCountResponse createFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.wrap(bytes);
			UIGetUnreadMsgCountResponse response = new UIGetUnreadMsgCountResponse();
			response.readFrom(inputStream);
			return response;

		}

		public UIGetUnreadMsgCountResponse[] newArray(int size) {
			return new UIGetUnreadMsgCountResponse[size];

		}

	};

	/**
	 * The parcel holds a single JCE-encoded byte array, so CREATOR must decode with readFrom in
	 * the same tag order.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		parcel.writeByteArray(outputStream.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public String className() {
		return "Wolf.UIGetUnreadMsgCountResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountResponse";
	}
}
