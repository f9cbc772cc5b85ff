package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/** The broad-order facade the serving page reads: the serial order on show, and the anti-cheat switch. */
public final class BroadOrderApi {
    private static final BroadOrderApi instance = new BroadOrderApi();
    private final SerialOrderState serialOrderState = new SerialOrderState();
    private volatile boolean accessibilityAntiCheatEnabled;

    private BroadOrderApi() {
    }

    public static BroadOrderApi getInstance() { return instance; }

    public SerialOrderState getSerialOrderState() { return serialOrderState; }

    /** When on, the grab buttons are hidden from accessibility services. */
    public boolean isAccessibilityAntiCheatEnabled() { return accessibilityAntiCheatEnabled; }

    /** The serial order on show and whether it has been taken already. */
    public static final class SerialOrderState {
        private volatile BroadOrder order;
        private volatile boolean taken;

        public BroadOrder getOrder() { return order; }

        public void setOrder(BroadOrder order) {
            this.order = order;
            this.taken = false;
        }

        public boolean isTaken() { return taken; }

        public void setTaken(boolean taken) { this.taken = taken; }

        public void clear() {
            order = null;
            taken = false;
        }
    }
}
