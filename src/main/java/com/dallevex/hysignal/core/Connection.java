/*
 * Wraps a blocking socket in length-prefixed framing. The constructor connects, then starts a
 * daemon reader that decodes each frame into a SignalMessage and calls the listener on that
 * thread. Writers go through the synchronized send. When the reader exits, it always closes the
 * socket before calling onClosed, once per connection.
 */
package com.dallevex.hysignal.core;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.hysignal.model.SignalMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One TCP connection of the long link. Frames are a 4-byte length and a SignalMessage; a reader
 * thread hands each frame to the listener, and tells it once when the connection ends.
 */
public class Connection {
    public interface Listener {
        void onMessage(Connection connection, SignalMessage message);

        void onClosed(Connection connection, IOException cause);
    }

    private final Socket socket = new Socket();
    private DataOutputStream out;

    /**
     * Connects before returning; throws when the host can't be reached.
     */
    public Connection(String host, int port, int timeoutMillis, final Listener listener) throws IOException {
        // Blocks the calling thread for up to timeoutMillis; on failure no reader thread exists
        // and the listener is never called.
        socket.connect(new InetSocketAddress(host, port), timeoutMillis);
        out = new DataOutputStream(socket.getOutputStream());
        final DataInputStream in = new DataInputStream(socket.getInputStream());
        Thread reader = new Thread(() -> {
            IOException cause = null;
            try {
                while (true) {
                    // The 4-byte big-endian length sizes the buffer, and readFully waits for the
                    // whole body, so a frame split across TCP reads is still decoded whole.
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    SignalMessage message = new SignalMessage();
                    message.readFrom(new JceInputStream(frame));
                    listener.onMessage(Connection.this, message);
                }
            } catch (IOException e) {
                cause = e;
            } finally {
                close();
                // cause stays null when the loop ends through an unchecked exception rather than
                // an IOException.
                listener.onClosed(Connection.this, cause);
            }
        }, "hysignal-reader");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Synchronized so the length and body of two concurrent sends never interleave on the stream.
     */
    public synchronized void send(SignalMessage message) throws IOException {
        JceOutputStream os = new JceOutputStream();
        message.writeTo(os);
        byte[] frame = os.toByteArray();
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
    }

    public boolean isConnected() {
        return socket.isConnected() && !socket.isClosed();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
