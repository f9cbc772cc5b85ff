package com.didi.sdk.business.core.msg.api.config

/** Message-center tracking; a delegate may be given in the config. */
class MsgTracker {
    interface ITrackerDelegate
}
