/*
 * Jce struct with one long at tag 0; readFrom treats the tag as optional and passes the current
 * value as its default, so an absent field leaves 0 on a new object.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The server's clock in milliseconds when it answered.
 */
public final class WSTimeSyncRsp extends JceStruct {
    public long lServerTime = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lServerTime, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lServerTime = is.read(lServerTime, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(lServerTime, "lServerTime");
    }
}
