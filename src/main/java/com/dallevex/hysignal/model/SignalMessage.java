/*
 * Defines the Jce wire form that Connection and SignalCore share: one struct whose iType decides
 * which fields matter, written with fixed tags 0 to 8. The non-null defaults let writeTo always
 * emit every field, whatever the type.
 */
package com.dallevex.hysignal.model;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One frame of the long link. A request carries its cgi and body and is answered by a response
 * with the same request id; a push carries its uri, the group it was sent to ("" when sent to
 * this user alone), a message id and its data; a bind tells the server the user of this link.
 */
public final class SignalMessage extends JceStruct {
    /**
     * These are the wire values of iType; changing one breaks agreement with the peer.
     */
    public static final int REQUEST = 1;
    public static final int RESPONSE = 2;
    public static final int PUSH = 3;
    public static final int BIND = 4;

    public int iType = 0;
    public int iRequestId = 0;
    public String sCgi = "";
    public int iUri = 0;
    public String sGroupId = "";
    public long lMsgId = 0;
    public long lUid = 0;
    public int iErrorCode = 0;
    public byte[] vData = new byte[0];

    @Override
    public void writeTo(JceOutputStream os) {
        // Tag numbers must match readFrom; a new field needs a new tag, not a reused one.
        os.write(iType, 0);
        os.write(iRequestId, 1);
        os.write(sCgi, 2);
        os.write(iUri, 3);
        os.write(sGroupId, 4);
        os.write(lMsgId, 5);
        os.write(lUid, 6);
        os.write(iErrorCode, 7);
        os.write(vData, 8);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Only iType is required, so a frame without tag 0 fails to decode, while missing optional
        // tags keep the defaults above.
        iType = is.read(iType, 0, true);
        iRequestId = is.read(iRequestId, 1, false);
        sCgi = is.readString(2, false);
        iUri = is.read(iUri, 3, false);
        sGroupId = is.readString(4, false);
        lMsgId = is.read(lMsgId, 5, false);
        lUid = is.read(lUid, 6, false);
        iErrorCode = is.read(iErrorCode, 7, false);
        vData = is.read(vData, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // vData is left out of the text form.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iType, "iType");
        displayer.display(iRequestId, "iRequestId");
        displayer.display(sCgi, "sCgi");
        displayer.display(iUri, "iUri");
        displayer.display(sGroupId, "sGroupId");
        displayer.display(lMsgId, "lMsgId");
        displayer.display(lUid, "lUid");
        displayer.display(iErrorCode, "iErrorCode");
    }
}
