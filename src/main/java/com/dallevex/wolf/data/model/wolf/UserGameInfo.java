/*
 * Holds one game's state as a JCE struct: six numeric fields, a list of Player entries, two
 * Integer lists, two more ints and a RoundInfo. writeTo emits the twelve fields under tags 0 to
 * 11, always writing the primitives but writing the three lists and roundInfo only when non-null.
 * readFrom reads the same tags in ascending order with none required, and uses static one-element
 * template lists and a template RoundInfo so the stream knows each element and struct type. The
 * Android Parcel form is that same JCE byte array, produced by writeToParcel and decoded by
 * CREATOR.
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

public class UserGameInfo extends JceStruct implements Cloneable, Parcelable {
    public long gameId = 0;
    public int round = 0;
    public int time = 0;
    public int currentPhase = 0;
    public int status = 0;
    public int victoryComp = 0;
    /**
     * The three list fields and roundInfo may be null; writeTo then leaves their tags out of the
     * encoding.
     */
    public ArrayList<Player> players = null;
    public ArrayList<Integer> elections = null;
    public ArrayList<Integer> cancelElections = null;
    public int curTalkingPlayer = 0;
    public int curSkillUsingPlayer = 0;
    public RoundInfo roundInfo = null;

    /**
     * Passes every initializer back through its setter, so the numbers start at 0 and the lists
     * and roundInfo start at null.
     */
    public UserGameInfo() {
        setGameId(this.gameId);
        setRound(this.round);
        setTime(this.time);
        setCurrentPhase(this.currentPhase);
        setStatus(this.status);
        setVictoryComp(this.victoryComp);
        setPlayers(this.players);
        setElections(this.elections);
        setCancelElections(this.cancelElections);
        setCurTalkingPlayer(this.curTalkingPlayer);
        setCurSkillUsingPlayer(this.curSkillUsingPlayer);
        setRoundInfo(this.roundInfo);
    }

    public UserGameInfo(long gameId, int round, int time, int currentPhase, int status, int victoryComp, ArrayList<Player> players, ArrayList<Integer> elections, ArrayList<Integer> cancelElections, int curTalkingPlayer, int curSkillUsingPlayer, RoundInfo roundInfo) {
        setGameId(gameId);
        setRound(round);
        setTime(time);
        setCurrentPhase(currentPhase);
        setStatus(status);
        setVictoryComp(victoryComp);
        setPlayers(players);
        setElections(elections);
        setCancelElections(cancelElections);
        setCurTalkingPlayer(curTalkingPlayer);
        setCurSkillUsingPlayer(curSkillUsingPlayer);
        setRoundInfo(roundInfo);
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getRound() {
        return this.round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCurrentPhase() {
        return this.currentPhase;
    }

    public void setCurrentPhase(int currentPhase) {
        this.currentPhase = currentPhase;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVictoryComp() {
        return this.victoryComp;
    }

    public void setVictoryComp(int victoryComp) {
        this.victoryComp = victoryComp;
    }

    public ArrayList<Player> getPlayers() {
        return this.players;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object and its next encoding; the other list setters behave the same way.
     */
    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    public ArrayList<Integer> getElections() {
        return this.elections;
    }

    public void setElections(ArrayList<Integer> elections) {
        this.elections = elections;
    }

    public ArrayList<Integer> getCancelElections() {
        return this.cancelElections;
    }

    public void setCancelElections(ArrayList<Integer> cancelElections) {
        this.cancelElections = cancelElections;
    }

    public int getCurTalkingPlayer() {
        return this.curTalkingPlayer;
    }

    public void setCurTalkingPlayer(int curTalkingPlayer) {
        this.curTalkingPlayer = curTalkingPlayer;
    }

    public int getCurSkillUsingPlayer() {
        return this.curSkillUsingPlayer;
    }

    public void setCurSkillUsingPlayer(int curSkillUsingPlayer) {
        this.curSkillUsingPlayer = curSkillUsingPlayer;
    }

    public RoundInfo getRoundInfo() {
        return this.roundInfo;
    }

    public void setRoundInfo(RoundInfo roundInfo) {
        this.roundInfo = roundInfo;
    }

    /**
     * False if any of the twelve fields differs under JceUtil.equals, lists and roundInfo
     * included; hashCode uses the same twelve fields, so the two agree.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserGameInfo userGameInfo = (UserGameInfo) obj;
        if (!JceUtil.equals(this.gameId, userGameInfo.gameId) || !JceUtil.equals(this.round, userGameInfo.round) || !JceUtil.equals(this.time, userGameInfo.time) || !JceUtil.equals(this.currentPhase, userGameInfo.currentPhase) || !JceUtil.equals(this.status, userGameInfo.status) || !JceUtil.equals(this.victoryComp, userGameInfo.victoryComp) || !JceUtil.equals(this.players, userGameInfo.players) || !JceUtil.equals(this.elections, userGameInfo.elections) || !JceUtil.equals(this.cancelElections, userGameInfo.cancelElections) || !JceUtil.equals(this.curTalkingPlayer, userGameInfo.curTalkingPlayer) || !JceUtil.equals(this.curSkillUsingPlayer, userGameInfo.curSkillUsingPlayer) || !JceUtil.equals(this.roundInfo, userGameInfo.roundInfo)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Field hashes go into Arrays.hashCode in tag order; reordering them would change hash values
     * without breaking agreement with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.round), JceUtil.hashCode(this.time), JceUtil.hashCode(this.currentPhase), JceUtil.hashCode(this.status), JceUtil.hashCode(this.victoryComp), JceUtil.hashCode(this.players), JceUtil.hashCode(this.elections), JceUtil.hashCode(this.cancelElections), JceUtil.hashCode(this.curTalkingPlayer), JceUtil.hashCode(this.curSkillUsingPlayer), JceUtil.hashCode(this.roundInfo)});
    }

    /**
     * Object.clone copies references only, so the clone shares the players, elections and
     * cancelElections lists and the roundInfo instance with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.gameId, 0);
        output.write(this.round, 1);
        output.write(this.time, 2);
        output.write(this.currentPhase, 3);
        output.write(this.status, 4);
        output.write(this.victoryComp, 5);
        // Null references are skipped rather than written, and readFrom accepts the gap because
        // these tags are optional. Example: with players null and elections set, the stream goes
        // from tag 5 straight to tag 7.
        if (this.players != null) {
            output.write(this.players, 6);
        }
        if (this.elections != null) {
            output.write(this.elections, 7);
        }
        if (this.cancelElections != null) {
            output.write(this.cancelElections, 8);
        }
        // These two ints come after the list tags, which keeps the tags in the ascending order
        // that readFrom reads them in.
        output.write(this.curTalkingPlayer, 9);
        output.write(this.curSkillUsingPlayer, 10);
        if (this.roundInfo != null) {
            output.write(this.roundInfo, 11);
        }
    }

    /**
     * Static templates shared by all instances and filled on first decode; each list holds one
     * sample element so the stream can tell a Player list from an Integer list.
     */
    static ArrayList<Player> cache_players;
    static ArrayList<Integer> cache_elections;
    static ArrayList<Integer> cache_cancelElections;
    static RoundInfo cache_roundInfo;

    /**
     * Primitive tags pass their current value as the fallback, so decoding into an existing object
     * keeps old values for any primitive tags that are missing.
     */
    public void readFrom(JceInputStream input) {
        setGameId(input.read(this.gameId, 0, false));
        setRound(input.read(this.round, 1, false));
        setTime(input.read(this.time, 2, false));
        setCurrentPhase(input.read(this.currentPhase, 3, false));
        setStatus(input.read(this.status, 4, false));
        setVictoryComp(input.read(this.victoryComp, 5, false));
        // The one Player added here serves as the element template for tag 6; it is added only
        // once, when the cache is first created.
        if (cache_players == null) {
            cache_players = new ArrayList<>();
            cache_players.add(new Player());
        }
        // The cast to raw ArrayList is needed because this read overload takes and returns Object;
        // tags 7 and 8 use the same pattern.
        setPlayers((ArrayList) input.read((Object) cache_players, 6, false));
        if (cache_elections == null) {
            cache_elections = new ArrayList<>();
            cache_elections.add(Integer.valueOf(0));
        }
        setElections((ArrayList) input.read((Object) cache_elections, 7, false));
        if (cache_cancelElections == null) {
            cache_cancelElections = new ArrayList<>();
            cache_cancelElections.add(Integer.valueOf(0));
        }
        setCancelElections((ArrayList) input.read((Object) cache_cancelElections, 8, false));
        setCurTalkingPlayer(input.read(this.curTalkingPlayer, 9, false));
        setCurSkillUsingPlayer(input.read(this.curSkillUsingPlayer, 10, false));
        // Created on first use like the list templates, this RoundInfo marks tag 11 as a struct of
        // that type.
        if (cache_roundInfo == null) {
            cache_roundInfo = new RoundInfo();
        }
        setRoundInfo((RoundInfo) input.read(cache_roundInfo, 11, false));
    }

    /**
     * Appends all twelve fields with their names at the given depth, in the same order as the
     * tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.gameId, "gameId");
        displayer.display(this.round, "round");
        displayer.display(this.time, "time");
        displayer.display(this.currentPhase, "currentPhase");
        displayer.display(this.status, "status");
        displayer.display(this.victoryComp, "victoryComp");
        displayer.display(this.players, "players");
        displayer.display(this.elections, "elections");
        displayer.display(this.cancelElections, "cancelElections");
        displayer.display(this.curTalkingPlayer, "curTalkingPlayer");
        displayer.display(this.curSkillUsingPlayer, "curSkillUsingPlayer");
        displayer.display(this.roundInfo, "roundInfo");
    }

    public static final Creator<UserGameInfo> CREATOR = new Creator<UserGameInfo>() {
        // Decodes the parcel's byte array into a new UserGameInfo, so primitive fields missing
        // from the bytes stay 0.
        public UserGameInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(createByteArray);
            UserGameInfo jceStruct = new UserGameInfo();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public UserGameInfo[] newArray(int size) {
            return new UserGameInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "Wolf.UserGameInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserGameInfo";
    }
}
