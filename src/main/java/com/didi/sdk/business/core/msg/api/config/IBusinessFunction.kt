package com.didi.sdk.business.core.msg.api.config

/** Business functions the message center may call back into (none is used yet). */
interface IBusinessFunction
