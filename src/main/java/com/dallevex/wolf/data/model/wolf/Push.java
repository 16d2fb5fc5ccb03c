/*
 * Represents one timestamped game push: four long ids (timestamp, room, game, board), three int
 * game-state counters and a free-form data string. writeTo encodes the fields in declaration order
 * under JCE tags 0 to 7, and readFrom decodes them with the same tags, all optional. The
 * Parcelable path stores that JCE encoding as a single byte array. equals, hashCode and display
 * each cover all eight fields in the same order.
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

public class Push extends JceStruct implements Parcelable, Cloneable{

    /**
     * 
     *push时的时间戳  
     *  
     */
    public long timestamp = 0;
    /**
     * 
     *房间id  
     *  
     */
    public long roomId = 0;
    /**
     * 
     *游戏id  
     *  
     */
    public long gameId = 0;
    /**
     * 
     *游戏局id  
     *  
     */
    public long boardId = 0;
    /**
     * 
     *当前游戏阶段  
     *  
     */
    public int currentPhase = 0;
    /**
     * 
     *当前游戏轮次  
     *  
     */
    public int round = 0;
    /**
     * 
     *当前时间  
     *  
     */
    public int time = 0;
    /**
     * 
     *push具体数据  
     *  
     */
    public String data = "";

    /**
     * Reassigns every field its own initial value, so a fresh Push has zero ids and counters and
     * an empty data string.
     */
    public Push()
    {
        setTimestamp(this.timestamp);
        setRoomId(this.roomId);
        setGameId(this.gameId);
        setBoardId(this.boardId);
        setCurrentPhase(this.currentPhase);
        setRound(this.round);
        setTime(this.time);
        setData(this.data);
    }

    /**
     * Values are stored unchanged; data may be null, and writeTo then leaves it out.
     */
    public Push(long timestamp, long roomId, long gameId, long boardId, int currentPhase, int round, int time, String data)
    {
        setTimestamp(timestamp);
        setRoomId(roomId);
        setGameId(gameId);
        setBoardId(boardId);
        setCurrentPhase(currentPhase);
        setRound(round);
        setTime(time);
        setData(data);
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public long getGameId()
    {
        return gameId;
    }

    public void setGameId(long gameId)
    {
        this.gameId = gameId;
    }

    public long getBoardId()
    {
        return boardId;
    }

    public void setBoardId(long boardId)
    {
        this.boardId = boardId;
    }

    public int getCurrentPhase()
    {
        return currentPhase;
    }

    public void setCurrentPhase(int currentPhase)
    {
        this.currentPhase = currentPhase;
    }

    public int getRound()
    {
        return round;
    }

    public void setRound(int round)
    {
        this.round = round;
    }

    public int getTime()
    {
        return time;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public String getData()
    {
        return data;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    /**
     * All eight fields must match, with data compared as an object through JceUtil; because of the
     * getClass check, a subclass instance never equals a Push.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        Push t = (Push) o;
        return ((JceUtil.equals(this.timestamp, t.timestamp)))
                && ((JceUtil.equals(this.roomId, t.roomId)))
                && ((JceUtil.equals(this.gameId, t.gameId)))
                && ((JceUtil.equals(this.boardId, t.boardId)))
                && ((JceUtil.equals(this.currentPhase, t.currentPhase)))
                && ((JceUtil.equals(this.round, t.round)))
                && ((JceUtil.equals(this.time, t.time)))
                && ((JceUtil.equals((Object) this.data, (Object) t.data)));
    }

    /**
     * Combines the eight JceUtil field hashes with Arrays.hashCode, covering the same fields as
     * equals so that equal pushes hash alike.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.timestamp), JceUtil.hashCode(this.roomId),
                JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.boardId), JceUtil.hashCode(this.currentPhase),
                JceUtil.hashCode(this.round), JceUtil.hashCode(this.time), JceUtil.hashCode(this.data)});
    }

    /**
     * Object.clone gives a shallow copy; every field is a primitive or an immutable String, so the
     * copy shares nothing mutable.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Tags 0 to 7 follow field order and must stay in step with readFrom; renumbering them would
     * misread data encoded with the old tags.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.timestamp, 0);
        _os.write(this.roomId, 1);
        _os.write(this.gameId, 2);
        _os.write(this.boardId, 3);
        _os.write(this.currentPhase, 4);
        _os.write(this.round, 5);
        _os.write(this.time, 6);
        // data is the only field that can be null; when it is, tag 7 is simply not written.
        if (null != this.data) {
            _os.write(this.data, 7);
        }
    }

    /**
     * Numeric reads pass the current value as the fallback and mark the tag optional, so a stream
     * lacking tag 5, for example, leaves round at 0 on a new instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setTimestamp(
                _is.read(this.timestamp, 0, false));
        setRoomId(
                _is.read(this.roomId, 1, false));
        setGameId(
                _is.read(this.gameId, 2, false));
        setBoardId(
                _is.read(this.boardId, 3, false));
        setCurrentPhase(
                _is.read(this.currentPhase, 4, false));
        setRound(
                _is.read(this.round, 5, false));
        setTime(
                _is.read(this.time, 6, false));
        // readString takes no fallback, so data is overwritten by the stream's result for tag 7
        // even when that tag is missing.
        setData(
                _is.readString(7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.boardId, "boardId");
        _ds.display(this.currentPhase, "currentPhase");
        _ds.display(this.round, "round");
        _ds.display(this.time, "time");
        _ds.display(this.data, "data");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags goes unused; the parcel carries only the JCE bytes that createFromParcel decodes.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<Push> CREATOR = new Parcelable.Creator<Push>()
    {


        // Decodes into a newly built Push, so numeric tags missing from the bytes keep the
        // constructor defaults.
        public Push createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            Push result = new Push();
            result.readFrom(_is);
            return result;
        }

        public Push[] newArray(int size)
        {
            return new Push[size];
        }
    };

    /**
     * Returns the JCE type name under the Wolf module, which differs from the Java name in
     * fullClassName.
     */
    public String className()
    {
        return "Wolf.Push";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.Push";
    }


}
