/*
 * Shared integer codes, flags that are powers of two, and a default port.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingCodes {

    int CODE_2011 = 2011;

    int CODE_NEGATIVE_TWO = -2;

    int FLAG_ONE = 1;

    int FLAG_TWO = 2;

    int FLAG_FOUR = 4;

    int PORT_DEFAULT = 1025;
}
