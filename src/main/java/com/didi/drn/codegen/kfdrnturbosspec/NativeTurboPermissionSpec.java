/*
 * Abstract React Native module KFDRNTurboPermission that mixes one blocking read with two
 * Promise-based calls for subclasses to implement.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboPermissionSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboPermission";

  public NativeTurboPermissionSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Answers through promise, unlike getAuthStatusSync, which returns its map straight to a waiting
   * JavaScript caller.
   */
  @ReactMethod
  public abstract void getNotificationAuthStatusAsync(Promise promise);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getAuthStatusSync(ReadableMap args);

  /**
   * Asynchronous, so the JavaScript caller is not blocked while the implementation works before
   * settling promise.
   */
  @ReactMethod
  public abstract void requestAuth(ReadableMap scene, Promise promise);
}
