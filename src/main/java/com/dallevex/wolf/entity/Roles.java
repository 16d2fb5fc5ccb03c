/*
 * Wraps a list of ContestRole entries; getRoles returns the stored list itself, which may be null.
 */
package com.dallevex.wolf.entity;

import java.util.List;

/**
 * des: role集合
 */
public class Roles {

    /**
     * 角色列表
     */
    private List<ContestRole> roles;

    public List<ContestRole> getRoles() {
        return roles;
    }

    public void setRoles(List<ContestRole> roles) {
        this.roles = roles;
    }
}
