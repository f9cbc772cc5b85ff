/*
 * Empty marker interface with no methods; MapProjection extends it.
 */
package com.didi.common.map.control;

public interface MapObject {

}
