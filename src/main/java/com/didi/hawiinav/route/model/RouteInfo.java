/*
 * Describes one planned route: item lists, segments, lanes, guide info, naming and toll data, plus
 * a private RouteData reached only through its setter and getter. setTollState keeps tollState and
 * tollText in step, so assigning the public tollState directly leaves tollText stale. equals
 * compares identity fields first, then the primary and side item lists element by element. The
 * other lists and routeData take no part in equality.
 */
package com.didi.hawiinav.route.model;

import com.didi.hawiinav.core.model.car.GuideInfo;
import com.didi.hawiinav.core.model.car.RouteData;
import com.didi.hawiinav.core.model.car.RouteStep;
import com.didi.hawiinav.core.model.car.LaneInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteInfo extends BaseRouteInfo {
    public static final String turnAroundLeft = "左转调头";
    public static final String turnBackRight = "右后转";
    public static final String enterSideRoad = "进入辅路";
    public static final String driveForwardRight = "向右前方行驶";
    public static final String slightLeft = "偏左转";
    public static final String goStraight = "直行";
    public static final String turnLeft = "左转";
    public static final String enterMiddleFork = "进入中间岔路";
    public static final String startPoint = "起点";
    public static final String turnRight = "右转";
    public static final String keepLeft = "靠左";
    /**
     * tollNone, tollAll and tollPartial are the only codes setTollState recognises; any other
     * value is handled like tollNone.
     */
    public static final int tollAll = 1;
    public static final String exitRoundabout = "出环岛";
    public static final String viaPoint = "途经点";
    public static final String enterRoundabout = "进入环岛";
    public static final String endPoint = "终点";
    public static final String keepRight = "靠右";
    public static final String exitMainRoad = "出主路";
    public static final String driveBackRight = "向右后方行驶";
    public static final String driveBackLeft = "向左后方行驶";
    public static final String enterRightFork = "进入右岔路";
    public static final String slightRight = "偏右转";
    public static final String enterMainRoad = "进入主路";
    public static final String enterLeftFork = "进入左岔路";
    public static final int tollPartial = 2;
    public static final String driveForwardLeft = "向左前方行驶";
    public static final int tollNone = 0;
    public static final String turnBackLeft = "左后转";

    public ArrayList<RouteItem> primaryItems;
    public ArrayList<RouteItem> sideItems;
    public ArrayList<RouteItem> altItems;
    public int routeCount;
    public int routeIndex;
    public String routeName;
    /**
     * Starts at tollNone with an empty tollText, which matches what setTollState(tollNone) would
     * produce.
     */
    public int tollState = tollNone;
    public String tollText = "";
    public String cityCode="";
    public String routeTitle;
    public int distance;
    public String routeSummary="";
    public ArrayList<RouteStep> segments;
    public ArrayList<LaneInfo> lanes;
    public ArrayList<GuideInfo> extraInfos;
    public boolean tollFlag=false;
    public ArrayList<GuideInfo> guideInfos;
    public String routeKey="";
    public String routeId="";

    private RouteData routeData;

    public void setTollState(int tollState) {
        this.tollState = tollState;
        // Example: setTollState(2) matches tollPartial and sets the partial-toll text, while
        // setTollState(5) matches neither branch and clears tollText to empty.
        if (tollState == tollAll) {
            this.tollText = "全路段收费";
        } else if (tollState == tollPartial) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {
    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {

    }

    public void setRouteData(RouteData routeData) {
        this.routeData = routeData;
    }

    public RouteData getRouteData() {
        return routeData;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not a RouteInfo, null included, is passed to the superclass equals
        // instead of returning false here.
        if (o == null || !(o instanceof RouteInfo)) {
            return super.equals(o);
        }

        RouteInfo r = (RouteInfo) o;
        // routeVersion and routeTag are inherited from BaseRouteInfo. Each string test calls
        // equals on r's field, so r's routeId, routeSummary, routeKey, cityCode and routeTag must
        // not be null.
        if (r.tollState != this.tollState ||
                r.routeIndex != this.routeIndex ||
                r.routeVersion != this.routeVersion ||
                !r.routeId.equals(this.routeId) ||
                !r.routeSummary.equals(this.routeSummary) ||
                !r.routeKey.equals(this.routeKey) ||
                !r.cityCode.equals(this.cityCode) ||
                !r.routeTag.equals(this.routeTag)) {
            return false;
        }

        // A list is compared only when both sides have one; if either is null the list is skipped,
        // so a null list and a filled list still count as equal.
        if (r.primaryItems != null && this.primaryItems != null) {
            if (r.primaryItems.size() != this.primaryItems.size()) {
                return false;
            }

            for (int i = 0; i < r.primaryItems.size(); i++) {
                RouteItem ri1 = r.primaryItems.get(i);
                RouteItem ri2 = this.primaryItems.get(i);
                // Two nulls at the same position match; one null, or labels that differ, returns
                // false before RouteItem.equals is reached, and ri1.label must be non-null for
                // that test.
                if ((ri1 != null || ri2 != null)) {
                    if (ri1 == null || ri2 == null || !ri1.label.equals(ri2.label)) {
                        return false;
                    }


                    if (!ri1.equals(ri2)) {
                        return false;
                    }
                }
            }
        }

        // Same rules as for primaryItems; altItems is never compared.
        if (r.sideItems != null && this.sideItems != null) {
            if (r.sideItems.size() != this.sideItems.size()) {
                return false;
            }

            for (int i = 0; i < r.sideItems.size(); i++) {
                RouteItem ri1 = r.sideItems.get(i);
                RouteItem ri2 = this.sideItems.get(i);
                if ((ri1 != null || ri2 != null)) {
                    if (ri1 == null || ri2 == null || !ri1.label.equals(ri2.label)) {
                        return false;
                    }


                    if (!ri1.equals(ri2)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public void readFields(DataInputStream in) throws Exception {}
}
