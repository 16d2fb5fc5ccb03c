/*
 * Serializes a time-sync request as a Jce struct with the guid at tag 0; the field starts as an
 * empty string, so writeTo has a value even if setSGuid is never called.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks the server for its clock; sent with the device's guid.
 */
public final class WSTimeSyncReq extends JceStruct {
    public String sGuid = "";

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sGuid, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sGuid = is.readString(0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(sGuid, "sGuid");
    }
}
