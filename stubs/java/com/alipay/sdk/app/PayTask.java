// Stand-in for the Alipay SDK's PayTask. Payment answers UNPAID: pay returns the cancelled result
// (resultStatus 6001). Only a test may set testPaid to have it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static boolean testPaid = false;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (testPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
