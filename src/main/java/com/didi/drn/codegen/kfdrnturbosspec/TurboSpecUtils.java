/*
 * Its private constructor blocks instantiation, and the class declares no members.
 */
package com.didi.drn.codegen.kfdrnturbosspec;

public final class TurboSpecUtils {

    private TurboSpecUtils() {
    }
}
