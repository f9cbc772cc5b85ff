package com.didichuxing.bigdata.dp.locsdk.common;

/** The GNSS calibration result attached to a fused location. */
public class DLocationExtraGNSSCalInfo implements DLocationExtra {
}
