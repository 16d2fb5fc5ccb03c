/*
 * Holds one seat in a room as a JCE struct: a seat index, a status code and the seated user's
 * BaseUserInfo. writeTo and readFrom fix the wire layout by tag numbers 0 to 2. The Parcelable
 * methods reuse that same JCE encoding, so a parcel carries the whole struct as a single byte
 * array. equals, hashCode and display all walk the same three fields in tag order.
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

public class RoomUser extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JCE stream and decoding it
     * with readFrom. This must mirror writeToParcel, which writes exactly one byte array.
     */
    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            RoomUser _data = new RoomUser();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };
    public int seatIndex = 0;
    public int status = 0;
    public BaseUserInfo user = null;

    /**
     * Only routes the field defaults (0, 0, null) through the setters; the result is the same as
     * plain field initialisation.
     */
    public RoomUser() {
        this.setSeatIndex(this.seatIndex);
        this.setStatus(this.status);
        this.setUser(this.user);
    }

    public RoomUser(int seatIndex, int status, BaseUserInfo user) {
        this.setSeatIndex(seatIndex);
        this.setStatus(status);
        this.setUser(user);
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BaseUserInfo getUser() {
        return user;
    }

    public void setUser(BaseUserInfo user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RoomUser that = (RoomUser) o;
        // The user is compared through JceUtil, so two seats are equal when their BaseUserInfo
        // values compare equal, not only when they share a reference.
        return (JceUtil.equals(seatIndex, that.seatIndex) && JceUtil.equals(status, that.status) && JceUtil.equals(user, that.user));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2, so the
        // field order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(seatIndex), JceUtil.hashCode(status), JceUtil.hashCode(user)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same BaseUserInfo object.
            // Because the class implements Cloneable, the catch is not reached.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(seatIndex, 0);
        _os.write(status, 1);
        // A null user writes nothing for tag 2, so any reader must treat that tag as optional.
        if (null != this.user) {
            _os.write(this.user, 2);
        }

    }

    /**
     * Shared by every instance and created lazily on first read. It only serves readFrom as a
     * template naming the struct type to decode at tag 2.
     */
    static BaseUserInfo cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback for an absent tag; on the fresh
        // instance built by CREATOR that is 0.
        this.setSeatIndex(_is.read(this.seatIndex, 0, false));
        this.setStatus(_is.read(this.status, 1, false));
        if (null == cache_user) {
            cache_user = new BaseUserInfo();
        }
        this.setUser((BaseUserInfo) _is.read(cache_user, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(seatIndex, "seatIndex");
        _ds.display(status, "status");
        _ds.display(user, "user");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument is ignored; only the JCE bytes go into the parcel.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.RoomUser";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoomUser";
    }
}
