/*
 * Its private constructor blocks instantiation, and the class declares no members.
 */
package com.didi.drn.codegen.common;

public final class CodegenUtils {

    private CodegenUtils() {
    }
}
