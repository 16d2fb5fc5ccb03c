/*
 * Asks for a board configuration by id, encoded as a JCE struct with a UserId at tag 0 and a long
 * data value at tag 1. Both tags are always written, and readFrom treats only tag 0 as required.
 * The Parcelable methods reuse these bytes, so both paths decode through readFrom. equals and
 * hashCode cover both fields.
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
 * 根据ID获取Board配置的请求对象
 */
public class UIGetBoardConfigByIdRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Even though the field declarations follow this constructor, their initializers run before
     * it, so userId stays null and data 0.
     */
    public UIGetBoardConfigByIdRequest() {
        setUserId(userId);
        setData(data);
    }

    public UIGetBoardConfigByIdRequest(UserId userId, long data) {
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

        UIGetBoardConfigByIdRequest other = (UIGetBoardConfigByIdRequest) o;
        // Both fields take part, and hashCode below mixes the same two in the same order.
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
            // The catch block is empty, so a refused clone yields null instead of an exception.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // userId is written at tag 0 and data at tag 1; the tags must match those used in
        // readFrom.
        writer.write(this.userId, 0);
        writer.write(this.data, 1);
    }

    /**
     * A shared UserId template created on first use, telling the reader what to decode for tag 0.
     */
    static UserId cache_userId;
    @Override
    public void readFrom(JceInputStream reader) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // The true flag makes tag 0 mandatory, so decoding stops here if it is missing.
        this.setUserId((UserId) reader.read(cache_userId, 0, true));
        // When tag 1 is absent, the current data value is kept, which is 0 on a fresh instance.
        this.setData((long) reader.read(this.data, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.data, "data");
    }

    public String className() {
        return "Wolf.UIGetBoardConfigByIdRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream writer = new JceOutputStream();
        writeTo(writer);
        // Places the JCE encoding into the Parcel as one byte array.
        dest.writeByteArray(writer.toByteArray());
    }

    public static final Creator<UIGetBoardConfigByIdRequest> CREATOR = new Creator<UIGetBoardConfigByIdRequest>() {
        @Override
        public UIGetBoardConfigByIdRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();_is.wrap(bytes);
            // A fresh instance is filled by readFrom from the wrapped bytes.
            UIGetBoardConfigByIdRequest proto = new UIGetBoardConfigByIdRequest();
            proto.readFrom(_is);
            return proto;
        }

        @Override
        public UIGetBoardConfigByIdRequest[] newArray(int size) {
            // Required by Parcelable; the returned array holds only nulls.
            return new UIGetBoardConfigByIdRequest[size];
        }
    };
}
