/*
 * Fans out each camera info event, made of a type, a value and an extra string, to every listener
 * registered on the view.
 */
package com.ss.android.ugc.asve.recorder.view

/**
 * ASCameraView的分发器，将事件分发给外部监听
 * */
internal class ASCameraViewDispatch(private val view: ASCameraView) :
        (Int, Int, String) -> Unit {

    override operator fun invoke(type: Int, value: Int, ext: String) {
        view.infoListeners.forEach {
            it.invoke(type, value, ext)
        }
    }
}
