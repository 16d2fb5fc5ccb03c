/*
 * Holds a UserId struct, an integer login type, a phone string and a UserInfo struct under JCE
 * tags 0 to 3. readFrom marks tags 0 and 1 as required and tags 2 and 3 as optional. writeTo
 * writes userId and loginType on every call and skips phone and userInfo when they are null. The
 * Parcelable path stores that JCE encoding as one byte array and rebuilds a new instance from it
 * through readFrom. equals, hashCode and display cover the four fields in tag order.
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

public class LoginRequest
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Both caches are static, so they are shared by all instances. They are created on first use
     * in readFrom and are passed to the stream as templates for the struct types at tags 0 and 3.
     */
    static UserId cache_userId;
    static UserInfo cache_userInfo;
    /**
     * Field initializers run first, so this constructor leaves userId null, loginType 0, phone
     * empty and userInfo null.
     */
    public LoginRequest() {
        setUserId(this.userId);
        setLoginType(this.loginType);
        setPhone(this.phone);
        setUserInfo(this.userInfo);
    }

    public LoginRequest(UserId userId, int loginType, String phone, UserInfo userInfo) {
        setUserId(userId);
        setLoginType(loginType);
        setPhone(phone);
        setUserInfo(userInfo);
    }

    public String className() {
        return "Wolf.LoginRequest";
    }

    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();
            copy = cloned;
        } catch (CloneNotSupportedException e) {
            // cloning not supported: null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.loginType, "loginType");
        displayer.display(this.phone, "phone");
        displayer.display(this.userInfo, "userInfo");
    }

    /**
     * Only an object of the exact same class can be equal. All four fields must match through
     * JceUtil.equals, including both nested structs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LoginRequest other = (LoginRequest) o;
        return (JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals(this.loginType, other.loginType)) && (JceUtil.equals(this.phone, other.phone)) && (JceUtil.equals(this.userInfo, other.userInfo));
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.LoginRequest";
    }

    public int getLoginType() {
        return this.loginType;
    }

    public String getPhone() {
        return this.phone;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Hashes the same four fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.loginType), JceUtil.hashCode(this.phone), JceUtil.hashCode(this.userInfo)});
    }

    /**
     * userId and loginType are read with required set to true. A stream without tag 0 or tag 1
     * therefore fails to decode instead of falling back to a default. phone and userInfo are
     * optional.
     */
    public void readFrom(JceInputStream inputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) inputStream.read(cache_userId, 0, true));
        setLoginType(inputStream.read(this.loginType, 1, true));
        setPhone(inputStream.readString(2, false));
        if (cache_userInfo == null) {
            cache_userInfo = new UserInfo();
        }
        setUserInfo((UserInfo) inputStream.read(cache_userInfo, 3, false));
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Tags 0 and 1 are written on every call, which matches readFrom requiring them. phone and
     * userInfo are omitted when null. Example: with phone null and userInfo set, tags 0, 1 and 3
     * are written.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.userId, 0);
        outputStream.write(this.loginType, 1);
        if (this.phone != null) {
            outputStream.write(this.phone, 2);
        }
        if (this.userInfo != null) {
            outputStream.write(this.userInfo, 3);
        }
    }

    /**
     * The encoding from writeTo is stored as one byte array, so writeTo's preconditions apply here
     * too.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Decodes the parcel's byte array through readFrom, so the bytes must contain tags 0 and 1.
     */
    public static final Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
        public LoginRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            LoginRequest request = new LoginRequest();
            request.readFrom(inputStream);
            return request;
        }

        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };
    /**
     * userId starts as null, so a default request has no value for the required tag 0 until
     * setUserId is called.
     */
    public UserId userId = null;
    public int loginType = 0;
    public String phone = "";
    public UserInfo userInfo = null;

}
