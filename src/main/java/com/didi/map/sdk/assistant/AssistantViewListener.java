/*
 * Callbacks for the assistant view's lifecycle: start, stop, pause, resume, reset, destroy, close
 * and refresh, plus a setter for whether recognition is listening.
 */
package com.didi.map.sdk.assistant;

public interface AssistantViewListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 结束
     */
    void onStop();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 继续
     */
    void onResume();

    /**
     * 重置
     */
    void onReset();
    
    /**
     * 销毁
     */
    void onDestroy();
    
    /**
     * 关闭
     */
    void onClose();

    /**
     * 更改识别状态
     */
    void setListening(boolean listening);
    
    /**
     * 刷新
     */
    void onRefresh();
}
