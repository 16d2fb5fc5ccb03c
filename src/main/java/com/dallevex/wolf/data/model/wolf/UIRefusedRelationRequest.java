/*
 * Carries a request made of a UserId and a long value, serialized as a JCE struct with the user at
 * tag 0 and the long at tag 1. readFrom mirrors writeTo, using a shared static UserId template and
 * falling back to the current long when tag 1 is missing. Parceling stores the JCE bytes as a
 * single byte array, and CREATOR decodes them into a new instance.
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
 * 忽略好友请求
 */
public class UIRefusedRelationRequest extends JceStruct implements
    Parcelable, Cloneable {

  /**
   * 自己用户id
   */
  public UserId userId = null;
  /**
   * 发送参数
   */
  public  long data = 0L;

  /**
   * Routes the defaults (null user, 0L data) through the setters.
   */
  public UIRefusedRelationRequest() {
    this.setUserId(this.userId);
    this.setData(this.data);
  }

  public UIRefusedRelationRequest(UserId userId, long data) {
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
  public long getData() {
    return this.data;
  }

  /**
   * 发送参数
   */
  public void setData(long data) {
    this.data = data;
  }

  /**
   * Equal only to the same exact class with matching userId and data under JceUtil.equals.
   */
  public boolean equals(Object myObj) {
    if (this == myObj) {
      return true;
    }
    if (null == myObj || this.getClass() != myObj.getClass()) {
      return false;
    }

    UIRefusedRelationRequest myTemp = (UIRefusedRelationRequest) myObj;

    return JceUtil.equals(userId, myTemp.userId)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Arrays.hashCode yields (31 + h0) * 31 + h1; for field hashes 0 and 7 this is 31 * 31 + 7 =
   * 968.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(userId),
        JceUtil.hashCode(data)});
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
   * Both fields are written every time, since the long at tag 1 has no null value to skip.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userId, 0);
      _os.write(this.data, 1);
  }

  /**
   * Shared template for decoding the UserId at tag 0, created on first use; the long needs no
   * template.
   */
  static UserId cacheUserId;


  public void readFrom(JceInputStream _is) {
    if (null == cacheUserId) {
      cacheUserId = new UserId();
    }
    this.setUserId((UserId) _is.read(cacheUserId, 0, true));
    // The current data is the fallback for optional tag 1, so an instance built by
    // createFromParcel keeps 0 when the tag is absent.
    this.setData(_is.read(this.data, 1,false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.userId, "userId");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIRefusedRelationRequest";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIRefusedRelationRequest";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags are ignored; the parcel holds only the JCE byte array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIRefusedRelationRequest> CREATOR = new Creator<UIRefusedRelationRequest>() {
    // Turns the stored byte array back into a request with readFrom.
    public UIRefusedRelationRequest createFromParcel(Parcel in) {
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIRefusedRelationRequest result = new UIRefusedRelationRequest();

      result.readFrom(_jis);

      return result;
    }

    public UIRefusedRelationRequest[] newArray(int size) {
      return new UIRefusedRelationRequest[size];
    }
  };

}
