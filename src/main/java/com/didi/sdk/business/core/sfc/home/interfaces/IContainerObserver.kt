package com.didi.sdk.business.core.sfc.home.interfaces

/** Watches an IContextContainer. */
interface IContainerObserver
