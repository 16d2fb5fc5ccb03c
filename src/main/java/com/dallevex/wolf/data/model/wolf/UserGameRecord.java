/*
 * Holds one game-result record in public fields and converts it between three forms: JCE binary
 * through writeTo and readFrom, an Android Parcel through writeToParcel and CREATOR, and indented
 * text through display. Both Parcel directions go through the JCE encoding, so the tag numbers
 * shared by writeTo and readFrom are the one layout that must stay matched. readFrom stores every
 * decoded value through the setters, and the title list is decoded against a static sample list
 * kept for all instances. equals and hashCode both cover all fourteen fields, so a new field has
 * to be added to each of them.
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

public class UserGameRecord extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter only stores back the default
     * declared at the bottom of the class. CREATOR builds through this constructor and then lets
     * readFrom overwrite whatever tags are present.
     */
    public UserGameRecord() {
        setUdbId(this.udbId);
        setGameId(this.gameId);
        setBoardId(this.boardId);
        setBoardName(this.boardName);
        setBoardGroupId(this.boardGroupId);
        setBoardGroupName(this.boardGroupName);
        setOriginRoleId(this.originRoleId);
        setRoleId(this.roleId);
        setWon(this.won);
        setFled(this.fled);
        setGainedExpr(this.gainedExpr);
        setGainedTitles(this.gainedTitles);
        setGameStart(this.gameStart);
        setGameEnd(this.gameEnd);
    }

    /**
     * Arguments are stored through the setters without copying or checking, so the caller's
     * gainedTitles list is shared by reference and null strings or lists stay null, which later
     * makes writeTo leave out their tags.
     */
    public UserGameRecord(long udbId, long gameId,
                          long boardId, String boardName,
                          long boardGroupId, String boardGroupName,
                          int originRoleId, int roleId, int won,
                          int fled, int gainedExpr,
                          ArrayList<String> gainedTitles,
                          long gameStart, long gameEnd) {
        setUdbId(udbId);
        setGameId(gameId);
        setBoardId(boardId);
        setBoardName(boardName);
        setBoardGroupId(boardGroupId);
        setBoardGroupName(boardGroupName);
        setOriginRoleId(originRoleId);
        setRoleId(roleId);
        setWon(won);
        setFled(fled);
        setGainedExpr(gainedExpr);
        setGainedTitles(gainedTitles);
        setGameStart(gameStart);
        setGameEnd(gameEnd);
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getBoardId() {
        return boardId;
    }

    public void setBoardId(long boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public long getBoardGroupId() {
        return boardGroupId;
    }

    public void setBoardGroupId(long boardGroupId) {
        this.boardGroupId = boardGroupId;
    }

    public String getBoardGroupName() {
        return boardGroupName;
    }

    public void setBoardGroupName(String boardGroupName) {
        this.boardGroupName = boardGroupName;
    }

    public int getOriginRoleId() {
        return originRoleId;
    }

    public void setOriginRoleId(int originRoleId) {
        this.originRoleId = originRoleId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public int getFled() {
        return fled;
    }

    public void setFled(int fled) {
        this.fled = fled;
    }

    public int getGainedExpr() {
        return gainedExpr;
    }

    public void setGainedExpr(int gainedExpr) {
        this.gainedExpr = gainedExpr;
    }

    public ArrayList<String> getGainedTitles() {
        return gainedTitles;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show up in equals,
     * hashCode and the next encoding.
     */
    public void setGainedTitles(ArrayList<String> gainedTitles) {
        this.gainedTitles = gainedTitles;
    }

    public long getGameStart() {
        return gameStart;
    }

    public void setGameStart(long gameStart) {
        this.gameStart = gameStart;
    }

    public long getGameEnd() {
        return gameEnd;
    }

    public void setGameEnd(long gameEnd) {
        this.gameEnd = gameEnd;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain UserGameRecord, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        UserGameRecord that = (UserGameRecord) o;

        return JceUtil.equals(this.udbId, that.udbId) && JceUtil.equals(this.gameId, that.gameId)
                && JceUtil.equals(this.boardId, that.boardId) && JceUtil.equals(this.boardName, that.boardName)
                && JceUtil.equals(this.boardGroupId, that.boardGroupId) && JceUtil.equals(this.boardGroupName, that.boardGroupName)
                && JceUtil.equals(this.originRoleId, that.originRoleId) && JceUtil.equals(this.roleId, that.roleId)
                && JceUtil.equals(this.won, that.won) && JceUtil.equals(this.fled, that.fled)
                && JceUtil.equals(this.gainedExpr, that.gainedExpr) && JceUtil.equals(this.gainedTitles, that.gainedTitles)
                && JceUtil.equals(this.gameStart, that.gameStart) && JceUtil.equals(this.gameEnd, that.gameEnd);
    }

    @Override
    public int hashCode() {
        // The fourteen field hashes go into a fixed-order array that Arrays.hashCode folds as 31
        // times the running result plus each element, starting from 1. For a two-entry array {1,
        // 2} that gives 31*1+1 = 32, then 31*32+2 = 994. Moving entries changes the value, but it
        // stays consistent with equals while both use the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.boardId),
                JceUtil.hashCode(this.boardName), JceUtil.hashCode(this.boardGroupId), JceUtil.hashCode(this.boardGroupName),
                JceUtil.hashCode(this.originRoleId), JceUtil.hashCode(this.roleId), JceUtil.hashCode(this.won),
                JceUtil.hashCode(this.fled), JceUtil.hashCode(this.gainedExpr), JceUtil.hashCode(this.gainedTitles),
                JceUtil.hashCode(this.gameStart), JceUtil.hashCode(this.gameEnd)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field by field, so the copy shares the same gainedTitles list
            // and strings. If super.clone throws, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags 0 to 13 follow field order, and readFrom must use the same number for each field,
        // or values land in the wrong field when decoded.
        os.write(this.udbId, 0);
        os.write(this.gameId, 1);
        os.write(this.boardId, 2);
        // A null string writes no tag at all, so a reader sees tag 3 as absent rather than as an
        // empty value.
        if (null != this.boardName) {
            os.write(this.boardName, 3);
        }
        os.write(this.boardGroupId, 4);
        if (null != this.boardGroupName) {
            os.write(this.boardGroupName, 5);
        }
        os.write(this.originRoleId, 6);
        os.write(this.roleId, 7);
        os.write(this.won, 8);
        os.write(this.fled, 9);
        os.write(this.gainedExpr, 10);
        // Without this check a default-built record, whose gainedTitles is null, would pass null
        // to the stream, so tag 11 is simply left out.
        if (null != this.gainedTitles) {
            os.write(this.gainedTitles, 11);
        }
        os.write(this.gameStart, 12);
        os.write(this.gameEnd, 13);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each call passes the field's current value as the fallback for an absent tag, and false
        // marks the tag as optional. On an instance from the default constructor the fallbacks are
        // the declared defaults.
        setUdbId(is.read(this.udbId, 0, false));
        setGameId(is.read(this.gameId, 1, false));
        setBoardId(is.read(this.boardId, 2, false));
        setBoardName(is.readString(3, false));
        setBoardGroupId(is.read(this.boardGroupId, 4, false));
        setBoardGroupName(is.readString(5, false));
        setOriginRoleId(is.read(this.originRoleId, 6, false));
        setRoleId(is.read(this.roleId, 7, false));
        setWon(is.read(this.won, 8, false));
        setFled(is.read(this.fled, 9, false));
        setGainedExpr(is.read(this.gainedExpr, 10, false));
        // Generic type arguments are erased at run time, so the reader needs a sample list whose
        // single String element shows that tag 11 holds strings. The sample is built on the first
        // read and then reused by every later readFrom on any instance.
        if (null == cache_gainedTitles) {
            cache_gainedTitles = new ArrayList<>();

            cache_gainedTitles.add("");
        }
        setGainedTitles((ArrayList<String>) is.read(cache_gainedTitles, 11, false));
        setGameStart(is.read(this.gameStart, 12, false));
        setGameEnd(is.read(this.gameEnd, 13, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes each field with its label into sb at the given nesting level, in the same order
        // as the tags.
        JceDisplayer bProxy = new JceDisplayer(sb, level);
        bProxy.display(this.udbId, "udbId");
        bProxy.display(this.gameId, "gameId");
        bProxy.display(this.boardId, "boardId");
        bProxy.display(this.boardName, "boardName");
        bProxy.display(this.boardGroupId, "boardGroupId");
        bProxy.display(this.boardGroupName, "boardGroupName");
        bProxy.display(this.originRoleId, "originRoleId");
        bProxy.display(this.roleId, "roleId");
        bProxy.display(this.won, "won");
        bProxy.display(this.fled, "fled");
        bProxy.display(this.gainedExpr, "gainedExpr");
        bProxy.display(this.gainedTitles, "gainedTitles");
        bProxy.display(this.gameStart, "gameStart");
        bProxy.display(this.gameEnd, "gameEnd");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole record goes into the parcel as one byte array from the JCE encoding. flags is
        // not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserGameRecord> CREATOR = new Creator<UserGameRecord>() {
        @Override
        public UserGameRecord createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // to exactly one array per record.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            // Starting from a default instance means any tag missing from the bytes leaves that
            // field at its declared default.
            UserGameRecord r = new UserGameRecord();
            r.readFrom(is);
            return r;
        }

        @Override
        public UserGameRecord[] newArray(int size) {
            return new UserGameRecord[size];
        }
    };

    public String className() {
        return "Wolf.UserGameRecord";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserGameRecord";
    }

    /**
     * Primitive fields default to zero and the two names to empty strings, so writeTo always emits
     * their tags.
     */
    public long udbId = 0L;
    public long gameId = 0L;
    public long boardId = 0L;
    public String boardName = "";
    public long boardGroupId = 0L;
    public String boardGroupName = "";
    public int originRoleId = 0;
    public int roleId = 0;
    public int won = 0;
    public int fled = 0;
    public int gainedExpr = 0;
    /**
     * Unlike the other fields this one starts as null, so tag 11 is omitted until a list is set.
     */
    public ArrayList<String> gainedTitles = null;
    public long gameStart = 0L;
    public long gameEnd = 0L;
    /**
     * Static and package-visible: one sample list for all instances, filled lazily by readFrom and
     * used only to describe the element type of tag 11.
     */
    static ArrayList<String> cache_gainedTitles;
}
