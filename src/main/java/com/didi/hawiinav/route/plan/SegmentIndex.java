/*
 * Mutable holder for a single index that starts at -1.
 */
package com.didi.hawiinav.route.plan;

public class SegmentIndex {
    public int index = -1;
}
