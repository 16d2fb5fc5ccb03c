/*
 * Carries a gift-claim request made of a UserId and a long value, and serializes it as a JCE
 * struct with userId at tag 0 and the long at tag 1. Android parceling stores that same JCE
 * encoding as one byte array, and CREATOR decodes it into a new instance through readFrom. Only
 * the UserId needs a shared static template for decoding.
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
 * 领取赠送礼物
 */
public class UIReceiveGiftClaimRequest extends JceStruct implements
    Parcelable, Cloneable {

  /**
   * 自己用户id
   */
  public UserId userId = null;
  /**
   * 发送参数
   */
  public  long data = 0;

  /**
   * Routes the defaults (null user, 0 data) through the setters.
   */
  public UIReceiveGiftClaimRequest() {
    this.setUserId(this.userId);
    this.setData(this.data);
  }

  public UIReceiveGiftClaimRequest(UserId userId, long data) {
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

    UIReceiveGiftClaimRequest myTemp = (UIReceiveGiftClaimRequest) myObj;

    return JceUtil.equals(userId, myTemp.userId)
        && JceUtil.equals(data, myTemp.data);
  }

  /**
   * Arrays.hashCode gives (31 + h0) * 31 + h1; with field hashes 2 and 5 this is 33 * 31 + 5 =
   * 1028.
   */
  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.hashCode(userId),
        JceUtil.hashCode(data)});
  }

  /**
   * Returns super.clone's result, or null if CloneNotSupportedException is thrown.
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
   * Both tags are always written; the long at tag 1 is a primitive and so has no null case.
   */
  public void writeTo(JceOutputStream _os) {
    _os.write(this.userId, 0);
      _os.write(this.data, 1);
  }

  /**
   * Template that tells the stream to decode a UserId at tag 0; it is created once and shared by
   * all instances.
   */
  static UserId cacheUserId;


  public void readFrom(JceInputStream _is) {
    if (null == cacheUserId) {
      cacheUserId = new UserId();
    }
    this.setUserId((UserId) _is.read(cacheUserId, 0, true));
   // Passes the current data as the fallback for optional tag 1, so on a fresh instance from
   // createFromParcel a missing tag leaves 0.
   this.setData( _is.read(this.data,1,false));
  }

  /**
   * Appends userId and data with their names at the given indent level.
   */
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);

    _ds.display(this.userId, "userId");
    _ds.display(this.data, "data");
  }

  public String className() {
    return "Wolf.UIReceiveGiftClaimRequest";
  }

  public String fullClassName() {
    return "com.dallevex.wolf.data.model.wolf.UIReceiveGiftClaimRequest";
  }

  public int describeContents() {
    return 0;
  }

  /**
   * flags are unused; the parcel holds the full JCE encoding as one byte array.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream _os = new JceOutputStream();

    this.writeTo(_os);

    parcel.writeByteArray(_os.toByteArray());
  }

  public static final Creator<UIReceiveGiftClaimRequest> CREATOR = new Creator<UIReceiveGiftClaimRequest>() {
    // Rebuilds the request from the stored byte array with readFrom.
    public UIReceiveGiftClaimRequest createFromParcel(Parcel in) {
      byte[] byteArray = in.createByteArray();

      JceInputStream _jis = new JceInputStream();
      _jis.wrap(byteArray);

      UIReceiveGiftClaimRequest result = new UIReceiveGiftClaimRequest();

      result.readFrom(_jis);

      return result;
    }

    public UIReceiveGiftClaimRequest[] newArray(int size) {
      return new UIReceiveGiftClaimRequest[size];
    }
  };

}
