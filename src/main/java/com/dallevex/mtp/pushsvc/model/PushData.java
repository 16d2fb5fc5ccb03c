/*
 * Plain mutable holder for a pushed item's type, raw body bytes and timestamp.
 */
package com.dallevex.mtp.pushsvc.model;

public class PushData
{
    public int type;
    public byte[] body;
    public long timestamp;
}
