/*
 * Identifies a user of a business for the push service by combining a business-side id, a numeric
 * uid, a user agent, a GUID and a nested AuthToken. writeTo encodes them under tags 0 to 4, and
 * readFrom decodes the same tags, using a shared AuthToken prototype for the nested struct.
 * AddPushTokenBindingReq embeds this struct at its tag 0. Parcel transfer wraps the same encoding
 * in a byte array.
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

public class BizUserId extends JceStruct implements Parcelable ,Cloneable {

	//业务方用户id
	public String sBizId = "";

	//用户uid
	public long lUid = 0L;

	//User-Agent
	public String sUA = "";

	//GUID
	public String sGuid = "";

	//认证信息
	public AuthToken tToken = null;

	/**
	 * Keeps the defaults: three empty strings, lUid 0 and a null tToken.
	 */
	public BizUserId() {
		setSBizId(this.sBizId);
		setLUid(this.lUid);
		setSUA(this.sUA);
		setSGuid(this.sGuid);
		setTToken(this.tToken);
	}

	public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
		this.setSBizId(sBizId);
		this.setLUid(lUid);
		this.setSUA(sUA);
		this.setSGuid(sGuid);
		this.setTToken(tToken);
	}

	/**
	 * 业务方用户id
	 */
	 public String getSBizId(){
		return this.sBizId;
	}

	/**
	 * 业务方用户id
	 */
	public void setSBizId(String sBizId){
		this.sBizId = sBizId;
	}

	/**
	 * 用户uid
	 */
	 public long getLUid(){
		return this.lUid;
	}

	/**
	 * 用户uid
	 */
	public void setLUid(long lUid){
		this.lUid = lUid;
	}

	/**
	 * User-Agent
	 */
	 public String getSUA(){
		return this.sUA;
	}

	/**
	 * User-Agent
	 */
	public void setSUA(String sUA){
		this.sUA = sUA;
	}

	/**
	 * GUID
	 */
	 public String getSGuid(){
		return this.sGuid;
	}

	/**
	 * GUID
	 */
	public void setSGuid(String sGuid){
		this.sGuid = sGuid;
	}

	/**
	 * 认证信息
	 */
	 public AuthToken getTToken(){
		return this.tToken;
	}

	/**
	 * 认证信息
	 */
	public void setTToken(AuthToken tToken){
		this.tToken = tToken;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		BizUserId t = (BizUserId) o;
		// All five fields must match, the nested token included, so the same uid under another
		// GUID or credential is a different user id.
		return (JceUtil.equals((Object) this.sBizId, (Object) t.sBizId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object) this.sUA, (Object) t.sUA) && JceUtil.equals((Object) this.sGuid, (Object) t.sGuid) && JceUtil.equals(this.tToken, t.tToken));
	}

	/**
	 * 自定义hashCode方法，以确保相同对象的hash code相同。
	 */
	public int hashCode() {
		// One slot per field in the same order that equals checks them, so objects that are equal
		// always produce the same hash.
		int[] myResult = new int[5];
		myResult[0] = JceUtil.hashCode(this.sBizId);
		myResult[1] = JceUtil.hashCode(this.lUid);
		myResult[2] = JceUtil.hashCode(this.sUA);
		myResult[3] = JceUtil.hashCode(this.sGuid);
		myResult[4] = JceUtil.hashCode(this.tToken);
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
		if (null != this.sBizId) {
			_os.write(this.sBizId, 0);
		}
		// lUid is a primitive and is always written, even as 0L, while the strings and token are
		// skipped when null.
		_os.write(this.lUid, 1);
		if (null != this.sUA) {
			_os.write(this.sUA, 2);
		}
		if (null != this.sGuid) {
			_os.write(this.sGuid, 3);
		}
		if (null != this.tToken) {
			_os.write(this.tToken, 4);
		}
	}

	static AuthToken cache_tToken = null;

	public void readFrom(JceInputStream _is) {
		this.setSBizId((String) _is.readString(0, false));
		// The current lUid is the default, so a missing tag 1 leaves it at 0 on a fresh instance;
		// the string tags are read as optional.
		this.setLUid((long) _is.read(lUid, 1, false));
		this.setSUA((String) _is.readString(2, false));
		this.setSGuid((String) _is.readString(3, false));
		// The AuthToken prototype is created once and shared by all instances; it tells the stream
		// which struct type to decode at tag 4.
		if(null == cache_tToken) {
			cache_tToken = new AuthToken();
		}
		this.setTToken((AuthToken) _is.read(cache_tToken, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sBizId, "sBizId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.sUA, "sUA");
		_ds.display(this.sGuid, "sGuid");
		_ds.display(this.tToken, "tToken");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel carries the JCE bytes of all five fields as one byte array.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _buf = _os.toByteArray();
		parcel.writeByteArray(_buf);
	}

	public String className() {
		return "HYMP.BizUserId";
	}

	public String fullClassName() {
		return "com.duowan.HYMP.BizUserId";
	}

	/**
	 * Android uses this to rebuild a user id from a Parcel by decoding the byte array into a new
	 * default instance through readFrom.
	 */
	public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>() {
		public BizUserId parseFromParcel(Parcel p) {
			byte[] _buf = p.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(_buf);
			BizUserId b = new BizUserId();
			b.readFrom(_is);
			return b;
		}

		public BizUserId[] createArray(int size) {
			return new BizUserId[size];
		}

		@Override
		public BizUserId createFromParcel(Parcel source) {
			return parseFromParcel(source);
		}

		@Override
		public BizUserId[] newArray(int size) {
			return createArray(size);
		}
	};
}
