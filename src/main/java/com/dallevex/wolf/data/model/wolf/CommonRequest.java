/*
 * Wraps a single UserId and serialises it as JCE tag 0, with Parcel support built on that same
 * encoding. writeTo, equals, hashCode and display all work on the one userId field. readFrom
 * decodes the nested struct using a static UserId that is created on first use and then shared by
 * every instance.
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

public class CommonRequest extends JceStruct implements Parcelable, Cloneable {

    public static final Creator<CommonRequest> CREATOR = new Creator<CommonRequest>() {
        @Override
        public CommonRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            CommonRequest result = new CommonRequest();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CommonRequest[] newArray(int size) {
            return new CommonRequest[size];
        }
    };

    /**
     * Starts as null; only the two-argument path (constructor or setter) or readFrom gives it a
     * value.
     */
    public UserId userId = null;

    public CommonRequest() {
        setUserId(this.userId);
    }

    public CommonRequest(UserId userId) {
        setUserId(userId);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String className() {
        return "Wolf.CommonRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommonRequest target = (CommonRequest) o;

        return JceUtil.equals(userId, target.userId);

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.CommonRequest";
    }

    /**
     * The whole request is the UserId at tag 0, written with the stream's struct write.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
    }

    /**
     * Tag 0 is read as required. The shared cacheUserId is handed to the stream as the template
     * for the nested read, and the returned object is cast back to UserId and stored.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        setUserId((UserId) _is.read(cacheUserId, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Being static, one template instance serves every CommonRequest decode in the process once it
     * has been created.
     */
    static UserId cacheUserId;
}
