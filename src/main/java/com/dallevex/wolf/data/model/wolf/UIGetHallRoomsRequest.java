/*
 * Carries a hall-room list request and converts it between TAF JCE bytes and Android Parcels. The
 * request has three parts: a user id, a page and a GetHallRoomsParam. writeTo places them at tags
 * 0, 1 and 2, and readFrom reads them back from the same tags, all optional. writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR decodes it through readFrom. The three static
 * cache_ objects are type templates shared by all instances and created on first decode.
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
 * 大厅房间列表请求
 */
public class UIGetHallRoomsRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * Wraps the byte array from writeToParcel in a JceInputStream and fills a new request through
     * readFrom. Every tag is read as optional, so a missing part does not make decoding fail.
     */
    public static final Creator<UIGetHallRoomsRequest> CREATOR = new Creator<UIGetHallRoomsRequest>() {
        @Override
        public UIGetHallRoomsRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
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
     * Templates that tell the JCE reader which struct type to decode at tags 0, 1 and 2. readFrom
     * creates each one lazily, and all instances share them.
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
     * The setters assign each field its own initial null, so all three parts start null.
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
        // Returns 0 because only a byte array is written to the Parcel, with no file descriptors.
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

    /**
     * Equal only to an object of exactly this class whose three parts all match under
     * JceUtil.equals, the same fields hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetHallRoomsRequest other = (UIGetHallRoomsRequest) o;
            return JceUtil.equals(this.userId, other.userId)
                    && JceUtil.equals(this.page, other.page)
                    && JceUtil.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For part hashes h0, h1 and h2, Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.data)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each part is written only when set. For example, a request with only page set encodes
        // tag 1 alone, and the decoder finds tags 0 and 2 absent.
        if (this.userId != null) {
            output.write(this.userId, 0);
        }

        if (this.page != null) {
            output.write(this.page, 1);
        }

        if (this.data != null) {
            output.write(this.data, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream input) {
        // The template is created before its first use and reused on every later read.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        // The decoded struct is cast back to UserId, the template's type.
        this.setUserId((UserId) input.read(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }

        this.setPage((Page) input.read(cache_page, 1, false));
        if (cache_data == null) {
            cache_data = new GetHallRoomsParam();
        }

        this.setData((GetHallRoomsParam) input.read(cache_data, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends userId, page and data by name to builder at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.data, "data");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetHallRoomsRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Whatever writeTo skips because it is null is restored only as readFrom's result for a
        // missing tag.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
