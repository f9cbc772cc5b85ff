package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of dDrunkReminder: errno 0 when the drunk-wake reminder is set for the order. */
class DrunkWakeInfo : BaseNetResponse()
