package com.didi.drn.datamodel

import com.didi.drn.container.DRNContainer
import com.didi.drn.container.DRNView
import com.didi.drn.core.DRNInstanceConfig
import org.json.JSONObject

/** One render: the config asked for, the config used (e.g. with offline bundle files), its view and container. */
class DRNInstanceInfo(
    val oldConfig: DRNInstanceConfig,
    val config: DRNInstanceConfig,
    var state: DRNInstanceState,
    val view: DRNView?,
    val container: DRNContainer?,
    val exceptions: JSONObject?
)
