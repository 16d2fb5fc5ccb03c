/*
 * Payload naming the seat whose speech is ended; GameActionBuilder wraps it in END_SPEECH actions,
 * from a phase target or a timer seat.
 */
package com.dallevex.wolf.game.action;

/**
 * 结束发言使用的json
 * {"curTalkingPlayer":1}
 */
public class EndTalk {

    private int curTalkingPlayer;

    public EndTalk(int curTalkingPlayer) {
        this.curTalkingPlayer = curTalkingPlayer;
    }

    public int getCurTalkingPlayer() {
        return curTalkingPlayer;
    }

    public void setCurTalkingPlayer(int curTalkingPlayer) {
        this.curTalkingPlayer = curTalkingPlayer;
    }

}
