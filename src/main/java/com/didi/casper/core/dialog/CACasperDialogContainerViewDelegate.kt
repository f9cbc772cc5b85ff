/*
 * Lets a host supply its own dialog container; the default implementation supplies none and
 * returns null.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

typealias CasperDialogContainerViewDelegate = CACasperDialogContainerViewDelegate

interface CACasperDialogContainerViewDelegate {
    fun createDialogContainer(): ConstraintLayout? {
        return null
    }
}
