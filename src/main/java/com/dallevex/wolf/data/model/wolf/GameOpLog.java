/*
 * Represents one entry of a game log: an int round, an int time and a list of GameOperation
 * records, encoded with JCE at tags 0 to 2. GameLogInfo's logs list holds these entries and uses a
 * default GameOpLog as its element sample. This type's readFrom in turn uses a static one-element
 * GameOperation list so the decoder knows the element type of tag 2. The Parcelable methods wrap
 * the same JCE bytes in a single Parcel byte array.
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

public class GameOpLog extends JceStruct implements Parcelable,Cloneable {

    public int round = 0;

    public int time = 0;

    public ArrayList<GameOperation> operations = null;

    /**
     * operations starts as null, not as an empty list.
     */
    public GameOpLog() {
        setRound(this.round);
        setTime(this.time);
        setOperations(this.operations);
    }

    public GameOpLog(int round, int time, ArrayList<GameOperation> operations) {
        setRound(round);
        setTime(time);
        setOperations(operations);
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public ArrayList<GameOperation> getOperations() {
        return operations;
    }

    public void setOperations(ArrayList<GameOperation> operations) {
        this.operations = operations;
    }

    /**
     * Compares only after an exact class check, and checks round, time and then operations.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameOpLog other = (GameOpLog) obj;
        if (!JceUtil.equals(this.round, other.round)) {
            return false;
        }
        if (!JceUtil.equals(this.time, other.time)) {
            return false;
        }
        if (!JceUtil.equals(this.operations, other.operations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.round), JceUtil.hashCode(this.time), JceUtil.hashCode(this.operations)});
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
     * round and time are always written; a null operations list writes nothing at tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.round, 0);
        _os.write(this.time, 1);
        if (null != this.operations) {
            _os.write(this.operations, 2);
        }
    }

    /**
     * Lazily created type sample shared by all instances; only its element type matters to the
     * decoder.
     */
    static ArrayList<GameOperation> cache_operations;

    @Override
    public void readFrom(JceInputStream _is) {
        setRound(_is.read(this.round, 0, false));
        setTime(_is.read(this.time, 1, false));
        // Built once, on the first decode, and reused afterwards.
        if (null == cache_operations) {
            cache_operations = new ArrayList<>();
            GameOperation operation = new GameOperation();
            cache_operations.add(operation);
        }
        setOperations((ArrayList<GameOperation>) _is.read((Object) cache_operations, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.round, "round");
        _ds.display(this.time, "time");
        _ds.display(this.operations, "operations");
    }

    public String className() {
        return "Wolf.GameOpLog";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameOpLog";
    }

    public static final Creator<GameOpLog> CREATOR = new Creator<GameOpLog>() {
        @Override
        public GameOpLog createFromParcel(Parcel source) {
            // Reads back the one byte array produced by writeToParcel and decodes it into a new
            // instance.
            byte[] readByteArray = source.createByteArray();
            JceInputStream newInit = new JceInputStream();
            newInit.wrap(readByteArray);
            GameOpLog gameOpLog = new GameOpLog();
            gameOpLog.readFrom(newInit);
            return gameOpLog;
        }

        @Override
        public GameOpLog[] newArray(int size) {
            return new GameOpLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream newInit = new JceOutputStream();
        writeTo(newInit);
        dest.writeByteArray(newInit.toByteArray());
    }
}
