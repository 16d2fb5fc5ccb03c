/*
 * Asks for one user's basic information, carried as a JCE struct with a UserId at tag 0 and a long
 * data value at tag 1. writeTo and readFrom must agree on those tags. The Parcelable methods wrap
 * that same encoding, so a Parcel round trip equals a JCE round trip. equals, hashCode and display
 * cover both fields.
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

/**
 * 获取用户基本信息的请求对象
 */
public class UIGetBaseUserInfoRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Instance initializers run before this body even though the fields appear further down, so
     * this leaves userId null and data 0.
     */
    public UIGetBaseUserInfoRequest() {
        setUserId(userId);
        setData(data);
    }

    public UIGetBaseUserInfoRequest(UserId userId, long data) {
        setUserId(userId);
        setData(data);
    }

    /**
     * 用户ID
     */
    public UserId userId = null;
    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long data = 0L;
    public long getData() {
        return data;
    }
    public void setData(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        UIGetBaseUserInfoRequest other = (UIGetBaseUserInfoRequest) o;
        // JceUtil.equals handles both the UserId object and the primitive long; getClass equality
        // above rules out subclasses.
        return JceUtil.equals(userId, other.userId)
                && JceUtil.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(userId),
                JceUtil.hashCode(data),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed here, leaving null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Both tags are written on every call, and readFrom reads tag 0 as required, so the two
        // methods must change together.
        writer.write(this.userId, 0);
        writer.write(this.data, 1);
    }

    /**
     * A lazily created UserId shared by all instances; it is handed to the reader as a template so
     * tag 0 decodes as a UserId.
     */
    static UserId cache_userId;
    @Override
    public void readFrom(JceInputStream reader) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) reader.read(cache_userId, 0, true));
        // The current data value is the fallback when tag 1 is absent, which is 0 on an instance
        // made by CREATOR.
        this.setData((long) reader.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.data, "data");
    }

    public String className() {
        return "Wolf.UIGetBaseUserInfoRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream writer = new JceOutputStream();
        writeTo(writer);
        // Stores the JCE encoding as one byte array; createFromParcel expects exactly this layout.
        dest.writeByteArray(writer.toByteArray());
    }

    public static final Creator<UIGetBaseUserInfoRequest> CREATOR = new Creator<UIGetBaseUserInfoRequest>() {
        @Override
        public UIGetBaseUserInfoRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();_is.wrap(bytes);
            // A fresh instance starts with null userId and 0 data before readFrom overwrites them.
            UIGetBaseUserInfoRequest proto = new UIGetBaseUserInfoRequest();
            proto.readFrom(_is);
            return proto;
        }

        @Override
        public UIGetBaseUserInfoRequest[] newArray(int size) {
            // Required by Parcelable; the array elements start out null.
            return new UIGetBaseUserInfoRequest[size];
        }
    };
}
