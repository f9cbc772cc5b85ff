package com.didi.map.sdk.assistant.business;

/**
 * Holds one broadcast message: a text, an audio path, an event id and a voice type. Only the text
 * and the enabled flag can change after construction.
 */
public class AssistantMessage {
    private int type;
    private String text;
    private String path;
    private String eventId;
    private int voiceType;

    /**
     * Defaults to false on every constructor path until setEnabled is called.
     */
    private boolean enabled;

    /**
     * Leaves type and voiceType at 0 and path and eventId at null.
     */
    public AssistantMessage(String text) {
        this.text = text;
    }

    /**
     * @param type type
     * @param text 语音播报文案
     * @param path 音频资源地址
     * @param eventId 事件唯一标识
     */
    public AssistantMessage(int type, String text, String path, String eventId) {
        // voiceType stays 0 with this constructor.
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    /**
     * @param type type
     * @param text 语音播报文案
     * @param path 音频资源地址
     * @param eventId 事件唯一标识
     * @param voiceType 播报语音类型
     */
    public AssistantMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    /**
     * 消息类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取播报类型
     */
    public int getVoiceType() {
        return voiceType;
    }

    /**
     * 获取播报文字
     * @return 可能为null
     */
    public String getText() {
        return text;
    }

    /**
     * 获取音频资源路径
     * @return 可能为null
     */
    public String getPath() {
        return path;
    }

    /**
     * 事件唯一标识
     * @return 可能为null
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * 替换文字
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "(type:" + type
                + ", text:" + text
                + ", path:" + path
                + ", eventId:" + eventId
                + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
