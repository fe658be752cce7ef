package com.bytedance.android.livesdk.livecommerce.screenshot

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Callable

/** Checks that the screenshot at [path] was written and gives its absolute path. */
class ScreenshotSaveTask(private val path: String) : Callable<String> {
    override fun call(): String {
        val file = File(path)
        if (!file.isFile) {
            throw FileNotFoundException(path)
        }
        return file.absolutePath
    }
}
