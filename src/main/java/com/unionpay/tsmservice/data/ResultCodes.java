/*
 * Holds result codes as String constants, plus two static mappers that turn incoming codes into
 * the strings callers report. mapThirdPartyCode sends empty input to "20000" and success "000000"
 * to an empty string. It sends three named SDK codes to fixed values, and anything else to "2"
 * plus the code. mapErrorCode sends empty input to "00000", "0000" to an empty string, a fixed set
 * of codes to five-digit values starting with "000", and anything else to "1" plus the code.
 * Neither mapper reads the constants.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * Result code constants and conversions between result code formats.
 */
public class ResultCodes {
    /**
     * Codes are Strings, so leading zeros count: CODE_0 ("0") and CODE_0000 ("0000") are different
     * values.
     */
    public static final String CODE_10053 = "10053";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";

    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";

    /**
     * The four-digit constants run from 0000 to 0056 with none for 0037 to 0039, and CODE_1003
     * stands apart from that run.
     */
    public static final String CODE_1003 = "1003";
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";

    /**
     * The _A constants repeat values of the _B constants below; for example, CODE_10003_A and
     * CODE_10003_B are both "10003", so comparing by value cannot tell which name was used.
     */
    public static final String CODE_10000_A = "10000";
    public static final String CODE_10001_A = "10001";
    public static final String CODE_10002_A = "10002";
    public static final String CODE_10003_A = "10003";
    public static final String CODE_10004_A = "10004";

    /**
     * This list is not in numeric order and has no constant for 10045, 10046 or 10051, though
     * mapErrorCode matches 10046 and 10051 as literals.
     */
    public static final String CODE_10009 = "10009";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10003_B = "10003";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10001_B = "10001";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10002_B = "10002";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10000_B = "10000";
    public static final String CODE_10007 = "10007";

    /**
     * Converts a third-party SDK code into a result code prefixed with "2";
     * "000000" yields an empty string.
     */
    public static String mapThirdPartyCode(String code) {
        // TextUtils.isEmpty is true for both null and "", so either one gives "20000" before any
        // comparison runs.
        if (TextUtils.isEmpty(code)) {
            return "20000";
        }

        // The success code maps to "", which callers must tell apart from a real code; "000000"
        // gives "", while "00000" falls through to "200000".
        if ("000000".equalsIgnoreCase(code)) {
            return "";
        }

        // Matched without regard to case, so "third_party_sdk_0001" also gives "20001"; these
        // three names map to 20001, 20044 and 20045 rather than to "2" plus the input.
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) {
            return "20001";
        }

        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) {
            return "20044";
        }

        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) {
            return "20045";
        }

        // The fallback appends the code as it is, so "ABC" becomes "2ABC" and "0042" becomes
        // "20042"; code is non-null here, so String.valueOf never yields "null".
        return "2".concat(String.valueOf(code));
    }

    /**
     * Converts a service code into its external result code; unmapped codes
     * are prefixed with "1" and "0000" yields an empty string.
     */
    public static String mapErrorCode(String code) {
        // Unlike mapThirdPartyCode, every check here uses case-sensitive equals, and null or ""
        // skips all of them to return "00000" at the end.
        if (!TextUtils.isEmpty(code)) {
            // Only the four-digit success "0000" gives an empty string; "000000" matches nothing
            // here and becomes "1000000".
            if ("0000".equals(code)) {
                return "";
            }

            // Each check is an exact match on a distinct literal, so reordering the checks does
            // not change any result.
            if ("10001".equals(code)) {
                return "00001";
            }

            if ("10017".equals(code)) {
                return "00004";
            }

            if ("10019".equals(code)) {
                return "00005";
            }

            if ("10022".equals(code)) {
                return "00006";
            }

            if ("10023".equals(code)) {
                return "00007";
            }

            if ("10018".equals(code)) {
                return "00008";
            }

            if ("10024".equals(code)) {
                return "00009";
            }

            if ("10021".equals(code)) {
                return "00010";
            }

            if ("10020".equals(code)) {
                return "00011";
            }

            if ("10028".equals(code)) {
                return "00012";
            }

            // 10004, 10010 and 10016 all collapse to "00001", the same output as 10001, so an
            // output cannot be traced back to one input.
            if ("10004".equals(code)) {
                return "00001";
            }

            if ("10010".equals(code)) {
                return "00001";
            }

            if ("10016".equals(code)) {
                return "00001";
            }

            // Outputs do not follow input order: 10027 gives 00033, while 10029 gives 00023.
            if ("10027".equals(code)) {
                return "00033";
            }

            if ("10029".equals(code)) {
                return "00023";

            }

            if ("10030".equals(code)) {
                return "00024";
            }

            if ("10031".equals(code)) {
                return "00035";
            }

            if ("10032".equals(code)) {
                return "00025";
            }

            if ("10033".equals(code)) {
                return "00034";
            }

            if ("10034".equals(code)) {
                return "00029";
            }

            if ("10035".equals(code)) {
                return "00030";
            }

            if ("10036".equals(code)) {
                return "00032";
            }

            if ("10037".equals(code)) {
                return "00026";
            }

            if ("10038".equals(code)) {
                return "00027";
            }

            if ("10039".equals(code)) {
                return "00028";
            }

            if ("10040".equals(code)) {
                return "00036";
            }

            if ("10042".equals(code)) {
                return "00054";
            }

            if ("0045".equals(code)) {
                return "00046";
            }

            if ("10052".equals(code)) {
                return "00053";
            }

            if ("10048".equals(code)) {
                return "00048";
            }

            if ("10046".equals(code)) {
                return "00049";
            }

            if ("10047".equals(code)) {
                return "00047";
            }

            // 10049, 10050 and 10051 map to 00051, 00052 and 00050, so neighbouring inputs are not
            // moved by a fixed offset.
            if ("10049".equals(code)) {
                return "00051";
            }

            if ("10050".equals(code)) {
                return "00052";
            }

            if ("10051".equals(code)) {
                return "00050";
            }

            // An unmapped code gets a "1" prefix, so "10099" becomes "110099" and "0001" becomes
            // "10001", which is itself an input that maps to "00001".
            return "1".concat(String.valueOf(code));
        }

        // Reached only when the input is null or empty.
        return "00000";
    }
}
