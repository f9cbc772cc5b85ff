package com.didi.onehybrid.business.delegate

/** The business's web delegate under its second package name. */
typealias WebDelegate = com.didi.onehybrid.business.core.WebDelegate
