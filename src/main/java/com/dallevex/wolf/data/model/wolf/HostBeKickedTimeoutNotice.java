/*
 * Carries a notice made of a room id, a host's user info, a timeout in seconds and a long start
 * value, stored under JCE tags 0 to 3. writeTo and readFrom must keep the same tag numbers. The
 * Parcelable path reuses that encoding: writeToParcel writes the JCE bytes as one byte array, and
 * CREATOR decodes them into a new instance. equals, hashCode and display cover the same four
 * fields in tag order.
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

public class HostBeKickedTimeoutNotice
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created on the first readFrom call. It is passed to the stream
     * as the template for the struct at tag 1.
     */
    static BaseUserInfo cache_hostUserInfo;
    /**
     * The fields are initialized before this body runs. The setters therefore store the declared
     * defaults (zeros and a null host) unchanged.
     */
    public HostBeKickedTimeoutNotice() {
        setRoomId(this.roomId);
        setHostUserInfo(this.hostUserInfo);
        setTimeoutSecond(this.timeoutSecond);
        setGmtStart(this.gmtStart);
    }

    public HostBeKickedTimeoutNotice(long roomId, BaseUserInfo hostUserInfo, int timeoutSecond, long gmtStart) {
        setRoomId(roomId);
        setHostUserInfo(hostUserInfo);
        setTimeoutSecond(timeoutSecond);
        setGmtStart(gmtStart);
    }

    public String className() {
        return "Wolf.HostBeKickedTimeoutNotice";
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
        displayer.display(this.roomId, "roomId");
        displayer.display(this.hostUserInfo, "hostUserInfo");
        displayer.display(this.timeoutSecond, "timeoutSecond");
        displayer.display(this.gmtStart, "gmtStart");
    }

    /**
     * Only an object of the exact same class can be equal. All four fields must match through
     * JceUtil.equals, and the host struct is included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        HostBeKickedTimeoutNotice other = (HostBeKickedTimeoutNotice) o;
        return (JceUtil.equals(this.roomId, other.roomId)) && (JceUtil.equals(this.hostUserInfo, other.hostUserInfo)) && (JceUtil.equals(this.timeoutSecond, other.timeoutSecond)) && (JceUtil.equals(this.gmtStart, other.gmtStart));
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.HostBeKickedTimeoutNotice";
    }

    public BaseUserInfo getHostUserInfo() {
        return this.hostUserInfo;
    }

    public long getGmtStart() {
        return this.gmtStart;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int getTimeoutSecond() {
        return this.timeoutSecond;
    }

    /**
     * Hashes the same four fields that equals compares, so equal notices give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.hostUserInfo), JceUtil.hashCode(this.timeoutSecond), JceUtil.hashCode(this.gmtStart)});
    }

    /**
     * The primitives pass their current value as the default with required set to false, so a
     * missing tag keeps the existing value. The tags here must match writeTo.
     */
    public void readFrom(JceInputStream inputStream) {
        setRoomId(inputStream.read(this.roomId, 0, false));
        if (cache_hostUserInfo == null) {
            cache_hostUserInfo = new BaseUserInfo();
        }
        setHostUserInfo((BaseUserInfo) inputStream.read(cache_hostUserInfo, 1, false));
        setTimeoutSecond(inputStream.read(this.timeoutSecond, 2, false));
        setGmtStart(inputStream.read(this.gmtStart, 3, false));
    }

    public void setGmtStart(long gmtStart) {
        this.gmtStart = gmtStart;
    }

    public void setHostUserInfo(BaseUserInfo hostUserInfo) {
        this.hostUserInfo = hostUserInfo;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTimeoutSecond(int timeoutSecond) {
        this.timeoutSecond = timeoutSecond;
    }

    /**
     * hostUserInfo at tag 1 is left out when null, while the other three tags are always written,
     * zero included. Example: roomId 5 with no host writes only tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        if (this.hostUserInfo != null) {
            outputStream.write(this.hostUserInfo, 1);
        }
        outputStream.write(this.timeoutSecond, 2);
        outputStream.write(this.gmtStart, 3);
    }

    /**
     * The whole JCE encoding goes into the parcel as a single byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Rebuilds the notice by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default instance.
     */
    public static final Creator<HostBeKickedTimeoutNotice> CREATOR = new Creator<HostBeKickedTimeoutNotice>() {
        public HostBeKickedTimeoutNotice createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            HostBeKickedTimeoutNotice notice = new HostBeKickedTimeoutNotice();
            notice.readFrom(inputStream);
            return notice;
        }

        public HostBeKickedTimeoutNotice[] newArray(int size) {
            return new HostBeKickedTimeoutNotice[size];
        }
    };
    /**
     * The fields are public, so callers can also assign them directly without going through the
     * setters.
     */
    public long gmtStart = 0L;
    public BaseUserInfo hostUserInfo = null;
    public long roomId = 0L;
    public int timeoutSecond = 0;

}
