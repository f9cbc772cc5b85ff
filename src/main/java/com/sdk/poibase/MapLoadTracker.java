/*
 * Times the milestones of a map load and hands each cost to a listener. setBaseTime gives the
 * start; STEP_INIT is measured from it and records the reference time that every later step is
 * measured from. Each step number is reported at most once until reset, and only while a listener
 * is set. The single instance is created lazily, without locking.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

public class MapLoadTracker {

    /**
     * 各个节点上报埋点的key
     */
    public static final String KEY_INIT = "key_map_init";
    public static final String KEY_FIRST_TILE_RENDERING = "key_map_first_tile_rending";
    public static final String KEY_START_FILL = "key_map_start_fill";
    public static final String KEY_MYLOCATION_SHOW = "key_map_mylocation_show";
    public static final String KEY_PIN_SHOW = "key_map_pin_show";


    public static final int STEP_INIT = 1;
    public static final int STEP_FIRST_TILE = 2;
    public static final int STEP_MYLOCATION_SHOW = 3;
    public static final int STEP_START_FILL = 4;
    public static final int STEP_PIN_SHOW = 5;

    private static MapLoadTracker instance = null;

    /**
     * Stays -1 until setBaseTime is called.
     */
    private long baseTime = -1;
    /**
     * Only STEP_INIT sets this, so every later step reports the time since init, not since the
     * previous step. For example, init at 1000, first tile at 1300 and pin at 1800 give costs of
     * 300 and 800.
     */
    private long lastStepTime = -1;
    /**
     * Indexed by step number (1 to 5 here); a BitSet grows if a larger index is set.
     */
    private BitSet reportedSteps = new BitSet(8);

    private TimingListener listener;

    public interface TimingListener {
        void onStepTimed(int step, String key, long cost);
    }

    public static MapLoadTracker getInstance() {
        if (instance == null) {
            instance = new MapLoadTracker();
        }
        return instance;
    }

    private MapLoadTracker() {
    }

    /**
     * Clears only the reported flags. baseTime and lastStepTime keep their values, so after a
     * reset the later steps still measure from the old init until STEP_INIT runs again.
     */
    public void reset() {
        reportedSteps.clear();
    }

    public void setBaseTime(long time) {
        baseTime = time;
    }

    public void recordStep(int step) {
        if (reportedSteps.get(step)) {
            return;
        }

        // With no listener the step is not marked, so it can still be reported once a listener is
        // set.
        if (listener == null) {
            return;
        }

        // The step is marked before the switch. An unknown step, or a later step that arrives
        // before init, is therefore consumed and stays silent until reset.
        reportedSteps.set(step);

        long stepDuration;
        String key = "";

        switch (step) {
            case STEP_INIT:
                key = KEY_INIT;
                // If setBaseTime was never called, baseTime is -1 and this cost is the current
                // time plus one.
                stepDuration = System.currentTimeMillis() - baseTime;
                lastStepTime = System.currentTimeMillis();
                break;

            case STEP_FIRST_TILE:
                if (lastStepTime != -1) {
                    key = KEY_FIRST_TILE_RENDERING;
                    stepDuration = System.currentTimeMillis() - lastStepTime;
                } else {
                    return;
                }
                break;

            case STEP_MYLOCATION_SHOW:
                if (lastStepTime != -1) {
                    key = KEY_MYLOCATION_SHOW;
                    stepDuration = System.currentTimeMillis() - lastStepTime;
                } else {
                    return;
                }
                break;

            case STEP_START_FILL:
                if (lastStepTime != -1) {
                    key = KEY_START_FILL;
                    stepDuration = System.currentTimeMillis() - lastStepTime;
                } else {
                    return;
                }
                break;

            case STEP_PIN_SHOW:
                if (lastStepTime != -1) {
                    key = KEY_PIN_SHOW;
                    stepDuration = System.currentTimeMillis() - lastStepTime;
                } else {
                    return;
                }
                break;

            default:
                return;
        }

        if (!TextUtils.isEmpty(key)) {
            listener.onStepTimed(step, key, stepDuration);
        }
    }

    public void setListener(TimingListener listener) {
        this.listener = listener;
    }
}
