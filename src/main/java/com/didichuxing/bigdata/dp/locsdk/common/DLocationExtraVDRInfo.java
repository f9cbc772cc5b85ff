package com.didichuxing.bigdata.dp.locsdk.common;

/** The VDR extra data on a fused location: tunnel slope and low-confidence states. */
public class DLocationExtraVDRInfo implements DLocationExtra {
    public int slopeStatus = -1;
    public int lowConfidenceStatus = -1;
}
