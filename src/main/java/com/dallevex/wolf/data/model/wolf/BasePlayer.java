/*
 * Holds one player entry (a nested BaseUserInfo plus seat, role, comp, gained experience and title
 * fields) and moves it between the JCE tagged binary format and Android Parcels. writeTo and
 * readFrom encode and decode the fields under tags 0 through 5. The Parcelable path wraps exactly
 * that encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR reads them back
 * into a fresh default instance. equals and hashCode cover all six fields, so two players are
 * equal only when their nested user info is equal too.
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

public class BasePlayer extends JceStruct implements Parcelable, Cloneable {

    public BaseUserInfo userInfo = null;
    public int seatIndex = 0;
    public int roleId = 0;
    public int comp = 0;
    public int gainedExpr = 0;
    public String gainedTitle = "";

    /**
     * Passes each field's own initializer back through its setter, so a new player starts with a
     * null userInfo, zero numbers and an empty title, the state that readFrom overlays.
     */
    public BasePlayer() {
        setUserInfo(this.userInfo);
        setSeatIndex(this.seatIndex);
        setRoleId(this.roleId);
        setComp(this.comp);
        setGainedExpr(this.gainedExpr);
        setGainedTitle(this.gainedTitle);
    }

    public BasePlayer(BaseUserInfo userInfo, int seatIndex, int roleId, int comp, int gainedExpr, String gainedTitle) {
        setUserInfo(userInfo);
        setSeatIndex(seatIndex);
        setRoleId(roleId);
        setComp(comp);
        setGainedExpr(gainedExpr);
        setGainedTitle(gainedTitle);
    }

    public BaseUserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getSeatIndex() {
        return this.seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getComp() {
        return this.comp;
    }

    public void setComp(int comp) {
        this.comp = comp;
    }

    public int getGainedExpr() {
        return this.gainedExpr;
    }

    public void setGainedExpr(int gainedExpr) {
        this.gainedExpr = gainedExpr;
    }

    public String getGainedTitle() {
        return this.gainedTitle;
    }

    public void setGainedTitle(String gainedTitle) {
        this.gainedTitle = gainedTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact same class rather than using instanceof means a subclass instance
        // never equals a BasePlayer.
        if (o != null && getClass() == o.getClass()) {
            BasePlayer t = (BasePlayer) o;
            return JceUtil.equals(this.userInfo, t.userInfo) && JceUtil.equals(this.seatIndex, t.seatIndex) && JceUtil.equals(this.roleId, t.roleId) && JceUtil.equals(this.comp, t.comp) && JceUtil.equals(this.gainedExpr, t.gainedExpr) && JceUtil.equals((Object) this.gainedTitle, (Object) t.gainedTitle);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes, in the order equals checks them, as result = 31
        // * result + h starting from 1; two hashes 2 and 3 would give 31 * 33 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.userInfo), JceUtil.hashCode(this.seatIndex), JceUtil.hashCode(this.roleId), JceUtil.hashCode(this.comp), JceUtil.hashCode(this.gainedExpr), JceUtil.hashCode((Object) this.gainedTitle)});
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, null is returned, so callers
        // should check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out, so their tag is absent from the stream, while the ints
        // are always written; these tag numbers must match readFrom's.
        if (this.userInfo != null) {
            _os.write(this.userInfo, 0);
        }
        _os.write(this.seatIndex, 1);
        _os.write(this.roleId, 2);
        _os.write(this.comp, 3);
        _os.write(this.gainedExpr, 4);
        if (this.gainedTitle != null) {
            _os.write(this.gainedTitle, 5);
        }
    }

    /**
     * Template struct for decoding tag 0, created on the first readFrom call and then shared by
     * every BasePlayer.
     */
    static BaseUserInfo cache_userInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new BaseUserInfo();
        }
        setUserInfo((BaseUserInfo) _is.read((JceStruct) cache_userInfo, 0, false));
        // Each numeric read passes the field's current value as the fallback for a missing tag, so
        // an absent tag keeps the default.
        setSeatIndex(_is.read(this.seatIndex, 1, false));
        setRoleId(_is.read(this.roleId, 2, false));
        setComp(_is.read(this.comp, 3, false));
        setGainedExpr(_is.read(this.gainedExpr, 4, false));
        setGainedTitle(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.seatIndex, "seatIndex");
        _ds.display(this.roleId, "roleId");
        _ds.display(this.comp, "comp");
        _ds.display(this.gainedExpr, "gainedExpr");
        _ds.display(this.gainedTitle, "gainedTitle");
    }

    public static final Creator<BasePlayer> CREATOR = new Creator<BasePlayer>() {
        @Override
        public BasePlayer createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the parcel holds one byte array with the whole JCE encoding.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buffer);
            BasePlayer ret = new BasePlayer();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BasePlayer[] newArray(int size) {
            return new BasePlayer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored.
        JceOutputStream quo = new JceOutputStream();
        writeTo(quo);
        parcel.writeByteArray(quo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BasePlayer";
    }

    public String className() {
        return "Wolf.BasePlayer";
    }

}
