/*
 * Forwards DrawerLayout open and close events to per-side callbacks. onInit adds a single
 * DrawerStateListener to the view. When a drawer opens or closes, the drawer view's gravity
 * decides whether the start side or the end side is reported. The state is then recorded through
 * checkPropertyUnique under "isStartOpen" or "isEndOpen", and the matching callback runs. Slide
 * and drag-state events are ignored.
 */
package com.bytedance.domino.support.v4.viewproxy

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.bytedance.domino.data.DefaultRenderHolder
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.viewprops.ViewGroupProperty

abstract class DrawerViewProxy<T : DrawerLayout, P : LayoutSpec>(key: String) : ViewGroupProperty<T,P>(key) {

    // 方向为start的DrawerLayout SlideView是否打开的listener()
    var onStartChanged: ((Boolean) -> Unit) ?= null
    // 方向为end的DrawerLayout SlideView是否打开的listener()
    var onEndChanged: ((Boolean) -> Unit) ?= null

    /**
     * Created with the proxy, so this one instance is what onInit registers.
     */
    private val drawerListener = DrawerStateListener()

    override fun onInit() {
        getView().addDrawerListener(drawerListener)
    }

    inner class DrawerStateListener : DrawerLayout.DrawerListener {

        private fun dispatchDrawerState(drawerView: View, isOpen: Boolean) {
            // The cast needs the drawer view to carry DrawerLayout.LayoutParams. OR-ing the
            // relative flag lets absolute sides match too: LEFT (0x03) becomes 0x00800003, which
            // equals Gravity.START.
            val gravity = (drawerView.layoutParams as DrawerLayout.LayoutParams).gravity or Gravity.RELATIVE_LAYOUT_DIRECTION
            // START is tested first. A gravity with neither side set reports nothing.
            if (hasGravity(gravity, Gravity.START)) {
                checkPropertyUnique("isStartOpen", isOpen)
                onStartChanged?.invoke(isOpen)
            } else if (hasGravity(gravity, Gravity.END)) {
                checkPropertyUnique("isEndOpen", isOpen)
                onEndChanged?.invoke(isOpen)
            }
        }

        /**
         * Infix `and` binds tighter than `==`, so this is true only when every bit of gravity is
         * set in flags.
         */
        private fun hasGravity(flags: Int, gravity: Int): Boolean {
            return flags and gravity == gravity
        }

        override fun onDrawerStateChanged(newState: Int) {
            // nothing to do here.
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // nothing to do here.
        }

        override fun onDrawerClosed(drawerView: View) {
            dispatchDrawerState(drawerView, false)
        }

        override fun onDrawerOpened(drawerView: View) {
            dispatchDrawerState(drawerView, true)
        }
    }

    /**
     * 用mark的方式show property的具体是哪个。
     */
    fun checkPropertyUnique(markPropertyName : String, newPropertyVal : Boolean) {
        // Passes the name and value to setProperty with the default renderer and false.
        setProperty(markPropertyName,newPropertyVal,DefaultRenderHolder.renderer(),false)
    }

}
