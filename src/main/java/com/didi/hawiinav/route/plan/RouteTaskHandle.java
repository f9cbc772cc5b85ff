/*
 * Lets callers cancel a running MapTask through a task-kind key such as TASK_PARSE. Two static
 * maps are shared by every handle: taskKeys maps a handle's key to a task id, and tasks maps that
 * id to its MapTask. cancel follows both lookups, then cancelTask calls cancel(true) on the task
 * and removes both entries.
 */
package com.didi.hawiinav.route.plan;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class RouteTaskHandle {
    public final static int TASK_START = 1;
    public final static int TASK_INIT = 2;
    public final static int TASK_PREPARE = 3;
    public final static int TASK_NET = 4;
    public final static int TASK_PARSE = 5;
    public final static int TASK_FETCH = 6;
    public final static int TASK_ENCODE = 7;
    public final static int TASK_BUILD = 8;
    public final static int TASK_REQUEST = 9;
    public final static int TASK_PLAN = 10;
    public final static int TASK_MATCH = 11;
    public final static int TASK_ROUTE = 12;
    public final static int TASK_LINK = 13;
    public final static int TASK_MERGE = 14;
    public final static int TASK_SPLIT = 15;
    public final static int TASK_TRIM = 16;
    public final static int TASK_ANNOUNCE = 17;
    public final static int TASK_CHECK = 18;
    public final static int TASK_CACHE_LOAD = 19;
    public final static int TASK_VERIFY = 20;
    public final static int TASK_SYNC = 21;
    public final static int TASK_SAVE = 22;
    public final static int TASK_FINISH = 23;
    public final static int TASK_END = 24;

    private static int nextId = 1;

    private final int baseMode = 0;
    private final int stepMode = 1;
    private final int phaseMode = 2;

    private static SparseArray<MapTask> tasks = new SparseArray<MapTask>();
    private static SparseIntArray taskKeys = new SparseIntArray();
    private int taskKey;

    /**
     * Builds a new handle on every call; handles created with the same key read and delete the
     * same taskKeys entry.
     */
    public static RouteTaskHandle create(int key) {
        RouteTaskHandle handle = new RouteTaskHandle(key);

        return handle;
    }

    private RouteTaskHandle(int key) {
        taskKey = key;
    }

    public void cancel() {
        // SparseIntArray.get returns 0 for a missing key, so 0 means no task is recorded for this
        // handle's key.
        int key = taskKeys.get(taskKey);
        if (key != 0) {
            cancelTask(key);
        }
    }

    public void cancelTask(int key) {
        MapTask task = tasks.get(key);
        if (task != null) {
            task.cancel(true);
        }
        // Both entries are removed even when no MapTask was stored; the taskKeys entry removed is
        // the one for this handle's key, not for the id passed in.
        tasks.delete(key);
        taskKeys.delete(taskKey);
    }

    /**
     * Handles keyed TASK_ANNOUNCE, TASK_CHECK or TASK_SPLIT report false; every other key,
     * including values outside 1 to 24, reports true.
     */
    private boolean isCancelable() {
        if ((taskKey == RouteTaskHandle.TASK_ANNOUNCE) ||
                (taskKey == RouteTaskHandle.TASK_CHECK) ||
                (taskKey == RouteTaskHandle.TASK_SPLIT)) {
            return false;
        }

        return true;
    }
}
