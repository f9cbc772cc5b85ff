// Stand-in for the Casper card engine: its page fragment and the navigation protocol for it.
package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment

open class CasperFragment : Fragment()

interface CACasperNavigationHandlerProtocol {
    fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>
}
