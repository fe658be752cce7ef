/*
 * Robolectric tests of the domino DSL, which builds a view tree from nested calls and binds it to
 * a fragment or an activity. HostActivity gives AppCompat its theme, and show adds a fragment to
 * that activity's content and commits at once, so the fragment's view exists when show returns.
 * The tests check three things: a render with two roots fails, a state change renders the same
 * views again with new text, and detach on a root that was just rendered returns false.
 */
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
import com.bytedance.domino.effects.state
import com.bytedance.domino.dsl.Xml
import com.bytedance.domino.dsl.frameLayout
import com.bytedance.domino.support.v7.appcompat.imageView
import com.bytedance.domino.support.v7.appcompat.textView
import com.bytedance.domino.tile.Tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
            // The theme must be set before super.onCreate, because an AppCompatActivity without an
            // AppCompat theme fails to start.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /** A panel: a text and an icon button whose clicks, kept as tile state, the text shows. */
    class PanelFragment : Fragment() {
        /**
         * The tree is lazy, so it is built on the first read, in onCreateView, and later reads get
         * the same domino.
         */
        val domino by lazy {
            fragmentDomino(this) {
                frameLayout {
                    // activity_list_item is an Android layout with the ids text1 and icon, which
                    // the textView and imageView calls below find.
                    Xml(android.R.layout.activity_list_item) {
                        // The state starts at 0, and each click sets it to count + 1. After one
                        // click the text is expected to render again as Clicked 1.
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

    class TwoRootsFragment : Fragment() {
        /**
         * Two frameLayout calls at the top of one render give two roots, which the test expects to
         * end in IllegalStateException.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? =
            fragmentDomino(this) { frameLayout {}; frameLayout {} }.view
    }

    @Test(expected = IllegalStateException::class)
    fun aRenderBindsOnlyOneRoot() {
        show(TwoRootsFragment())
    }

    private fun <F : Fragment> show(fragment: F): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so requireView works right after show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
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
        // The render after the click may come later. This runs up to 1500 rounds of a 20 ms sleep
        // and a looper idle, about 30 seconds. Once the text leaves Clicked 0, each remaining
        // round returns at once.
        repeat(1500) {
            if (text.text.toString() != "Clicked 0") return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Clicked 1", text.text.toString())
        // The same TextView is found after the new render, so the views were updated in place
        // rather than made anew.
        assertTrue(root.findViewById<View>(android.R.id.text1) === text)
    }

    @Test
    fun renderingAPartlyRenderedTreeAgainReleasesTheNewRoot() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var rendered: Tile<*>? = null
        // rendered is set inside the block, so it holds the root frameLayout's Tile once render
        // has run.
        val domino = create(activity) { rendered = frameLayout {} }
        domino.render()
        // The test expects detach to return false for the root that render made.
        assertFalse(rendered!!.detach())
    }
}
