/*
 * Holds one user's numeric udbId, nickname and avatar string as a JCE struct that can also pass
 * through Android Parcels. writeTo and readFrom share tag numbers 0, 1 and 2, and the Parcel path
 * is built on them. writeToParcel stores the writeTo encoding as one byte array, and CREATOR
 * decodes that array with readFrom into a fresh instance. equals and hashCode cover the same three
 * fields, so equal objects hash alike.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class PlayUser extends JceStruct implements Parcelable
        ,Cloneable {

    /**
     * Reads back the single byte array that writeToParcel stored, so the two must stay paired.
     */
    public static final Parcelable.Creator<PlayUser> CREATOR = new Parcelable.Creator<PlayUser>() {
        @Override
        public PlayUser createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(buf);
            PlayUser temp = new PlayUser();
            temp.readFrom(input);
            return temp;
        }

        @Override
        public PlayUser[] newArray(int size) {
            return new PlayUser[size];
        }
    };
    public long udbId = 0L;
    public String nickName = "";
    public String avatar = "";


    /**
     * Leaves udbId at 0 and both strings empty; CREATOR fills this instance through readFrom.
     */
    public PlayUser() {
        setUdbId(udbId);
        setNickName(nickName);
        setAvatar(avatar);
    }

    public PlayUser(long udbId, String nickName, String avatar) {
        setUdbId(udbId);
        setNickName(nickName);
        setAvatar(avatar);
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        PlayUser other = (PlayUser) ojb;
        return (JceUtil.equals(this.udbId, other.udbId)) &&
                (JceUtil.equals((Object) this.nickName, (Object) other.nickName)) &&
                (JceUtil.equals((Object) this.avatar, (Object) other.avatar));
    }

    /**
     * Folds the three field hashes with multiplier 31 from a seed of 1, which expands to 29791 +
     * 961*h(udbId) + 31*h(nickName) + h(avatar), wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        i = m * i + JceUtil.hashCode(this.udbId);
        i = m * i + JceUtil.hashCode(this.nickName);
        i = m * i + JceUtil.hashCode(this.avatar);
        return i;
    }

    /**
     * Returns what super.clone() produces; a CloneNotSupportedException is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * udbId is always written under tag 0, while a null nickName or avatar is skipped, so that tag
     * is absent from the output. The tags here must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbId, 0);
        if (null != this.nickName) {
            _os.write(this.nickName, 1);
        }
        if (null != this.avatar) {
            _os.write(this.avatar, 2);
        }
    }

    /**
     * Every tag is read as optional; for udbId the current value is passed in as the fallback used
     * when tag 0 is missing.
     */
    public void readFrom(JceInputStream _is) {
        setUdbId(_is.read(this.udbId, 0, false));
        setNickName(_is.readString(1, false));
        setAvatar(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatar, "avatar");
    }

    /**
     * flag is not used: the whole struct is encoded with writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.PlayUser";
    }

    public String className() {
        return "Wolf.PlayUser";
    }

    public int describeContents() {
        return 0;
    }
}
