/*
 * Persists the on or off state of a remote toggle as a boolean in key-value storage, and returns
 * the value that storage held when the object was first initialized.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.business.api.KVStorageFactory
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle

object ParserErrorControlApollo {

    private const val PARSER_ERROR_CONTROL = "PARSER_ERROR_CONTROL"

    private val mParserErrorStorage = KVStorageFactory.getInstance().getStorage("parser_error_control")

    // Read once at startup; toggle changes only take effect on the next launch
    private val mParserErrorControl = mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL, false)

    init {
        // Only a callback is registered here, so storage changes when the toggle reports and not
        // at initialization.
        ToggleService.getInstance().getToggle("hhdriver_parser_error_control") { toggle -> refreshParserErrorControl(toggle) }
    }

    private fun refreshParserErrorControl(toggle: IToggle?) {
        // A null or disabled toggle writes false, which clears any earlier true.
        if (toggle != null && toggle.isEnabled) {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, true)
        } else {
            mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL, false)
        }
    }

     fun getParserErrorControlControl(): Boolean {
        return mParserErrorControl
    }
}
