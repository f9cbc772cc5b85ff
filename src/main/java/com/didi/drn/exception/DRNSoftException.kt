/*
 * A final DRNException subtype that holds only a message, with no state of its own.
 */
package com.didi.drn.exception

class DRNSoftException(msg: String) : DRNException(msg) {

}
