/*
 * Source-only marker annotation for types; the compiler discards it, so reflection at runtime
 * cannot see it.
 */
package com.kf.universal.base.commonparams;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface CommonParam {
}
