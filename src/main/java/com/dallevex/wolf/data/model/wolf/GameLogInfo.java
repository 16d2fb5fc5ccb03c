/*
 * Carries a game log: a long board identifier, an int room number, an int victory value, a list of
 * players and a list of GameOpLog entries. The scalars use JCE tags 0 to 2 and the lists use tags
 * 3 and 4. readFrom passes static one-element sample lists so the decoder knows each list's
 * element type. GameOpLog nests the same pattern one level down for its operations. Parcelable
 * support wraps the same JCE bytes in one Parcel byte array.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameLogInfo extends JceStruct  implements Parcelable,Cloneable {

    public long boardId = 0L;

    public int roomNo = 0;

    public int victory = 0;

    public ArrayList<BasePlayer> players = null;

    public ArrayList<GameOpLog> logs = null;

    /**
     * Both lists start as null rather than empty, so code reading a fresh instance must check for
     * null before iterating.
     */
    public GameLogInfo() {
        setBoardId(this.boardId);
        setRoomNo(this.roomNo);
        setVictory(this.victory);
        setPlayers(this.players);
        setLogs(this.logs);
    }

    /**
     * The setters store the given lists by reference, so later changes a caller makes to those
     * lists show through this object.
     */
    public GameLogInfo(long boardId, int roomNo, int victory, ArrayList<BasePlayer> players,
            ArrayList<GameOpLog> logs) {
        setBoardId(boardId);
        setRoomNo(roomNo);
        setVictory(victory);
        setPlayers(players);
        setLogs(logs);
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getVictory() {
        return victory;
    }

    public void setVictory(int victory) {
        this.victory = victory;
    }

    public ArrayList<BasePlayer> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<BasePlayer> players) {
        this.players = players;
    }

    public ArrayList<GameOpLog> getLogs() {
        return logs;
    }

    public void setLogs(ArrayList<GameOpLog> logs) {
        this.logs = logs;
    }

    /**
     * Same exact-class rule as the other records. The two lists are compared through JceUtil after
     * the three scalars.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameLogInfo other = (GameLogInfo) obj;
        if (!JceUtil.equals(this.boardId, other.boardId)) {
            return false;
        }
        if (!JceUtil.equals(this.roomNo, other.roomNo)) {
            return false;
        }
        if (!JceUtil.equals(this.victory, other.victory)) {
            return false;
        }
        if (!JceUtil.equals(this.players, other.players)) {
            return false;
        }
        if (!JceUtil.equals(this.logs, other.logs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.boardId), JceUtil.hashCode(this.roomNo), JceUtil.hashCode(this.victory), JceUtil.hashCode(this.players), JceUtil.hashCode(this.logs)});
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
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
     * A null list is skipped and its tag is absent from the encoding, while the three scalars are
     * always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.boardId, 0);
        _os.write(this.roomNo, 1);
        _os.write(this.victory, 2);
        if (null != this.players) {
            _os.write(this.players, 3);
        }
        if (null != this.logs) {
            _os.write(this.logs, 4);
        }
    }

    /**
     * Lazily built sample lists with one default element each. The decoder uses them only to learn
     * the element type, and a single pair is shared by every instance.
     */
    static ArrayList<BasePlayer> cache_players;
    static ArrayList<GameOpLog> cache_logs;

    @Override
    public void readFrom(JceInputStream _is) {
        setBoardId(_is.read(this.boardId, 0, false));
        setRoomNo(_is.read(this.roomNo, 1, false));
        setVictory(_is.read(this.victory, 2, false));
        // Built on the first readFrom call only; later calls reuse the same lists.
        if (null == cache_players) {
            cache_players = new ArrayList<>();
            BasePlayer player = new BasePlayer();
            cache_players.add(player);
        }
        // The decoder returns a plain Object shaped after cache_players, hence the unchecked cast
        // before storing it.
        setPlayers((ArrayList<BasePlayer>) _is.read((Object) cache_players, 3, false));
        if (null == cache_logs) {
            cache_logs = new ArrayList<>();
            GameOpLog log = new GameOpLog();
            cache_logs.add(log);
        }
        setLogs((ArrayList<GameOpLog>) _is.read((Object) cache_logs, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.boardId, "boardId");
        _ds.display(this.roomNo, "roomNo");
        _ds.display(this.victory, "victory");
        _ds.display(this.players, "players");
        _ds.display(this.logs, "logs");
    }

    public String className() {
        return "Wolf.GameLogInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameLogInfo";
    }

    /**
     * Decodes from the single byte array that writeToParcel stores, so both sides must keep the
     * same one-array format.
     */
    public static final Creator<GameLogInfo> CREATOR = new Creator<GameLogInfo>() {
        @Override
        public GameLogInfo createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream newInit = new JceInputStream();
            newInit.wrap(readByteArray);
            GameLogInfo gameLogInfo = new GameLogInfo();
            gameLogInfo.readFrom(newInit);
            return gameLogInfo;
        }

        @Override
        public GameLogInfo[] newArray(int size) {
            return new GameLogInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, including any nested GameOpLog entries, and writes the bytes as one
     * array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream newInit = new JceOutputStream();
        writeTo(newInit);
        dest.writeByteArray(newInit.toByteArray());
    }
}
