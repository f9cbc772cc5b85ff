// Stand-in for the voice-assistant server's bubble text model (what one assistant bubble shows).
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
