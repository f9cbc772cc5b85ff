// The other names the code gives the Casper configs.
package com.didi.casper.core.config

typealias CasperNetConfig = CACasperNetConfig

typealias CasperSdkConfig = CACasperConfig

typealias CacheConfig = CACasperCacheConfig

typealias ManagerConfig = CACasperManagerConfig
