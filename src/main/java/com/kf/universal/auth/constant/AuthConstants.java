/*
 * Holds static constants for the auth code: one app id string and ten integer codes, five positive
 * and five negative, whose meaning is set by the code that reads them.
 */
package com.kf.universal.auth.constant;

public class AuthConstants {

    public final static String wxAppId = "YOUR_WECHAT_APP_ID";

    public final static int code101 = 101;
    public final static int code150 = 150;
    public final static int code192 = 192;
    public final static int code127 = 127;
    public final static int code128 = 128;

    public final static int codeMinus1 = -1;
    public final static int codeMinus2 = -2;
    public final static int codeMinus3 = -3;
    public final static int codeMinus4 = -4;
    public final static int codeMinus5 = -5;
}
