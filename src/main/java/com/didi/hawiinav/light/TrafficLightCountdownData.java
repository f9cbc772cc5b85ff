/*
 * Holds one traffic light's countdown record: identifiers, type, version string, countdown,
 * distance, position and a list of time-of-day phases. A caller passes a second-of-day value to
 * findPhase, which scans the phases in list order and returns the first phase whose window holds
 * that second. Phase multiplies its start and end by 60 before comparing them with seconds.
 * Equality of a record looks only at type, phases and version, while getKey is built from id and
 * index. So two records with different ids can be equal yet have different keys.
 */
package com.didi.hawiinav.light;

import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Objects;

/**
 * Traffic lights countdown data.
 */
public class TrafficLightCountdownData {

    public static final String ROUTE_TYPE_NAME = "RouteTrafficLight";

    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    public long id;
    public int type;
    public long index;
    public String version;
    public int countdown;
    public int distance;
    public LatLng position;
    public List<Phase> phases;

    /**
     * Source-retention marker with no members, so the compiler drops it and it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeMarker {
    }

    /**
     * Calling equals on the literal means a null version gives false instead of throwing.
     */
    public boolean isVersionOne() {
        return "1.0".equals(version);
    }

    /**
     * Returns the first match in list order, or null when no phase holds the time. A null phases
     * list makes the for-each throw NullPointerException. Example: 30000 against start=480,
     * end=540 gives 28800 <= 30000 < 32400, a match.
     */
    public Phase findPhase(int curOfDaySeconds) {
        for (Phase phase : phases) {
            if (phase.containsTime(curOfDaySeconds)) {
                return phase;
            }
        }
        return null;
    }

    /**
     * start and end are scaled by 60 and compared with second-of-day values, so they act as
     * minutes of the day.
     */
    public static class Phase {
        public int start;
        public int end;
        public int cycle; // 周期
        public int green;
        public int red;
        public int yellow;
        public int offset; // 相位差
        public int lane;

        /**
         * Half-open window [start*60, end*60), so a phase ending at 540 does not hold second
         * 32400.
         */
        public boolean containsTime(int curOfDaySeconds) {
            return start * 60 <= curOfDaySeconds && curOfDaySeconds < end * 60;
        }

        /**
         * Window start in seconds plus offset. Example: start=480, offset=15 gives 28815.
         */
        public int getStartTime() {
            return start * 60 + offset;
        }

        /**
         * Uses a closed window, so at exactly end*60 both isOutside and containsTime return false.
         */
        public boolean isOutside(int curOfDaySeconds) {
            return curOfDaySeconds < start * 60 || curOfDaySeconds > end * 60;
        }

        /**
         * lane is left out of the comparison, so phases that differ only in lane are equal.
         * hashCode hashes the same seven fields, which keeps the two consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Phase phase = (Phase) o;
            return start == phase.start &&
                end == phase.end &&
                cycle == phase.cycle &&
                green == phase.green &&
                red == phase.red &&
                yellow == phase.yellow &&
                offset == phase.offset;
        }

        @Override
        public int hashCode() {

            return Objects.hash(start, end, cycle, green, red, yellow, offset);
        }

        @Override
        public String toString() {
            return "TrafficLightsPhase{" +
                "start=" + start +
                ", end=" + end +
                ", cycle=" + cycle +
                ", green=" + green +
                ", red=" + red +
                ", yellow=" + yellow +
                ", offset=" + offset +
                ", L=" + lane +
                '}';
        }
    }

    /**
     * Nine int codes from 0 to 8, declared out of numeric order. ModeMarker has source retention
     * only.
     */
    public static class LightModeConstants{
        public static final int MODE_EIGHT = 8;
        public static final int MODE_FIVE = 5;
        public static final int MODE_THREE = 3;
        public static final int MODE_FOUR = 4;
        public static final int MODE_ONE = 1;
        public static final int MODE_SIX = 6;
        public static final int MODE_TWO = 2;
        public static final int MODE_ZERO = 0;
        public static final int MODE_SEVEN = 7;
        @Retention(RetentionPolicy.SOURCE)
        public @interface ModeMarker {
        }
    }

    public static class LightLevelConstants{
        public static final int LEVEL_ZERO = 0;
        public static final int LEVEL_ONE = 1;
        public static final int LEVEL_TWO = 2;
        public static final int LEVEL_THREE = 3;
        @Retention(RetentionPolicy.SOURCE)
        public @interface LevelMarker {
        }
    }


    public static class LightStateConstants{
        public static final int STATE_ZERO = 0;
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;
        public static final int STATE_THREE = 3;
        @Retention(RetentionPolicy.SOURCE)
        public @interface StateMarker {
        }
    }

    /**
     * Compares phases element by element through List.equals and Phase.equals. id, index,
     * countdown, distance and position are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrafficLightCountdownData that = (TrafficLightCountdownData) o;
        return type == that.type &&
                Objects.equals(phases, that.phases) &&
                Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {

        // Hashes the same three fields that equals compares, so equal records get equal hashes.
        return Objects.hash(type, phases, version);
    }

    @Override
    public String toString() {
        // Leaves out id, index, countdown and position.
        return "TrafficLightCountdownData{" +
                "type=" + type +
                ", phase=" + phases +
                ", V='" + version + '\'' +
                ", dis=" + distance +
                '}';
    }

    /**
     * Joins id and index with an underscore. Example: id 42 and index 3 give "42_3".
     */
    public String getKey() {
        return id + "_" + index;
    }
}
