/*
 * Decides whether a coordinate lies in a service area. The public checks take the coordinates from
 * AddressParam or CommonParam. They return true at once for global requests and false for null
 * input or a missing current address, and otherwise call isInRegion. isInRegion returns false for
 * every coordinate. isInPolygon tests a point against a list of polygons by counting ray
 * crossings.
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 服务区域检查类，判断用户所在的地址是否在服务城市中
 */
public class ServiceAreaChecker {
    /**
     * 服务城市边界经纬度点的坐标，按顺序构成多边形
     */
    private static List<Pair<Double, Double>> boundaryPoints = new ArrayList<>();
    /**
     * 以多边形的形式表示的服务城市边界的集合，可表示不连贯的多个区域
     */
    private static List<List<Pair<Double, Double>>> boundaryPolygons = new ArrayList<>();

    static {
        // Each pair is (longitude, latitude), and the last point joins back to the first.
        boundaryPoints.add(new Pair<>(140.522690, 45.644768));
        boundaryPoints.add(new Pair<>(149.179916, 45.644768));
        boundaryPoints.add(new Pair<>(144.785385, 35.817813));
        boundaryPoints.add(new Pair<>(130.634995, 29.343875));
        boundaryPoints.add(new Pair<>(127.470932, 32.768800));
        // The same list object is added, so later changes to boundaryPoints also change this
        // polygon.
        boundaryPolygons.add(boundaryPoints);
    }

    public static boolean isInServiceArea(double lng, double lat) {
        return isInRegion(lng, lat);
    }

    public static boolean isInServiceArea(AddressParam addressParam) {
        if (addressParam == null) {
            return false;
        } else if (addressParam.isGlobalRequest) {
            return true;
        } else if (addressParam.currentAddress != null) {
            return isInServiceArea(addressParam.currentAddress.lng, addressParam.currentAddress.lat);
        } else {
            return false;
        }
    }

    /**
     * Follows the same rules as the AddressParam overload.
     */
    public static boolean isInServiceArea(CommonParam param) {
        if (param == null) {
            return false;
        } else if (param.isGlobalRequest) {
            return true;
        } else if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        } else {
            return false;
        }
    }

    /**
     * Casts a ray from the point toward higher latitude and counts crossings over every edge of
     * every polygon. Crossings go into a set, so two edges that meet the ray at the same point,
     * such as at a shared vertex, count once.
     */
    private static boolean isInPolygon(double lng, double lat, List<List<Pair<Double, Double>>> polygonPoints) {
        Set<Pair<Double, Double>> intersection = new HashSet<>();

        for (List<Pair<Double, Double>> polygon : polygonPoints) {
            int pointCount = polygon.size();
            for (int i = 0; i < pointCount; ++i) {
                // Joins the last vertex back to the first to close the polygon.
                int j = (i == pointCount - 1) ? 0 : i + 1;
                double nextLng = polygon.get(j).first;
                double currentLng = polygon.get(i).first;
                double nextLat = polygon.get(j).second;
                double currentLat = polygon.get(i).second;

                // 目标点不低于线段两端、经度不在线段范围内或线段近乎竖直时，不与该线段相交
                if (lat >= nextLat && lat >= currentLat || (nextLng - lng) * (lng - currentLng) < 0 || Math.abs(nextLng - currentLng) < 1.0E-7f)
                    continue;

                // 求目标点经度处线段上的纬度，若大于目标纬度且位于线段上，则为射线与当前线段交点
                double intersectLat = (nextLat * (lng - currentLng) + currentLat * (nextLng - lng)) / (nextLng - currentLng);
                // For the edge (0,0) to (2,4) and the point (1,1), intersectLat is (4*1 + 0*1)/2 =
                // 2, which is above 1 and on the edge, so it counts as a crossing.
                if (intersectLat > lat && (nextLat - intersectLat) * (intersectLat - currentLat) >= 0) {
                    intersection.add(new Pair<>(lng, intersectLat));
                }
            }
        }

        // An odd number of crossings means inside; e.g. one crossing gives true and zero or two
        // give false.
        return (intersection.size() % 2) == 1;
    }

    /**
     * 判断指定经纬度点是否在服务区内，目前始终返回 false
     * @param geoPointLng 经纬度点经度
     * @param geoPointLat 经纬度点纬度
     * @return false
     */
    public static boolean isInRegion(double geoPointLng, double geoPointLat) {
        return false;
    }
}
