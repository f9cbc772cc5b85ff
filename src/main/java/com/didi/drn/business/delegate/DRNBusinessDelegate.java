/*
 * Hooks a business module implements to take part in a DRN container's work. They decide what to
 * do after a load and supply an error view and a result map. They also receive activity lifecycle
 * calls, activity and permission results, saved state, container parameters and JSON events.
 */
package com.didi.drn.business.delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.didi.drn.container.ContainerParams;
import com.facebook.drn.api.ErrorViewDelegate;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Every method has a no-op or null default, so an implementation overrides only the hooks it
 * needs.
 */
public interface DRNBusinessDelegate extends Serializable {

    default BizProcessResponse processLoadResult(DRNResponse response) {
        return null;
    }

    default ErrorViewDelegate getErrorViewDelegate() {
        return null;
    }

    default void onActivityCreate(Activity activity) {
    }

    default void onActivityDestroy(Activity activity) {
    }

    default WritableMap buildResultMap() {
        return null;
    }

    default void onActivityResult(int reqCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void onActivityResume(Activity activity) {
    }

    default void onRestoreState(Bundle savedInstanceState) {
    }

    default void onLoadResultReceived(DRNResponse result) {
    }

    default void onContainerParams(ContainerParams params) {
    }

    default void onEventJson(JSONObject eventJson) {
    }
}
