// The Casper SDK's page fragment, the navigation protocol for it and the page context of a page.
package com.didi.casper.core.fragment

import android.view.View
import androidx.fragment.app.Fragment

open class CasperFragment : Fragment()

interface CACasperNavigationHandlerProtocol {
    fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>
}

/** A page that hosts dynamic containers: adds their views and takes their results and data. */
class CAPageContext(
    var executeDynamicContainerViewAdd: ((View) -> Unit)? = null,
    var executeResultUpdate: ((Map<String, Any?>?) -> Unit)? = null,
    private val dataProvider: (() -> Map<String, Any?>?)? = null
) {
    fun getDataProvider(): Map<String, Any?>? = dataProvider?.invoke()
}
