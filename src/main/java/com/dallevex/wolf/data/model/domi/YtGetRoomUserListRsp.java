/*
 * Holds a response header and a list of room users, and converts them to and from tagged JCE
 * binary form, with the header at tag 0 and the user list at tag 1. writeTo and readFrom must keep
 * those tags in step. The Parcelable methods route through them, so the whole object travels in a
 * Parcel as one JCE byte array.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtGetRoomUserListRsp extends JceStruct implements Parcelable, Cloneable {
    public YtResponseHeader tHeader = null;
    /**
     * Stays null until it is assigned; while it is null, writeTo omits tag 1 entirely.
     */
    public ArrayList<YtRoomUser> vUser = null;

    public YtGetRoomUserListRsp() {
        // Re-applies the null defaults through the setters, so a new instance has neither a header
        // nor a user list.
        setTHeader(this.tHeader);
        setVUser(this.vUser);
    }

    public YtGetRoomUserListRsp(YtResponseHeader tHeader, ArrayList<YtRoomUser> vUser) {
        setTHeader(tHeader);
        setVUser(vUser);
    }

    // Getter Setter

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public ArrayList<YtRoomUser> getVUser() {
        return this.vUser;
    }

    public void setVUser(ArrayList<YtRoomUser> vUser) {
        this.vUser = vUser;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        YtGetRoomUserListRsp other = (YtGetRoomUserListRsp) obj;
        // Two responses are equal only when JceUtil.equals holds for both the header and the user
        // list.
        return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.vUser, other.vUser);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vUser)});
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException ex2) {

        }

        return object;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tHeader != null) {
            _os.write(this.tHeader, 0);
        }

        // An empty but non-null list is still written at tag 1; only null skips it.
        if (this.vUser != null) {
            _os.write(this.vUser, 1);
        }
    }

    static YtResponseHeader cacheTHeader;
    /**
     * Like cacheTHeader, this is shared by all instances and built once; its single YtRoomUser
     * element tells the reader which element type to decode for tag 1.
     */
    static ArrayList<YtRoomUser> cacheVUser;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheTHeader) {
            cacheTHeader = new YtResponseHeader();
        }

        this.setTHeader((YtResponseHeader) _is.read(cacheTHeader, 0, false));
        // Filled only on the first call; later calls reuse the same one-element list as the read
        // template.
        if (null == cacheVUser) {
            cacheVUser = new ArrayList<>();
            YtRoomUser _item0 = new YtRoomUser();
            cacheVUser.add(_item0);
        }

        this.setVUser((ArrayList<YtRoomUser>) _is.read((Object) cacheVUser, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tHeader, "tHeader");
        _ds.display(this.vUser, "vUser");
    }

    public static final Creator<YtGetRoomUserListRsp> CREATOR = new Creator<YtGetRoomUserListRsp>() {
        @Override
        public YtGetRoomUserListRsp createFromParcel(Parcel _p) {
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(bytes);

            YtGetRoomUserListRsp _tmp = new YtGetRoomUserListRsp();
            _tmp.readFrom(_is);

            return _tmp;
        }

        @Override
        public YtGetRoomUserListRsp[] newArray(int _size) {
            return new YtGetRoomUserListRsp[_size];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Encodes with writeTo into a new stream and writes the bytes as a single array, which
        // createFromParcel reads back with createByteArray.
        this.writeTo(_os);

        _p.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "DOMI.YtGetRoomUserListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomUserListRsp";
    }

}
