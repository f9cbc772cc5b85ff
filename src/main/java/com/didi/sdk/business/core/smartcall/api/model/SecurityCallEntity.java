package com.didi.sdk.business.core.smartcall.api.model;

import java.io.Serializable;

/** An incoming security call (from its push message): texts, prompt audios and ids. */
public class SecurityCallEntity implements Serializable {
    private String orderId;
    private String title;
    private String content;
    private String audioFilePath;
    private Integer callType;
    private String callId;
    private Integer status;
    private String audioUrl;
    private String hangUpAudioUrl;
    private String hangOffAudioUrl;

    public SecurityCallEntity() {
    }

    public SecurityCallEntity(String orderId, String title, String content, String audioFilePath, Integer callType,
                              String callId, Integer status, String audioUrl, String hangUpAudioUrl, String hangOffAudioUrl) {
        this.orderId = orderId;
        this.title = title;
        this.content = content;
        this.audioFilePath = audioFilePath;
        this.callType = callType;
        this.callId = callId;
        this.status = status;
        this.audioUrl = audioUrl;
        this.hangUpAudioUrl = hangUpAudioUrl;
        this.hangOffAudioUrl = hangOffAudioUrl;
    }

    public String orderId() { return orderId; }
    public String title() { return title; }
    public String content() { return content; }
    public String audioFilePath() { return audioFilePath; }
    public Integer callType() { return callType; }
    public String callId() { return callId; }
    public Integer status() { return status; }
    public String audioUrl() { return audioUrl; }
    public String hangUpAudioUrl() { return hangUpAudioUrl; }
    public String hangOffAudioUrl() { return hangOffAudioUrl; }
}
