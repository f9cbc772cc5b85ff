/*
 * Marker Runnable type that declares no members of its own.
 */
package com.didi.sdk.the_one_executors.job

internal interface TheOneJob : Runnable
