/*
 * Holds a response made of a response header at tag 0 and a list of room users at tag 1, and
 * converts it to and from the Jce tagged binary format. writeTo and readFrom must use the same tag
 * numbers, because Android parceling depends on them as well. writeToParcel encodes the object
 * with writeTo and stores the bytes, and CREATOR rebuilds an instance by wrapping those bytes and
 * calling readFrom. equals, hashCode and display all cover the same two fields.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtGetRoomAdminRsp extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Type template for decoding tag 0; the first readFrom creates it and every instance of this
     * class then shares it.
     */
    static YtResponseHeader cache_tHeader;
    /**
     * Type template for the tag 1 list, shared by all instances; the first readFrom fills it with
     * one sample element.
     */
    static ArrayList<YtRoomUser> cache_vUser;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter gets the field's own initial value, so a new instance starts with both fields
     * null.
     */
    public YtGetRoomAdminRsp() {
        setTHeader(this.tHeader);
        setVUser(this.vUser);
    }

    public String className() {
        return "DOMI.YtGetRoomAdminRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtGetRoomAdminRsp";
    }

    public YtGetRoomAdminRsp(YtResponseHeader header, ArrayList<YtRoomUser> users) {
        setTHeader(header);
        setVUser(users);
    }

    public YtResponseHeader tHeader = null;

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader header) {
        this.tHeader = header;
    }

    public ArrayList<YtRoomUser> vUser = null;

    public ArrayList<YtRoomUser> getVUser() {
        return this.vUser;
    }

    public void setVUser(ArrayList<YtRoomUser> users) {
        this.vUser = users;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        YtGetRoomAdminRsp other = (YtGetRoomAdminRsp) obj;
        // Compares the same two fields that hashCode combines, so equal objects give equal hashes.
        return (JceUtil.equals(this.tHeader, other.tHeader)) && (JceUtil.equals(this.vUser, other.vUser));
    }

    @Override
    public int hashCode() {
        // Packs the two field hashes into an int array in tag order and lets Arrays.hashCode
        // combine them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vUser)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null field writes no tag at all, and readFrom reads each tag as optional, so such a
        // gap decodes without error.
        if (this.tHeader != null) {
            out.write(this.tHeader, 0);
        }
        if (this.vUser != null) {
            out.write(this.vUser, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        // The false argument marks tag 0 as optional, so a stream without a header still decodes.
        setTHeader((YtResponseHeader) in.read(cache_tHeader, 0, false));
        // the sample element tells the decoder the list's element type
        if (cache_vUser == null) {
            cache_vUser = new ArrayList();
            YtRoomUser sampleUser = new YtRoomUser();
            cache_vUser.add(sampleUser);
        }
        setVUser((ArrayList) in.read((Object) cache_vUser, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.vUser, "vUser");
    }

    /**
     * The parcel payload is a single byte array holding the Jce encoding that writeToParcel
     * produced.
     */
    public static final Parcelable.Creator<YtGetRoomAdminRsp> CREATOR = new Parcelable.Creator<YtGetRoomAdminRsp>() {

        @Override
        public YtGetRoomAdminRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();

            JceInputStream in = new JceInputStream();
            in.wrap(bytes);

            YtGetRoomAdminRsp rsp = new YtGetRoomAdminRsp();
            rsp.readFrom(in);

            return rsp;
        }

        @Override
        public YtGetRoomAdminRsp[] newArray(int size) {
            return new YtGetRoomAdminRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream; the parcel flags are not consulted.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
