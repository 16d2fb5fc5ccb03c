/*
 * Carries a request to bind push tokens to a business user, as a JCE struct that can also pass
 * between Android processes as a Parcel. writeTo encodes the four fields under tags 0 to 3.
 * readFrom decodes the same tags back through the setters. writeToParcel and CREATOR wrap those
 * two methods around one byte array. Static prototype objects, shared by every instance, tell
 * readFrom which type to decode for each struct tag.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

//添加平台Uid对应的push token
public class AddPushTokenBindingReq extends JceStruct implements Parcelable ,Cloneable{

	//用户Id
	public BizUserId tId = null;

	//push token 列表
	public ArrayList<PushToken> vToken = null;

	//deviceid
	public String sIMEI = "";

	//地理位置
	public UserLocation tLocation = null;

	/**
	 * Passing each field's own initializer through its setter leaves the defaults in place: tId,
	 * vToken and tLocation stay null and sIMEI stays empty.
	 */
	public AddPushTokenBindingReq() {
		setTId(this.tId);
		setVToken(this.vToken);
		setSIMEI(this.sIMEI);
		setTLocation(this.tLocation);
	}

	public AddPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
		this.setTId(tId);
		this.setVToken(vToken);
		this.setSIMEI(sIMEI);
		this.setTLocation(tLocation);
	}

	/**
	 * 用户Id
	 */
	 public BizUserId getTId(){
		return this.tId;
	}

	/**
	 * 用户Id
	 */
	public void setTId(BizUserId tId){
		this.tId = tId;
	}

	/**
	 * push token 列表
	 */
	 public ArrayList<PushToken> getVToken(){
		return this.vToken;
	}

	/**
	 * push token 列表
	 */
	public void setVToken(ArrayList<PushToken> vToken){
		this.vToken = vToken;
	}

	/**
	 * deviceid
	 */
	 public String getSIMEI(){
		return this.sIMEI;
	}

	/**
	 * deviceid
	 */
	public void setSIMEI(String sIMEI){
		this.sIMEI = sIMEI;
	}

	/**
	 * 地理位置
	 */
	 public UserLocation getTLocation(){
		return this.tLocation;
	}

	/**
	 * 地理位置
	 */
	public void setTLocation(UserLocation tLocation){
		this.tLocation = tLocation;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
		// instance of this class.
		if (o == null || getClass()!=o.getClass())
			return false;

		AddPushTokenBindingReq t = (AddPushTokenBindingReq) o;
		return (JceUtil.equals(this.tId, t.tId) 
				&& JceUtil.equals(this.vToken, t.vToken) 
				&& JceUtil.equals((Object) this.sIMEI, (Object) t.sIMEI) 
				&& JceUtil.equals(this.tLocation, t.tLocation));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		// Each field's hash fills one slot in field order and Arrays.hashCode folds the slots
		// together, so two objects that pass equals field by field get the same hash.
		int[] myResult = new int[4];
		myResult[0] = JceUtil.hashCode(this.tId);
		myResult[1] = JceUtil.hashCode(this.vToken);
		myResult[2] = JceUtil.hashCode(this.sIMEI);
		myResult[3] = JceUtil.hashCode(this.tLocation);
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
		// Null fields are skipped rather than written, so a reader must treat every tag as
		// optional, which readFrom does by passing false.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		if (null != this.vToken) {
			_os.write(this.vToken, 1);
		}
		if (null != this.sIMEI) {
			_os.write(this.sIMEI, 2);
		}
		if (null != this.tLocation) {
			_os.write(this.tLocation, 3);
		}
	}

	static BizUserId cache_tId = null;
	static ArrayList<PushToken> cache_vToken = null;
	static UserLocation cache_tLocation = null;

	public void readFrom(JceInputStream _is) {
		// The cache objects are created on first use and shared by all instances; they are handed
		// to the stream as examples of the type to decode for their tag.
		if(null == cache_tId) {
			cache_tId = new BizUserId();
		}
		this.setTId((BizUserId) _is.read(cache_tId, 0, false));

		// The single PushToken placed in the prototype list gives the stream the element type for
		// the list at tag 1.
		if(null == cache_vToken) {
			cache_vToken = new ArrayList<PushToken>();
			PushToken t = new PushToken();
			cache_vToken.add(t);
		}
		// Tag numbers here must match writeTo: 0 user, 1 tokens, 2 device id, 3 location; changing
		// either side alone breaks decoding of bytes written by the other.
		this.setVToken((ArrayList<PushToken>) _is.read((Object) cache_vToken, 1, false));

		this.setSIMEI((String) _is.readString(2, false));

		if(null == cache_tLocation) {
			cache_tLocation = new UserLocation();
		}
		this.setTLocation((UserLocation) _is.read(cache_tLocation, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.vToken, "vToken");
		_ds.display(this.sIMEI, "sIMEI");
		_ds.display(this.tLocation, "tLocation");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		// The Parcel carries the JCE encoding as one byte array, so parcel data and encoded
		// request data share a single format.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	}

	public String className() {
		return "HYMP.AddPushTokenBindingReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenBindingReq";
	}

	public static final Parcelable.Creator<AddPushTokenBindingReq> CREATOR = new Parcelable.Creator<AddPushTokenBindingReq>() {
		// Reverses writeToParcel: reads the byte array, wraps it in a stream and fills a fresh
		// default instance through readFrom.
		public AddPushTokenBindingReq parseFromParcel(Parcel p) {
			byte[] _buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			AddPushTokenBindingReq b = new AddPushTokenBindingReq();
			b.readFrom(_is);
			return b;
		}

		public AddPushTokenBindingReq[] createArray(int size) {
			return new AddPushTokenBindingReq[size];
		}

		// Android calls this and newArray; both only forward to the helpers above.
		@Override
		public AddPushTokenBindingReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public AddPushTokenBindingReq[] newArray(int size) {
			return createArray(size);
		}
	};
}
