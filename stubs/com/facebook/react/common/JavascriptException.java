// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// an error thrown by JS, with its extra data as JSON.
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {
    private String extraDataAsJson;

    public JavascriptException(String jsStackTrace) { super(jsStackTrace); }

    public String getExtraDataAsJson() { return extraDataAsJson; }

    public JavascriptException setExtraDataAsJson(String extraDataAsJson) {
        this.extraDataAsJson = extraDataAsJson;
        return this;
    }
}
