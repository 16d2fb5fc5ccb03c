/*
 * Payload for the identity contest stage: the wanted role id, optionally paid for by a pack item
 * or a cost. GameActionBuilder.createRoleAction picks the constructor, preferring a positive item
 * id, then a positive cost, else the role alone. At most one payment field is therefore non-zero.
 */
package com.dallevex.wolf.game.action;

public class RoleAction {

    private int roleId;
    private long packItemId;
    private double cost;

    public RoleAction(int roleId) {
        this.roleId = roleId;
    }
    public RoleAction(int roleId, long packItemId) {
        this.roleId = roleId;
        this.packItemId = packItemId;
    }
    public RoleAction(int roleId, double cost) {
        this.roleId = roleId;
        this.cost = cost;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public long getPackItemId() {
        return packItemId;
    }

    public void setPackItemId(long packItemId) {
        this.packItemId = packItemId;
    }
}
