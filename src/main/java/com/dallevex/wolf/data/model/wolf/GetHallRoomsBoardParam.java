/*
 * Carries one board selection, a group id plus an optional list of config ids, and converts it to
 * and from the JCE tagged binary form. writeTo and readFrom fix the wire layout: tag 0 holds the
 * group id and tag 1 holds the id list. writeToParcel and CREATOR reuse that same encoding to pass
 * the object through an Android Parcel as one byte array. equals and hashCode rest on the same two
 * fields, and display renders both for debug text.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetHallRoomsBoardParam extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Stores both values through the setters; the list reference is kept as passed, so later
     * changes the caller makes to it show up in writeTo.
     */
    public GetHallRoomsBoardParam(long boardGroupId, ArrayList<Long> boardConfigIds) {
        this.setBoardGroupId(boardGroupId);
        this.setBoardConfigIds(boardConfigIds);
    }
    /**
     * Field initializers have already run, so these calls reassign 0 and null, and the object
     * starts with no selection.
     */
    public GetHallRoomsBoardParam() {
        setBoardGroupId(this.boardGroupId);
        setBoardConfigIds(this.boardConfigIds);
    }

    public long boardGroupId = 0L;
    public long getBoardGroupId()  {
        return boardGroupId;
    }
    public void setBoardGroupId(long _boardGroupId)  {
        boardGroupId = _boardGroupId;
    }

    public ArrayList<Long> boardConfigIds = null;
    public ArrayList<Long> getBoardConfigIds()  {
        return boardConfigIds;
    }
    public void setBoardConfigIds(ArrayList<Long> _boardConfigIds)  {
        boardConfigIds = _boardConfigIds;
    }

    public boolean equals(Object o)  {
        if (this == o) return true;
        // Requiring the exact same class means a subclass instance is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;
        GetHallRoomsBoardParam that = (GetHallRoomsBoardParam) o;
        return (JceUtil.equals(boardGroupId, that.boardGroupId))
        && (JceUtil.equals(boardConfigIds, that.boardConfigIds));
}
    public int hashCode()  {
        // Field hashes are combined in the same order the fields are compared, so equal objects
        // hash alike.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(boardGroupId), (JceUtil.hashCode(boardConfigIds))});
    }


    public Object clone()  {
        Object o = null;
        // If cloning throws, the exception is dropped and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // The long is written unconditionally, so tag 0 is present even when the id is 0.
        _os.write(boardGroupId, 0);

        // Only a null list is left out; for example, group 7 with ids [3, 5] writes tag 0 = 7 and
        // a two-element list at tag 1, while group 7 with a null list writes tag 0 alone.
        if (null != boardConfigIds) {
            _os.write(boardConfigIds, 1);
        }
    }
    /**
     * Shared by every instance and created lazily on the first readFrom call.
     */
    static ArrayList<Long> cache_boardConfigIds;

    public void readFrom(JceInputStream _is)  {
        // The current value is the fallback, and false marks tag 0 optional, so a missing tag
        // leaves a fresh instance at 0.
        setBoardGroupId(_is.read(boardGroupId, 0, false));
        // the sample element tells the reader which element type to decode
        if (cache_boardConfigIds == null) {
            cache_boardConfigIds = new ArrayList<>();
            cache_boardConfigIds.add(0L);
        }
        // The raw ArrayList cast drops the generic check; the Long element type rests on the
        // sample added above.
        setBoardConfigIds((ArrayList) _is.read(cache_boardConfigIds, 1, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(boardGroupId, "boardGroupId");
        _ds.display(boardConfigIds, "boardConfigIds");
    }

    /**
     * The flag is ignored; the whole object goes into the parcel as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GetHallRoomsBoardParam> CREATOR = new Creator<GetHallRoomsBoardParam>() {

        @Override
        public GetHallRoomsBoardParam createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array, decoded with the same tag layout.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            GetHallRoomsBoardParam result = new GetHallRoomsBoardParam();

            result.readFrom(is);
            return result;
        }

        @Override
        public GetHallRoomsBoardParam[] newArray(int size) {
            return new GetHallRoomsBoardParam[size];
        }
    };
    public int describeContents() {
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GetHallRoomsBoardParam";

    }
    public String className()
    {
        // Unlike fullClassName, this returns a short prefixed name rather than the Java package
        // path.
        return "Wolf.GetHallRoomsBoardParam";
    }


}
