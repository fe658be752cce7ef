/*
 * Declares an empty final class with no fields or methods.
 */
package com.ss.android.ugc.aweme.profile.api;

public final class ProfileApiParam {}
