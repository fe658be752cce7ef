package com.bytedance.jedi.arch

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ext.list.ListMiddleware
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListMiddlewareTest {

    data class WordsState(val words: ListState<String, Payload> = ListState(Payload())) : JediState

    class WordsViewModel : JediViewModel<WordsState>() {
        val middleware = ListMiddleware<WordsState, String, Payload>(
                { Observable.just(listOf("a", "b") to Payload(true, 2)) },
                { Observable.just(listOf("c") to Payload(false, 3)) })

        override fun a() = WordsState()

        override fun cF_() {
            middleware.a(WordsState::words) { copy(words = it) }
            a(middleware)
        }
    }

    class HostFragment : Fragment(), JediView, FactoryProvider<ViewModelProvider.Factory> {
        override val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun refreshAndLoadMoreLandInTheSubStateAndReachTheSubscriber() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val vm = ViewModelProviders.of(fragment, fragment.a()).get(WordsViewModel::class.java)
        vm.state // creates the store, which attaches the middleware (cF_)
        val seen = mutableListOf<List<String>>()
        vm.middleware.selectSubscribe(fragment, ListState<String, Payload>::list, false, false) { seen += it }
        vm.middleware.refresh()
        awaitMain { vm.state.words.list == listOf("a", "b") }
        vm.middleware.loadMore()
        awaitMain { seen.lastOrNull() == listOf("a", "b", "c") }
        assertEquals(false, vm.state.words.hasMore.empty)
    }
}
