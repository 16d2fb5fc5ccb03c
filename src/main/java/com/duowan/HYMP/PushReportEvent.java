/*
 * Event record made of a push id, an event type and a token type, written at JCE tags 0, 1 and 2.
 * All three fields are primitives, so writeTo always emits every tag. readFrom reads each tag as
 * optional and falls back to the current field value. The parcel methods carry the same encoding
 * as a byte array.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushReportEvent extends JceStruct implements Parcelable, Cloneable {

    //推送ID
    public long lPushId;
    
    //事件类型
    public int iType;
    
    //Token类型
    public int iTokenType;

    /**
     * All three fields start at 0.
     */
    public PushReportEvent() {
        setLPushId(0L);
        setIType(0);
        setITokenType(0);
    }
    
    public PushReportEvent(long lPushId, int iType) {
        setLPushId(lPushId);
        setIType(iType);
        // iTokenType is set from the field itself, so after this constructor it keeps its current
        // value, which is 0 for a new object.
        setITokenType(iTokenType);
    }

    public long getLPushId() {
        return lPushId;
    }
    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public int getIType() {
        return iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getITokenType() {
        return iTokenType;
    }
    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PushReportEvent t = (PushReportEvent) o;
        // Matches only when push id, event type and token type are all equal.
        return (JceUtil.equals(lPushId, t.lPushId)) && (JceUtil.equals(iType, t.iType)) && (JceUtil.equals(iTokenType, t.iTokenType));
    }
    
    @Override
    public int hashCode() {
        // JceUtil.hashCode reduces the long push id to an int so it fits in the int array with the
        // two other fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lPushId),JceUtil.hashCode(iType),JceUtil.hashCode(iTokenType)});
    }
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed here because every field is primitive, so tags 0 through 2 are
        // written each time.
        _os.write(lPushId, 0);
        _os.write(iType, 1);
        _os.write(iTokenType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field as its default. For example, a stream holding only
        // tags 0 and 1 leaves iTokenType at its prior value, 0 on a fresh instance.
        setLPushId( _is.read(lPushId, 0, false));
        setIType( _is.read(iType, 1, false));
        setITokenType( _is.read(iTokenType, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPushId,"lPushId");
        _ds.display(iType,"iType");
        _ds.display(iTokenType,"iTokenType");
    }

    public static final Parcelable.Creator<PushReportEvent> CREATOR = new Parcelable.Creator<PushReportEvent>() {
        @Override
        public PushReportEvent createFromParcel(Parcel _is) {
            byte[] _buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.wrap(_buf);
            // The decode starts from a default instance, so any tag missing from the parcel bytes
            // ends up as 0.
            PushReportEvent _myStruct = new PushReportEvent();
            _myStruct.readFrom(_jis);
            return _myStruct;
        }

        @Override
        public PushReportEvent[] newArray(int size) {
            return new PushReportEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _os, int flags) {
        // Encodes through writeTo and stores the result as a single byte array for
        // createFromParcel to read.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _os.writeByteArray(_jos.toByteArray());
    }

    public String className() {
        return "HYMP.PushReportEvent";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushReportEvent";
    }
}
