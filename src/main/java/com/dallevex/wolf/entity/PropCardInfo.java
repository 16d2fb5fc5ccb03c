/*
 * Pairs a list of props with their SKU prices and the user's coin balance so both travel as one
 * object.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.data.model.wolf.PackPropWithSku;

import java.util.List;

/**
 * des:道具卡数据等信息
 */

public class PropCardInfo  {

    //道具数据 包含道具及价格
    private List<PackPropWithSku> propList;
    //用户拥有的金币数量
    private double coin;

    public PropCardInfo() {
    }

    /**
     * The int coin is widened to the double field; setCoin takes fractional values, so getCoin may
     * return a non-whole amount after a set.
     */
    public PropCardInfo(List<PackPropWithSku> propList, int coin) {
        this.propList = propList;
        this.coin = coin;
    }

    public List<PackPropWithSku> getPropList() {
        return propList;
    }

    public void setPropList(List<PackPropWithSku> propList) {
        this.propList = propList;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    @Override
    public String toString() {
        return "RoleDataInfo{" +
                "skuList=" + propList +
                ", coin=" + coin +
                '}';
    }
}
