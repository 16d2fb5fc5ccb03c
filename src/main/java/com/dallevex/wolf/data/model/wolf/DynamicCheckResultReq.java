/*
 * Carries a content-check result report: a request header, a parent sequence id, five int codes
 * and four optional lists of punishment or notification sub-requests, serialized with JCE tags 0
 * to 10. writeTo emits fields in tag order and skips null references. readFrom reads the same tags
 * back, using lazily created static template objects to tell the stream which types to build for
 * the header and each list. Parcel transfer reuses this encoding as one byte array, so writeTo,
 * readFrom and the parcel methods must change together. equals, hashCode and display all cover the
 * same eleven fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DynamicCheckResultReq
  extends JceStruct
  implements Parcelable, Cloneable
{
  public static final Parcelable.Creator<DynamicCheckResultReq> CREATOR = new Parcelable.Creator<DynamicCheckResultReq>()
  {
    @Override public DynamicCheckResultReq createFromParcel(Parcel p)
    {
      // Decodes the byte array produced by writeToParcel into a new instance through readFrom.
      byte[] buf = p.createByteArray();
      JceInputStream bis = new JceInputStream();
      bis.wrap(buf);
      DynamicCheckResultReq localDynamicCheckResultReq = new DynamicCheckResultReq();
      localDynamicCheckResultReq.readFrom(bis);
      return localDynamicCheckResultReq;
    }
    
    @Override public DynamicCheckResultReq[] newArray(int size)
    {
      return new DynamicCheckResultReq[size];
    }
  };
  /**
   * Static templates shared by every instance and created on the first readFrom; they are passed
   * to the stream to describe the type expected for tag 0 and tags 6 to 9.
   */
  static RequestHeader cache_header;
  static ArrayList<MmsReportPunishReq> cache_mmsReportPunishReqList;
  static ArrayList<PunishAudioFileReq> cache_punishAudioFileReqList;
  static ArrayList<TextReportPunishReq> cache_textReportPunishReqList;
  static ArrayList<VideoAuditNotificationReq> cache_videoAuditNoteReqList;
  /**
   * Int fields default to 0, parentSeqId to an empty string, and the header and lists to null;
   * both constructors route every value through the setters.
   */
  public int busiType = 0;
  public int checkResult = 0;
  public int checkType = 0;
  public RequestHeader header = null;
  public ArrayList<MmsReportPunishReq> mmsReportPunishReqList = null;
  public String parentSeqId = "";
  public ArrayList<PunishAudioFileReq> punishAudioFileReqList = null;
  public int reportType = 0;
  public int serviceType = 0;
  public ArrayList<TextReportPunishReq> textReportPunishReqList = null;
  public ArrayList<VideoAuditNotificationReq> videoAuditNoteReqList = null;
  
  /**
   * Returns 0, declaring no special objects such as file descriptors in the parcel.
   */
  @Override public int describeContents()
  {
    return 0;
  }
  
  public DynamicCheckResultReq()
  {
    // Each setter here just reassigns the field initializer, so a new instance keeps the defaults
    // listed above.
    setHeader(this.header);
    setParentSeqId(this.parentSeqId);
    setBusiType(this.busiType);
    setServiceType(this.serviceType);
    setCheckType(this.checkType);
    setCheckResult(this.checkResult);
    setMmsReportPunishReqList(this.mmsReportPunishReqList);
    setTextReportPunishReqList(this.textReportPunishReqList);
    setPunishAudioFileReqList(this.punishAudioFileReqList);
    setVideoAuditNoteReqList(this.videoAuditNoteReqList);
    setReportType(this.reportType);
  }
  
  public DynamicCheckResultReq(RequestHeader header, String parentSeqId, int busiType, int serviceType, int checkType, int checkResult, ArrayList<MmsReportPunishReq> mmsReportPunishReqList, ArrayList<TextReportPunishReq> textReportPunishReqList, ArrayList<PunishAudioFileReq> punishAudioFileReqList, ArrayList<VideoAuditNotificationReq> videoAuditNoteReqList, int reportType)
  {
    // The setters store the given references directly, so the header and lists are shared with the
    // caller rather than copied.
    setHeader(header);
    setParentSeqId(parentSeqId);
    setBusiType(busiType);
    setServiceType(serviceType);
    setCheckType(checkType);
    setCheckResult(checkResult);
    setMmsReportPunishReqList(mmsReportPunishReqList);
    setTextReportPunishReqList(textReportPunishReqList);
    setPunishAudioFileReqList(punishAudioFileReqList);
    setVideoAuditNoteReqList(videoAuditNoteReqList);
    setReportType(reportType);
  }
  
  public RequestHeader getHeader()
  {
    return this.header;
  }
  
  public void setHeader(RequestHeader header)
  {
    this.header = header;
  }
  
  public String getParentSeqId()
  {
    return this.parentSeqId;
  }
  
  public void setParentSeqId(String parentSeqId)
  {
    this.parentSeqId = parentSeqId;
  }
  
  public int getBusiType()
  {
    return this.busiType;
  }
  
  public void setBusiType(int busiType)
  {
    this.busiType = busiType;
  }
  
  public int getServiceType()
  {
    return this.serviceType;
  }
  
  public void setServiceType(int serviceType)
  {
    this.serviceType = serviceType;
  }
  
  public int getCheckType()
  {
    return this.checkType;
  }
  
  public void setCheckType(int checkType)
  {
    this.checkType = checkType;
  }
  
  public int getCheckResult()
  {
    return this.checkResult;
  }
  
  public void setCheckResult(int checkResult)
  {
    this.checkResult = checkResult;
  }
  
  /**
   * Returns the stored list itself; changes the caller makes to it are seen by this object and by
   * the next writeTo.
   */
  public ArrayList<MmsReportPunishReq> getMmsReportPunishReqList()
  {
    return this.mmsReportPunishReqList;
  }
  
  public void setMmsReportPunishReqList(ArrayList<MmsReportPunishReq> mmsReportPunishReqList)
  {
    this.mmsReportPunishReqList = mmsReportPunishReqList;
  }
  
  public ArrayList<TextReportPunishReq> getTextReportPunishReqList()
  {
    return this.textReportPunishReqList;
  }
  
  public void setTextReportPunishReqList(ArrayList<TextReportPunishReq> textReportPunishReqList)
  {
    this.textReportPunishReqList = textReportPunishReqList;
  }
  
  public ArrayList<PunishAudioFileReq> getPunishAudioFileReqList()
  {
    return this.punishAudioFileReqList;
  }
  
  public void setPunishAudioFileReqList(ArrayList<PunishAudioFileReq> punishAudioFileReqList)
  {
    this.punishAudioFileReqList = punishAudioFileReqList;
  }
  
  public ArrayList<VideoAuditNotificationReq> getVideoAuditNoteReqList()
  {
    return this.videoAuditNoteReqList;
  }
  
  public void setVideoAuditNoteReqList(ArrayList<VideoAuditNotificationReq> videoAuditNoteReqList)
  {
    this.videoAuditNoteReqList = videoAuditNoteReqList;
  }
  
  public int getReportType()
  {
    return this.reportType;
  }
  
  public void setReportType(int reportType)
  {
    this.reportType = reportType;
  }
  
  @Override public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    DynamicCheckResultReq newobj = (DynamicCheckResultReq)other;
    // Two requests are equal only if they have the same runtime class and all eleven fields match
    // through JceUtil.equals, including the four lists.
    return (JceUtil.equals(this.header, newobj.header)) && 
      (JceUtil.equals(this.parentSeqId, newobj.parentSeqId)) && 
      (JceUtil.equals(this.busiType, newobj.busiType)) && 
      (JceUtil.equals(this.serviceType, newobj.serviceType)) && 
      (JceUtil.equals(this.checkType, newobj.checkType)) && 
      (JceUtil.equals(this.checkResult, newobj.checkResult)) && 
      (JceUtil.equals(this.mmsReportPunishReqList, newobj.mmsReportPunishReqList)) && 
      (JceUtil.equals(this.textReportPunishReqList, newobj.textReportPunishReqList)) && 
      (JceUtil.equals(this.punishAudioFileReqList, newobj.punishAudioFileReqList)) && 
      (JceUtil.equals(this.videoAuditNoteReqList, newobj.videoAuditNoteReqList)) && 
      (JceUtil.equals(this.reportType, newobj.reportType));
  }
  
  @Override public int hashCode()
  {
    // Hashes the same eleven fields in the same order as equals, which keeps the two consistent.
    return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.hashCode(this.header)), Integer.valueOf(JceUtil.hashCode(this.parentSeqId)), Integer.valueOf(JceUtil.hashCode(this.busiType)), Integer.valueOf(JceUtil.hashCode(this.serviceType)), Integer.valueOf(JceUtil.hashCode(this.checkType)), Integer.valueOf(JceUtil.hashCode(this.checkResult)), Integer.valueOf(JceUtil.hashCode(this.mmsReportPunishReqList)), Integer.valueOf(JceUtil.hashCode(this.textReportPunishReqList)), Integer.valueOf(JceUtil.hashCode(this.punishAudioFileReqList)), Integer.valueOf(JceUtil.hashCode(this.videoAuditNoteReqList)), Integer.valueOf(JceUtil.hashCode(this.reportType)) });
  }
  
  @Override public Object clone()
  {
    Object o = null;
    try
    {
      // Returns null if super.clone throws CloneNotSupportedException.
      o = super.clone();
    }
    catch (CloneNotSupportedException localCloneNotSupportedException) {}
    return o;
  }
  
  @Override public void writeTo(JceOutputStream _os)
  {
    // Reference fields are written only when non-null, so a null header or list leaves its tag out
    // of the stream. An empty parentSeqId is still written, because only null is skipped.
    if (null != this.header) {
      _os.write(this.header, 0);
    }
    if (null != this.parentSeqId) {
      _os.write(this.parentSeqId, 1);
    }
    // The int codes are always written, even when 0.
    _os.write(this.busiType, 2);
    _os.write(this.serviceType, 3);
    _os.write(this.checkType, 4);
    _os.write(this.checkResult, 5);
    if (null != this.mmsReportPunishReqList) {
      _os.write(this.mmsReportPunishReqList, 6);
    }
    if (null != this.textReportPunishReqList) {
      _os.write(this.textReportPunishReqList, 7);
    }
    if (null != this.punishAudioFileReqList) {
      _os.write(this.punishAudioFileReqList, 8);
    }
    if (null != this.videoAuditNoteReqList) {
      _os.write(this.videoAuditNoteReqList, 9);
    }
    // reportType takes the last tag, 10, after the optional lists, so readFrom must read it last
    // as well.
    _os.write(this.reportType, 10);
  }
  
  @Override public void readFrom(JceInputStream _is)
  {
    // The header template is built once and reused by every later readFrom call.
    if (null == cache_header) {
      cache_header = new RequestHeader();
    }
    // Every tag is read with required set to false, so a stream missing any of tags 0 to 10 still
    // decodes.
    setHeader((RequestHeader)_is.read(cache_header, 0, false));
    setParentSeqId(_is.readString(1, false));
    // For int fields the current value is the fallback when the tag is absent. For example, a
    // stream with no tag 3 leaves serviceType at 0 on a fresh instance.
    setBusiType(_is.read(this.busiType, 2, false));
    setServiceType(_is.read(this.serviceType, 3, false));
    setCheckType(_is.read(this.checkType, 4, false));
    setCheckResult(_is.read(this.checkResult, 5, false));
    // Each list template holds exactly one default-constructed element so the stream can tell the
    // element type; for tag 6 that element is a MmsReportPunishReq.
    if (null == cache_mmsReportPunishReqList)
    {
      cache_mmsReportPunishReqList = new ArrayList<>();
      MmsReportPunishReq _v1 = new MmsReportPunishReq();
      cache_mmsReportPunishReqList.add(_v1);
    }
    // The raw ArrayList cast is unchecked; the element type comes from the template element, not
    // from the generic parameter.
    setMmsReportPunishReqList((ArrayList)_is.read((Object)cache_mmsReportPunishReqList, 6, false));
    if (null == cache_textReportPunishReqList)
    {
      cache_textReportPunishReqList = new ArrayList<>();
      TextReportPunishReq _v1 = new TextReportPunishReq();
      cache_textReportPunishReqList.add(_v1);
    }
    setTextReportPunishReqList((ArrayList)_is.read((Object)cache_textReportPunishReqList, 7, false));
    if (null == cache_punishAudioFileReqList)
    {
      cache_punishAudioFileReqList = new ArrayList<>();
      PunishAudioFileReq _v1 = new PunishAudioFileReq();
      cache_punishAudioFileReqList.add(_v1);
    }
    setPunishAudioFileReqList((ArrayList)_is.read((Object)cache_punishAudioFileReqList, 8, false));
    if (null == cache_videoAuditNoteReqList)
    {
      cache_videoAuditNoteReqList = new ArrayList<>();
      VideoAuditNotificationReq _v1 = new VideoAuditNotificationReq();
      cache_videoAuditNoteReqList.add(_v1);
    }
    setVideoAuditNoteReqList((ArrayList)_is.read((Object)cache_videoAuditNoteReqList, 9, false));
    setReportType(_is.read(this.reportType, 10, false));
  }
  
  @Override public void display(StringBuilder _os, int _level)
  {
    // Appends each of the eleven fields under its own name, passing _level through to
    // JceDisplayer.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.header, "header");
    _ds.display(this.parentSeqId, "parentSeqId");
    _ds.display(this.busiType, "busiType");
    _ds.display(this.serviceType, "serviceType");
    _ds.display(this.checkType, "checkType");
    _ds.display(this.checkResult, "checkResult");
    _ds.display(this.mmsReportPunishReqList, "mmsReportPunishReqList");
    _ds.display(this.textReportPunishReqList, "textReportPunishReqList");
    _ds.display(this.punishAudioFileReqList, "punishAudioFileReqList");
    _ds.display(this.videoAuditNoteReqList, "videoAuditNoteReqList");
    _ds.display(this.reportType, "reportType");
  }
  
  public String className()
  {
    return "Wolf.DynamicCheckResultReq";
  }
  
  public String fullClassName()
  {
    return "com.dallevex.wolf.data.model.wolf.DynamicCheckResultReq";
  }
  
  @Override public void writeToParcel(Parcel parcel, int i)
  {
    // Encodes the whole struct with writeTo and stores it as one byte array, the form
    // createFromParcel expects; the flags argument is ignored.
    JceOutputStream _os = new JceOutputStream();
    writeTo(_os);
    parcel.writeByteArray(_os.toByteArray());
  }
}
