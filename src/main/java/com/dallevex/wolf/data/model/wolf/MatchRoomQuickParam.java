/*
 * Carries two long ids, a board config id under tag 0 and a board group id under tag 1, as a Jce
 * struct that Android Parcels move as Jce bytes. writeToParcel serializes through writeTo, and
 * CREATOR decodes through readFrom into a fresh default instance. Any change to tags or field
 * types must be made in both methods at once. equals, hashCode and display cover the same two
 * fields.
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

public class MatchRoomQuickParam extends JceStruct implements Parcelable, Cloneable {
    public long boardConfigId = 0;
    public long boardGroupId = 0;

    /**
     * The setters reassign each field its own initializer, so both ids stay 0 until set or read.
     */
    public MatchRoomQuickParam() {
        setBoardConfigId(this.boardConfigId);
        setBoardGroupId(this.boardGroupId);
    }

    public MatchRoomQuickParam(long boardConfigId, long boardGroupId) {
        setBoardConfigId(boardConfigId);
        setBoardGroupId(boardGroupId);
    }

    public long getBoardConfigId() {
        return this.boardConfigId;
    }

    public void setBoardConfigId(long boardConfigId) {
        this.boardConfigId = boardConfigId;
    }

    public long getBoardGroupId() {
        return this.boardGroupId;
    }

    public void setBoardGroupId(long boardGroupId) {
        this.boardGroupId = boardGroupId;
    }

    /**
     * Requires the same runtime class and equal values in both ids under JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean flag = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchRoomQuickParam other = (MatchRoomQuickParam) o;
        if (!JceUtil.equals(this.boardConfigId, other.boardConfigId) || !JceUtil.equals(this.boardGroupId, other.boardGroupId)) {
            flag = false;
        }
        return flag;
    }

    /**
     * Combines the two field hashes as 961 + 31*h0 + h1 through Arrays.hashCode, which matches the
     * fields used by equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.boardConfigId), JceUtil.hashCode(this.boardGroupId)});
    }

    /**
     * Object.clone copies both longs; null comes back only if super.clone throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.boardConfigId, 0);
        jceoutputstream.write(this.boardGroupId, 1);
    }

    public void readFrom(JceInputStream jce_inputstream) {
        // Each read falls back to the field's current value because required is false, so a
        // missing tag keeps 0 on a fresh instance.
        setBoardConfigId(jce_inputstream.read(this.boardConfigId, 0, false));
        setBoardGroupId(jce_inputstream.read(this.boardGroupId, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.boardConfigId, "boardConfigId");
        jceDisplayer.display(this.boardGroupId, "boardGroupId");
    }

    /**
     * Wraps the whole Jce encoding in one Parcel byte array; flags plays no part.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MatchRoomQuickParam> CREATOR = new Creator<MatchRoomQuickParam>() {
        public MatchRoomQuickParam createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            MatchRoomQuickParam _s = new MatchRoomQuickParam();
            _s.readFrom(_is);
            return _s;
        }

        public MatchRoomQuickParam[] newArray(int size) {
            return new MatchRoomQuickParam[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.MatchRoomQuickParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.MatchRoomQuickParam";
    }
}
