package com.bytedance.domino

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.dsl.resolveContext
import androidx.lifecycle.ViewModelProvider
import com.bytedance.domino.ext.jedi.recyclerview.JediAdapter
import com.bytedance.domino.ext.jedi.recyclerview.JediDominoScope
import com.bytedance.domino.ext.jedi.select
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ext.list.IListState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.ListViewModel
import com.bytedance.jedi.arch.ext.list.Payload
import com.bytedance.jedi.ext.adapter.EqualsItemCallback
import io.reactivex.Observable
import com.bytedance.domino.effects.stash
import com.bytedance.domino.effects.state
import com.bytedance.domino.support.v7.DominoAdapter
import com.bytedance.domino.support.v7.DominoItemScope
import com.bytedance.domino.support.v7.appcompat.RecyclerView
import com.bytedance.domino.dsl.Xml
import com.bytedance.domino.dsl.frameLayout
import com.bytedance.domino.support.v7.appcompat.imageView
import com.bytedance.domino.support.v7.appcompat.textView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DominoDslTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /** A panel: a text and an icon button whose clicks, kept as tile state, the text shows. */
    class PanelFragment : Fragment() {
        val domino by lazy {
            fragmentDomino(this) {
                frameLayout {
                    Xml(android.R.layout.activity_list_item) {
                        val clicks = state(null) { 0 }
                        val count by clicks
                        textView(android.R.id.text1) { text = "Clicked $count" }
                        imageView(android.R.id.icon) {
                            setImageResource(android.R.drawable.ic_menu_add)
                            setClickListener { clicks.setValue(count + 1) }
                        }
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? = domino.view
    }

    /** A list whose rows are rendered by the DSL. */
    class ListFragment : Fragment() {
        private val row: (DominoItemScope, Int, String?) -> Unit = { scope, _, item ->
            scope.frameLayout {
                Xml(android.R.layout.simple_list_item_1) { textView(android.R.id.text1) { text = item ?: "" } }
            }
        }
        val domino by lazy {
            fragmentDomino(this) {
                frameLayout {
                    Xml(com.google.android.material.R.layout.mtrl_calendar_months) {
                        RecyclerView(com.google.android.material.R.id.mtrl_calendar_months) {
                            setLayoutManager(stash { LinearLayoutManager(resolveContext()) })
                            setAdapter(stash {
                                DominoAdapter(listOf(Triple({ _: Int, _: String? -> true }, row, 0)), dominoContext)
                                    .apply { submitList(listOf("one", "two", "three")) }
                            })
                        }
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? = domino.view
    }

    data class CountState(val count: Int = 0) : JediState

    class CountViewModel : JediViewModel<CountState>() {
        override fun a() = CountState()
    }

    /** A text bound to a jedi view model's property: it shows the property's latest value. */
    class JediPanelFragment : Fragment(), JediView {
        val vm by lazy { ViewModelProvider(this).get(CountViewModel::class.java) }
        val domino by lazy {
            fragmentDomino(this) {
                frameLayout {
                    Xml(android.R.layout.activity_list_item) {
                        val count by select(vm, CountState::count)
                        textView(android.R.id.text1) { text = "Count $count" }
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? = domino.view
    }

    data class RowState(val word: String = "") : JediState

    class RowViewModel : JediViewModel<RowState>() {
        override fun a() = RowState()
    }

    data class WordsState(override val substate: ListState<String, Payload> = ListState(Payload())) :
            IListState<String, Payload> {
        override fun newSubstate(sub: ListState<String, Payload>) = copy(substate = sub)
    }

    class WordsViewModel : ListViewModel<String, Payload, WordsState>() {
        override fun a() = WordsState()
        override val refreshCall: WordsState.() -> Observable<Pair<List<String>, Payload?>> =
                { Observable.just(listOf("one", "two", "three") to Payload(false, 3)) }
    }

    /** A list whose rows the DSL renders from a jedi list view model's items, each row with its own view model. */
    class JediListFragment : Fragment(), JediView, FactoryProvider<ViewModelProvider.Factory> {
        override val factory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
        val vm by lazy { ViewModelProvider(this).get(WordsViewModel::class.java) }
        val domino by lazy {
            fragmentDomino(this) {
                frameLayout {
                    Xml(com.google.android.material.R.layout.mtrl_calendar_months) {
                        RecyclerView(com.google.android.material.R.id.mtrl_calendar_months) {
                            setLayoutManager(stash { LinearLayoutManager(resolveContext()) })
                            setAdapter(stash {
                                JediAdapter(this@JediListFragment, EqualsItemCallback<String>(), null) {
                                    setViewModel(vm)
                                    bindItem { item ->
                                        val row by (this as JediDominoScope).viewModel(RowViewModel::class, { "row" }) { copy(word = item) }
                                        frameLayout {
                                            Xml(android.R.layout.simple_list_item_1) {
                                                val word by select(row, RowState::word)
                                                textView(android.R.id.text1) { text = word }
                                            }
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? = domino.view
    }

    class TwoRootsFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? =
            fragmentDomino(this) { frameLayout {}; frameLayout {} }.view
    }

    @Test(expected = IllegalStateException::class)
    fun aRenderBindsOnlyOneRoot() {
        show(TwoRootsFragment())
    }

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun recyclerBuiltByDslShowsItsItems() {
        val list = show(ListFragment()).requireView().findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_months)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val texts = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text.toString() }
        assertEquals(listOf("one", "two", "three"), texts)
    }

    @Test
    fun dslTreeBuildsViewsAndRerendersOnStateChange() {
        val root = show(PanelFragment()).requireView()
        assertTrue(root is FrameLayout)
        val text = root.findViewById<TextView>(android.R.id.text1)!!
        assertEquals("Clicked 0", text.text.toString())
        val icon = root.findViewById<ImageView>(android.R.id.icon)!!
        assertTrue(icon.drawable != null)

        icon.performClick()
        repeat(50) {
            if (text.text.toString() != "Clicked 0") return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Clicked 1", text.text.toString())
        assertTrue(root.findViewById<View>(android.R.id.text1) === text)
    }

    /** Lets the store thread and then the main thread run until [done] (at most 2 s). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun tileBoundToJediStateRerendersWhenThePropertyChanges() {
        val fragment = show(JediPanelFragment())
        val text = fragment.requireView().findViewById<TextView>(android.R.id.text1)!!
        assertEquals("Count 0", text.text.toString())

        fragment.vm.setState { copy(count = 2) }
        idleUntil { text.text.toString() != "Count 0" }
        assertEquals("Count 2", text.text.toString())
    }

    @Test
    fun jediListItemsShowInTheDslRecyclerThroughRowViewModels() {
        val fragment = show(JediListFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_months)!!
        fragment.vm.refresh()
        var texts = listOf<String>()
        idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            texts = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(android.R.id.text1)?.text?.toString() }
            texts.size == 3
        }
        assertEquals(listOf("one", "two", "three"), texts)
    }
}
