/*
 * Abstract React Native module KFDRNTurboNetwork declaring one asynchronous request method for
 * subclasses to implement.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboNetworkSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboNetwork";

  public NativeTurboNetworkSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Nothing is returned; JavaScript learns the outcome only when the implementation resolves or
   * rejects promise, and never if it does neither.
   */
  @ReactMethod
  public abstract void request(ReadableMap params, Promise promise);
}
