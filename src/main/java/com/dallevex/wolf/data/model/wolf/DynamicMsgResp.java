/*
 * Holds a response to a dynamic message request: a response header, a numeric code, a text message
 * and a check result, encoded with JCE tags 0 to 3. writeTo and readFrom must keep those tags
 * aligned. The Parcelable methods reuse the same encoding by carrying it as one byte array. A
 * static ResponseHeader template, created on the first readFrom, tells the stream which type to
 * decode for tag 0.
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

public class DynamicMsgResp
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<DynamicMsgResp> CREATOR = new Parcelable.Creator<DynamicMsgResp>()
  {
    @Override public DynamicMsgResp createFromParcel(Parcel p)
    {
      // Reads back the byte array written by writeToParcel and decodes it with readFrom.
      byte[] buf = p.createByteArray();
      JceInputStream bis = new JceInputStream();
      bis.wrap(buf);
      DynamicMsgResp localDynamicMsgResp = new DynamicMsgResp();
      localDynamicMsgResp.readFrom(bis);
      return localDynamicMsgResp;
    }
    
    @Override public DynamicMsgResp[] newArray(int size)
    {
      return new DynamicMsgResp[size];
    }
  };
  /**
   * Shared across all instances and used only as the type template in readFrom.
   */
  static ResponseHeader cache_header;
  /**
   * Defaults are 0 for the ints, an empty string for message and null for header; the constructors
   * apply values through the setters.
   */
  public int checkResult = 0;
  public int code = 0;
  public ResponseHeader header = null;
  public String message = "";
  
  @Override public int describeContents()
  {
    return 0;
  }
  
  public DynamicMsgResp()
  {
    setHeader(this.header);
    setCode(this.code);
    setMessage(this.message);
    setCheckResult(this.checkResult);
  }
  
  public DynamicMsgResp(ResponseHeader header, int code, String message, int checkResult)
  {
    setHeader(header);
    setCode(code);
    setMessage(message);
    setCheckResult(checkResult);
  }
  
  public ResponseHeader getHeader()
  {
    return this.header;
  }
  
  public void setHeader(ResponseHeader header)
  {
    this.header = header;
  }
  
  public int getCode()
  {
    return this.code;
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public int getCheckResult()
  {
    return this.checkResult;
  }
  
  public void setCheckResult(int checkResult)
  {
    this.checkResult = checkResult;
  }
  
  @Override public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    DynamicMsgResp newobj = (DynamicMsgResp)other;
    // Equal only for the same runtime class with header, code, message and checkResult all
    // matching; hashCode uses the same four fields in the same order.
    return (JceUtil.equals(this.header, newobj.header)) && 
      (JceUtil.equals(this.code, newobj.code)) && 
      (JceUtil.equals(this.message, newobj.message)) && 
      (JceUtil.equals(this.checkResult, newobj.checkResult));
  }
  
  @Override public int hashCode()
  {
    return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.hashCode(this.header)), Integer.valueOf(JceUtil.hashCode(this.code)), Integer.valueOf(JceUtil.hashCode(this.message)), Integer.valueOf(JceUtil.hashCode(this.checkResult)) });
  }
  
  @Override public Object clone()
  {
    Object o = null;
    try
    {
      // Returns null instead of throwing if super.clone reports CloneNotSupportedException.
      o = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return o;
  }
  
  @Override public void writeTo(JceOutputStream _os)
  {
    // header and message are skipped when null, leaving tags 0 and 2 out of the stream; code and
    // checkResult are always written, even when 0.
    if (null != this.header) {
      _os.write(this.header, 0);
    }
    _os.write(this.code, 1);
    if (null != this.message) {
      _os.write(this.message, 2);
    }
    _os.write(this.checkResult, 3);
  }
  
  @Override public void readFrom(JceInputStream _is)
  {
    // Creates the template once; later calls reuse it.
    if (null == cache_header) {
      cache_header = new ResponseHeader();
    }
    setHeader((ResponseHeader)_is.read(cache_header, 0, false));
    // Optional int reads keep the current value when the tag is absent. A stream holding only tag
    // 1 therefore yields code from the stream and checkResult 0 on a new instance.
    setCode(_is.read(this.code, 1, false));
    setMessage(_is.readString(2, false));
    setCheckResult(_is.read(this.checkResult, 3, false));
  }
  
  @Override public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.header, "header");
    _ds.display(this.code, "code");
    _ds.display(this.message, "message");
    _ds.display(this.checkResult, "checkResult");
  }
  
  public String className()
  {
    return "Wolf.DynamicMsgResp";
  }
  
  public String fullClassName()
  {
    return "com.dallevex.wolf.data.model.wolf.DynamicMsgResp";
  }
  
  @Override public void writeToParcel(Parcel parcel, int i)
  {
    // Encodes the struct with writeTo and writes it as one byte array, matching what
    // createFromParcel reads; the flags argument is ignored.
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }
}
