package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the service interface {@code value}. The loader finds it through its
 * line in META-INF/services/&lt;interface&gt; (java.util.ServiceLoader).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value();

    /** The alias the implementation is looked up by. */
    String name() default "";
}
