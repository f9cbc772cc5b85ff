// Stand-in for the voice-assistant SDK's coordinate type; nothing here reads it.
package com.didi.map.sdk.assistant.orange;

public class Latlng {
}
