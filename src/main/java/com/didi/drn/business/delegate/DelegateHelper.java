/*
 * Its private constructor blocks instantiation, and the class declares no members.
 */
package com.didi.drn.business.delegate;

public final class DelegateHelper {

    private DelegateHelper() {}
}
