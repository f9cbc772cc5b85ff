/*
 * Collects the string names of remote API methods as constants of one interface, so every caller
 * refers to each operation through a shared field instead of a repeated literal.
 */
package com.didichuxing.tracklib.store;

/**
 * Interface fields are implicitly public static final, and these string literals are compile-time
 * constants that the compiler copies into calling classes, so changing a value needs those callers
 * rebuilt.
 */
public interface ApiEndpoints {
    String reportCollisionMethod = "pf.dss.reportCollision";
    String reportSuddenInfoMethod = "pf.dss.reportSuddenInfo";
    String getDrivingWarnDataByLocationMethod = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String startDistractionMethod = "pf.dss.startDistraction";
    String endDistractionMethod = "pf.dss.endDistraction";
    String distractionExemptMethod = "pf.dss.distractionExempt";

    String rideSafeCallMethod = "lj.dss.d.rideSafeCall";
    String rideSafePointsMethod = "lj.dss.d.rideSafePoints";
    String startJourneyMethod = "pf.dss.startJourney";
    String endJourneyMethod = "pf.dss.endJourney";
    String reportRiskBehaviorMethod = "pf.dss.reportRiskBehavior";
    String reportDrivingRiskMethod = "pf.dss.reportDrivingRisk";
    String reportDriverInfoMethod = "pf.dss.reportDriverInfo";
    String heartbeatMethod = "pf.dss.heatbeat";
    String heartbeatWithImuMethod = "pf.dss.heartbeatWithIMU";
    String getRuleInfoMethod = "pf.dss.getRuleInfo";
    String uploadRiskInfoMethod = "pf.dss.uploadRiskInfo";
    String kopTimeMethod = "kop.time";

    String reportBumpAlertMethod = "dss.xuanwu.b.reportBumpAlert";
}
