/*
 * Extends DRNFatalException, so it is also a DRNException; it passes only its message up.
 */
package com.didi.drn.exception

class DRNTimeOutException(msg: String) : DRNFatalException(msg) {

}
