/*
 * Payload for extending a speech, paid with a pack item or a cost; GameActionBuilder picks the
 * single-argument constructor for the payment, and the other field keeps its default zero.
 */
package com.dallevex.wolf.game.action;

public class ExtendTalk {

    private long packItemId;
    private double cost;

    public ExtendTalk(long packItemId, int index) {
        this.packItemId = packItemId;
    }

    public ExtendTalk(long packItemId){
        this.packItemId = packItemId;
    }
    public ExtendTalk(double cost){
        this.cost = cost;
    }

    public long getPackItemId() {
        return packItemId;
    }

    public void setPackItemId(int itemId) {
        this.packItemId = itemId;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
