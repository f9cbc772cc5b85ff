// Stand-in for the voice-assistant SDK's description of who uses the assistant panel; nothing here reads it.
package com.didi.map.sdk.assistant;

public class AssistantPerformer {
}
