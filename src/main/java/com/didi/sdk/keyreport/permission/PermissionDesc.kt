package com.didi.sdk.keyreport.permission

import android.view.ViewGroup

/** The permission description shown over a page: the page's decor view that holds it. */
class PermissionDesc {
    var decorView: ViewGroup? = null
}
