/*
 * Shows a music category list screen built with the Domino DSL: a title bar, a status view bound
 * to the view model's refresh state, and a MusicPlayListView given the fragment, view model and
 * music type. The view tree is lazy, so it is built on the first onCreateView call. When a
 * launched screen returns RESULT_OK for request 10001, that result is passed up through the host
 * activity, which then closes.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.domino.dsl.Xml
import com.bytedance.domino.dsl.frameLayout
import com.bytedance.domino.ext.jedi.select
import com.bytedance.domino.fragmentDomino
import com.bytedance.domino.res.stringResource
import com.bytedance.jedi.arch.ext.list.refresh
import com.bytedance.jedi.arch.viewModel
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.base.BaseMusicJediFragment
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryListState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryListViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.StatusViewDsl.statusView
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.titleBar

class MusicCategoryListFragment : BaseMusicJediFragment() {

	companion object

	val viewModel: MusicCategoryListViewModel by viewModel(MusicCategoryListViewModel::class) { this }

	val musicType: Int by lazy {
		// Falls back to 1 both when the key is missing and when arguments is null.
		arguments?.getInt("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", 1)
			?: 1
	}

	private val dominoView by lazy {
		fragmentDomino(this) {
			frameLayout {
				// category list layout
				Xml(2131690732) {
					val refresh by select(viewModel, MusicCategoryListState::refresh)

					// title text resource
					titleBar(R.id.titlebar, stringResource(2131565723)) {
						// Uses the activity's own back handling, and does nothing once the
						// fragment is detached.
						activity?.onBackPressed()
					}

					// Gets the refresh value selected from the state above, and its retry action
					// reloads through viewModel.refresh().
					statusView(R.id.music_category_status_view, refresh) {
						viewModel.refresh()
					}

					MusicPlayListView(this@MusicCategoryListFragment, viewModel, musicType)
				}
			}
		}
	}

	private var viewCache: HashMap<Any?, Any?>? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Later calls return the same view, because dominoView is built only once.
		return dominoView.view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViewCache()
	}

	override fun clearViewCache() {
		viewCache?.clear()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other request code or result gets only the super handling.
		if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
			activity?.apply {
				// Forwards the same data Intent, so whoever started this activity receives the
				// child screen's result.
				setResult(Activity.RESULT_OK, data)
				finish()
			}
		}
	}
}
