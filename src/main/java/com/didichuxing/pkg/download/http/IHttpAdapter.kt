package com.didichuxing.pkg.download.http

/** The host's HTTP client that the offline-package download may use instead of its own. */
interface IHttpAdapter
