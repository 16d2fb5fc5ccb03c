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
 * Request message with userId (tag 0), a Page (tag 1) and a long data value (tag 2); every tag is
 * optional on read.
 */
public class UIGetUserGameRecordsRequest extends JceStruct implements Parcelable,
        Cloneable {
    public UserId userId = null;

    public Page page = null;

    /**
     * Primitive, so it is always encoded, with 0 as its default.
     */
    public long data = 0L;

    public UIGetUserGameRecordsRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setData(this.data);
    }

    public UIGetUserGameRecordsRequest(UserId userId, Page page, long data) {
        setUserId(userId);
        setPage(page);
        setData(data);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return this.page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public long getData() {
        return this.data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        UIGetUserGameRecordsRequest obj = (UIGetUserGameRecordsRequest) o;
        return JceUtil.equals(this.userId, obj.userId) && JceUtil.equals(this.page, obj.page)
                && JceUtil.equals(this.data, obj.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.data) });
    }

    /**
     * Shallow copy; userId and page are shared with the original.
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
     * Unlike the other requests in this package, userId here is null-checked and read as optional,
     * so a message without it still decodes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.page) {
            _os.write(this.page, 1);
        }
        _os.write(this.data, 2);
    }

    /**
     * Static prototypes for the two object tags, created lazily on the first readFrom call.
     */
    static UserId cache_userId;
    static Page cache_page;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        UserId readUserId;
        // Optional: a missing userId does not throw.
        readUserId = (UserId) _is.read(
                cache_userId, 0, false);
        setUserId(readUserId);

        if (cache_page == null) {
            cache_page = new Page();
        }
        Page readPage;
        readPage = (Page) _is.read(cache_page, 1, false);
        setPage(readPage);

        long readData;
        // The current data value (0 on a fresh instance) serves both as the type hint and as the
        // fallback when tag 2 is absent.
        readData = _is.read(this.data, 2, false);
        setData(readData);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.data, "data");
    }

    public static final Creator<UIGetUserGameRecordsRequest> CREATOR = new Creator<UIGetUserGameRecordsRequest>() {
        public UIGetUserGameRecordsRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            UIGetUserGameRecordsRequest request = new UIGetUserGameRecordsRequest();
            request.readFrom(inputStream);
            return request;

        }

        public UIGetUserGameRecordsRequest[] newArray(int size) {
            return new UIGetUserGameRecordsRequest[size];

        }

    };

    /**
     * Writes the JCE form as one byte array; CREATOR reads it back with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIGetUserGameRecordsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserGameRecordsRequest";
    }
}
