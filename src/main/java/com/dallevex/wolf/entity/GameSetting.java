/*
 * Built from JSON by modelWithJson. It answers two lookups: the configured duration of a phase in
 * a given round, and the RoleSetting for a role code.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

public class GameSetting {
    public static GameSetting modelWithJson(String json) {
        return GsonUtils.fromJson(json, GameSetting.class);
    }


    private GameConfig game;
    private List<RoleSetting> role;


    /**
     * 在指定的 {@param phase} 阶段，获取当前 {@param round} 轮游戏的配置时间;
     * 获取配置
     *
     *
     * @param phase     游戏阶段
     * @param round     轮次
     * @return  配置时间
     */

    public int getDuration(int phase, int round) {
        // Rounds of 0 or less count as round 1. With timeouts {"2": [30, 20]}, phase 2 gives 30 in
        // round 1 and 20 in round 3.
        round = round <= 0 ? 1 : round;
        if (game == null || game.timeouts == null) {
            return 10;
        }

        List<Integer> durations = game.timeouts.get(String.valueOf(phase));
        if (ListUtils.isNotEmpty(durations)) {
            // 超出配置轮数时使用最后一项的设置
            if (round > durations.size()) {
                return durations.get(durations.size() - 1);
            } else {
                return durations.get(round - 1);
            }
        }
        // 10 is also the result when the phase has no list, or only an empty one.
        return 10;
    }


    /**
     * Returns the first RoleSetting with a matching code. Returns null if none matches, or if game
     * or role is missing or empty.
     */
    public RoleSetting getRoleSetting(int code) {
        if (game == null || role == null || role.size() <= 0) {
            return null;
        }
        for (RoleSetting roleSetting : role) {
            if (roleSetting.code == code) {
                return roleSetting;
            }
        }
        return null;
    }


    public List<RoleSetting> getRole() {
        return role;
    }

    public GameConfig getGame() {
        return game;
    }

    @Override
    public String toString() {
        return "GameSettingModel{" +
                "game=" + game +
                ", role=" + role +
                '}';
    }
}
