/*
 * Contract for an error view shown with an integer code and hidden.
 */
package com.didi.onehybrid.business.function.error

interface IErrorView {
    fun show(code: Int)

    fun hide()
}
