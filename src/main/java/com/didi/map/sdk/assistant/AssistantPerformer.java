package com.didi.map.sdk.assistant;

/** Who uses the voice-assistant panel: a type in AssistantView's contract; nothing here reads it. */
public class AssistantPerformer {
}
