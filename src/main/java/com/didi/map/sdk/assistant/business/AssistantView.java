package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.AssistantPerformer;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * The getters supply the user, session, page and location values that the reporter sends with its
 * events.
 */
public interface AssistantView {
    /**
     * 视图显示隐藏
     *
     * @param isShow    true/false
     * @param ap        语音助手界面使用者性质
     */
    void show(boolean isShow, AssistantPerformer ap);

    /**
     * 隐藏视图
     */
    void hide();

    /**
     * 设置监听状态
     */
    void setListening(boolean isListening);

    /**
     * @return 用户id
     */
    String getUserId();

    /**
     * @return 会话id
     */
    String getSessionId();

    /** 设置麦克风是否可用 */
    void setMicEnabled(boolean isEnabled);

    /**
     * @return 说话文本
     */
    String getDisplayText();

    /**
     * @return 页面名称
     */
    String getPageName();

    /**
     * @return 坐标点
     */
    Latlng getLatLng();

    /**
     * @return poi信息
     */
    RpcPoiBaseInfo getPoiInfo();
}
