/*
 * Holds three int counts encoded under Jce tags 0, 1 and 2 and carried through an Android Parcel
 * as that same encoding. Every field is a primitive, so writeTo writes all three tags each time.
 * readFrom treats each tag as optional and keeps the current value for any tag that is absent.
 * CREATOR feeds the parcel's bytes to readFrom on a new default instance, so missing counts come
 * out as 0.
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

public class RoomCounter extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RoomCounter> CREATOR = new Parcelable.Creator<RoomCounter>() {
        // Decodes the parcel's single byte array into a fresh instance whose counts start at 0.
        public RoomCounter createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(buffer);
            RoomCounter _resp = new RoomCounter();
            _resp.readFrom(_os);
            return _resp;
        }

        public RoomCounter[] newArray(int size) {
            return new RoomCounter[size];
        }
    };
    /**
     * 玩家人数
     */
    public int playerCount;

    /**
     * 准备人数
     */
    public int readyPlayerCount;

    /**
     * 看戏人数
     */
    public int audienceCount;

    /**
     * The setters only assign, so the default instance is all zeros, which is also the fallback
     * readFrom relies on when CREATOR decodes.
     */
    public RoomCounter() {
        this.playerCount = 0;
        this.readyPlayerCount = 0;
        this.audienceCount = 0;
        setPlayerCount(this.playerCount);
        setReadyPlayerCount(this.readyPlayerCount);
        setAudienceCount(this.audienceCount);
    }

    /**
     * Any int, negative ones included, is stored as given.
     */
    public RoomCounter(int playerCount, int readyPlayerCount, int audienceCount) {
        this.playerCount = 0;
        this.readyPlayerCount = 0;
        this.audienceCount = 0;
        setPlayerCount(playerCount);
        setReadyPlayerCount(readyPlayerCount);
        setAudienceCount(audienceCount);
    }

    public int getPlayerCount() {
        return this.playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public int getReadyPlayerCount() {
        return this.readyPlayerCount;
    }

    public void setReadyPlayerCount(int readyPlayerCount) {
        this.readyPlayerCount = readyPlayerCount;
    }

    public int getAudienceCount() {
        return this.audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RoomCounter t = (RoomCounter) o;
        // Equal only when all three counts match and both objects are exactly RoomCounter.
        return (JceUtil.equals(this.playerCount, t.playerCount) &&
                JceUtil.equals(this.readyPlayerCount, t.readyPlayerCount) &&
                JceUtil.equals(this.audienceCount, t.audienceCount));
    }

    public int hashCode() {
        // Built from the same three counts that equals compares, so equal counters always hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.playerCount), JceUtil.hashCode(this.readyPlayerCount), JceUtil.hashCode(this.audienceCount)});
    }

    public Object clone() {
        Object o = null;
        try {
            // The shallow copy duplicates the three int counts, so changing the copy's counts
            // leaves the original's alone.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * No null checks are needed here because every field is a primitive int.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.playerCount, 0);
        _os.write(this.readyPlayerCount, 1);
        _os.write(this.audienceCount, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Example: bytes holding only tag 2 = 7, read into a default instance, give playerCount 0,
        // readyPlayerCount 0 and audienceCount 7.
        setPlayerCount(_is.read(this.playerCount, 0, false));
        setReadyPlayerCount(_is.read(this.readyPlayerCount, 1, false));
        setAudienceCount(_is.read(this.audienceCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.playerCount, "playerCount");
        _ds.display(this.readyPlayerCount, "readyPlayerCount");
        _ds.display(this.audienceCount, "audienceCount");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Goes through writeTo, so a parcel carries the same tag layout as the wire; flags is not
     * consulted.
     */
    public void writeToParcel(Parcel _output, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _output.writeByteArray(_os.toByteArray());
    }

    /**
     * Jce struct name under the Wolf namespace, separate from the Java name in fullClassName.
     */
    public String className() {
        return "Wolf.RoomCounter";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoomCounter";
    }
}
