/*
 * Stand-in for the experiment library com.bytedance.ies.abmock (not served by the registry).
 * Marks a field or property of an experiment/settings class as one of its groups; the group
 * marked default (under any of the names the classes use) is the value a lookup falls back to.
 */
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Group {
    boolean value() default false;

    boolean isDefault() default false;

    boolean a() default false;

    boolean defaultGroup() default false;
}
