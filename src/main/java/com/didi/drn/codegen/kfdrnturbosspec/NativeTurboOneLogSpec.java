/*
 * Abstract React Native module KFDRNTurboLog with one method, logInfo, for a subclass to
 * implement.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboOneLogSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboLog";

  public NativeTurboOneLogSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Takes no Promise or Callback and returns void, so JavaScript gets no result or error back.
   */
  @ReactMethod
  public abstract void logInfo(String text);
}
