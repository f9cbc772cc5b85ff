package com.didi.hawiinav.route.model;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A route of the navigation SDK that can be written to and read from a stream. */
public abstract class BaseRouteInfo {
    public long routeVersion;
    public String routeTag = "";

    public abstract void writeTo(DataOutputStream out) throws Exception;

    public abstract void readFrom(DataInputStream in) throws Exception;
}
