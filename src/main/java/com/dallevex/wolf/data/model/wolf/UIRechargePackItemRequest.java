/*
 * Carries a recharge-pack request made of a UserId and a RechargePackItemParam, encoded as a JCE
 * struct with userId at tag 0 and data at tag 1. readFrom decodes the two tags using static
 * templates shared by every instance, and it must keep the same tag numbers as writeTo. Android
 * parceling wraps that encoding in one byte array, which CREATOR decodes into a new object through
 * readFrom.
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
 * 充值礼包
 */
public class UIRechargePackItemRequest extends JceStruct implements
    Parcelable, Cloneable {

  /**
   * 自己用户id
   */
  public UserId userId = null;
  /**
   * 充值参数
   */
  public RechargePackItemParam data = null;

  /**
   * Passes the null defaults through the setters to make an empty request ready for readFrom.
   */
  public UIRechargePackItemRequest() {
    this.setUserId(this.userId);
    this.setData(this.data);
  }

  public UIRechargePackItemRequest(UserId userId, RechargePackItemParam data) {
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
   * 充值参数
   */
  public RechargePackItemParam getData() {
    return this.data;
  }

  /**
   * 充值参数
   */
  public void setData(RechargePackItemParam data) {
    this.data = data;
  }

  /**
   * Requires the same exact runtime class, with userId and data equal under JceUtil.equals.
   */
  public boolean equals(Object myObj) {
    if (this == myObj) {
      return true;
    }
    if (null == myObj || this.getClass() != myObj.getClass()) {
      return false;
    }

    UIRechargePackItemRequest myTemp = (UIRechargePackItemRequest) myObj;

    return JceUtil.equals(userId, myTemp.userId)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Folds the two field hashes with Arrays.hashCode as (31 + h0) * 31 + h1; hashes 1 and 1 give 32
   * * 31 + 1 = 993.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(userId),
        JceUtil.hashCode(data)});
  }

  /**
   * Delegates to super.clone, returning null if CloneNotSupportedException is thrown.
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
   * userId is written unconditionally, while data is left out when null and then reads back as an
   * absent optional tag.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userId, 0);
    if (null != this.data) {
      _os.write(this.data, 1);
    }
  }

  /**
   * Lazily created templates that only tell the stream which struct types sit at tags 0 and 1; all
   * instances share them.
   */
  static UserId cacheUserId;

  static RechargePackItemParam cacheData;

  public void readFrom(JceInputStream _is) {
    if (null == cacheUserId) {
      cacheUserId = new UserId();
    }
    // The true flag makes the user id at tag 0 required.
    this.setUserId((UserId) _is.read(cacheUserId, 0, true));
    if (null == cacheData) {
      cacheData = new RechargePackItemParam();
    }
    // The parameter at tag 1 is optional and is cast back to RechargePackItemParam.
    this.setData((RechargePackItemParam) _is.read(cacheData, 1, false));
  }

  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.userId, "userId");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIRechargePackItemRequest";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIRechargePackItemRequest";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags are not consulted; one byte array holding the JCE encoding is written.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIRechargePackItemRequest> CREATOR = new Creator<UIRechargePackItemRequest>() {
    // Decodes the byte array written by writeToParcel into a new request.
    public UIRechargePackItemRequest createFromParcel(Parcel in) {
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIRechargePackItemRequest result = new UIRechargePackItemRequest();

      result.readFrom(_jis);

      return result;
    }

    public UIRechargePackItemRequest[] newArray(int size) {
      return new UIRechargePackItemRequest[size];
    }
  };

}
