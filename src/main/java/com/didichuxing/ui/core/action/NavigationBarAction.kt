/*
 * Same as ComponentAction: forwards its JSON to a component's update.
 */
package com.didichuxing.ui.core.action

import org.json.JSONObject

class NavigationBarAction constructor(private val mJSON: JSONObject?) : ComponentAction(mJSON) {

}
