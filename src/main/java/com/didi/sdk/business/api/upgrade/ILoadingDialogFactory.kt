package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/** Makes the loading dialog shown while the upgrade is checked; null shows none. */
interface ILoadingDialogFactory {
    fun create(): Dialog?
}
