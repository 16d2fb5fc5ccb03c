/*
 * Holds one game action record: an int code, three long identifiers, an int phase and a string
 * payload. writeTo and readFrom encode and decode these fields with the JCE protocol at fixed tags
 * 0 to 5. The Parcelable methods reuse exactly that encoding by wrapping the JCE bytes in a single
 * Parcel byte array. equals, hashCode and display all cover the same six fields.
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

public class GameAction extends JceStruct  implements Parcelable,Cloneable {

    public int code = 0;

    public long roomId = 0L;

    public long boardId = 0L;

    public long gameId = 0L;

    public int phase = 0;

    public String data = "";

    /**
     * Passes each field's initializer value back through its setter, so a new instance holds zeros
     * and an empty data string.
     */
    public GameAction() {
        setCode(this.code);
        setRoomId(this.roomId);
        setBoardId(this.boardId);
        setGameId(this.gameId);
        setPhase(this.phase);
        setData(this.data);
    }

    public GameAction(int code, long roomId, long boardId, long gameId, int phase, String data) {
        setCode(code);
        setRoomId(roomId);
        setBoardId(boardId);
        setGameId(gameId);
        setPhase(phase);
        setData(data);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Requires exactly the same runtime class, so an instance of a subclass never equals a
     * GameAction. It then compares the six fields in order and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameAction other = (GameAction) obj;
        if (!JceUtil.equals(this.code, other.code)) {
            return false;
        }
        if (!JceUtil.equals(this.roomId, other.roomId)) {
            return false;
        }
        if (!JceUtil.equals(this.boardId, other.boardId)) {
            return false;
        }
        if (!JceUtil.equals(this.gameId, other.gameId)) {
            return false;
        }
        if (!JceUtil.equals(this.phase, other.phase)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.data, (Object) other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in field order through Arrays.hashCode, covering the same
        // fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.boardId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.phase), JceUtil.hashCode((Object) this.data)});
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException, so
     * callers get either a copy or null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags here must stay in step with readFrom. data is left out when it is null, so tag 5 is
     * then absent from the encoding.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        _os.write(this.roomId, 1);
        _os.write(this.boardId, 2);
        _os.write(this.gameId, 3);
        _os.write(this.phase, 4);
        if (null != this.data) {
            _os.write(this.data, 5);
        }
    }

    /**
     * Every tag is optional, and each numeric read gets the current field value as its fallback.
     * Tag numbers must match writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setBoardId(_is.read(this.boardId, 2, false));
        setGameId(_is.read(this.gameId, 3, false));
        setPhase(_is.read(this.phase, 4, false));
        setData(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.boardId, "boardId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.phase, "phase");
        _ds.display(this.data, "data");
    }

    /**
     * The JCE-side struct name, which differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "Wolf.GameAction";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameAction";
    }

    public static final Creator<GameAction> CREATOR = new Creator<GameAction>() {
        @Override
        public GameAction createFromParcel(Parcel source) {
            // The Parcel carries the one byte array written by writeToParcel. It is wrapped and
            // decoded into a fresh instance, so this must mirror the writing side.
            byte[] readByteArray = source.createByteArray();
            JceInputStream newInit = new JceInputStream();
            newInit.wrap(readByteArray);
            GameAction gameAction = new GameAction();
            gameAction.readFrom(newInit);
            return gameAction;
        }

        @Override
        public GameAction[] newArray(int size) {
            return new GameAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo and stores the result as a single byte array, the
     * exact form createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream newInit = new JceOutputStream();
        writeTo(newInit);
        dest.writeByteArray(newInit.toByteArray());
    }
}
