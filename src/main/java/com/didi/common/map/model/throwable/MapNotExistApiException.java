package com.didi.common.map.model.throwable;

/** A map call made when the underlying map does not exist. */
public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
