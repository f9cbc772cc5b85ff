package com.facebook.react.turbomodule.core.interfaces;

/** Marks a turbo native module. */
public interface TurboModule {
}
