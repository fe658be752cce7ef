/*
 * Declares an empty interface with no methods or constants.
 */
package com.bytedance.android.live.uikit.toast;

public interface IToastType {}
