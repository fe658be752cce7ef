/*
 * Pairs a loaded bitmap with its position so parallel loads can be reordered.
 */
package com.bytedance.android.ec.core.utils

import android.graphics.Bitmap

data class SequenceBitmap(val index: Int, val bitmap: Bitmap)
