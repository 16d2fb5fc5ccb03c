/*
 * Asks for basic information on many users at once, encoded as a JCE struct with a UserId at tag 0
 * and a list of Long values at tag 1. writeTo always writes the UserId and writes the list only
 * when it is non-null. readFrom requires tag 0 and treats the list as optional. The Parcelable
 * methods reuse this encoding.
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

/**
 * 批量获取用户基本信息的请求对象
 */
public class UIGetBaseUserInfosRequest extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Initializers have already set userId and data to null, so these setters change nothing.
	 */
	public UIGetBaseUserInfosRequest() {
		setUserId(userId);
		setData(data);
	}
	public UIGetBaseUserInfosRequest(UserId userId, ArrayList<Long> data) {
		setUserId(userId);
		setData(data);
	}

	/**
	 * 用户ID
	 */
	public UserId userId = null;
	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public ArrayList<Long> data = null;
	public ArrayList<Long> getData() {
		return data;
	}
	public void setData(ArrayList<Long> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UIGetBaseUserInfosRequest other = (UIGetBaseUserInfosRequest) o;
		// An exact class match is needed; the list is compared through JceUtil.equals, and a null
		// list is compared the same way.
		return JceUtil.equals(userId, other.userId)
				&& JceUtil.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(userId),
				JceUtil.hashCode(data),
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If cloning is refused, the caught exception is ignored and null comes back.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream writer) {
		// userId always goes out at tag 0, matching the required read in readFrom; a null list
		// omits tag 1 entirely.
		writer.write(this.userId, 0);
		if(this.data != null){
			writer.write(this.data, 1);
		}
	}

	static UserId cache_userId;
	/**
	 * Both templates are static and shared by all instances, each built once on the first
	 * readFrom.
	 */
	static ArrayList<Long> cache_data;
	@Override
	public void readFrom(JceInputStream reader) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		this.setUserId((UserId) reader.read(cache_userId, 0, true));
		if (cache_data == null) {
			cache_data = new ArrayList<Long>();
			// The single 0L element tells the reader to decode each list entry as a Long; its
			// value is not used as data.
			Long tmp0 = 0L;
			cache_data.add(tmp0);
		}
		// The cast trusts the reader to return a list shaped like the template.
		this.setData((ArrayList<Long>) reader.read((Object) cache_data, 1, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.userId, "userId");
		displayer.display(this.data, "data");
	}

	public String className() {
		return "Wolf.UIGetBaseUserInfosRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfosRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream writer = new JceOutputStream();
		writeTo(writer);
		// Writes the JCE encoding as one byte array, so the Parcel and the wire use the same
		// format.
		dest.writeByteArray(writer.toByteArray());
	}

	public static final Creator<UIGetBaseUserInfosRequest> CREATOR = new Creator<UIGetBaseUserInfosRequest>() {
		@Override
		public UIGetBaseUserInfosRequest createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();_is.wrap(bytes);
			// Starts from a fresh instance so readFrom fills every field from the bytes.
			UIGetBaseUserInfosRequest proto = new UIGetBaseUserInfosRequest();
			proto.readFrom(_is);
			return proto;
		}

		@Override
		public UIGetBaseUserInfosRequest[] newArray(int size) {
			return new UIGetBaseUserInfosRequest[size];
		}
	};
}
