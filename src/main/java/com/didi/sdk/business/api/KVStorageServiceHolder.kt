package com.didi.sdk.business.api

/** The key-value storage service under the name the permission code uses. */
typealias KVStorageServiceHolder = KVStorageService
