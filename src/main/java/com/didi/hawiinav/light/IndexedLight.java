/*
 * Pairs a traffic light countdown record with an int index, both held in mutable public fields.
 */
package com.didi.hawiinav.light;

public class IndexedLight {

    public TrafficLightCountdownData data;
    public int index;

    public IndexedLight(TrafficLightCountdownData data, int index) {
        this.data = data;
        this.index = index;
    }

}
