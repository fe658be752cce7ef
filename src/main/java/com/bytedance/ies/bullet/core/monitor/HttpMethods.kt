/*
 * Declares the empty singleton HttpMethods, which holds no members.
 */
package com.bytedance.ies.bullet.core.monitor

object HttpMethods
