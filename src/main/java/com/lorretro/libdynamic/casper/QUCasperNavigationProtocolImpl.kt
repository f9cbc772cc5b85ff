/*
 * Builds a page-info map for a Casper fragment from its arguments, starting with the query
 * parameters parsed from the DRouter request URI.
 */
package com.lorretro.libdynamic.casper

import androidx.fragment.app.Fragment
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol

internal class QUCasperNavigationProtocolImpl : CACasperNavigationHandlerProtocol {
    override fun queryInfoForFragment(fragment: Fragment): Map<String, Any?> {
        return LinkedHashMap<String, Any?>().apply map@{
            fragment.arguments?.apply {
                getString("DRouter_request_build_uri")?.let { uri ->
                    CACasperUtil.parseQueryParams(uri)?.let {
                        this@map.putAll(it)
                    }
                }
                // These entries are put after the query parameters, so they override any keys of
                // the same name; a fragment with no arguments gets an empty map.
                this@map.put("CAPageContextKey", this.getSerializable("CAPageContextKey"))
                this@map.put("origin_url", this.getString("DRouter_request_build_uri"))
            }
        }
    }
}
