/*
 * Declares one boolean query, which FeatureSwitchLoader looks up and calls.
 */
package com.didi.map.setting.sdk.spi;

@com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx.fourkzqzlraq_2
public interface FeatureSwitch {
    boolean isEnabled();
}
