/*
 * One prop card entry; the goods and SKU ids tell which store item the card is bought as.
 */
package com.dallevex.wolf.entity;

/**
 * A prop card from the global "prop card" setting: its key names the card ("addTime", ...).
 */
public class PropCard {
    private String key;
    private long goodsId;
    private long skuId;

    public String getKey() {
        return key;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getSkuId() {
        return skuId;
    }
}
