/*
 * Holds the reply to a friend-request-message query as a JCE struct: an int result at tag 0, a msg
 * string at tag 1 and a list of BaseUserInfo at tag 2. writeTo and readFrom define that wire
 * layout. writeToParcel and CREATOR reuse the same bytes, so the object crosses Android Parcels in
 * its JCE form. equals, hashCode and display all walk the same three fields in tag order.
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
 * 获取申请消息的响应对象
 */
public class UIGetAddFriendMsgResponse extends JceStruct implements Parcelable, Cloneable {

	public int result = 0;		//结果
	public String msg = "";		//返回信息
	public ArrayList<BaseUserInfo> data = null; //返回的联系人列表

	/**
	 * Field initializers run before this body, so these calls only reassign result 0, msg empty
	 * and data null.
	 */
	public UIGetAddFriendMsgResponse() {
		setResult(result);
		setMsg(msg);
		setData(data);
	}
	public UIGetAddFriendMsgResponse(int result, String msg, ArrayList<BaseUserInfo> data) {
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
		// The exact class must match, so an instance of a subclass never equals an instance of
		// this class.
		if (o == null || getClass() != o.getClass())
			return false;

		UIGetAddFriendMsgResponse other = (UIGetAddFriendMsgResponse) o;
		return JceUtil.equals(result, other.result)
				&& JceUtil.equals((Object) msg, (Object) other.msg)
				&& JceUtil.equals(data, other.data);
	}

	@Override
	public int hashCode() {
		// Mixes the per-field hashes in the same order and over the same fields that equals
		// compares, so equal objects hash alike.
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
			// If super.clone throws CloneNotSupportedException, the exception is dropped and null
			// is returned, so callers must handle a null clone.
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream writer) {
		// result is always written, while msg and data are skipped when null; readFrom accepts
		// that because only tag 0 is read as required. For example, result 1, msg "ok" and data
		// null emit tags 0 and 1 only.
		writer.write(this.result, 0);
		if(this.msg != null){
			writer.write(this.msg, 1);
		}
		if(this.data != null){
			writer.write(this.data, 2);
		}
	}

	/**
	 * A template shared by all instances and built on the first readFrom; its single BaseUserInfo
	 * element gives the reader the type for the list entries.
	 */
	static ArrayList<BaseUserInfo> cache_data;
	@Override
	public void readFrom(JceInputStream reader) {
		// The current result is passed as the default, but the true flag makes tag 0 mandatory in
		// the input.
		this.setResult((int) reader.read(this.result, 0, true));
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
		return "Wolf.UIGetAddFriendMsgResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UIGetAddFriendMsgResponse";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream writer = new JceOutputStream();
		writeTo(writer);
		// The Parcel carries the JCE bytes, so only readFrom can decode it; flags are ignored.
		dest.writeByteArray(writer.toByteArray());
	}

	public static final Creator<UIGetAddFriendMsgResponse> CREATOR = new Creator<UIGetAddFriendMsgResponse>() {
		@Override
		public UIGetAddFriendMsgResponse createFromParcel(Parcel source) {
			// Reads back the array written by writeToParcel and fills a freshly built instance
			// from it.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();_is.wrap(bytes);
			UIGetAddFriendMsgResponse proto = new UIGetAddFriendMsgResponse();
			proto.readFrom(_is);
			return proto;
		}

		@Override
		public UIGetAddFriendMsgResponse[] newArray(int size) {
			return new UIGetAddFriendMsgResponse[size];
		}
	};
}
