/*
 * Describes one user: a long id, name and avatar strings, a nested UserAccount and a series of int
 * status fields. It converts that user to and from the JCE tagged binary format, and its Android
 * Parcel support is layered on the same encoding. writeTo emits the fourteen fields under tags 0
 * through 13, and readFrom reads them back under the same tags in the same ascending order, so the
 * two methods must be changed together. writeToParcel and CREATOR simply carry the JCE bytes as
 * one byte array, and equals and hashCode span all fourteen fields.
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

public class BaseUserInfo extends JceStruct implements Parcelable, Cloneable {

    public long udbId = 0;
    public String nickName = "";
    public String avatar = "";
    public int sex = 0;
    public String systemId = "";
    public UserAccount userAccount = null;
    public String usedItemsStr = "";
    public int relation = 0;
    public int online = 0;
    public int gaming = 0;
    public int type = 0;
    public int banStatus = 0;
    public int udbBanStatus = 0;
    public int inRoom = 0;

    /**
     * Routes every field's initializer through its setter, leaving strings empty, numbers zero and
     * userAccount null; CREATOR starts decoding from this state.
     */
    public BaseUserInfo() {
        setUdbId(this.udbId);
        setNickName(this.nickName);
        setAvatar(this.avatar);
        setSex(this.sex);
        setSystemId(this.systemId);
        setUserAccount(this.userAccount);
        setUsedItemsStr(this.usedItemsStr);
        setRelation(this.relation);
        setOnline(this.online);
        setGaming(this.gaming);
        setType(this.type);
        setBanStatus(this.banStatus);
        setUdbBanStatus(this.udbBanStatus);
        setInRoom(this.inRoom);
    }

    /**
     * Takes all fourteen values in tag order and stores them unchanged; null strings or a null
     * userAccount are accepted and only affect what writeTo emits.
     */
    public BaseUserInfo(long udbId, String nickName, String avatar, int sex, String systemId, UserAccount userAccount, String usedItemsStr, int relation, int online, int gaming, int type, int banStatus, int udbBanStatus, int inRoom) {
        setUdbId(udbId);
        setNickName(nickName);
        setAvatar(avatar);
        setSex(sex);
        setSystemId(systemId);
        setUserAccount(userAccount);
        setUsedItemsStr(usedItemsStr);
        setRelation(relation);
        setOnline(online);
        setGaming(gaming);
        setType(type);
        setBanStatus(banStatus);
        setUdbBanStatus(udbBanStatus);
        setInRoom(inRoom);
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public UserAccount getUserAccount() {
        return this.userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public String getUsedItemsStr() {
        return this.usedItemsStr;
    }

    public void setUsedItemsStr(String usedItemsStr) {
        this.usedItemsStr = usedItemsStr;
    }

    public int getRelation() {
        return this.relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getOnline() {
        return this.online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getGaming() {
        return this.gaming;
    }

    public void setGaming(int gaming) {
        this.gaming = gaming;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBanStatus() {
        return this.banStatus;
    }

    public void setBanStatus(int banStatus) {
        this.banStatus = banStatus;
    }

    public int getUdbBanStatus() {
        return this.udbBanStatus;
    }

    public void setUdbBanStatus(int udbBanStatus) {
        this.udbBanStatus = udbBanStatus;
    }

    public int getInRoom() {
        return this.inRoom;
    }

    public void setInRoom(int inRoom) {
        this.inRoom = inRoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses exact class equality, so subclasses never compare equal, and checks every field,
        // including the nested userAccount, through JceUtil.equals.
        if (o != null && getClass() == o.getClass()) {
            BaseUserInfo t = (BaseUserInfo) o;
            return JceUtil.equals(this.udbId, t.udbId) && JceUtil.equals((Object) this.nickName, (Object) t.nickName) && JceUtil.equals((Object) this.avatar, (Object) t.avatar) && JceUtil.equals(this.sex, t.sex) && JceUtil.equals((Object) this.systemId, (Object) t.systemId) && JceUtil.equals(this.userAccount, t.userAccount) && JceUtil.equals((Object) this.usedItemsStr, (Object) t.usedItemsStr) && JceUtil.equals(this.relation, t.relation) && JceUtil.equals(this.online, t.online) && JceUtil.equals(this.gaming, t.gaming) && JceUtil.equals(this.type, t.type) && JceUtil.equals(this.banStatus, t.banStatus) && JceUtil.equals(this.udbBanStatus, t.udbBanStatus) && JceUtil.equals(this.inRoom, t.inRoom);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode in the same field order as equals, so
        // equal objects hash alike; the long udbId is first reduced by JceUtil.hashCode to a
        // single int element.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode((Object) this.nickName), JceUtil.hashCode((Object) this.avatar), JceUtil.hashCode(this.sex), JceUtil.hashCode((Object) this.systemId), JceUtil.hashCode((Object) this.userAccount), JceUtil.hashCode((Object) this.usedItemsStr), JceUtil.hashCode(this.relation), JceUtil.hashCode(this.online), JceUtil.hashCode(this.gaming), JceUtil.hashCode(this.type), JceUtil.hashCode(this.banStatus), JceUtil.hashCode(this.udbBanStatus), JceUtil.hashCode(this.inRoom)});
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, null is returned instead of
        // propagating the exception, so callers must expect null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // udbId and the int fields are written unconditionally, while each of the five reference
        // fields is written only when non-null, so a null string or account leaves its tag out of
        // the stream instead of encoding an empty value.
        _os.write(this.udbId, 0);
        if (this.nickName != null) {
            _os.write(this.nickName, 1);
        }
        if (this.avatar != null) {
            _os.write(this.avatar, 2);
        }
        _os.write(this.sex, 3);
        if (this.systemId != null) {
            _os.write(this.systemId, 4);
        }
        if (this.userAccount != null) {
            _os.write(this.userAccount, 5);
        }
        if (this.usedItemsStr != null) {
            _os.write(this.usedItemsStr, 6);
        }
        _os.write(this.relation, 7);
        _os.write(this.online, 8);
        _os.write(this.gaming, 9);
        _os.write(this.type, 10);
        _os.write(this.banStatus, 11);
        _os.write(this.udbBanStatus, 12);
        _os.write(this.inRoom, 13);
    }

    /**
     * Shared decoding template for tag 5, created lazily by the first readFrom call and reused
     * across all instances.
     */
    static UserAccount cache_userAccount;

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads pass the current field value as the fallback returned when the tag is
        // absent; string reads take no fallback, so a missing string tag replaces the empty
        // default with whatever readString yields.
        setUdbId(_is.read(this.udbId, 0, false));
        setNickName(_is.readString(1, false));
        setAvatar(_is.readString(2, false));
        setSex(_is.read(this.sex, 3, false));
        setSystemId(_is.readString(4, false));
        // The template is created just before tag 5 is read, which keeps the reads in the
        // ascending tag order writeTo used.
        if (cache_userAccount == null) {
            cache_userAccount = new UserAccount();
        }
        // The decoded struct is cast back to UserAccount; a missing tag 5 is tolerated because
        // required is false.
        setUserAccount((UserAccount) _is.read((JceStruct) cache_userAccount, 5, false));
        setUsedItemsStr(_is.readString(6, false));
        setRelation(_is.read(this.relation, 7, false));
        setOnline(_is.read(this.online, 8, false));
        setGaming(_is.read(this.gaming, 9, false));
        setType(_is.read(this.type, 10, false));
        setBanStatus(_is.read(this.banStatus, 11, false));
        setUdbBanStatus(_is.read(this.udbBanStatus, 12, false));
        setInRoom(_is.read(this.inRoom, 13, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.sex, "sex");
        _ds.display(this.systemId, "systemId");
        // The explicit JceStruct cast picks the struct overload of JceDisplayer.display for the
        // nested account; the other fields use their primitive or String overloads.
        _ds.display((JceStruct) this.userAccount, "userAccount");
        _ds.display(this.usedItemsStr, "usedItemsStr");
        _ds.display(this.relation, "relation");
        _ds.display(this.online, "online");
        _ds.display(this.gaming, "gaming");
        _ds.display(this.type, "type");
        _ds.display(this.banStatus, "banStatus");
        _ds.display(this.udbBanStatus, "udbBanStatus");
        _ds.display(this.inRoom, "inRoom");
    }

    public static final Creator<BaseUserInfo> CREATOR = new Creator<BaseUserInfo>() {
        @Override
        public BaseUserInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: one byte array carries the entire JCE encoding, which
            // readFrom decodes into a default-constructed instance.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buffer);
            BaseUserInfo ret = new BaseUserInfo();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BaseUserInfo[] newArray(int size) {
            return new BaseUserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Ignores the flags argument and writes the writeTo output as a single byte array, the
        // only thing createFromParcel expects to find.
        JceOutputStream quo = new JceOutputStream();
        writeTo(quo);
        parcel.writeByteArray(quo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both names are hard-coded strings, so moving or renaming the class requires editing them by
     * hand.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BaseUserInfo";
    }

    public String className() {
        return "Wolf.BaseUserInfo";
    }

}
