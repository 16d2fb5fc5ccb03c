/*
 * Holds ten result fields, among them a result code, descriptions, an operator type and a token,
 * and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the fields in one fixed order. CREATOR rebuilds instances through
 * that constructor, so the three must change together.
 */
package com.dallevex.wolf.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileBean implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<MobileBean> CREATOR = new Creator<MobileBean>() {
        @Override
        public MobileBean createFromParcel(Parcel in) {
            return new MobileBean(in);
        }

        @Override
        public MobileBean[] newArray(int size) {
            return new MobileBean[size];
        }
    };
    private int resultCode;

    private String desc;
    private String authType;
    private int openId;
    private String securityphone;
    private String authTypeDes;
    private String operatorType;
    private int operatorIntType;
    private String token;
    private String agreementUrl;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSecurityphone() {
        return securityphone;
    }

    public void setSecurityphone(String securityphone) {
        this.securityphone = securityphone;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }

    public String getAuthTypeDes() {
        return authTypeDes;
    }

    public void setAuthTypeDes(String authTypeDes) {
        this.authTypeDes = authTypeDes;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOperatorIntType() {
        return operatorIntType;
    }

    public void setOperatorIntType(int operatorIntType) {
        this.operatorIntType = operatorIntType;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public MobileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeString(this.desc);
        dest.writeString(this.authType);
        dest.writeInt(this.openId);
        dest.writeString(this.securityphone);
        dest.writeString(this.authTypeDes);
        dest.writeString(this.operatorType);
        dest.writeInt(this.operatorIntType);
        dest.writeString(this.token);
        dest.writeString(this.agreementUrl);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a String written as null reads back as null.
     */
    protected MobileBean(Parcel in) {
        this.resultCode = in.readInt();
        this.desc = in.readString();
        this.authType = in.readString();
        this.openId = in.readInt();
        this.securityphone = in.readString();
        this.authTypeDes = in.readString();
        this.operatorType = in.readString();
        this.operatorIntType = in.readInt();
        this.token = in.readString();
        this.agreementUrl = in.readString();
    }

    @Override
    public String toString() {
        return "MobileBean{" +
                "resultCode=" + resultCode +
                ", desc='" + desc + '\'' +
                ", authType='" + authType + '\'' +
                ", openId=" + openId +
                ", securityphone='" + securityphone + '\'' +
                ", authTypeDes='" + authTypeDes + '\'' +
                ", operatorType='" + operatorType + '\'' +
                ", operatorIntType=" + operatorIntType +
                ", token='" + token + '\'' +
                ", agreementUrl='" + agreementUrl + '\'' +
                '}';
    }
}
