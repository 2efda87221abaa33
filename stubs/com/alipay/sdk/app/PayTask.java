// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service: the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment service is reached: every payment answers unpaid (resultStatus "4000", the payment
 * failed), unless a test's own call to {@link #answerWith} gives another status.
 */
public class PayTask {
    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that later payments answer ("9000" paid, "6001" left by the user). */
    public static void answerWith(String status) {
        resultStatus = status;
    }

    /**
     * orderInfo is ignored here, whereas Alipay's payV2 pays that order.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        return result;
    }
}
