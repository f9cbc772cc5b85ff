/*
 * Registers under the default alias and keeps every logging-only default body.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(value = DLocationPlugin::class, name = DLocationPlugin.ALIAS_DEFAULT)
class DefaultDLocationPlugin : DLocationPlugin
