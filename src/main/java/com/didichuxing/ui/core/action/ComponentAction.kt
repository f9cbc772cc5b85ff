/*
 * Applies stored JSON to a component by calling its update with the given callback.
 */
package com.didichuxing.ui.core.action

import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

open class ComponentAction constructor(private val mJSON: JSONObject?) : UIAction {

    override fun execute(component: UIComponent?, callback: UIComponent.UIClickCallback?) {
        // A null component makes execute do nothing.
        component?.update(mJSON, callback)
    }

}
