/*
 * Declares an empty singleton; it has no members, fields or behavior.
 */
package com.ss.android.ugc.aweme.hybrid.monitor

object HttpMethods
