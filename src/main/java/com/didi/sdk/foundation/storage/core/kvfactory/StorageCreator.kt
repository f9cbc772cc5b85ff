/*
 * Contract for building a named key-value storage, optionally passing an extra systemLog flag.
 */
package com.didi.sdk.foundation.storage.core.kvfactory

import com.didi.sdk.business.api.KVStorageServiceProvider

interface StorageCreator {

    fun create(name: String): KVStorageServiceProvider.KVStorage

    fun create(name: String, systemLog: Boolean): KVStorageServiceProvider.KVStorage
}
