package com.didi.drn.container

import com.didi.drn.core.DRNInstanceConfig

/** The config a DRNView is built for. */
class DRNViewConfig(val instanceConfig: DRNInstanceConfig)
