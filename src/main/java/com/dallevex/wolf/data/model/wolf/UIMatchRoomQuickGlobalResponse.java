/*
 * Holds a quick-match reply made of an int result code, a message string and a nested
 * MatchRoomQuickGlobalResponse, and converts it to and from the JCE tagged binary format. writeTo
 * and readFrom share the tag numbers 0, 1 and 2 for result, msg and data, so both must change
 * together. Android parceling reuses the same encoding: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR wraps that array and calls readFrom on a fresh instance. Equality,
 * hashing and display all cover the same three fields.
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
 * 全局快速匹配房间请求返回
 */
public class UIMatchRoomQuickGlobalResponse extends JceStruct implements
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
   * 返回数据
   */
  public MatchRoomQuickGlobalResponse data = null;

  /**
   * Passes the field defaults (0, empty string, null) through the setters, so an instance made for
   * decoding starts from these values.
   */
  public UIMatchRoomQuickGlobalResponse() {
    this.setResult(this.result);
    this.setMsg(this.msg);
    this.setData(this.data);
  }

  public UIMatchRoomQuickGlobalResponse(int result, String msg,
      MatchRoomQuickGlobalResponse data) {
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
   * 返回数据
   */
  public MatchRoomQuickGlobalResponse getData() {
    return this.data;
  }

  /**
   * 返回数据
   */
  public void setData(MatchRoomQuickGlobalResponse data) {
    this.data = data;
  }

  /**
   * Equal only to an object of exactly the same runtime class whose three fields match under
   * JceUtil.equals, so a subclass instance is never equal.
   */
  public boolean equals(Object myObj) {
    if (this == myObj) {
      return true;
    }
    if (null == myObj || this.getClass() != myObj.getClass()) {
      return false;
    }

    UIMatchRoomQuickGlobalResponse myTemp = (UIMatchRoomQuickGlobalResponse) myObj;

    return JceUtil.equals(result, myTemp.result)
        && JceUtil.equals(msg, myTemp.msg)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2; with field
   * hashes 1, 2 and 3 this is (32 * 31 + 2) * 31 + 3 = 994 * 31 + 3 = 30817.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(result),
        JceUtil.hashCode(msg), JceUtil.hashCode(data)});
  }

  /**
   * Delegates to super.clone and returns null instead of throwing if CloneNotSupportedException is
   * raised.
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
   * The result code is written at tag 0 every time, while msg and data are skipped when null, so a
   * reader then finds tags 1 or 2 absent.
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
   * Template shared by every instance that tells the stream which struct type to decode at tag 2;
   * it is created once, on the first readFrom.
   */
  static MatchRoomQuickGlobalResponse cacheData;

  public void readFrom(JceInputStream _is) {
    // The true flag makes tag 0 required, while tags 1 and 2 are read as optional.
    this.setResult(_is.read(this.result, 0, true));
    this.setMsg(_is.readString(1, false));
    if (null == cacheData) {
      cacheData = new MatchRoomQuickGlobalResponse();
    }
    // Decodes tag 2 with cacheData as the type template and casts what read returns back to the
    // nested response type.
    this.setData((MatchRoomQuickGlobalResponse) _is.read(cacheData, 2, false));
  }

  /**
   * Appends each field under its name at the given indent level, in the same order as the tags.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.result, "result");
    _ds.display(this.msg, "msg");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIMatchRoomQuickGlobalResponse";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalResponse";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags are not used; the parcel receives a single byte array with the whole JCE encoding,
   * which createFromParcel reads back.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIMatchRoomQuickGlobalResponse> CREATOR = new Creator<UIMatchRoomQuickGlobalResponse>() {
    public UIMatchRoomQuickGlobalResponse createFromParcel(
        Parcel in) {
      // Reads back the byte array that writeToParcel stored and decodes it into a new instance
      // through readFrom.
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIMatchRoomQuickGlobalResponse result = new UIMatchRoomQuickGlobalResponse();

      result.readFrom(_jis);

      return result;
    }

    public UIMatchRoomQuickGlobalResponse[] newArray(int size) {
      return new UIMatchRoomQuickGlobalResponse[size];
    }
  };

}
