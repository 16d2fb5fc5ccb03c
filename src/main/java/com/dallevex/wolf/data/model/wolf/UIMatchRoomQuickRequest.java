/*
 * Carries a quick-match request made of a UserId and a MatchRoomQuickParam, and serializes it as a
 * JCE struct with userId at tag 0 and data at tag 1. Android parceling wraps the same encoding:
 * writeToParcel writes the JCE bytes as one byte array and CREATOR decodes them into a new
 * instance with readFrom. Decoding relies on two static template objects that all instances share.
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
 * 快速匹配房间请求
 */
public class UIMatchRoomQuickRequest extends JceStruct implements
    Parcelable, Cloneable {

  /**
   * 自己用户id
   */
  public UserId userId = null;
  /**
   * 发送参数
   */
  public MatchRoomQuickParam data = null;

  /**
   * Routes the null defaults through the setters, giving an empty request for readFrom to fill.
   */
  public UIMatchRoomQuickRequest() {
    this.setUserId(this.userId);
    this.setData(this.data);
  }

  public UIMatchRoomQuickRequest(UserId userId, MatchRoomQuickParam data) {
    this.setUserId(userId);
    this.setData(data);
  }

  /**
   * 自己用户id
   */
  public UserId getUserId() {
    return this.userId;
  }

  /**
   * 自己用户id
   */
  public void setUserId(UserId userId) {
    this.userId = userId;
  }

  /**
   * 发送参数
   */
  public MatchRoomQuickParam getData() {
    return this.data;
  }

  /**
   * 发送参数
   */
  public void setData(MatchRoomQuickParam data) {
    this.data = data;
  }

  /**
   * Matches only the same runtime class with equal userId and data under JceUtil.equals.
   */
  public boolean equals(Object myObj) {
    if (this == myObj) {
      return true;
    }
    if (null == myObj || this.getClass() != myObj.getClass()) {
      return false;
    }

    UIMatchRoomQuickRequest myTemp = (UIMatchRoomQuickRequest) myObj;

    return JceUtil.equals(userId, myTemp.userId)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Arrays.hashCode over the two field hashes yields (31 + h0) * 31 + h1; for hashes 4 and 9 that
   * is 35 * 31 + 9 = 1094.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(userId),
        JceUtil.hashCode(data)});
  }

  /**
   * Returns the result of super.clone, or null if CloneNotSupportedException is thrown.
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
   * userId is written unconditionally at tag 0, while data is skipped when null; this matches
   * readFrom, which requires tag 0 and treats tag 1 as optional.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userId, 0);
    if (null != this.data) {
      _os.write(this.data, 1);
    }
  }

  /**
   * Lazily created templates shared by all instances; they tell the stream which struct type to
   * decode at tags 0 and 1.
   */
  static UserId cacheUserId;

  static MatchRoomQuickParam cacheData;

  public void readFrom(JceInputStream _is) {
    if (null == cacheUserId) {
      cacheUserId = new UserId();
    }
    // The true flag makes tag 0 required when decoding.
    this.setUserId((UserId) _is.read(cacheUserId, 0, true));
    if (null == cacheData) {
      cacheData = new MatchRoomQuickParam();
    }
    // Tag 1 is optional and is decoded with cacheData as its type template.
    this.setData((MatchRoomQuickParam) _is.read(cacheData, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.userId, "userId");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIMatchRoomQuickRequest";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickRequest";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The flags are not used; the whole JCE encoding goes into the parcel as a single byte array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIMatchRoomQuickRequest> CREATOR = new Creator<UIMatchRoomQuickRequest>() {
    // Rebuilds the request from the byte array that writeToParcel stored, decoding it with
    // readFrom.
    public UIMatchRoomQuickRequest createFromParcel(Parcel in) {
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIMatchRoomQuickRequest result = new UIMatchRoomQuickRequest();

      result.readFrom(_jis);

      return result;
    }

    public UIMatchRoomQuickRequest[] newArray(int size) {
      return new UIMatchRoomQuickRequest[size];
    }
  };

}
