/*
 * Carries a prop SKU query made of a UserId, a Page and a GetPropSkusParam, and moves it through
 * JCE tagged encoding and Android parcels. Every field is optional on both sides: writeTo skips
 * null fields, and readFrom reads tags 0, 1 and 2 as not required. writeToParcel wraps the writeTo
 * bytes in one parcel byte array, and CREATOR decodes them through readFrom. Three static cache
 * fields, shared by all instances, give readFrom the type to decode at each tag.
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

public class UIGetPropSkusRequest extends JceStruct implements Parcelable, Cloneable {

    public UserId userId = null;

    public Page page = null;

    public GetPropSkusParam data = null;

    /**
     * Passes the null initializers through the setters, so a new request holds no user, page or
     * parameters until they are set or read.
     */
    public UIGetPropSkusRequest() {
        setUserId(userId);
        setPage(page);
        setData(data);
    }

    public UIGetPropSkusRequest(UserId userId, Page page, GetPropSkusParam data) {
        setUserId(userId);
        setPage(page);
        setData(data);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public GetPropSkusParam getData() {
        return data;
    }

    public void setData(GetPropSkusParam data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (getClass() != o.getClass())
            return false;
        UIGetPropSkusRequest other = (UIGetPropSkusRequest) o;
        // All three nested structs take part, so two requests for different pages are unequal even
        // when the user and parameters are the same.
        return (JceUtil.equals(userId, other.userId) && JceUtil.equals(page, other.page) && JceUtil.equals(data, other.data));
    }

    public int hashCode() {
        // With field hashes u, p and d the result is ((31 + u) * 31 + p) * 31 + d; for 1, 1 and 1
        // that is 30784.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(page), JceUtil.hashCode(data)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each null field is left out, so a request with all three fields null writes no tagged
        // fields at all.
        if (null != userId) {
            _os.write(userId, 0);
        }
        if (null != page) {
            _os.write(page, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    static UserId cacheUserId;

    static Page cachePage;

    static GetPropSkusParam cacheData;

    public void readFrom(JceInputStream _is) {
        // Each template is created once, on the first readFrom of any instance, and then reused.
        if (null == cacheUserId) {
            cacheUserId = new UserId();
        }
        setUserId((UserId) _is.read(cacheUserId, 0, false));
        if (null == cachePage) {
            cachePage = new Page();
        }
        setPage((Page) _is.read(cachePage, 1, false));
        if (null == cacheData) {
            cacheData = new GetPropSkusParam();
        }
        setData((GetPropSkusParam) _is.read(cacheData, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(page, "page");
        _ds.display(data, "data");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel holds only this byte array, so createFromParcel must read it back in the same
        // tag order.
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "Wolf.UIGetPropSkusRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetPropSkusRequest";
    }

    public static final Creator<UIGetPropSkusRequest> CREATOR = new Creator<UIGetPropSkusRequest>() {
        @Override
        public UIGetPropSkusRequest createFromParcel(Parcel in) {
            byte[] datas = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(datas);
            UIGetPropSkusRequest req = new UIGetPropSkusRequest();
            req.readFrom(_is);
            return req;
        }

        @Override
        public UIGetPropSkusRequest[] newArray(int size) {
            return new UIGetPropSkusRequest[size];
        }
    };
}
