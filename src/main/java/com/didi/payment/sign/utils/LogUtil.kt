package com.didi.payment.sign.utils

/** The pay SDK's log under the sign SDK's name. */
typealias LogUtil = com.kf.universal.base.log.LogUtil
