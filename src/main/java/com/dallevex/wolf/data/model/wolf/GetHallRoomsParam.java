/*
 * Wraps a status code and an optional list of board selections into one value that can be encoded
 * as JCE tagged binary and carried in an Android Parcel. writeTo puts the status at tag 0 and,
 * when present, the list at tag 1, with each element encoded as a nested GetHallRoomsBoardParam.
 * readFrom reverses this using a static sample list to name the element type. writeToParcel and
 * CREATOR wrap that same encoding as a single byte array, so the parcel layout follows the tag
 * layout.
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

public class GetHallRoomsParam  extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Keeps the caller's list object itself, so mutations made after construction are seen by
     * writeTo.
     */
    public GetHallRoomsParam(int status, ArrayList<GetHallRoomsBoardParam> boards) {
        this.setStatus(status);
        this.setBoards(boards);
    }
    /**
     * Reassigns the initializer defaults: status 0 and no boards.
     */
    public GetHallRoomsParam() {
        setStatus(this.status);
        setBoards(this.boards);
    }

    public int status = 0;
    public int getStatus()  {
        return status;
    }
    public void setStatus(int _status)  {
        status = _status;
    }

    /**
     * 排行榜列表
     */
    public ArrayList<GetHallRoomsBoardParam> boards = null;
    public ArrayList<GetHallRoomsBoardParam> getBoards()  {
        return boards;
    }
    public void setBoards(ArrayList<GetHallRoomsBoardParam> _boards)  {
        boards = _boards;
    }

    public boolean equals(Object o)  {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) return false;
        GetHallRoomsParam that = (GetHallRoomsParam) o;
        return (JceUtil.equals(status, that.status))
        && (JceUtil.equals(boards, that.boards));
}
    public int hashCode()  {
        // Hashes status and boards in the same order equals checks them.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(status), (JceUtil.hashCode(boards))});
    }


    public Object clone()  {
        Object o = null;
        // A clone failure is swallowed and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }


    public void writeTo(JceOutputStream _os)  {
        // Status is written unconditionally, even when it is 0.
        _os.write(status, 0);

        // An empty list is still written at tag 1; only a null list is omitted.
        if (null != boards) {
            _os.write(boards, 1);
        }
    }
    /**
     * Static and lazily built, so a single sample list is shared by every instance.
     */
    static ArrayList<GetHallRoomsBoardParam> cache_boards;

    public void readFrom(JceInputStream _is)  {
        setStatus(_is.read(status, 0, false));
        // the sample element tells the reader which element type to decode
        if (cache_boards == null) {
            cache_boards = new ArrayList<>();
            // The sample is a blank GetHallRoomsBoardParam, which gives the reader the struct type
            // to decode each board as.
            cache_boards.add(new GetHallRoomsBoardParam());
        }
        // The raw cast removes the generic check, so the element type depends on the sample above.
        setBoards((ArrayList) _is.read(cache_boards, 1, false));
    }

    public  void display(StringBuilder _os, int _level)  {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(status, "status");
        _ds.display(boards, "boards");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        // The flag is unused; the parcel receives only the bytes produced by writeTo.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] buf = os.toByteArray();
        parcel.writeByteArray(buf);
    }
    public static final Creator<GetHallRoomsParam> CREATOR = new Creator<GetHallRoomsParam>() {

        @Override
        public GetHallRoomsParam createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel; the two must stay paired.
            byte[] _buffer = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.wrap(_buffer);

            GetHallRoomsParam result = new GetHallRoomsParam();

            // If tag 0 is missing from the bytes, status stays at the default 0.
            result.readFrom(is);
            return result;
        }

        @Override
        public GetHallRoomsParam[] newArray(int size) {
            return new GetHallRoomsParam[size];
        }
    };
    public int describeContents() {
        // Returns zero because the parcel holds plain bytes and no file descriptors.
        return 0;
    }
    public String fullClassName () {
        return "com.dallevex.wolf.data.model.wolf.GetHallRoomsParam";

    }
    public String className()
    {
        return "Wolf.GetHallRoomsParam";
    }


}
