/*
 * Member-less marker annotation; RUNTIME retention keeps it visible to reflection.
 */
package com.facebook.react.common.annotations

@Retention(AnnotationRetention.RUNTIME)
annotation class VisibleForTesting
