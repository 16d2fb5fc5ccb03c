/*
 * Supplies the uid that StatisticsSdk stamps on events while no uid has been set explicitly.
 */
package com.dallevex.statistics.config;

/**
 * Gives the uid of the user signed in when an event is recorded; 0 when nobody is.
 */
public abstract class UidProvider {

    public abstract long getUid();
}
