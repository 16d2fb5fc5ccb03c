// Stand-in for the Getui push SDK (com.igexin, not served): a plain stand-in; no Getui service runs.
// Called by its shrunk name: the core singleton whose connection is asked to reconnect.
package com.igexin.push.core;

public class e_2 {
    private static final e_2 instance = new e_2();
    private final Connection connection = new Connection();

    public static e_2 a() {
        return instance;
    }

    /** The push connection. */
    public Connection h() {
        return connection;
    }

    public static class Connection {
        /** Reconnects, at once or after the usual delay; there is no server to reach. */
        public void f(boolean immediately) {
        }
    }
}
