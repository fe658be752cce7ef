/*
 * Shows a bottom-sheet dialog that hosts a PoiRoomBookFragment built from the PoiBundle passed in
 * its arguments. onCreate reads the bundle and onCreateView inflates the layout in a window with
 * no title bar. onViewCreated adds the child fragment into fl_root, and onStart sizes and styles
 * the sheet. Each lifecycle method first calls PatchProxy.proxy and returns early, skipping the
 * rest of its body, when the result reports the call as supported.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.arch.ReflectViewModelFactory
import com.ss.android.ugc.aweme.poi.model.PoiBundle

class PoiRoomBookModalViewFragment: BottomSheetDialogFragment(), JediView, FactoryProvider<ReflectViewModelFactory> {
	/**
	 * Gives JEDI view-model lookups this fragment's own ReflectViewModelFactory instance.
	 */
	override fun provideFactory(): ReflectViewModelFactory {
		return viewModelFactory
	}
	@JvmField
	val viewModelFactory = ReflectViewModelFactory()
	/**
	 * Null when there are no arguments or no "poi_bundle" entry; it is then passed on as null to
	 * the child fragment.
	 */
	private var poiBundle: PoiBundle? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 152611).isSupported) {
			return
		}

		super.onCreate(savedInstanceState)
		// The nullable cast turns a missing key into null, but a stored value of another type
		// throws ClassCastException.
		poiBundle = arguments?.getSerializable("poi_bundle") as PoiBundle?
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
		val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 152619)
		if (result.isSupported) {
			return result.result as View?
		}

		super.onCreateView(inflater, container, savedInstanceState)
		// Requested before the dialog takes the view as its content, so the window has no title bar.
		dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		// attachToRoot is false because the fragment machinery attaches the returned view itself.
		return inflater.inflate(R.layout.poi_room_book_modal_view_layout, container, false)
	}
	override fun onDestroyView() {
		if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 152642).isSupported) {
			return
		}

		super.onDestroyView()
		clearCache()
	}
	override fun onStart() {
		if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 152614).isSupported) {
			return
		}

		super.onStart()
		// Removes the dimmed overlay behind the sheet. On a 2000 px screen, the lines below set
		// both the peek height and the container height to 1500 px. Each step uses a nullable
		// cast, so a parent without CoordinatorLayout params or a BottomSheetBehavior leaves the
		// sheet unchanged.
		dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

		// Open the bottom sheet at three quarters of the screen height
		val height = UIUtils.getScreenHeight(context) * 3 / 4
		(((view?.parent as? View)
				?.layoutParams as? CoordinatorLayout.LayoutParams)
				?.behavior as? BottomSheetBehavior<*>)
				?.peekHeight = height
		((view?.parent as? View)
				?.layoutParams as? CoordinatorLayout.LayoutParams)
				?.height = height
		(view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)


		(view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 152631).isSupported) {
			return
		}

		super.onViewCreated(view, savedInstanceState)
		// The child is added only on first creation, because after a restore the fragment manager
		// re-adds it and adding again would stack a second copy. commitAllowingStateLoss lets the
		// commit run even after the state has been saved.
		if (savedInstanceState == null) childFragmentManager.beginTransaction()
				.add(R.id.fl_root, PoiRoomBookFragment.newInstance(poiBundle))
				.commitAllowingStateLoss()
	}

	private var viewCache: HashMap<*, *>? = null
	private fun clearCache() {
		viewCache?.clear()
	}

	companion object {
		/**
		 * Read by every PatchProxy.proxy call in this class.
		 */
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

}
