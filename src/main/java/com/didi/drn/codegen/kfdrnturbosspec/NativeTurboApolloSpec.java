/*
 * Abstract React Native module KFDRNTurboApollo; subclasses implement one blocking call and one
 * listener registration.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeTurboApolloSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "KFDRNTurboApollo";

  public NativeTurboApolloSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Blocking-synchronous: the JavaScript caller waits and receives the returned map directly.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public abstract WritableMap getToggleSync(ReadableMap dict);

  /**
   * Replies through callback, which React Native lets native code invoke only once.
   */
  @ReactMethod
  public abstract void registerCacheLoadedListener(Callback callback);
}
