/*
 * Holds two static methods that accept a MapNotExistApiException; each method body is empty.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class ApiExceptionHandler {

    public static void logException(MapNotExistApiException e) {
    }

    public static void rethrowException(MapNotExistApiException exception) throws MapNotExistApiException {
    }

}
