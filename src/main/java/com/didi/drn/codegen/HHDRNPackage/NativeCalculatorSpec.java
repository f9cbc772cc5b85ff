/*
 * Abstract React Native module registered as DRNCalculator; a subclass implements add.
 */
package com.didi.drn.codegen.HHDRNPackage;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeCalculatorSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "DRNCalculator";

  public NativeCalculatorSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * getName returns NAME, the key JavaScript uses to find this module.
   */
  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * JavaScript gets a result only when the implementation resolves or rejects promise; nothing is
   * returned directly.
   */
  @ReactMethod
  public abstract void add(double a, double b, Promise promise);
}
