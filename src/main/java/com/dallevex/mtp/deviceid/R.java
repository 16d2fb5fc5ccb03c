package com.dallevex.mtp.deviceid;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f080152;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110021;

        private string() {
        }
    }

}
