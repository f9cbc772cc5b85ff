/*
 * Marker Callable type that adds nothing beyond Callable's call method.
 */
package com.didi.sdk.the_one_executors.job

import java.util.concurrent.Callable

internal interface TheOneCallable<T> : Callable<T>
