package com.didichuxing.foundation.fourkzqzlraq.fourzmyuyx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The service-interface marker under its obfuscated name: its implementations are found through META-INF/services. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface fourkzqzlraq_2 {
}
