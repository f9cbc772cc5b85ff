/*
 * A DRNException subtype that adds nothing beyond the message passed up.
 */
package com.didi.drn.exception

class DRNNetWorkException(msg:String) : DRNException(msg) {

}
