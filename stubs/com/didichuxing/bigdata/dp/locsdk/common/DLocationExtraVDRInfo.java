// Stand-in for the VDR engine's extra data on a fused location: tunnel slope and low-confidence states.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraVDRInfo implements DLocationExtra {
    public int slopeStatus = -1;
    public int lowConfidenceStatus = -1;
}
