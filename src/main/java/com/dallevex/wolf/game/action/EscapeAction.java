/*
 * Payload for an optional paid action holding a pack item id, a cost, or both; a field the chosen
 * constructor does not set keeps its default zero.
 */
package com.dallevex.wolf.game.action;

public class EscapeAction {

    private long packItemId;
    private double cost;

    public EscapeAction(long packItemId) {
        this.packItemId = packItemId;
    }
    public EscapeAction(double cost) {
        this.cost = cost;
    }
    public EscapeAction(long packItemId, double cost) {
        this.packItemId = packItemId;
        this.cost = cost;
    }

    public long getPackItemId() {
        return packItemId;
    }

    public void setPackItemId(long packItemId) {
        this.packItemId = packItemId;
    }

}
