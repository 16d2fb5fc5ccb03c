/*
 * Holds the reply to a push token binding request: one message string, encoded as JCE tag 0 and
 * carried through a Parcel as the bytes of that encoding.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddPushTokenBindingRsp extends JceStruct implements Parcelable ,Cloneable {

	public String sMessage = "";

	/**
	 * Leaves sMessage at its empty-string default.
	 */
	public AddPushTokenBindingRsp() {
		setSMessage(this.sMessage);
	}

	public AddPushTokenBindingRsp(String sMessage) {
		this.setSMessage(sMessage);
	}

	/**
	 * 消息
	 */
	 public String getSMessage(){
		return this.sMessage;
	}

	/**
	 * 消息
	 */
	public void setSMessage(String sMessage){
		this.sMessage = sMessage;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		AddPushTokenBindingRsp t = (AddPushTokenBindingRsp) o;
		// Only the message takes part in equality, and hashCode below hashes only the message, so
		// the two stay consistent.
		return (JceUtil.equals((Object) this.sMessage, (Object) t.sMessage));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		int[] myResult = new int[1];
		myResult[0] = JceUtil.hashCode(this.sMessage);
		return Arrays.hashCode(myResult);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null message writes nothing, so the encoded reply then has no tag 0 at all.
		if (null != this.sMessage) {
			_os.write(this.sMessage, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as optional, matching writeTo's skip of a null message.
		this.setSMessage((String) _is.readString(0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMessage, "sMessage");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel holds the JCE bytes as one byte array, which CREATOR turns back into a reply
	 * through readFrom.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	}

	public String className() {
		return "HYMP.AddPushTokenBindingRsp";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenBindingRsp";
	}

	/**
	 * Android uses this to rebuild replies from a Parcel; parseFromParcel undoes writeToParcel
	 * step by step.
	 */
	public static final Parcelable.Creator<AddPushTokenBindingRsp> CREATOR = new Parcelable.Creator<AddPushTokenBindingRsp>() {
		public AddPushTokenBindingRsp parseFromParcel(Parcel p) {
			byte[] _buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			AddPushTokenBindingRsp b = new AddPushTokenBindingRsp();
			b.readFrom(_is);
			return b;
		}

		public AddPushTokenBindingRsp[] createArray(int size) {
			return new AddPushTokenBindingRsp[size];
		}

		@Override
		public AddPushTokenBindingRsp createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public AddPushTokenBindingRsp[] newArray(int size) {
			return createArray(size);
		}
	};
}
