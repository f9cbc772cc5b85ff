// Stand-in for the voice-assistant server's action model (gson): the action it asks for and, for a chat broadcast, its purpose.
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
    public String action;
    public String chat_purpose;

    public String getChatPurpose() {
        return chat_purpose;
    }
}
