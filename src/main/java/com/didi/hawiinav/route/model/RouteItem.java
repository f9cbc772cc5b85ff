package com.didi.hawiinav.route.model;

import java.util.Objects;

/** One labelled item of a route's description. */
public class RouteItem {
    public String label = "";

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteItem && Objects.equals(label, ((RouteItem) o).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label);
    }
}
