/*
 * Stand-in for the experiment library com.bytedance.ies.abmock (not served by the registry).
 * Marks an experiment whose value is read fresh on every lookup (the stand-in caches none).
 */
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NoCache {
}
