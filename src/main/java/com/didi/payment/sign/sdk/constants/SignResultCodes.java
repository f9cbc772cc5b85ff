/*
 * Integer result codes grouped under Result2: success is 0, pending 101, unauthorized 10006 and
 * cancelled 10608.
 */
package com.didi.payment.sign.sdk.constants;

public class SignResultCodes {

    public static class Result2 {

        public static final int success = 0;

        public static final int pending = 101;

        public static final int unauthorized = 10006;

        public static final int cancelled = 10608;

    }

}
