package com.didi.casper.core.dialog

/**
 * Marker type with no members; implementations carry no required behavior here.
 */
interface CACasperDialogDelegate

/** How the dialog answers a failure: the default only tracks it, the others show the half-height retry view. */
enum class CACasperDialogRetryType(val type: Int) {
    default(0),
    half(1)
}
