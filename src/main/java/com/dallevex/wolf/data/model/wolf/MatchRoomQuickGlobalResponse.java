/*
 * Holds an int flag and an optional RoomInfo as a Jce struct under tags 0 and 1, and passes it
 * through Android Parcels as a Jce byte array. writeTo omits tag 1 when roomInfo is null. readFrom
 * reads tag 1 by passing a static RoomInfo, shared by every instance, to the stream's read call.
 * writeToParcel and CREATOR run writeTo and readFrom over the same bytes, so the two methods must
 * keep matching tags.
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

public class MatchRoomQuickGlobalResponse extends JceStruct implements Parcelable, Cloneable {
    public int enteredFlag = 0;
    public RoomInfo roomInfo = null;

    /**
     * A default instance holds 0 and a null roomInfo, which is the state CREATOR fills through
     * readFrom.
     */
    public MatchRoomQuickGlobalResponse() {
        setEnteredFlag(this.enteredFlag);
        setRoomInfo(this.roomInfo);
    }

    public MatchRoomQuickGlobalResponse(int enteredFlag,
            RoomInfo roomInfo) {
        setEnteredFlag(enteredFlag);
        setRoomInfo(roomInfo);
    }

    public int getEnteredFlag() {
        return this.enteredFlag;
    }

    public void setEnteredFlag(int enteredFlag) {
        this.enteredFlag = enteredFlag;
    }

    public RoomInfo getRoomInfo() {
        return this.roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public boolean equals(Object o) {
        boolean flag = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchRoomQuickGlobalResponse other = (MatchRoomQuickGlobalResponse) o;
        // roomInfo is compared with JceUtil.equals rather than ==, so two responses holding
        // distinct but equal RoomInfo objects compare equal.
        if (!JceUtil.equals(this.enteredFlag, other.enteredFlag) || !JceUtil.equals(this.roomInfo, other.roomInfo)) {
            flag = false;
        }
        return flag;
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.enteredFlag), JceUtil.hashCode(this.roomInfo)});
    }

    /**
     * The copy is shallow: it shares the same RoomInfo object as the original, so changes made
     * through one are seen through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.enteredFlag, 0);
        // With a null roomInfo, nothing is written for tag 1, and the encoding holds only the
        // flag.
        if (this.roomInfo != null) {
            jceoutputstream.write(this.roomInfo, 1);
        }
    }

    public void readFrom(JceInputStream jce_inputstream) {
        setEnteredFlag(jce_inputstream.read(this.enteredFlag, 0, false));
        // The template is created lazily on the first readFrom of any instance and reused by every
        // later call; whatever read returns is cast to RoomInfo and stored.
        if (cache_roomInfo == null) {
            cache_roomInfo = new RoomInfo();
        }
        setRoomInfo((RoomInfo) jce_inputstream.read(cache_roomInfo, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.enteredFlag, "enteredFlag");
        jceDisplayer.display(this.roomInfo, "roomInfo");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MatchRoomQuickGlobalResponse> CREATOR = new Creator<MatchRoomQuickGlobalResponse>() {
        public MatchRoomQuickGlobalResponse createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            MatchRoomQuickGlobalResponse _s = new MatchRoomQuickGlobalResponse();
            _s.readFrom(_is);
            return _s;
        }

        public MatchRoomQuickGlobalResponse[] newArray(int size) {
            return new MatchRoomQuickGlobalResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.MatchRoomQuickGlobalResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.MatchRoomQuickGlobalResponse";
    }

    /**
     * Template argument for reading tag 1; it is static, so all instances share this one object.
     */
    static RoomInfo cache_roomInfo;
}
