package com.didi.sdk.business.core.home.model

/** The listen assistant shown in the home control panel. */
class ListenAssistant {
    class AssistantInfo(var title: String? = null, var content: String? = null)
}
