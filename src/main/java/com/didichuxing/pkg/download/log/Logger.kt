package com.didichuxing.pkg.download.log

/** The host's logger for the offline-package download. */
interface Logger
