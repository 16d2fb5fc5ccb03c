/*
 * Holds web page URLs built from one base address, which is chosen between a test host and a
 * production host when the nested class is first loaded.
 */
package com.dallevex.wolf;

import android.net.Uri;

import com.dallevex.wolf.utils.AppUtils;

public class AppUrls {
    public static Uri uri;


    public static class Endpoints {
        public static final String baseUrl = AppUtils.isTestEnv() ? "http://m-test.app.example/" : "https://m.app.example/";
        public static final String privacyPolicyUrl = baseUrl + "#/agreement/privacyPolicy";
        public static final String userAgreementUrl = baseUrl + "#/agreement/userAgreement";
        public static final String rankingUrl = baseUrl + "#/ranking";
        public static final String announcementUrl = baseUrl + "#/announcement";
        public static final String redeemCodeUrl = baseUrl + "#/redeemCode";
        /**
         * The timestamp is read once, at class initialization, so this query value stays the same
         * for the rest of the process.
         */
        public static final String newGiftImageUrl = "https://res.app.example/res/image/common/newgift.png?time=" + System.currentTimeMillis();
    }
}
