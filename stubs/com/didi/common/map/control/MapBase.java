// Stand-in for the map SDK's base contract of every map-control interface.
package com.didi.common.map.control;

public interface MapBase {
}
