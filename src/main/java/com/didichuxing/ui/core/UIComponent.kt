/*
 * A UI piece that redraws itself from JSON and reports clicks by id.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {

    fun update(json: JSONObject?, callback: UIClickCallback?)

    interface UIClickCallback {

        fun onClick(clickId: String?)

    }
}
