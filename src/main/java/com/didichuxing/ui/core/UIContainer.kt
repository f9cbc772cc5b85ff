/*
 * Lets a container expose its UIHandler, which may be null.
 */
package com.didichuxing.ui.core

interface UIContainer {

    fun getUIHandler(): UIHandler?

}
