/*
 * Carries a request for a user's messages: a UserId, a Page and an int value under JCE tags 0, 1
 * and 2. Every tag is optional when read, and writeTo skips userId and page when they are null, so
 * any field can be absent on the wire. Two static prototype structs, a UserId and a Page, are
 * created on the first readFrom and shared by every instance as decoding templates. writeToParcel
 * and CREATOR move the same JCE encoding through a Parcel as a single byte array.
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

public class UIGetUserMsgRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;
    public Page page = null;
    public int data = 0;

    /**
     * CREATOR builds instances with this constructor, so userId and page start null and data
     * starts at 0.
     */
    public UIGetUserMsgRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setData(this.data);
    }

    public UIGetUserMsgRequest(UserId userId, Page page, int data) {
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

    public int getData() {
        return this.data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only objects of this exact class with equal userId, page and data compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserMsgRequest that = (UIGetUserMsgRequest) o;
        if (!JceUtil.equals(this.userId, that.userId) || !JceUtil.equals(this.page, that.page) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the three fields in tag order, which keeps it in line with equals.
        int[] _ds = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        // Shallow: the clone refers to the same UserId and Page objects.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The null checks mean that a request without a user or a page simply omits that tag.
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }
        if (this.page != null) {
            _os.write(this.page, 1);
        }
        // data is a primitive, so it is always written, even when it is 0.
        _os.write(this.data, 2);
    }

    /**
     * Static prototypes that tell the stream which struct types to build for tags 0 and 1.
     */
    static UserId cache_userId = null;
    static Page cache_page = null;

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // In this type tag 0 is read as optional, unlike the request types that require their
        // UserId.
        setUserId((UserId) _is.read(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, false));
        // When tag 2 is absent, data keeps the current value passed in as the default.
        setData(_is.read(this.data, 2, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bb = new JceOutputStream();
        // Serialises through writeTo so that the parcel holds the standard JCE bytes.
        writeTo(bb);
        parcel.writeByteArray(bb.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        // Renders each field labelled by name, with indentation set by _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserMsgRequest> CREATOR = new Parcelable.Creator<UIGetUserMsgRequest>() {
        public UIGetUserMsgRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            // Decoding begins only after the parcel bytes are wrapped into the input stream.
            bis.wrap(bytes);
            UIGetUserMsgRequest result = new UIGetUserMsgRequest();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserMsgRequest[] newArray(int size) {
            return new UIGetUserMsgRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserMsgRequest";
    }

    /**
     * Returns the short JCE-side name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Wolf.UIGetUserMsgRequest";
    }
}
