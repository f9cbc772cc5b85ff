/*
 * Callback for a task that reports progress as a count out of a total, an error with a status
 * code, or a string result with its type.
 */
package com.didi.map.sdk.assistant;

public interface TaskCallback {

    void onProgress(long progress, long total);

    void onError(Exception e, int status);

    void onResult(String result, String type);
}
