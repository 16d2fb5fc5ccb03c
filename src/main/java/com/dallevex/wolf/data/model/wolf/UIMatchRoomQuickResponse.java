/*
 * Holds a quick-match reply made of an int result code, a message and a RoomInfo, and encodes it
 * as a JCE struct with tags 0, 1 and 2 in that order. readFrom mirrors writeTo tag for tag, and
 * decoding of the room uses a static RoomInfo template shared by all instances. For Android
 * parceling, writeToParcel writes the JCE bytes as one byte array and CREATOR turns that array
 * back into an object through readFrom.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 快速匹配房间请求返回
 */
public class UIMatchRoomQuickResponse extends JceStruct implements
    Parcelable, Cloneable {

  /**
   * 结果返回Code
   */
  public int result = 0;
  /**
   * 错误信息
   */
  public String msg = "";
  /**
   * 房间数据
   */
  public RoomInfo data = null;
  /**
   * Sends the declared defaults (0, empty string, null) through the setters, so a fresh instance
   * holds those values before readFrom runs.
   */
  public UIMatchRoomQuickResponse() {
    this.setResult(this.result);
    this.setMsg(this.msg);
    this.setData(this.data);
  }

  public UIMatchRoomQuickResponse(int result, String msg, RoomInfo data) {
    this.setResult(result);
    this.setMsg(msg);
    this.setData(data);
  }

  /**
   * 结果返回Code
   */
  public int getResult() {
    return this.result;
  }

  /**
   * 结果返回Code
   */
  public void setResult(int result) {
    this.result = result;
  }

  /**
   * 错误信息
   */
  public String getMsg() {
    return this.msg;
  }

  /**
   * 错误信息
   */
  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * 房间数据
   */
  public RoomInfo getData() {
    return this.data;
  }

  /**
   * 房间数据
   */
  public void setData(RoomInfo data) {
    this.data = data;
  }

  /**
   * True only for the same object, or for one of the same exact class whose result, msg and data
   * are all equal under JceUtil.equals.
   */
  public boolean equals(Object myObj) {
    if (this == myObj) {
      return true;
    }
    if (null == myObj || this.getClass() != myObj.getClass()) {
      return false;
    }

    UIMatchRoomQuickResponse myTemp = (UIMatchRoomQuickResponse) myObj;

    return JceUtil.equals(result, myTemp.result)
        && JceUtil.equals(msg, myTemp.msg)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Uses Arrays.hashCode, ((31 + h0) * 31 + h1) * 31 + h2; if all three field hashes are 0 the
   * result is 31 * 31 * 31 = 29791.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(result),
        JceUtil.hashCode(msg), JceUtil.hashCode(data)});
  }

  /**
   * Returns the result of super.clone, or null when CloneNotSupportedException is caught.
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
   * Tag 0 is always emitted; tags 1 and 2 only when msg or data is non-null.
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

  /**
   * Type template for tag 2, created on the first readFrom and then reused by every instance.
   */
  static RoomInfo cacheData;

  public void readFrom(JceInputStream _is) {
    // Result is required, while msg and the room data are optional.
    this.setResult(_is.read(this.result, 0, true));
    this.setMsg(_is.readString(1, false));
    if (null == cacheData) {
      cacheData = new RoomInfo();
    }
    // The value read for tag 2 is cast back to RoomInfo before it is stored.
    this.setData((RoomInfo) _is.read(cacheData, 2, false));
  }

  /**
   * Writes the three fields with their names at the given nesting level.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.result, "result");
    _ds.display(this.msg, "msg");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIMatchRoomQuickResponse";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickResponse";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags are ignored; the parcel carries only the JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIMatchRoomQuickResponse> CREATOR = new Creator<UIMatchRoomQuickResponse>() {
    // Decodes the byte array from writeToParcel into a new response through readFrom.
    public UIMatchRoomQuickResponse createFromParcel(Parcel in) {
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIMatchRoomQuickResponse result = new UIMatchRoomQuickResponse();

      result.readFrom(_jis);

      return result;
    }

    public UIMatchRoomQuickResponse[] newArray(int size) {
      return new UIMatchRoomQuickResponse[size];
    }
  };

}
