/*
 * Callback that receives the TextContent of the bubble the user tapped.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface BubbleClickListener {

    void onBubbleClick(TextContent textContent);
}
