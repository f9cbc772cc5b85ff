/*
 * Passes its JSON to a component through ComponentAction, adding nothing.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class BottomBarAction constructor(private val mJSON: JSONObject?) : ComponentAction(mJSON)
