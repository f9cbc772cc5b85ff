/*
 * Abstract React Native module KFDRNTurboRouter declaring three asynchronous methods for a
 * subclass to implement.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboRouterSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboRouter";

  public NativeTurboRouterSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Though named callback, the parameter is a Promise: JavaScript gets a result only once the
   * implementation resolves or rejects it, and each of the three methods works this way.
   */
  @ReactMethod
  public abstract void push(ReadableMap options, Promise callback);

  @ReactMethod
  public abstract void pop(ReadableMap options, Promise callback);

  @ReactMethod
  public abstract void openSystemSettingPage(Promise callback);
}
