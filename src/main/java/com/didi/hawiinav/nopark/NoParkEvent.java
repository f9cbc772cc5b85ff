/*
 * Carries one no-park event for display along a route: a start and end position with coordinate
 * indices, an icon position and index, top and bottom texts, state and flash state, scales, and
 * event, route and link ids. The constructor is private and there are no setters, so instances
 * come only from the nested Builder. A caller chains Builder setters and then calls build, which
 * copies every builder field into a new event. Fields never set keep Java defaults: 0, 0f, false
 * or null.
 */
package com.didi.hawiinav.nopark;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {
    /**
     * Each _ALT constant has the same value as its counterpart, for example KIND_ONE_ALT ==
     * KIND_ONE == 1, so a comparison cannot tell them apart.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE_ALT = 1;
    public static final int KIND_TWO_ALT = 2;
    public static final int KIND_THREE_ALT = 3;
    public static final int KIND_ZERO_ALT = 0;
    /**
     * These fields are written only by Builder.build and read only through getters, so an event's
     * field values do not change after it is built.
     */
    private int state;
    private String topContent;
    private String bottomContent;
    private LatLng startPos;
    private int startCoorIdx;
    private LatLng endPos;
    private int endCoorIdx;
    private LatLng iconPos;
    private int iconCoorIdx;
    private int eventId;
    private long routeId;
    private long linkId;
    private boolean forceUpdate;
    private int flashState;
    private float scale;
    private float textScale;

    /**
     * Private, so only the nested Builder can create instances, because a nested class may call
     * its outer class's private constructor.
     */
    private NoParkEvent() {
    }

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getTextScale() {
        return textScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Leaves out scale and textScale.
     */
    @Override
    public String toString() {
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable staging object. Each setter returns this for chaining, and calling a setter again
     * overwrites its earlier value. No setter checks its input, so nulls, negative indices and
     * zero scales are all accepted.
     */
    public static class Builder {
        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;
        private LatLng startPos;
        private int startCoorIdx;
        private LatLng endPos;
        private int endCoorIdx;
        private LatLng iconPos;
        private int iconCoorIdx;
        private int eventId;
        private long routeId;
        private long linkId;
        private boolean forceUpdate;
        private float textScale;
        private float scale;

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        public Builder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public Builder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public Builder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public Builder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public Builder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public Builder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setTextScale(float textScale) {
            this.textScale = textScale;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        /**
         * Makes a new event on every call and leaves the builder unchanged. A builder can
         * therefore produce several events, and later setter calls do not change events already
         * built. LatLng and String references are assigned directly and not copied, so a built
         * event and its builder point to the same objects. The order of the assignments does not
         * matter because each sets a different field.
         */
        public NoParkEvent build() {
            NoParkEvent event = new NoParkEvent();
            event.state = state;
            event.topContent = topContent;
            event.bottomContent = bottomContent;
            event.startPos = startPos;
            event.startCoorIdx = startCoorIdx;
            event.textScale = textScale;
            event.endPos = endPos;
            event.endCoorIdx = endCoorIdx;
            event.scale = scale;
            event.iconPos = iconPos;
            event.iconCoorIdx = iconCoorIdx;
            event.flashState = flashState;
            event.eventId = eventId;
            event.routeId = routeId;
            event.linkId = linkId;
            event.forceUpdate = forceUpdate;
            return event;
        }
    }

}
