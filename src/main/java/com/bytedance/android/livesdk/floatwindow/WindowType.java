/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.bytedance.android.livesdk.floatwindow;

public final class WindowType {
}
