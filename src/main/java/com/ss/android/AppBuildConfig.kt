package com.ss.android

/** The app's build facts: this is a release build, so debug-only output is off. */
object AppBuildConfig {
    const val DEBUG = false
}
