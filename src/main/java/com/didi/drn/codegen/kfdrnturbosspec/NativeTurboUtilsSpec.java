/*
 * Abstract React Native module KFDRNTurboUtils whose three methods take no arguments and are
 * blocking-synchronous, each returning a map straight to the JavaScript caller.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboUtilsSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboUtils";

  public NativeTurboUtilsSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * getName returns NAME, the string JavaScript uses to look this module up, so changing NAME
   * breaks existing lookups.
   */
  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getSystemInfo();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getStartPosition();

  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getEndPosition();
}
