/*
 * Error codes where 0 means no error, 1 means cancelled, and negative values from -1 to -9 name
 * distinct failure kinds.
 */
package com.didi.payment.sign.sdk.open.constants;

public class ErrorCodes {

    public static final int errorNone = 0;
    public static final int errorCancelled = 1;

    //common error code
    public static final int errorUnknown = -1;
    /**
     * Failure codes run down one step at a time from -1, so each negative value maps to exactly
     * one named cause.
     */
    public static final int errorInvalidSign = -2;
    public static final int errorSignFailed = -3;
    public static final int errorParam = -4;
    public static final int errorServer = -5;
    public static final int errorBusy = -6;
    public static final int errorTimeout = -7;
    public static final int errorNetwork = -8;
    public static final int errorUnknownHost = -9;
}
