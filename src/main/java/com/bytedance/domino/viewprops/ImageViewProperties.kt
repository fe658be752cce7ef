/*
 * Wraps ImageView setters in singleton Function2 objects that copy a PropertyTuple1's value onto
 * the view, and exposes each singleton through a typed companion field.
 * ImageViewNode.setImageResource hands imageResource to setProperty, which is how a node binds a
 * property to one of these functions. The singletons hold no fields, so one instance can serve
 * every view.
 */
package com.bytedance.domino.viewprops

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Holds one stateless setter object per ImageView property, each applying a PropertyTuple1<*> value
 * to the view.
 */
class ImageViewProperties{
    /**
     * The value is a drawable resource id. ImageView.setImageResource decodes it on the UI thread
     * and replaces any bitmap, drawable or URI set before.
     */
    object ImageResourceSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.setImageResource(p2.value)
        }
    }

    /**
     * A null value clears the color filter on the image.
     */
    object ColorFilterSetter : Function2<ImageView, PropertyTuple1<ColorFilter?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<ColorFilter?>) {
            p1.colorFilter = p2.value
        }
    }

    /**
     * Passes a packed ARGB int to setColorFilter(int), which tints in SRC_ATOP mode. It writes the
     * same filter as ColorFilterSetter, so whichever of the two runs last wins.
     */
    object ColorSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.setColorFilter(p2.value)
        }
    }

    /**
     * When true, the view resizes to keep the drawable's aspect ratio, and maxWidth and maxHeight
     * only take effect in that case.
     */
    object AdjustViewBoundsSetter : Function2<ImageView, PropertyTuple1<Boolean>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Boolean>) {
            p1.adjustViewBounds = p2.value
        }
    }

    /**
     * The value is a pixel offset from the top of the view, used for baseline alignment. It is
     * ignored while baselineAlignBottom is true.
     */
    object BaselineSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.baseline = p2.value
        }
    }

    /**
     * When true, the view's bottom edge serves as its baseline.
     */
    object BaselineAlignBottomSetter : Function2<ImageView, PropertyTuple1<Boolean>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Boolean>) {
            p1.baselineAlignBottom = p2.value
        }
    }

    /**
     * When true, the image is clipped to the padded area instead of drawing into the padding.
     */
    object CropToPaddingSetter : Function2<ImageView, PropertyTuple1<Boolean>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Boolean>) {
            p1.cropToPadding = p2.value
        }
    }

    /**
     * The range runs from 0, transparent, to 255, opaque. It affects only the image, not the
     * background.
     */
    object ImageAlphaSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.imageAlpha = p2.value
        }
    }

    /**
     * Wraps the bitmap in a drawable, and null leaves the view without an image.
     */
    object ImageBitmapSetter : Function2<ImageView, PropertyTuple1<Bitmap?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Bitmap?>) {
            p1.setImageBitmap(p2.value)
        }
    }

    /**
     * A null value clears the image.
     */
    object ImageDrawableSetter : Function2<ImageView, PropertyTuple1<Drawable?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Drawable?>) {
            p1.setImageDrawable(p2.value)
        }
    }

    /**
     * Sets the drawable's level, which level-aware drawables such as LevelListDrawable or
     * ClipDrawable read in the range 0 to 10000.
     */
    object ImageLevelSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.setImageLevel(p2.value)
        }
    }

    /**
     * Drawing uses this matrix only when scaleType is ScaleType.MATRIX.
     */
    object ImageMatrixSetter : Function2<ImageView, PropertyTuple1<Matrix?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Matrix?>) {
            p1.imageMatrix = p2.value
        }
    }

    /**
     * Like a resource id, the URI is loaded on the UI thread, and null clears the image.
     */
    object ImageUriSetter : Function2<ImageView, PropertyTuple1<Uri?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Uri?>) {
            p1.setImageURI(p2.value)
        }
    }

    /**
     * This is a pixel cap on height that is honored only with adjustViewBounds set to true.
     */
    object MaxHeightSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.maxHeight = p2.value
        }
    }

    /**
     * This is a pixel cap on width that is honored only with adjustViewBounds set to true.
     */
    object MaxWidthSetter : Function2<ImageView, PropertyTuple1<Int>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<Int>) {
            p1.maxWidth = p2.value
        }
    }

    /**
     * The value must not be null, because ImageView.setScaleType throws NullPointerException on
     * null.
     */
    object ScaleTypeSetter : Function2<ImageView, PropertyTuple1<ImageView.ScaleType?>, Unit> {
        override fun invoke(p1: ImageView, p2: PropertyTuple1<ImageView.ScaleType?>) {
            p1.scaleType = p2.value
        }
    }

    companion object {
        @JvmField val imageResource: Function2<ImageView, PropertyTuple1<Int>, Unit> = ImageResourceSetter
        @JvmField val colorFilter: Function2<ImageView, PropertyTuple1<ColorFilter?>, Unit> = ColorFilterSetter
        /**
         * This is the int-color variant of colorFilter, and both target the same view filter.
         */
        @JvmField val colorFilterColor: Function2<ImageView, PropertyTuple1<Int>, Unit> = ColorSetter
        @JvmField val adjustViewBounds: Function2<ImageView, PropertyTuple1<Boolean>, Unit> = AdjustViewBoundsSetter
        @JvmField val baseline: Function2<ImageView, PropertyTuple1<Int>, Unit> = BaselineSetter
        @JvmField val baselineAlignBottom: Function2<ImageView, PropertyTuple1<Boolean>, Unit> = BaselineAlignBottomSetter
        @JvmField val cropToPadding: Function2<ImageView, PropertyTuple1<Boolean>, Unit> = CropToPaddingSetter
        @JvmField val imageAlpha: Function2<ImageView, PropertyTuple1<Int>, Unit> = ImageAlphaSetter
        @JvmField val imageBitmap: Function2<ImageView, PropertyTuple1<Bitmap?>, Unit> = ImageBitmapSetter
        @JvmField val imageDrawable: Function2<ImageView, PropertyTuple1<Drawable?>, Unit> = ImageDrawableSetter
        @JvmField val imageLevel: Function2<ImageView, PropertyTuple1<Int>, Unit> = ImageLevelSetter
        @JvmField val imageMatrix: Function2<ImageView, PropertyTuple1<Matrix?>, Unit> = ImageMatrixSetter
        @JvmField val imageUri: Function2<ImageView, PropertyTuple1<Uri?>, Unit> = ImageUriSetter
        @JvmField val maxHeight: Function2<ImageView, PropertyTuple1<Int>, Unit> = MaxHeightSetter
        @JvmField val maxWidth: Function2<ImageView, PropertyTuple1<Int>, Unit> = MaxWidthSetter
        @JvmField val scaleType: Function2<ImageView, PropertyTuple1<ImageView.ScaleType?>, Unit> = ScaleTypeSetter
    }
}
