/*
 * Holds two long identifiers and four strings and maps them onto Jce tags 0 to 5 in declaration
 * order. writeTo always emits the two longs (tags 0 and 4) and skips any null string. readFrom
 * treats every tag as optional, so the longs keep their current values when their tags are absent.
 * The Parcelable support wraps exactly this encoding, and equals, hashCode and display walk the
 * same six fields in the same order.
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

public class RoomBoardInfo extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<RoomBoardInfo> CREATOR = new Parcelable.Creator<RoomBoardInfo>() {
        // Each parcel holds one byte array, the Jce bytes from writeToParcel, decoded here into a
        // fresh default instance.
        public RoomBoardInfo createFromParcel(Parcel _input) {
            byte[] buffer = _input.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(buffer);
            RoomBoardInfo _resp = new RoomBoardInfo();
            _resp.readFrom(_os);
            return _resp;
        }

        public RoomBoardInfo[] newArray(int size) {
            return new RoomBoardInfo[size];
        }
    };
    /**
     * Tag 0 on the wire; tag numbers follow the field order down to name at tag 5.
     */
    public long boardConfigId;
    public String title;
    public String roleInfo;
    public String boardInfo;
    public long boardGroupId;
    public String name;

    /**
     * Defaults are zeros and empty strings, so a new instance encodes all six tags.
     */
    public RoomBoardInfo() {
        this.boardConfigId = 0;
        this.title = "";
        this.roleInfo = "";
        this.boardInfo = "";
        this.boardGroupId = 0;
        this.name = "";
        setBoardConfigId(this.boardConfigId);
        setTitle(this.title);
        setRoleInfo(this.roleInfo);
        setBoardInfo(this.boardInfo);
        setBoardGroupId(this.boardGroupId);
        setName(this.name);
    }

    /**
     * Values pass through the setters as given; a null string here later drops its tag from the
     * encoding.
     */
    public RoomBoardInfo(long boardConfigId, String title, String roleInfo, String boardInfo, long boardGroupId, String name) {
        this.boardConfigId = 0;
        this.title = "";
        this.roleInfo = "";
        this.boardInfo = "";
        this.boardGroupId = 0;
        this.name = "";
        setBoardConfigId(boardConfigId);
        setTitle(title);
        setRoleInfo(roleInfo);
        setBoardInfo(boardInfo);
        setBoardGroupId(boardGroupId);
        setName(name);
    }

    public long getBoardConfigId() {
        return this.boardConfigId;
    }

    public void setBoardConfigId(long boardConfigId) {
        this.boardConfigId = boardConfigId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoleInfo() {
        return this.roleInfo;
    }

    public void setRoleInfo(String roleInfo) {
        this.roleInfo = roleInfo;
    }

    public String getBoardInfo() {
        return this.boardInfo;
    }

    public void setBoardInfo(String boardInfo) {
        this.boardInfo = boardInfo;
    }

    public long getBoardGroupId() {
        return this.boardGroupId;
    }

    public void setBoardGroupId(long boardGroupId) {
        this.boardGroupId = boardGroupId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        RoomBoardInfo t = (RoomBoardInfo) o;
        // All six fields must match, and the getClass comparison above keeps subclass instances
        // unequal.
        return (JceUtil.equals(this.boardConfigId, t.boardConfigId) &&
                JceUtil.equals(this.title, t.title) &&
                JceUtil.equals(this.roleInfo, t.roleInfo) &&
                JceUtil.equals(this.boardInfo, t.boardInfo) &&
                JceUtil.equals(this.boardGroupId, t.boardGroupId) &&
                JceUtil.equals(this.name, t.name));
    }

    public int hashCode() {
        // Arrays.hashCode over the six per-field hashes in tag order, matching the fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.boardConfigId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.roleInfo),
                JceUtil.hashCode(this.boardInfo), JceUtil.hashCode(this.boardGroupId), JceUtil.hashCode(this.name)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Example: with title null and every other string set, the output carries tags 0, 2, 3, 4 and
     * 5 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.boardConfigId, 0);
        if (null != this.title) {
            _os.write(this.title, 1);
        }
        if (null != this.roleInfo) {
            _os.write(this.roleInfo, 2);
        }
        if (null != this.boardInfo) {
            _os.write(this.boardInfo, 3);
        }
        _os.write(this.boardGroupId, 4);
        if (null != this.name) {
            _os.write(this.name, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Long reads pass the current value as the fallback, so a missing tag 0 or 4 keeps the
        // prior id.
        setBoardConfigId(_is.read(this.boardConfigId, 0, false));
        // String tags 1, 2, 3 and 5 are all read as optional.
        setTitle(_is.readString(1, false));
        setRoleInfo(_is.readString(2, false));
        setBoardInfo(_is.readString(3, false));
        setBoardGroupId(_is.read(this.boardGroupId, 4, false));
        setName(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.boardConfigId, "boardConfigId");
        _ds.display(this.title, "title");
        _ds.display(this.roleInfo, "roleInfo");
        _ds.display(this.boardInfo, "boardInfo");
        _ds.display(this.boardGroupId, "boardGroupId");
        _ds.display(this.name, "name");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the Parcel holds only the Jce byte array.
     */
    public void writeToParcel(Parcel _output, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _output.writeByteArray(_os.toByteArray());
    }

    /**
     * Struct name in the Jce namespace Wolf; fullClassName gives the Java class name.
     */
    public String className() {
        return "Wolf.RoomBoardInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoomBoardInfo";
    }
}
