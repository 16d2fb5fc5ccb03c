package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * 大厅房间列表请求
 */
public class UIGetHallRoomsRequest extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<UIGetHallRoomsRequest> CREATOR = new Creator<UIGetHallRoomsRequest>() {
        @Override
        public UIGetHallRoomsRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            c input = new c();
            input.a(bytes);
            UIGetHallRoomsRequest request = new UIGetHallRoomsRequest();
            request.readFrom(input);
            return request;
        }

        @Override
        public UIGetHallRoomsRequest[] newArray(int size) {
            return new UIGetHallRoomsRequest[size];
        }
    };
    /**
     * Shared templates naming the type of each optional struct tag; created on first readFrom and
     * reused after that.
     */
    static UserId cache_userId;
    static Page cache_page;
    static GetHallRoomsParam cache_data;
    /**
     * 用户id
     */
    public UserId userId = null;

    /**
     * 页码
     */
    public Page page = null;

    /**
     * 请求参数
     */
    public GetHallRoomsParam data = null;

    /**
     * Every field starts null, so a fresh request writes no tags at all.
     */
    public UIGetHallRoomsRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setData(this.data);
    }

    public UIGetHallRoomsRequest(UserId userId, Page page, GetHallRoomsParam data) {
        this.setUserId(userId);
        this.setPage(page);
        this.setData(data);
    }

    public String className() {
        return "Wolf.UIGetHallRoomsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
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

    public GetHallRoomsParam getData() {
        return this.data;
    }

    public void setData(GetHallRoomsParam data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetHallRoomsRequest other = (UIGetHallRoomsRequest) o;
            // Equality and hashing both cover userId, page and data, keeping them consistent.
            return f.a(this.userId, other.userId)
                    && f.a(this.page, other.page)
                    && f.a(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a(this.userId), f.a(this.page), f.a(this.data)});
    }

    @Override
    public Object clone() {
        // Shallow copy: userId, page and data objects are shared with the original.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * All three fields are optional on the wire; a null field is left out rather than written, and
     * the tag numbers must stay fixed.
     */
    @Override
    public void writeTo(d output) {
        if (this.userId != null) {
            output.a(this.userId, 0);
        }

        if (this.page != null) {
            output.a(this.page, 1);
        }

        if (this.data != null) {
            output.a(this.data, 2);
        }

    }

    /**
     * Each template must exist before its tag is read, since the reader decodes into the
     * template's type; an absent tag leaves the field at its current value.
     */
    @Override
    public void readFrom(c input) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        // Tag 0 is optional here, unlike the profile request, so a request without a user id still
        // reads.
        this.setUserId((UserId) input.a(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }

        this.setPage((Page) input.a(cache_page, 1, false));
        if (cache_data == null) {
            cache_data = new GetHallRoomsParam();
        }

        this.setData((GetHallRoomsParam) input.a(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        b displayer = new b(builder, level);
        displayer.a(this.userId, "userId");
        displayer.a(this.page, "page");
        displayer.a(this.data, "data");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetHallRoomsRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE bytes, the same form createFromParcel reads back.
        d output = new d();
        this.writeTo(output);
        parcel.writeByteArray(output.b());
    }
}
