/*
 * Declares an empty singleton object with no members or state.
 */
package com.ss.android.ugc.aweme.hybrid.monitor

object ApiErrorType
