/*
 * Holds the reply to a single-user info query as a JCE struct: result at tag 0, msg at tag 1 and
 * one BaseUserInfo at tag 2. writeTo leaves out null msg or data, and readFrom treats only tag 0
 * as mandatory, so partial replies still decode. Parcel support wraps the same JCE bytes. equals
 * and hashCode use all three fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取用户基本信息的响应对象
 */
public class UIGetBaseUserInfoResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;		//结果
	public String msg = "";		//返回信息
	public BaseUserInfo data = null; //返回的用户信息

	/**
	 * Because field initializers have already run, this sets result 0, msg empty and data null
	 * again.
	 */
	public UIGetBaseUserInfoResponse() {
		setResult(result);
		setMsg(msg);
		setData(data);
	}
	public UIGetBaseUserInfoResponse(int result, String msg, BaseUserInfo data) {
		setResult(result);
		setMsg(msg);
		setData(data);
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

	public BaseUserInfo getData() {
		return data;
	}

	public void setData(BaseUserInfo data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UIGetBaseUserInfoResponse other = (UIGetBaseUserInfoResponse) o;
		// Fields are compared in tag order, and hashCode below combines the same three, keeping
		// the two consistent.
		return JceUtil.equals(result, other.result)
				&& JceUtil.equals((Object) msg, (Object) other.msg)
				&& JceUtil.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(result),
				JceUtil.hashCode(msg),
				JceUtil.hashCode(data),
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		// On CloneNotSupportedException nothing is logged and the method returns null.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream writer) {
		// For example, result 0, msg null and data present writes tags 0 and 2, and reading that
		// back skips tag 1 because it is optional.
		writer.write(this.result, 0);
		if(this.msg != null){
			writer.write(this.msg, 1);
		}
		if(this.data != null){
			writer.write(this.data, 2);
		}
	}

	/**
	 * A shared BaseUserInfo template created on the first decode, so the reader knows which struct
	 * to build for tag 2.
	 */
	static BaseUserInfo cache_data;
	@Override
	public void readFrom(JceInputStream reader) {
		// Tag 0 is required, so input without a result fails here before msg or data are read.
		this.setResult((int) reader.read(this.result, 0, true));
		this.setMsg(reader.readString(1, false));
		if (cache_data == null) {
			cache_data = new BaseUserInfo();
		}
		this.setData((BaseUserInfo) reader.read(cache_data, 2, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.result, "result");
		displayer.display(this.msg, "msg");
		displayer.display(this.data, "data");
	}

	public String className() {
		return "Wolf.UIGetBaseUserInfoResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoResponse";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream writer = new JceOutputStream();
		writeTo(writer);
		// The Parcel payload is the JCE byte array, which CREATOR decodes with readFrom.
		dest.writeByteArray(writer.toByteArray());
	}

	public static final Creator<UIGetBaseUserInfoResponse> CREATOR = new Creator<UIGetBaseUserInfoResponse>() {
		@Override
		public UIGetBaseUserInfoResponse createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			// The stream wraps the bytes from the Parcel, so decoding happens against that buffer.
			JceInputStream _is = new JceInputStream();_is.wrap(bytes);
			UIGetBaseUserInfoResponse proto = new UIGetBaseUserInfoResponse();
			proto.readFrom(_is);
			return proto;
		}

		@Override
		public UIGetBaseUserInfoResponse[] newArray(int size) {
			// Supplies Parcelable with an array of the given size holding only nulls.
			return new UIGetBaseUserInfoResponse[size];
		}
	};
}
