/*
 * Integer channel IDs and a membership check over exactly these five values.
 */
package com.didi.payment.sign.sdk.open.constants;

/**
 * 渠道ID
 */
public class ChannelIds {

    public static final int channel408 = 408;
    public static final int channel194 = 194;
    public static final int channel134 = 134;
    public static final int channel183 = 183;
    public static final int channel133 = 133;

    /**
     * Plain equality against the five constants, with no range logic; for example 408 returns true
     * while 409 or 0 returns false.
     */
    public static boolean isValidChannel(int channelId) {
        return (channelId == channel134 || channelId == channel133
                || channelId == channel183 || channelId == channel408 || channelId == channel194);
    }
}
