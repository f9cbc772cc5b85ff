/*
 * Contract for an assistant panel: show, dismiss, toggle visibility, set text, title and content,
 * alpha and cancelability, and an animated show that runs a PerformCallback.
 */
package com.didi.map.sdk.assistant;

public interface AssistantController {

    void show();

    void setVisibility(int visible);

    void setText(String text);
    void setTitleAndContent(String hint, String content);

    void setCancelable(boolean cancelable);

    void setAlpha(float alpha);

    // 动画显示面板并执行回调
    void showWithCallback(boolean animate, PerformCallback callback);

    void dismiss();

    void setVisible(boolean visible);

    boolean isShowing();
}
