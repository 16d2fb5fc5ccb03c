/*
 * Holds two long ids for a room-creation request and converts them to and from the JCE tagged
 * binary format, with tag 0 for boardConfigId and tag 1 for boardGroupId. writeTo and readFrom are
 * the single encoding path. Android Parcel transfer wraps them by writing the encoded bytes as one
 * byte array and decoding that array into a fresh instance, so both sides must keep the same tag
 * order.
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

public class CreateRoomParam
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<CreateRoomParam> CREATOR = new Parcelable.Creator<CreateRoomParam>()
  {
    // Rebuilds an instance from the single byte array written by writeToParcel; reading anything
    // else from the parcel first would throw the two out of step.
    @Override public CreateRoomParam createFromParcel(Parcel p)
    {
      byte[] buf = p.createByteArray();
      JceInputStream bis = new JceInputStream();
      bis.wrap(buf);
      CreateRoomParam localCreateRoomParam = new CreateRoomParam();
      localCreateRoomParam.readFrom(bis);
      return localCreateRoomParam;
    }
    
    @Override public CreateRoomParam[] newArray(int size)
    {
      return new CreateRoomParam[size];
    }
  };
  /**
   * Both ids default to 0, which readFrom keeps on a fresh instance when the matching tag is
   * absent from the stream.
   */
  public long boardConfigId = 0L;
  public long boardGroupId = 0L;
  
  /**
   * Returns 0, declaring no special objects such as file descriptors in the parcel.
   */
  @Override public int describeContents()
  {
    return 0;
  }
  
  public CreateRoomParam()
  {
    setBoardConfigId(this.boardConfigId);
    setBoardGroupId(this.boardGroupId);
  }
  
  public CreateRoomParam(long boardConfigId, long boardGroupId)
  {
    setBoardConfigId(boardConfigId);
    setBoardGroupId(boardGroupId);
  }
  
  public long getBoardConfigId()
  {
    return this.boardConfigId;
  }
  
  public void setBoardConfigId(long boardConfigId)
  {
    this.boardConfigId = boardConfigId;
  }
  
  public long getBoardGroupId()
  {
    return this.boardGroupId;
  }
  
  public void setBoardGroupId(long boardGroupId)
  {
    this.boardGroupId = boardGroupId;
  }
  
  @Override public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    CreateRoomParam newobj = (CreateRoomParam)other;
    // Equality needs the exact same runtime class and both ids equal; hashCode below combines the
    // same two fields, so equal objects hash alike.
    return (JceUtil.equals(this.boardConfigId, newobj.boardConfigId)) && 
      (JceUtil.equals(this.boardGroupId, newobj.boardGroupId));
  }
  
  @Override public int hashCode()
  {
    return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.hashCode(this.boardConfigId)), Integer.valueOf(JceUtil.hashCode(this.boardGroupId)) });
  }
  
  /**
   * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
   */
  @Override public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return o;
  }
  
  @Override public void writeTo(JceOutputStream _os)
  {
    // Both ids are always written, even when 0, because primitives have no null case to skip.
    _os.write(this.boardConfigId, 0);
    _os.write(this.boardGroupId, 1);
  }
  
  @Override public void readFrom(JceInputStream _is)
  {
    // Passing the current field as the first argument makes it the fallback when the optional tag
    // is missing, so a stream without tag 1 leaves boardGroupId at its prior value.
    setBoardConfigId(_is.read(this.boardConfigId, 0, false));
    setBoardGroupId(_is.read(this.boardGroupId, 1, false));
  }
  
  @Override public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.boardConfigId, "boardConfigId");
    _ds.display(this.boardGroupId, "boardGroupId");
  }
  
  public String className()
  {
    return "Wolf.CreateRoomParam";
  }
  
  public String fullClassName()
  {
    return "com.dallevex.wolf.data.model.wolf.CreateRoomParam";
  }
  
  @Override public void writeToParcel(Parcel parcel, int i)
  {
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    // The whole struct travels as one byte array, the form createFromParcel expects; the flags
    // argument is ignored.
    parcel.writeByteArray(_os.toByteArray());
  }
}
