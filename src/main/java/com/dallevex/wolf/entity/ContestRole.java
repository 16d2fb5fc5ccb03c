/*
 * A grabbable role's code and price; with no setters or constructor, both stay 0 unless something
 * fills the fields reflectively.
 */
package com.dallevex.wolf.entity;

/**
 * A role that can be grabbed in a board, with its price.
 */
public class ContestRole {
    private int roleCode;
    private double cost;

    public int getRoleCode() {
        return roleCode;
    }

    public double getCost() {
        return cost;
    }
}
