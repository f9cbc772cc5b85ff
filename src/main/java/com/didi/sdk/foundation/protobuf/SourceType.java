package com.didi.sdk.foundation.protobuf;

/** The app a location or map request comes from. */
public enum SourceType {
    SourceTypeHonghu
}
