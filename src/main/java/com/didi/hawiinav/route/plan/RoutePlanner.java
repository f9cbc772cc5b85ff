/*
 * Contract for a route planner: planRoute takes a start flag, a selected index and request
 * parameters and returns a String, buildRequest produces request bytes, and getPlanState reports
 * an int state.
 */
package com.didi.hawiinav.route.plan;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RoutePlanner {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public String planRoute(boolean start, int selectIndex, DriverRouteParamReq param) throws Error;
    public byte[] buildRequest() throws NavigationPlanException;

    public int getPlanState();
}
