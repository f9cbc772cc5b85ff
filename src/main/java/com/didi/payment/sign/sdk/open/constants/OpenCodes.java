/*
 * Channel type codes held in the nested Channel class: default 1, union 24, bank 13, wechat 28,
 * other 36.
 */
package com.didi.payment.sign.sdk.open.constants;

public class OpenCodes {

    public static class Channel {
        public static final int defaultChannel = 1;
        public static final int unionChannel = 24;
        public static final int bankChannel = 13;
        public static final int wechatChannel = 28;
        public static final int otherChannel = 36;
    }


}
