/*
 * Hosts the music playlist screen by lazily building three things: a view model seeded from the
 * fragment arguments, a MusicChooseController that hands the chosen song back to the calling
 * activity, and a content view from DominoPlaylistProvider. The view model's initial state and the
 * lifecycle callbacks share that one controller. The callbacks pause, resume and release it, and
 * onPause also stops the view model's playback.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.ss.android.ugc.aweme.choosemusic.MusicClassInfo
import com.ss.android.ugc.aweme.choosemusic.domino.base.BaseMusicJediFragment
import com.ss.android.ugc.aweme.choosemusic.domino.controller.MusicChooseController
import com.ss.android.ugc.aweme.choosemusic.domino.controller.OnMusicChooseListener
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel
import com.ss.android.ugc.aweme.choosemusic.utils.ChooseMusicMobHelper
import com.ss.android.ugc.aweme.music.utils.MusicSelectionHelper
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.io.Serializable

class MusicPlayListFragment : BaseMusicJediFragment() {

    companion object

    /**
     * The view model is keyed by its class name. Its initial state takes the category from
     * music_class_id, or an empty string if that is missing, plus the shared controller, which
     * getAdapter creates on first use.
     */
    private val viewModelLazy = lifecycleAwareLazy(this, ViewModelNameFactory(MusicPlayListViewModel::class),
            ViewModelCreator<MusicPlayListState, MusicPlayListViewModel>(this, ViewModelNameFactory(MusicPlayListViewModel::class), MusicPlayListViewModel::class,
                    { state: MusicPlayListState, _: Bundle? ->
                        val category = arguments?.getString("music_class_id") ?: ""
                        state.copy(category, getAdapter())
                    }))

    private val musicClassLazy = lazy {
        // Arguments must be set: without them this throws on first access.
        val arguments = arguments!!
        val musicClass = MusicClassInfo(
                arguments.getString("music_class_enter_from"),
                arguments.getString("music_class_name"),
                arguments.getString("music_class_enter_method"),
                ChooseMusicMobHelper.getCreationId())
        musicClass.setMusicClassId(arguments.getString("music_class_id"))
        musicClass
    }

    /**
     * Built once, on first access. It attaches to whatever activity the fragment has at that
     * moment and forces the music class info to load.
     */
    private val adapterLazy = lazy {
        MusicChooseController().apply {
            attach(activity)
            musicClassInfo = getMusicClass()

            chooseListener = object : OnMusicChooseListener {
                override fun onChooseFailed(model: MusicModel?, e: Exception?) {

                }

                override fun isViewValid(): Boolean {
                    return this@MusicPlayListFragment.isViewValid()
                }

                override fun onMusicChosen(musicPath: String, musicModel: MusicModel, musicOrigin: String) {
                    // Ignores the choice when the fragment has no activity or that activity is
                    // finishing.
                    val activity: Activity = activity as Activity? ?: return
                    if (activity.isFinishing) return

                    MusicSelectionHelper.saveSelectedMusic(musicModel)

                    // Records the choice locally and in the publish service. It then hands path,
                    // model and origin back to the caller with RESULT_OK and closes the activity.
                    val iExternalService: IExternalService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
                    iExternalService.publishService().setCurMusic(musicModel, true, false)

                    val intent = Intent()
                    intent.putExtra("path", musicPath)
                    intent.putExtra("music_model", musicModel as Serializable)
                    intent.putExtra("music_origin", musicOrigin)
                    (activity as FragmentActivity?)?.setResult(Activity.RESULT_OK, intent)
                    (activity as FragmentActivity?)?.finish()

                }

            }
        }
    }

    private val contentViewLazy = lazy(DominoPlaylistProvider(this))

    fun getViewModel():MusicPlayListViewModel {
        return viewModelLazy.value
    }

    fun getMusicClass(): MusicClassInfo {
        return musicClassLazy.value
    }

    fun getAdapter():MusicChooseController {
        return adapterLazy.value
    }

    /**
     * Because the view is created lazily, every call after the first returns the same view
     * instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return contentViewLazy.value.getView()
    }

    /**
     * Calling getAdapter here creates the controller if it was never used, only to release it.
     */
    override fun onDestroy() {
        super.onDestroy()
        getAdapter().release()
    }

    /**
     * Stops any view-model playback and flags the controller paused; onResume clears the flag.
     */
    override fun onPause() {
        super.onPause()
        getViewModel().stopPlayback()
        getAdapter().paused = true
    }

    override fun onResume() {
        super.onResume()
        getAdapter().paused = false
    }
}
