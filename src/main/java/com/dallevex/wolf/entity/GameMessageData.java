/*
 * Plain holder for a role id, its roleWinCondTxt text and an Integer-to-Integer wolfs map. Each
 * value is set and read through its accessor with no checks.
 */
package com.dallevex.wolf.entity;

import java.util.Map;

public class GameMessageData {

    private int roleId;
    private String roleWinCondTxt;
    /**
     * Null until setWolfs is called; the getter returns the stored map reference itself.
     */
    private Map<Integer, Integer> wolfs;

    public Map<Integer, Integer> getWolfs() {
        return wolfs;
    }

    public void setWolfs(Map<Integer, Integer> wolfs) {
        this.wolfs = wolfs;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleWinCondTxt() {
        return roleWinCondTxt;
    }

    public void setRoleWinCondTxt(String roleWinCondTxt) {
        this.roleWinCondTxt = roleWinCondTxt;
    }
}
