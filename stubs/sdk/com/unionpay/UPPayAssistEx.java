package com.unionpay;

import android.content.Context;

/**
 * Stand-in for UnionPay's payment control (UPPayAssistEx of the UnionPay SDK, which no registry
 * here serves). Payment is a billing service: there is no UnionPay control on this host, so
 * startPay takes no money and opens nothing. It checks the request and reports that the payment
 * control is missing; the order stays unpaid.
 */
public class UPPayAssistEx {
    /** Answer of startPay: no payment control is installed. */
    public static final int PLUGIN_NOT_FOUND = -1;
    /** Answer of startPay: the request lacks a transaction number or a known mode. */
    public static final int PARAM_INVALID = -2;

    /**
     * Starts paying transaction tn in mode "00" (live) or "01" (test). Here no control is there to
     * pay it: the answer is PARAM_INVALID or PLUGIN_NOT_FOUND.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (context == null || tn == null || tn.isEmpty() || !("00".equals(mode) || "01".equals(mode))) {
            return PARAM_INVALID;
        }
        return PLUGIN_NOT_FOUND;
    }
}
