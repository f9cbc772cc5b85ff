// Stand-in for the feedback SDK's floating-menu state: no floating menu here, so it holds no dynamic menu items.
package com.didichuxing.omega.sdk.feedback;

public final class FloatingViewState {
    private static final FloatingViewState instance = new FloatingViewState();

    private FloatingViewState() {
    }

    public static FloatingViewState getInstance() { return instance; }

    public void clearDynamicMenuItem() { }
}
