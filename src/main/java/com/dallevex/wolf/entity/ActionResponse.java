/*
 * Holds the outcome of one game UI action for a seat: the skill or stage it belongs to, the
 * UIGameActionResponse to apply, and whether the action only selects. Four constructors cover the
 * combinations of these values. Getters and setters let callers read or change any field later. No
 * field is checked or required.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.game.camp.RoleSkill;

/**
 * Carries the result of one UI action, keyed either by a RoleSkill skill or by a GameStage; the
 * constructors set only one of the two, leaving the other null.
 */
public class ActionResponse {

    private RoleSkill skillCodeEnum;

    private GameStage gameActionEnum;

    private UIGameActionResponse response;

    /**
     * Stays 0 when built through the two-argument GameStage constructor, so a 0 here does not by
     * itself show that seat zero was chosen.
     */
    private int seatIndex;

    /**
     * Defaults to false; only the four-argument RoleSkill constructor or setOnlySelect sets it to
     * true.
     */
    private boolean onlySelect;

    public ActionResponse(GameStage gameActionEnum, UIGameActionResponse response) {
        this.gameActionEnum = gameActionEnum;
        this.response = response;
    }

    public ActionResponse(RoleSkill skillCodeEnum, UIGameActionResponse response, int seatIndex) {
        this.skillCodeEnum = skillCodeEnum;
        this.response = response;
        this.seatIndex = seatIndex;
    }


    public ActionResponse(RoleSkill skillCodeEnum, UIGameActionResponse response, int seatIndex,
            boolean onlySelect) {
        this.skillCodeEnum = skillCodeEnum;
        this.response = response;
        this.seatIndex = seatIndex;
        this.onlySelect = onlySelect;
    }


    /**
     * Same as the two-argument stage constructor, but also records the seat the stage action
     * refers to.
     */
    public ActionResponse(GameStage gameActionEnum, UIGameActionResponse response,
            int seatIndex) {
        this.gameActionEnum = gameActionEnum;
        this.response = response;
        this.seatIndex = seatIndex;
    }

    public RoleSkill getSkillCodeEnum() {
        return skillCodeEnum;
    }

    public void setSkillCodeEnum(RoleSkill skillCodeEnum) {
        this.skillCodeEnum = skillCodeEnum;
    }

    public GameStage getGameActionEnum() {
        return gameActionEnum;
    }

    public void setGameActionEnum(GameStage gameActionEnum) {
        this.gameActionEnum = gameActionEnum;
    }

    public UIGameActionResponse getResponse() {
        return response;
    }

    public void setResponse(UIGameActionResponse response) {
        this.response = response;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public boolean isOnlySelect(){
        return onlySelect;
    }

    public void setOnlySelect(boolean onlySelect){
        this.onlySelect = onlySelect;
    }
}
