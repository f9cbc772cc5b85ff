// Stand-in for the VDR engine's GNSS calibration result attached to a fused location.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraGNSSCalInfo implements DLocationExtra {
}
