/*
 * Holds a request for quick matching across all servers, made up of a UserId and a
 * MatchRoomQuickGlobalParam, and converts it to and from JCE tagged data. userId sits at tag 0 and
 * must be present when read. The match parameters sit at tag 1 and are optional. Parceling carries
 * the same JCE bytes in one byte array, and equals, hashCode and display cover both fields.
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
 * 全服快速匹配 请求
 */
public class UIMatchRoomQuickGlobalRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * The user asking for a match; it goes at tag 0 and is written even when null.
     */
    public UserId userId = null;
    /**
     * The match parameters; they are left out of the encoded data when null.
     */
    public MatchRoomQuickGlobalParam data = null;

    /**
     * Runs the null defaults back through the setters, so both fields start out null until they
     * are set or read.
     */
    public UIMatchRoomQuickGlobalRequest() {
        this.setUserId(this.userId);
        this.setData(this.data);
    }

    public UIMatchRoomQuickGlobalRequest(UserId userId, MatchRoomQuickGlobalParam data) {
        this.setUserId(userId);
        this.setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userIdValue) {
        this.userId = userIdValue;
    }

    public MatchRoomQuickGlobalParam getData() {
        return this.data;
    }

    public void setData(MatchRoomQuickGlobalParam dataValue) {
        this.data = dataValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        UIMatchRoomQuickGlobalRequest other = (UIMatchRoomQuickGlobalRequest) o;
        // Equal only when both userId and data match under JceUtil.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.data, other.data));
    }

    public int hashCode() {
        // Combines the two per-field hashes in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.data)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone refers to the same UserId and
            // parameter objects; null is returned if cloning throws.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written with no null check, because readFrom requires it.
        _os.write((JceStruct) this.userId, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }
    }

    /**
     * Templates created once and shared by every instance; each gives the stream the struct type
     * to decode at its tag.
     */
    static UserId cacheUserId;
    static MatchRoomQuickGlobalParam cacheData;

    public void readFrom(JceInputStream _is) {
        if (null == cacheUserId) {
            cacheUserId = new UserId();
        }
        // Required read: an input without tag 0 does not parse.
        this.setUserId((UserId) _is.read((JceStruct) cacheUserId, 0, true));
        if (null == cacheData) {
            cacheData = new MatchRoomQuickGlobalParam();
        }
        // Optional read: an input without tag 1 gives a request with no match parameters.
        this.setData((MatchRoomQuickGlobalParam) _is.read((JceStruct) cacheData, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIMatchRoomQuickGlobalRequest> CREATOR = new Parcelable.Creator<UIMatchRoomQuickGlobalRequest>() {
        public UIMatchRoomQuickGlobalRequest createFromParcel(Parcel source) {
            // Unwraps the byte array from writeToParcel and decodes it through readFrom.
            byte[] vBuffer = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(vBuffer);
            UIMatchRoomQuickGlobalRequest result = new UIMatchRoomQuickGlobalRequest();
            result.readFrom(is);
            return result;
        }

        public UIMatchRoomQuickGlobalRequest[] newArray(int size) {
            return new UIMatchRoomQuickGlobalRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Returns the name qualified by "Wolf", while fullClassName returns the Java package path.
     */
    public String className() {
        return "Wolf.UIMatchRoomQuickGlobalRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIMatchRoomQuickGlobalRequest";
    }
}
