/*
 * Abstract React Native module KFDRNTurboStorage that pairs blocking-synchronous storage calls
 * with Promise-based ones for a subclass to implement. get, set, remove and clear each exist in
 * both forms, while create exists only as a blocking call.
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

public abstract class NativeTurboStorageSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboStorage";

  public NativeTurboStorageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The five Sync methods make the JavaScript thread wait and return their map as the call's
   * value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getStorageSync(ReadableMap options);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap setStorageSync(ReadableMap options);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap removeStorageSync(ReadableMap options);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap clearStorageSync(ReadableMap options);

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap createStorageSync(ReadableMap params);

  /**
   * The four Promise methods return nothing; JavaScript gets a result only when the implementation
   * resolves or rejects promise.
   */
  @ReactMethod
  public abstract void getStorage(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void setStorage(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void removeStorage(ReadableMap params, Promise promise);

  @ReactMethod
  public abstract void clearStorage(ReadableMap params, Promise promise);
}
