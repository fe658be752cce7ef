/*
 * Contract for anything that reports whether a feature is switched on.
 */
package com.ss.android.ugc.aweme.ai

interface FeatureGate {
    val isEnabled: Boolean
}
