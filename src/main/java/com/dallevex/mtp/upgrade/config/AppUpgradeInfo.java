/*
 * Bundles what one app upgrade needs (two flags that start as true, a name, a path, and the update
 * request and response) so it can be handed between Android components as a Parcelable. Every
 * setter returns this, so values can be chained in one expression. The request and response travel
 * inside the same parcel through their own Parcelable code, and getDownloadUrl picks the first URL
 * out of the response.
 */
package com.dallevex.mtp.upgrade.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;

public class AppUpgradeInfo implements Parcelable {

    //自动安装
    private boolean autoInstall = true;
    //是否通知安装
    private boolean notificationShow = true;
    private String name = "";
    private String path;
    private GetAppUpdateInfoReq updateReq;
    private GetAppUpdateInfoRsp updateRsp;

    public AppUpgradeInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two flag bytes, two strings,
     * then the request and the response. A change on one side must be mirrored on the other, or
     * every later field is misread. Any nonzero byte reads as true.
     */
    protected AppUpgradeInfo(Parcel in) {
        autoInstall = in.readByte() != 0;
        notificationShow = in.readByte() != 0;
        name = in.readString();
        path = in.readString();
        // Each nested object is loaded with its own class's loader so its CREATOR can be found.
        updateReq = in.readParcelable(GetAppUpdateInfoReq.class.getClassLoader());
        updateRsp = in.readParcelable(GetAppUpdateInfoRsp.class.getClassLoader());
    }

    public static final Creator<AppUpgradeInfo> CREATOR = new Creator<AppUpgradeInfo>() {
        @Override
        public AppUpgradeInfo createFromParcel(Parcel in) {
            return new AppUpgradeInfo(in);
        }

        @Override
        public AppUpgradeInfo[] newArray(int size) {
            return new AppUpgradeInfo[size];
        }
    };

    public GetAppUpdateInfoReq getUpdateReq() {
        return updateReq;
    }

    public AppUpgradeInfo setUpdateReq(GetAppUpdateInfoReq updateReq) {
        this.updateReq = updateReq;
        return this;
    }

    /**
     * Returns the first entry of the response's download list, or an empty string when the
     * response is missing, its list is null or the list is empty; with two URLs in the list, only
     * the first comes back.
     */
    public String getDownloadUrl() {
        if (updateRsp == null || updateRsp.vDownloadUrl == null || updateRsp.vDownloadUrl.isEmpty()) {
            return "";
        }
        return updateRsp.vDownloadUrl.get(0);
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public AppUpgradeInfo setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public boolean isNotificationShow() {
        return notificationShow;
    }

    public AppUpgradeInfo setNotificationShow(boolean notificationShow) {
        this.notificationShow = notificationShow;
        return this;
    }

    public String getName() {
        return name;
    }

    public AppUpgradeInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getPath() {
        return path;
    }

    @Deprecated
    public AppUpgradeInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public GetAppUpdateInfoRsp getUpdateRsp() {
        return updateRsp;
    }

    public AppUpgradeInfo setUpdateRsp(GetAppUpdateInfoRsp updateRsp) {
        this.updateRsp = updateRsp;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, to match the readByte
        // calls in the parcel constructor.
        dest.writeByte(autoInstall ? (byte) 1 : (byte) 0);
        dest.writeByte(notificationShow ? (byte) 1 : (byte) 0);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(updateReq, flags);
        dest.writeParcelable(updateRsp, flags);
    }

    @Override
    public String toString() {
        return "AppUpgradeInfo{" +
                "mAutoInstall=" + autoInstall +
                ", mNotiveficationShow=" + notificationShow +
                ", mName='" + name + '\'' +
                ", mPath='" + path + '\'' +
                '}';
    }
}
