package com.didi.sdk.business.core.smartcall

/** Outcomes of a security call, as reported to the server. */
class CallStatus {
    enum class Status(val code: Int) {
        NONE_ACCEPT(1),
        ACCEPT_FINISH(2),
        CLICK_TO_HANGOF_MIDDLE(3),
        CLICK_TO_HANGOF(4)
    }
}
