/*
 * Defines the three states of an upgrade download: in progress, finished and failed.
 */
package com.dallevex.mtp.upgrade.data;

/**
 * 当前升级的状态
 */

public class UpgradeState {

    public enum Stat{
        /** 下载中 */
        DOWNLOADING,
        /** 下载完成 */
        FINISH,
        /** 下载失败 */
        FAIL;
    }

}
