/*
 * Carries a request to add push tokens for a platform user within one business, named by an app
 * id. writeTo encodes the fields under tags 0 to 4, and readFrom decodes them in the same tag
 * order. To cross Android processes the struct travels as a Parcel holding those encoded bytes.
 * Unlike the binding request, it names the user by a UserId plus iAppId, so the tokens, device id
 * and location each sit one tag higher.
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

//添加平台用户Id对应的push token
public class AddPushTokenReq extends JceStruct implements Parcelable ,Cloneable {

	//用户Id
	public UserId tId = null;

	//业务Id
	public int iAppId = 0;

	//push token 列表
	public ArrayList<PushToken> vToken = null;

	//deviceid
	public String sIMEI = "";

	//地理位置
	public UserLocation tLocation = null;

	/**
	 * Passing each field's initializer through its setter keeps the defaults: tId, vToken and
	 * tLocation null, iAppId 0, sIMEI empty.
	 */
	public AddPushTokenReq() {
		setTId(this.tId);
		setIAppId(this.iAppId);
		setVToken(this.vToken);
		setSIMEI(this.sIMEI);
		setTLocation(this.tLocation);
	}

	public AddPushTokenReq(UserId tId, int iAppId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
		this.setTId(tId);
		this.setIAppId(iAppId);
		this.setVToken(vToken);
		this.setSIMEI(sIMEI);
		this.setTLocation(tLocation);
	}

	/**
	 * 用户Id
	 */
	 public UserId getTId(){
		return this.tId;
	}

	/**
	 * 用户Id
	 */
	public void setTId(UserId tId){
		this.tId = tId;
	}

	/**
	 * 业务Id
	 */
	 public int getIAppId(){
		return this.iAppId;
	}

	/**
	 * 业务Id
	 */
	public void setIAppId(int iAppId){
		this.iAppId = iAppId;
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
		if (o == null || getClass()!=o.getClass())
			return false;

		AddPushTokenReq t = (AddPushTokenReq) o;
		// iAppId is compared as an int, so two requests that differ only in app id are unequal.
		return (JceUtil.equals(this.tId, t.tId) 
				&& JceUtil.equals(this.iAppId, t.iAppId) 
				&& JceUtil.equals(this.vToken, t.vToken) 
				&& JceUtil.equals((Object) this.sIMEI, (Object) t.sIMEI) 
				&& JceUtil.equals(this.tLocation, t.tLocation));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		// Five slots, one per field in declaration order; a new field must be added here and in
		// equals together, or equal objects could hash apart.
		int[] myResult = new int[5];
		myResult[0] = JceUtil.hashCode(this.tId);
		myResult[1] = JceUtil.hashCode(this.iAppId);
		myResult[2] = JceUtil.hashCode(this.vToken);
		myResult[3] = JceUtil.hashCode(this.sIMEI);
		myResult[4] = JceUtil.hashCode(this.tLocation);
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// iAppId is a primitive and is always written, even when 0, while each reference field is
		// written only when it is not null.
		_os.write(this.iAppId, 1);
		if (null != this.vToken) {
			_os.write(this.vToken, 2);
		}
		if (null != this.sIMEI) {
			_os.write(this.sIMEI, 3);
		}
		if (null != this.tLocation) {
			_os.write(this.tLocation, 4);
		}
	}

	static UserId cache_tId = null;
	static ArrayList<PushToken> cache_vToken = null;
	static UserLocation cache_tLocation = null;

	public void readFrom(JceInputStream _is) {
		if(null == cache_tId) {
			cache_tId = new UserId();
		}
		this.setTId((UserId) _is.read(cache_tId, 0, false));

		// The current iAppId is passed as the default, so if tag 1 is absent the field keeps its
		// value, which is 0 on the fresh instance CREATOR builds.
		this.setIAppId((int) _is.read(iAppId, 1, false));

		// The prototype list holds one PushToken so the stream knows the element type for tag 2;
		// it is built once and shared by all instances.
		if(null == cache_vToken) {
			cache_vToken = new ArrayList<PushToken>();
			PushToken t = new PushToken();
			cache_vToken.add(t);
		}
		// Tags must line up with writeTo: 0 user, 1 app id, 2 tokens, 3 device id, 4 location.
		this.setVToken((ArrayList<PushToken>) _is.read((Object) cache_vToken, 2, false));

		this.setSIMEI((String) _is.readString(3, false));

		if(null == cache_tLocation) {
			cache_tLocation = new UserLocation();
		}
		this.setTLocation((UserLocation) _is.read(cache_tLocation, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iAppId, "iAppId");
		_ds.display(this.vToken, "vToken");
		_ds.display(this.sIMEI, "sIMEI");
		_ds.display(this.tLocation, "tLocation");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel carries the whole JCE encoding as a single byte array, the same bytes writeTo
	 * produces.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	}

	public String className() {
		return "HYMP.AddPushTokenReq";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.AddPushTokenReq";
	}

	public static final Parcelable.Creator<AddPushTokenReq> CREATOR = new Parcelable.Creator<AddPushTokenReq>() {
		// Reverses writeToParcel by reading the byte array back into a stream and decoding it into
		// a new default instance.
		public AddPushTokenReq parseFromParcel(Parcel p) {
			byte[] _buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			AddPushTokenReq b = new AddPushTokenReq();
			b.readFrom(_is);
			return b;
		}

		public AddPushTokenReq[] createArray(int size) {
			return new AddPushTokenReq[size];
		}

		@Override
		public AddPushTokenReq createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public AddPushTokenReq[] newArray(int size) {
			return createArray(size);
		}
	};
}
