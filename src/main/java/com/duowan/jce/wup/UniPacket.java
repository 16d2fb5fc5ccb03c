/*
 * Builds and parses a message addressed to a servant and function. Each named value is encoded on
 * its own at tag 0, the name-to-bytes map is nested as tag 7, and the whole message is
 * length-prefixed. A sender sets the ids and names, puts values and calls encode. A receiver calls
 * decode, then get with a prototype for each value, and reads the result code. decode replaces the
 * request id, names, values and status in place.
 */
package com.duowan.jce.wup;

import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The WUP packet: a servant and function name with named JCE values. On the wire it is a 4-byte
 * length (counting itself) and a request packet: 1 version, 2 packet type, 3 message type,
 * 4 request id, 5 servant, 6 function, 7 buffer (the values as a JCE map of name to bytes),
 * 8 timeout, 9 context, 10 status. A reply carries its result code and text in the status map.
 */
public class UniPacket {
    private static final short VERSION = 3;
    private static final String RESULT_CODE = "STATUS_RESULT_CODE";
    private static final String RESULT_DESC = "STATUS_RESULT_DESC";

    private int requestId;
    private String servantName = "";
    private String funcName = "";
    private HashMap<String, byte[]> values = new HashMap<>();
    private HashMap<String, String> status = new HashMap<>();

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public String getServantName() {
        return servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncName() {
        return funcName;
    }

    /**
     * The value is written at tag 0 in a stream of its own. A repeated name replaces the earlier
     * bytes, and a type JceOutputStream cannot write throws JceEncodeException.
     */
    public <T> void put(String name, T value) {
        JceOutputStream os = new JceOutputStream();
        os.write(value, 0);
        values.put(name, os.toByteArray());
    }

    /**
     * Reads the named value in the type of the prototype; null when the packet has no such name.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name, T proto) {
        byte[] bytes = values.get(name);
        if (bytes == null) {
            return null;
        }
        // The value is read back at tag 0 in the prototype's type. A small Long that was put reads
        // fine with an Integer prototype, because the writer narrowed it. A different kind of
        // value throws JceDecodeException.
        return (T) new JceInputStream(bytes).read((Object) proto, 0, true);
    }

    public boolean containsKey(String name) {
        return values.containsKey(name);
    }

    public void setResult(int code, String desc) {
        status.put(RESULT_CODE, String.valueOf(code));
        status.put(RESULT_DESC, desc == null ? "" : desc);
    }

    /**
     * 0 when the reply carries no code.
     */
    public int getResultCode() {
        String code = status.get(RESULT_CODE);
        // Integer.parseInt throws NumberFormatException when the stored code is not a decimal int.
        return code == null ? 0 : Integer.parseInt(code);
    }

    public String getResultDesc() {
        return status.get(RESULT_DESC);
    }

    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        // The version 3 fits in a byte, so it goes out as a BYTE field. The zero packet type and
        // message type at tags 2 and 3 take only a ZERO_TAG head each.
        os.write(VERSION, 1);
        os.write((byte) 0, 2);
        os.write(0, 3);
        os.write(requestId, 4);
        os.write(servantName, 5);
        os.write(funcName, 6);
        JceOutputStream buffer = new JceOutputStream();
        buffer.write(values, 0);
        os.write(buffer.toByteArray(), 7);
        os.write(0, 8);
        os.write(new HashMap<String, String>(), 9);
        os.write(status, 10);
        byte[] body = os.toByteArray();
        // The prefix counts its own 4 bytes: a 60-byte body gives a 64-byte array that starts with
        // the big-endian int 64.
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    @SuppressWarnings("unchecked")
    public void decode(byte[] data) {
        // Refuses any array whose prefix does not equal its full length, so a truncated or joined
        // read fails before any field is parsed.
        if (data == null || data.length < 4 || ByteBuffer.wrap(data).getInt() != data.length) {
            throw new JceDecodeException("bad packet length");
        }
        byte[] body = new byte[data.length - 4];
        System.arraycopy(data, 4, body, 0, body.length);
        JceInputStream is = new JceInputStream(body);
        // The forward tag search passes over tags 1 to 3. The id, both names and the buffer are
        // required, so a packet that lacks one throws JceDecodeException.
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        byte[] buffer = is.read(new byte[0], 7, true);
        // The one-entry sample map tells the reader that keys are strings and values are byte
        // arrays; the sample never appears in the result.
        Map<String, byte[]> valueProto = new HashMap<>();
        valueProto.put("", new byte[0]);
        values = (HashMap<String, byte[]>) new JceInputStream(buffer).read((Object) valueProto, 0, true);
        Map<String, String> statusProto = new HashMap<>();
        statusProto.put("", "");
        // Tag 10 is optional. A packet without it gets an empty status map, so getResultCode then
        // answers 0 and getResultDesc answers null.
        HashMap<String, String> readStatus = (HashMap<String, String>) is.read((Object) statusProto, 10, false);
        status = readStatus == null ? new HashMap<String, String>() : readStatus;
    }
}
