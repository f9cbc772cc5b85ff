package com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The service-provider annotation under its obfuscated name: marks an implementation of the service
 * interface {@code fourzmyuyx}, found by the loader through META-INF/services.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface fourzmyuyx_2 {
    Class<?> fourzmyuyx();
}
