/*
 * Abstract React Native module KFDRNTurboOrderRecover declaring one blocking-synchronous method
 * for a subclass to implement.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboOrderRecoverSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboOrderRecover";

  public NativeTurboOrderRecoverSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * The JavaScript thread waits until this returns, so slow work here stalls the script; the map
   * comes back as the call's value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap orderRecoverSync(ReadableMap object);
}
