/*
 * Carries a request for board configs within one group: a UserId, a Page and a long value, encoded
 * as JCE tags 0, 1 and 2. writeTo and readFrom mirror each other tag for tag, and the Parcelable
 * pair wraps those same bytes in a single byte array. readFrom relies on two static prototypes,
 * cache_userId and cache_page, which it creates on first use and which all instances share.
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

public class UIGetBoardConfigsByGroupIdRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Unpacks the byte array written by writeToParcel and decodes it with readFrom into a new
     * request.
     */
    public static final Creator<UIGetBoardConfigsByGroupIdRequest> CREATOR = new Creator<UIGetBoardConfigsByGroupIdRequest>() {
        @Override
        public UIGetBoardConfigsByGroupIdRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream c = new JceInputStream();
            c.wrap(bytes);
            UIGetBoardConfigsByGroupIdRequest req = new UIGetBoardConfigsByGroupIdRequest();
            req.readFrom(c);
            return req;
        }

        @Override
        public UIGetBoardConfigsByGroupIdRequest[] newArray(int size) {
            return new UIGetBoardConfigsByGroupIdRequest[size];
        }
    };
    public UserId userId = null;

    public Page page = null;

    public long data = 0;

    /**
     * Starts with userId and page null and data 0, each set through its setter.
     */
    public UIGetBoardConfigsByGroupIdRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setData(this.data);
    }

    public UIGetBoardConfigsByGroupIdRequest(UserId userId, Page page, long data) {
        this.setUserId(userId);
        this.setPage(page);
        this.setData(data);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return this.page;
    }

    public void setData(long data) {
        this.data = data;
    }

    public long getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only an object of exactly this class can compare equal, so subclass instances never do.
        if (obj == null || this.getClass() != obj.getClass()) return false;
        UIGetBoardConfigsByGroupIdRequest other = (UIGetBoardConfigsByGroupIdRequest) obj;

        return JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.page, other.page) &&
                JceUtil.equals(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in tag order with Arrays.hashCode, over the same fields
        // that equals checks.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Relies on the superclass clone; on CloneNotSupportedException it returns null
            // instead.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream __o) {
        // A null userId or page is left out of the stream, while data is a primitive and is
        // written every time, even when it is 0.
        if (null != this.userId) {
            __o.write(this.userId, 0);
        }
        if (null != this.page) {
            __o.write(this.page, 1);
        }
        __o.write(this.data, 2);
    }

    /**
     * Prototypes that tell the stream which struct type to decode at tags 0 and 1; they are static
     * and lazily created, so one pair serves every instance.
     */
    static UserId cache_userId;
    static Page cache_page;

    @Override
    public void readFrom(JceInputStream __i) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) __i.read(cache_userId, 0, false));
        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) __i.read(cache_page, 1, false));
        // All three tags are read as optional; the current data value is passed as the default, so
        // an absent tag 2 leaves it unchanged, at 0 for a fresh object.
        this.setData(__i.read(this.data, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label into _os, indented by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel content is exactly writeTo's output, stored as one byte array.
        JceOutputStream _oa = new JceOutputStream();
        this.writeTo(_oa);
        dest.writeByteArray(_oa.toByteArray());
    }

    /**
     * Short struct name with its namespace prefix, unlike the Java package path from
     * fullClassName.
     */
    public String className() {
        return "Wolf.UIGetBoardConfigsByGroupIdRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetBoardConfigsByGroupIdRequest";
    }
}
