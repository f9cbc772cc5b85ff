package com.didi.sdk.foundation.core.audiorecorder.recorder

/** Flags of the current recording shared by the recorder's parts. */
class RecordFlags {
    /** The recording was started by a trip's start and ends with the trip. */
    @Volatile
    var startedByTrip = false
}
