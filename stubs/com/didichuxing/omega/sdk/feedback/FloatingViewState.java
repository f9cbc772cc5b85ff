// Stand-in for the feedback SDK's floating-menu state: keeps the dynamic menu items it was given.
package com.didichuxing.omega.sdk.feedback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatingViewState {
    private static final FloatingViewState instance = new FloatingViewState();
    private final List<String> dynamicMenuItems = new CopyOnWriteArrayList<>();

    private FloatingViewState() {
    }

    public static FloatingViewState getInstance() { return instance; }

    public void clearDynamicMenuItem() { dynamicMenuItems.clear(); }
}
