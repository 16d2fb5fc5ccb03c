// Stand-in for the Getui push SDK (com.igexin, not served): a plain stand-in; no Getui service runs.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
