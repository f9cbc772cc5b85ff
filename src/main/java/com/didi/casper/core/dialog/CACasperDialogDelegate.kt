package com.didi.casper.core.dialog

/**
 * Marker type with no members; implementations carry no required behavior here.
 */
interface CACasperDialogDelegate
