package com.sdk.address.address

import java.io.Serializable

/** How the address page looks: its background and its enter and exit animations. */
class DidiAddressTheme : Serializable {
    var defaultBackgroundColor: Int = 0
    var enterPageAnim: Int = 0
    var exitPageAnim: Int = 0
}
