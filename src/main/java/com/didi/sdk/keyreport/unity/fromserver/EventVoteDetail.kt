package com.didi.sdk.keyreport.unity.fromserver

/** A road event's vote detail as the server sends it; the app reads no field of it. */
class EventVoteDetail
