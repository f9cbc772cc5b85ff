package com.didi.payment.sign.constant;

import java.io.Serializable;

/** What a sign page is opened with: the channel to sign and where the page was opened from. */
public class KFSignParms implements Serializable {
    public int channelId;
    public String source;
}
