package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to switching to a child company's ticket (dChangeTicket). */
public class ChildCompanyResponse extends BaseNetResponse {
}
