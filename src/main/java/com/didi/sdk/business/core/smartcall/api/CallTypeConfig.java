package com.didi.sdk.business.core.smartcall.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The audio stream (voice type) each kind of security call plays on; unset types use the caller's default. */
public final class CallTypeConfig {
    private static final CallTypeConfig instance = new CallTypeConfig();
    private final Map<Integer, Integer> voiceTypes = new ConcurrentHashMap<>();

    private CallTypeConfig() {
    }

    public static CallTypeConfig getInstance() { return instance; }

    public Integer getVoiceType(Integer callType) {
        return callType == null ? null : voiceTypes.get(callType);
    }

    public void setVoiceType(int callType, int voiceType) { voiceTypes.put(callType, voiceType); }
}
