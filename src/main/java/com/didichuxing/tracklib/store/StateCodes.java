/*
 * Three integer state codes, 1 to 3, as interface constants.
 */
package com.didichuxing.tracklib.store;

public interface StateCodes {
    int stateOne   = 1;
    int stateTwo   = 2;
    int stateThree = 3;
}
