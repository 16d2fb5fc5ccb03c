// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served): a billing stand-in that answers
// unpaid; only a test's own call to setResultForTest changes the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Result status of a payment that did not go through. */
    public static final String NOT_PAID = "4000";
    private static String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result status the next payments answer with; null restores unpaid. */
    public static void setResultForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Ignores orderInfo and answers at once, where the Alipay SDK shows its cashier and blocks
     * until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus != null ? testResultStatus : NOT_PAID);
        result.put("result", "");
        result.put("memo", testResultStatus != null ? "" : "Alipay is not available");
        return result;
    }
}
