package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to checking whether the ID card is still needed for a token (dCheckIdCardStatus/index). */
public class NCheckIdStatusResponse extends BaseNetResponse {
}
