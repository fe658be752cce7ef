/*
 * An empty singleton object that declares no constants or other members.
 */
package com.bytedance.ies.ugc.aha.util.time

object TimeConstants {
}
