package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** Answer of the ban-passenger request. */
public class DBanResponse extends BaseNetResponse {
}
