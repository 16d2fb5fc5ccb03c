/*
 * Holds the reply to a batch user-info query as a JCE struct: result at tag 0, msg at tag 1 and a
 * list of BaseUserInfo at tag 2. writeTo drops null msg or list, and readFrom requires only tag 0.
 * writeToParcel and CREATOR carry that same byte form through a Parcel. equals, hashCode and
 * display each go over the three fields in order.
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
 * 批量获取用户基本信息的响应对象
 */
public class UIGetBaseUserInfosResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;		//结果
	public String msg = "";		//返回信息
	public ArrayList<BaseUserInfo> data = null; //返回的用户列表信息

	/**
	 * Field initializers run first, so this reassigns result 0, msg empty and data null.
	 */
	public UIGetBaseUserInfosResponse() {
		setResult(result);
		setMsg(msg);
		setData(data);
	}
	public UIGetBaseUserInfosResponse(int result, String msg, ArrayList<BaseUserInfo> data) {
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

	public ArrayList<BaseUserInfo> getData() {
		return data;
	}

	public void setData(ArrayList<BaseUserInfo> data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UIGetBaseUserInfosResponse other = (UIGetBaseUserInfosResponse) o;
		// Each field must match through JceUtil.equals; because of the getClass check, objects of
		// other classes, subclasses included, are never equal.
		return JceUtil.equals(result, other.result)
				&& JceUtil.equals((Object) msg, (Object) other.msg)
				&& JceUtil.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		// Combines the three field hashes as an int array, so changing the fields here means
		// changing equals too.
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(result),
				JceUtil.hashCode(msg),
				JceUtil.hashCode(data),
		});
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A failing super.clone leaves o null, and null is what the caller receives.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream writer) {
		// Only the result is mandatory on the wire. A reply with result 2, msg "busy" and no list
		// writes tags 0 and 1, and readFrom then finds no tag 2.
		writer.write(this.result, 0);
		if(this.msg != null){
			writer.write(this.msg, 1);
		}
		if(this.data != null){
			writer.write(this.data, 2);
		}
	}

	/**
	 * A static template list whose one BaseUserInfo element guides the reader on the entry type;
	 * it is created once and shared.
	 */
	static ArrayList<BaseUserInfo> cache_data;
	@Override
	public void readFrom(JceInputStream reader) {
		this.setResult((int) reader.read(this.result, 0, true));
		// The msg tag is optional, so its absence does not stop decoding.
		this.setMsg(reader.readString(1, false));
		if (cache_data == null) {
			cache_data = new ArrayList<BaseUserInfo>();
			BaseUserInfo tmp0 = new BaseUserInfo();
			cache_data.add(tmp0);
		}
		this.setData((ArrayList<BaseUserInfo>) reader.read((Object) cache_data, 2, false));
	}

	@Override
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.result, "result");
		displayer.display(this.msg, "msg");
		displayer.display(this.data, "data");
	}

	public String className() {
		return "Wolf.UIGetBaseUserInfosResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfosResponse";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream writer = new JceOutputStream();
		writeTo(writer);
		// Stores the encoded bytes in the Parcel; reading them requires the matching CREATOR path.
		dest.writeByteArray(writer.toByteArray());
	}

	public static final Creator<UIGetBaseUserInfosResponse> CREATOR = new Creator<UIGetBaseUserInfosResponse>() {
		@Override
		public UIGetBaseUserInfosResponse createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			// Wraps the Parcel's byte array for decoding by readFrom on a fresh instance.
			JceInputStream _is = new JceInputStream();_is.wrap(bytes);
			UIGetBaseUserInfosResponse proto = new UIGetBaseUserInfosResponse();
			proto.readFrom(_is);
			return proto;
		}

		@Override
		public UIGetBaseUserInfosResponse[] newArray(int size) {
			// Part of the Parcelable contract, returning an array of nulls.
			return new UIGetBaseUserInfosResponse[size];
		}
	};
}
