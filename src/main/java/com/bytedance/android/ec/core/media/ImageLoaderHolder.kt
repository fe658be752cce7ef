package com.bytedance.android.ec.core.media

/** Holds the image service that the shop's bitmap loads share. */
class ImageLoaderHolder private constructor() {
    val imageService = ImageLoader.getImageService()

    companion object {
        @JvmStatic
        val instance by lazy { ImageLoaderHolder() }
    }
}
