package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the service interface {@code service}, looked up by {@code alias}
 * (com.didichuxing.foundation.spi.ServiceLoader.load(service, alias)); listed in META-INF/services.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    String alias() default "";

    Class<?> service();
}
