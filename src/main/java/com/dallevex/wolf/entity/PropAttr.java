/*
 * A prop SKU's attribute JSON; each PricesBean holds one price in diamonds.
 */
package com.dallevex.wolf.entity;

import java.util.List;

/**
 * A prop sku's attribute JSON: its prices.
 */
public class PropAttr {
    /**
     * No setter, so the list comes only from deserialization and is null when the JSON has no
     * prices.
     */
    private List<PricesBean> prices;

    public List<PricesBean> getPrices() {
        return prices;
    }

    public static class PricesBean {
        private int diamond;

        public int getDiamond() {
            return diamond;
        }
    }
}
