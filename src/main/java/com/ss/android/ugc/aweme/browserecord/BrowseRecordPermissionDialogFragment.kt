package com.ss.android.ugc.aweme.browserecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A bottom sheet that asks to turn on browse records (who viewed a video). Confirming sends the
 * caller's [permissionRequest]: while it runs the sheet shows its loading view; once it succeeds
 * [onConfirmed] runs and the sheet closes, a failure shows a toast (PermissionObserver). The
 * cancel button, or sliding the sheet away, closes it.
 */
class BrowseRecordPermissionDialogFragment : BottomSheetDialogFragment() {
    var onConfirmed: () -> Unit = {}
    var permissionRequest: (() -> Observable<BaseResponse>)? = null
    private lateinit var loadingView: LoadingView
    private var sheetCallback: com.ss.android.ugc.aweme.browserecord.BottomSheetDismissCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.browse_record_permission_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = LoadingView(view.findViewById(R.id.browse_record_permission_loading))
        view.findViewById<View>(R.id.browse_record_permission_cancel).setOnClickListener(DismissClickListener(this))
        view.findViewById<View>(R.id.browse_record_permission_confirm).setOnClickListener {
            permissionRequest?.invoke()?.observeOn(AndroidSchedulers.mainThread())?.subscribe(PermissionObserver(this))
        }
    }

    override fun onStart() {
        super.onStart()
        val callback = BottomSheetDismissCallback(this)
        sheetCallback = callback
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(callback)
    }

    override fun onStop() {
        sheetCallback?.let { (dialog as? BottomSheetDialog)?.behavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onStop()
    }

    /** The sheet's progress indicator. */
    class LoadingView(private val view: View) {
        fun showLoading() {
            view.visibility = View.VISIBLE
        }

        fun hideLoading() {
            view.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun getLoadingView(fragment: BrowseRecordPermissionDialogFragment): LoadingView = fragment.loadingView
    }
}
