/*
 * Carries one game event in a mutable object. An int uri selects the kind of message, and the
 * remaining fields hold whatever that kind needs, such as seats, round, phase, timeout, votes,
 * skill use or the winning side. The two constructors set the uri and optionally a text and a
 * seat. Every other field is filled through setters and keeps its Java default (0, false or null)
 * until then. toSimpleString gives a short log line.
 */
package com.dallevex.wolf.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameMessage {

    /**
     * Neither constructor sets it; it stays 0 until setGameId is called, and both string forms
     * print it.
     */
    private long gameId;
    // 消息类别
    private int uri;
    // 正文文本消息
    private String message;
    // 附加文本消息
    private String extMessage;
    /**
     * Set only by the three-argument constructor or setSeatIndex; otherwise 0.
     */
    private int seatIndex;

    private int round;
    private int phase;
    private int timeout;
    private int deadPlayer;
    /**
     * Null until setSeats is called. Unlike changedSeats it has no add helper, so a caller has to
     * supply the whole list at once.
     */
    private List<Integer> seats;

    // 投票对应信息关系
    private List<VoteRecord> voteRecord;
    /**
     * Starts null. addChangedSeatIndex creates it on first use, while setChangedSeats replaces the
     * whole list, so getChangedSeats still returns null if nothing was added or set.
     */
    private List<Integer> changedSeats;

    // 出局玩家对应出局原因
    private Map<Integer, Integer> outReasons;
    // 时间模式
    private int timeMode;
    // 是否白痴开牌
    private boolean idiotOut;

    // 发言次序
    private int talkOrder;

    /**
     * Extra values by String key; null until setDataMap is called.
     */
    private Map<String, Object> dataMap;

    // 技能码
    private int skillCode;
    // 使用技能玩家座位
    private int userSeatIndex;
    // 目标玩家座位
    private int targetSeatIndex;

    // 胜利阵营
    private int victoryComp;
    // 出局原因
    private int outReason;


    /**
     * Sets only the kind. Text and list fields stay null and every int field stays 0 until their
     * setters run.
     */
    public GameMessage(int uri) {
        this.uri = uri;
    }

    /**
     * Sets the kind, body text and seat in one step; extMessage stays null.
     */
    public GameMessage(int uri, String message, int seatIndex) {
        this.uri = uri;
        this.message = message;
        this.seatIndex = seatIndex;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getUri() {
        return uri;
    }

    public void setUri(int uri) {
        this.uri = uri;
    }

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public List<Integer> getSeats() {
        return seats;
    }

    public void setSeats(List<Integer> seats) {
        this.seats = seats;
    }

    public List<Integer> getChangedSeats() {
        return changedSeats;
    }

    public void setChangedSeats(List<Integer> changedSeats) {
        this.changedSeats = changedSeats;
    }

    /**
     * Creates the list lazily so that the first add works on a fresh message. Duplicates are kept,
     * so adding seat 3 twice gives [3, 3].
     */
    public void addChangedSeatIndex(int changedSeatIndex) {
        if (changedSeats == null) {
            changedSeats = new ArrayList<>();
        }
        changedSeats.add(changedSeatIndex);
    }

    public int getDeadPlayer() {
        return deadPlayer;
    }

    public void setDeadPlayer(int deadPlayer) {
        this.deadPlayer = deadPlayer;
    }

    public List<VoteRecord> getVoteRecord() {
        return voteRecord;
    }

    public void setVoteRecord(List<VoteRecord> voteRecord) {
        this.voteRecord = voteRecord;
    }

    public Map<Integer, Integer> getOutReasons() {
        return outReasons;
    }

    public void setOutReasons(Map<Integer, Integer> outReasons) {
        this.outReasons = outReasons;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public boolean isIdiotOut() {
        return idiotOut;
    }

    public void setIdiotOut(boolean idiotOut) {
        this.idiotOut = idiotOut;
    }

    public String getExtMessage() {
        return extMessage;
    }

    public void setExtMessage(String extMessage) {
        this.extMessage = extMessage;
    }

    public int getTalkOrder() {
        return talkOrder;
    }

    public void setTalkOrder(int talkOrder) {
        this.talkOrder = talkOrder;
    }

    public int getSkillCode() {
        return skillCode;
    }

    public void setSkillCode(int skillCode) {
        this.skillCode = skillCode;
    }

    public int getUserSeatIndex() {
        return userSeatIndex;
    }

    public void setUserSeatIndex(int userSeatIndex) {
        this.userSeatIndex = userSeatIndex;
    }

    public int getTargetSeatIndex() {
        return targetSeatIndex;
    }

    public void setTargetSeatIndex(int targetSeatIndex) {
        this.targetSeatIndex = targetSeatIndex;
    }

    public int getVictoryComp() {
        return victoryComp;
    }

    public void setVictoryComp(int victoryComp) {
        this.victoryComp = victoryComp;
    }

    public int getOutReason() {
        return outReason;
    }

    public void setOutReason(int outReason) {
        this.outReason = outReason;
    }

    /**
     * Covers only six fields for compact logging and leaves out seats, votes and skill data, so
     * use toString when those matter.
     */
    public String toSimpleString() {
        return "uri:" + uri +
                ", gameId:" + gameId +
                ", phase:" + phase +
                ", timeout:" + timeout +
                ", message:" + message +
                ", round:" + round;
    }

    /**
     * Prints every field except dataMap, with message and extMessage in quotes. Null lists and
     * strings appear as null.
     */
    @Override
    public String toString() {
        return "GameMessage{" +
                "gameId=" + gameId +
                ", uri=" + uri +
                ", message='" + message + '\'' +
                ", extMessage='" + extMessage + '\'' +
                ", seatIndex=" + seatIndex +
                ", seats=" + seats +
                ", phase=" + phase +
                ", timeout=" + timeout +
                ", deadPlayer=" + deadPlayer +
                ", voteRecord=" + voteRecord +
                ", changedSeats=" + changedSeats +
                ", outReasons=" + outReasons +
                ", round=" + round +
                ", timeMode=" + timeMode +
                ", idiotOut=" + idiotOut +
                ", talkOrder=" + talkOrder +
                ", skillCode=" + skillCode +
                ", userSeatIndex=" + userSeatIndex +
                ", targetSeatIndex=" + targetSeatIndex +
                ", victoryComp=" + victoryComp +
                ", outReason=" + outReason +
                '}';
    }
}
