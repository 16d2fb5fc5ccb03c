/*
 * Carries an int flag and a long group id as a Jce struct under tags 0 and 1, and moves it through
 * Android Parcels as Jce bytes. writeToParcel encodes with writeTo, and CREATOR builds a default
 * instance and decodes the same bytes with readFrom. Because of this, writeTo and readFrom must
 * always agree on tag numbers and types. equals, hashCode and display all cover both fields.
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

public class MatchRoomQuickGlobalParam extends JceStruct implements Parcelable, Cloneable {
    public int enterFlag = 0;
    public long boardGroupId = 0;

    /**
     * Reassigns each field its own initializer, so a default instance holds 0 in both fields;
     * CREATOR uses this as the starting state before readFrom overwrites it.
     */
    public MatchRoomQuickGlobalParam() {
        setEnterFlag(this.enterFlag);
        setBoardGroupId(this.boardGroupId);
    }

    public MatchRoomQuickGlobalParam(int enterFlag, long boardGroupId) {
        setEnterFlag(enterFlag);
        setBoardGroupId(boardGroupId);
    }

    public int getEnterFlag() {
        return this.enterFlag;
    }

    public void setEnterFlag(int enterFlag) {
        this.enterFlag = enterFlag;
    }

    public long getBoardGroupId() {
        return this.boardGroupId;
    }

    public void setBoardGroupId(long boardGroupId) {
        this.boardGroupId = boardGroupId;
    }

    /**
     * An exact class match is required, so an instance of a subclass never equals this one even
     * with the same field values.
     */
    public boolean equals(Object o) {
        boolean flag = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchRoomQuickGlobalParam other = (MatchRoomQuickGlobalParam) o;
        if (!JceUtil.equals(this.enterFlag, other.enterFlag) || !JceUtil.equals(this.boardGroupId, other.boardGroupId)) {
            flag = false;
        }
        return flag;
    }

    /**
     * For two hash values h0 and h1, Arrays.hashCode returns 961 + 31*h0 + h1, so swapping the
     * field order would change the result; it uses the same fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.enterFlag), JceUtil.hashCode(this.boardGroupId)});
    }

    /**
     * Object.clone copies both primitive fields; null is returned only if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.enterFlag, 0);
        jceoutputstream.write(this.boardGroupId, 1);
    }

    public void readFrom(JceInputStream jce_inputstream) {
        // The current value is passed as the fallback with required set to false, so an absent tag
        // leaves the field as it was.
        setEnterFlag(jce_inputstream.read(this.enterFlag, 0, false));
        setBoardGroupId(jce_inputstream.read(this.boardGroupId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.enterFlag, "enterFlag");
        jceDisplayer.display(this.boardGroupId, "boardGroupId");
    }

    /**
     * The Parcel holds a single byte array with the Jce encoding, and flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MatchRoomQuickGlobalParam> CREATOR = new Creator<MatchRoomQuickGlobalParam>() {
        public MatchRoomQuickGlobalParam createFromParcel(Parcel _in) {
            // Reads back the byte array written by writeToParcel, so the read must follow the same
            // Parcel order.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            MatchRoomQuickGlobalParam _s = new MatchRoomQuickGlobalParam();
            _s.readFrom(_is);
            return _s;
        }

        public MatchRoomQuickGlobalParam[] newArray(int size) {
            return new MatchRoomQuickGlobalParam[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.MatchRoomQuickGlobalParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.MatchRoomQuickGlobalParam";
    }
}
