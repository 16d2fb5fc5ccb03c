/*
 * The answer to a grab-role action. success and data come only from JSON, while roleId can also be
 * set afterwards.
 */
package com.dallevex.wolf.entity;

/**
 * The answer to a grab-role action (JSON in the action's data): whether it worked and the role.
 */
public class RoleData {
    private boolean success;
    private int roleId;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * The only field with a setter, so a caller can override the role the answer named.
     */
    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getData() {
        return data;
    }
}
