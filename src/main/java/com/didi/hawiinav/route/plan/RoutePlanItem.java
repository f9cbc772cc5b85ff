/*
 * Pairs an order number and a SegmentIndex with a JsonRouteData and a label that starts empty.
 */
package com.didi.hawiinav.route.plan;

import com.didi.navi.outer.json.JsonRouteData;

public class RoutePlanItem {

    public int order;
    public SegmentIndex segment;
    public JsonRouteData jsonRoute;
    public String label = "";

    /**
     * Only order and segment are set; jsonRoute stays null until assigned.
     */
    public RoutePlanItem(int order, SegmentIndex segment) {
        this.order = order;
        this.segment = segment;
    }
}
