/*
 * Declares an empty final class with no members, which nothing can extend.
 */
package com.ss.android.ugc.aweme.story.base;

public final class Constant {}
