/*
 * Carries a video audit outcome as a JCE struct: two identifying strings, an int result code, and
 * three more strings for an id, a user id and a message. writeTo and readFrom pair each field with
 * a fixed tag from 0 to 5 in declaration order. writeToParcel and CREATOR reuse that encoding
 * inside a single Parcel byte array. equals and hashCode compare all six fields through JceUtil.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class VideoAuditNotificationReq extends  JceStruct implements android.os.Parcelable, java.lang.Cloneable
{

	/**
	 * Re-applies the field defaults through the setters, leaving every string empty and auditCode
	 * at 0.
	 */
	public VideoAuditNotificationReq()
	{
		setAppid(appid);
		setVideoId(videoId);
		setAuditCode(auditCode);
		setId(id);
		setUid(uid);
		setMessage(message);
	}

	public VideoAuditNotificationReq(String appid, String videoId, int auditCode, String id, String uid, String message)
	{
		setAppid(appid);
		setVideoId(videoId);
		setAuditCode(auditCode);
		setId(id);
		setUid(uid);
		setMessage(message);
	}




	public String getAppid()
	{
		return appid;
	}

	public void setAppid(String appid)
	{
		this.appid = appid;
	}

	public String appid = "";
	

	public String getVideoId()
	{
		return videoId;
	}

	public void setVideoId(String videoId)
	{
		this.videoId = videoId;
	}

	public String videoId = "";
	

	/**
	 * 审核结果
	 */
	public int getAuditCode()
	{
		return auditCode;
	}

	public void setAuditCode(int auditCode)
	{
		this.auditCode = auditCode;
	}

	/**
	 * The only non-string field; it is encoded under tag 2 and, unlike the strings, is always
	 * written.
	 */
	public int auditCode = 0;
	

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String id = "";
	

	/**
	 * 对应用户id
	 */
	public String getUid()
	{
		return uid;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public String uid = "";
	

	/**
	 * 消息
	 */
	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public String message = "";


	/**
	 * Compares all six fields in tag order and stops at the first mismatch; getClass() keeps
	 * subclass instances unequal.
	 */
	public boolean equals(java.lang.Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		VideoAuditNotificationReq t = (VideoAuditNotificationReq) o;
		return (
				com.duowan.taf.jce.JceUtil.equals(appid, t.appid) && 
				com.duowan.taf.jce.JceUtil.equals(videoId, t.videoId) && 
				com.duowan.taf.jce.JceUtil.equals(auditCode, t.auditCode) && 
				com.duowan.taf.jce.JceUtil.equals(id, t.id) && 
				com.duowan.taf.jce.JceUtil.equals(uid, t.uid) && 
				com.duowan.taf.jce.JceUtil.equals(message, t.message) );
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				com.duowan.taf.jce.JceUtil.hashCode(appid),
				com.duowan.taf.jce.JceUtil.hashCode(videoId),
				com.duowan.taf.jce.JceUtil.hashCode(auditCode),
				com.duowan.taf.jce.JceUtil.hashCode(id),
				com.duowan.taf.jce.JceUtil.hashCode(uid),
				com.duowan.taf.jce.JceUtil.hashCode(message) });
	}

	/**
	 * Returns null if the superclass throws CloneNotSupportedException.
	 */
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try {
			o = super.clone();
		} catch (java.lang.CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Each string is written only when non-null, so the tags present can skip numbers. For
	 * example, a null videoId yields tags 0, 2, 3, 4 and 5. auditCode has no such check.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (null != appid) {
			_os.write(appid, 0);
		}
		if (null != videoId) {
			_os.write(videoId, 1);
		}
		_os.write(auditCode, 2);
		if (null != id) {
			_os.write(id, 3);
		}
		if (null != uid) {
			_os.write(uid, 4);
		}
		if (null != message) {
			_os.write(message, 5);
		}
	}

	/**
	 * Tags are read in ascending order, matching writeTo. The string reads take no fallback value,
	 * while auditCode falls back to its current value when tag 2 is missing.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.setAppid(_is.readString(0, false));
		this.setVideoId(_is.readString(1, false));
		this.setAuditCode(_is.read(auditCode, 2, false));
		this.setId(_is.readString(3, false));
		this.setUid(_is.readString(4, false));
		this.setMessage(_is.readString(5, false));
	}

	public void display(java.lang.StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(appid, "appid");
		_ds.display(videoId, "videoId");
		_ds.display(auditCode, "auditCode");
		_ds.display(id, "id");
		_ds.display(uid, "uid");
		_ds.display(message, "message");
	}

	/**
	 * The JCE encoding is first finished into bytes, then written as one array that
	 * createFromParcel reads back with createByteArray.
	 */
	public void writeToParcel(android.os.Parcel _os, int _flags)
	{
		com.duowan.taf.jce.JceOutputStream _jos = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_jos);
		byte [] _bs = _jos.toByteArray();
		_os.writeByteArray(_bs);
	}

	public static final android.os.Parcelable.Creator<VideoAuditNotificationReq> CREATOR = new android.os.Parcelable.Creator<VideoAuditNotificationReq>() {

		public VideoAuditNotificationReq createFromParcel(android.os.Parcel _source)
		{
			byte[] _bs = _source.createByteArray();
			com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
			_is.wrap(_bs);
			com.dallevex.wolf.data.model.wolf.VideoAuditNotificationReq _args = new com.dallevex.wolf.data.model.wolf.VideoAuditNotificationReq();
			_args.readFrom(_is);
			return _args;
		}
		public VideoAuditNotificationReq[] newArray(int _n)
		{
			return new VideoAuditNotificationReq[_n];
		}
	};

	public int describeContents()
	{
		return 0;
	}

	/**
	 * Namespaced struct name, separate from the Java class name returned by fullClassName.
	 */
	public java.lang.String className()
	{
		return "Wolf.VideoAuditNotificationReq";
	}

	public java.lang.String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.VideoAuditNotificationReq";
	}

}
