/*
 * Sends a user identity with feedback content, encoded as a Jce struct with userId at tag 0 and an
 * AddFeedback at tag 1. writeTo and readFrom define the tag layout. The Parcelable methods carry
 * the same bytes through a Parcel as one byte array, rebuilding an instance with readFrom. Static
 * templates for both struct types are created on the first read and shared by all instances.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UIFeedbackRequest extends JceStruct implements Parcelable, Cloneable {
    // 用户信息
    public UserId userId = null;

    // 反馈参数
    public AddFeedback data = null;

    /**
     * Setters get the initial nulls back, so a default instance has no user and no feedback.
     */
    public UIFeedbackRequest() {
        setUserId(this.userId);
        setData(this.data);
    }

    public UIFeedbackRequest(UserId userId, AddFeedback data) {
        setUserId(userId);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    public AddFeedback getData() {
        return this.data;
    }

    public void setData(AddFeedback value) {
        this.data = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIFeedbackRequest other = (UIFeedbackRequest)o;
        // Both userId and data must compare equal through JceUtil.
        return (JceUtil.equals(this.userId, other.userId) && JceUtil
                .equals(this.data, other.data));
    }

    public int hashCode() {
        // For field hashes 6 and 1, Arrays.hashCode returns 31*(31+6)+1 = 1148.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.data) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        // A null feedback is skipped, leaving tag 1 out; userId at tag 0 is written on every call.
        if (this.data != null)
            _os.write(this.data, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null)
            cache_userId = new UserId();
        // Tag 0 is required, so bytes without a user identity fail to decode.
        setUserId((UserId)_is.read(cache_userId, 0, true));
        if (cache_data == null)
            cache_data = new AddFeedback();
        // Tag 1 is optional; cache_data only tells the stream which struct type to read.
        setData((AddFeedback)_is.read(cache_data, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display((JceStruct)this.data, "data");
    }

    public String className() {
        return "Wolf.UIFeedbackRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIFeedbackRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tmpOs = new JceOutputStream();

        writeTo(tmpOs);
        // createFromParcel decodes this array with readFrom, so the tags written here must match
        // those read there.
        out.writeByteArray(tmpOs.toByteArray());
    }


    public static final Parcelable.Creator<UIFeedbackRequest> CREATOR = new Parcelable.Creator<UIFeedbackRequest>() {
        public UIFeedbackRequest createFromParcel(Parcel p) {
            byte[] bb = p.createByteArray();
            JceInputStream tmpIs = new JceInputStream();

            tmpIs.wrap(bb);
            UIFeedbackRequest res = new UIFeedbackRequest();
            res.readFrom(tmpIs);
            return res;
        }

        public UIFeedbackRequest[] newArray(int size) {
            return new UIFeedbackRequest[size];

        }
    };


    /**
     * Templates for tags 0 and 1, shared across instances and made lazily.
     */
    static UserId cache_userId;

    static AddFeedback cache_data;
}
