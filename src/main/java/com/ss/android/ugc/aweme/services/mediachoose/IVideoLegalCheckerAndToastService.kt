/*
 * Declares checks of whether a video at a path has a supported length or type, optionally showing
 * an error toast. Four overloads are deprecated and report through a Boolean return value or a
 * callback.
 */
package com.ss.android.ugc.aweme.services.mediachoose

interface IVideoLegalCheckerAndToastService {

    @Deprecated(message = "实现不好，不建议使用，请使用有 onSuccess 和 onError 的方法")
    fun isVideoLengthOrTypeSupportedAndShowErrToast(
        videoPath: String?,
        showToast: Boolean
    ): Boolean

    @Deprecated(message = "实现不好，不建议使用，请使用有 onSuccess 和 onError 的方法")
    fun isVideoLengthOrTypeSupportedAndShowErrToast(
        videoPath: String?,
        showToast: Boolean,
        callback: (Int) -> Unit
    ): Boolean

    @Deprecated(message = "实现不好，不建议使用，请使用有 onSuccess 和 onError 的方法")
    fun isVideoLengthOrTypeSupportedAndShowErrToast(
        videoPath: String?,
        showToast: Boolean,
        errorMsgResId: Int,
        minSupportDuration: Int,
        callback: (Int) -> Unit
    ): Boolean

    /**
     * Unlike the other deprecated overloads this one returns nothing, and its callback takes no
     * arguments.
     */
    @Deprecated(message = "实现不好，不建议使用，请使用有 onSuccess 和 onError 的方法")
    fun isVideoLengthOrTypeSupportedAndShowErrToast(
        videoPath: String?,
        showToast: Boolean,
        errorMsgResId: Int,
        callback: () -> Unit
    )

    /**
     * This is the only overload not deprecated. videoPath may be null going in, but both callbacks
     * receive a non-null path together with the duration, and onError also gets a code and
     * message.
     */
    fun isVideoLengthOrTypeSupportedAndShowErrToast(
        videoPath: String?,
        showToast: Boolean,
        errorMsgResId: Int,
        minSupportDuration: Int,
        onSuccess: (videoPath: String, duration: Long) -> Unit,
        onError: (videoPath: String, duration: Long, errorCode: Int, errorMsg: String) -> Unit
    )
}
