/*
 * An open DRNException subtype, extended by DRNTimeOutException, that carries only a message.
 */
package com.didi.drn.exception

open class DRNFatalException(msg: String) : DRNException(msg) {

}
