/*
 * An immutable pair handed with each outcome to a cache DataCallback, so the receiver can tell
 * which request and which source answered.
 */
package com.dallevex.mtp.data.cache;

/**
 * Where an answer came from: the request and the transporter that carried it.
 */
public class ResponseMetas<Req, Rsp> {
    public final Req request;
    public final DataTransporter<Req, Rsp> source;

    public ResponseMetas(Req request, DataTransporter<Req, Rsp> source) {
        this.request = request;
        this.source = source;
    }
}
