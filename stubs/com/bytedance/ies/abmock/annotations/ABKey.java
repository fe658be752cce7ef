/*
 * Stand-in for the experiment library com.bytedance.ies.abmock (not served by the registry).
 * Names the experiment key of a class.
 */
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ABKey {
    String value() default "";

    String a() default "";

    String key() default "";
}
