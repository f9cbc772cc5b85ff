// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// names a native module for the engine.
package com.facebook.react.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactModule {
    String name();

    boolean canOverrideExistingModule() default false;
}
