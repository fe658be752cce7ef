/*
 * Reports SlidingPaneLayout open and close events to the property system and to
 * onOpenStateChanged, and relays every panel event to an optional panelListener. onInit installs
 * one anonymous listener. Opening and closing go through dispatchPanelState, which records "PANEL"
 * before calling the callback. Slides reach only panelListener.
 */
package com.bytedance.domino.support.v4.viewproxy

import android.view.View
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.bytedance.domino.data.DefaultRenderHolder
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.viewprops.ViewGroupProperty

/**
 * proxy of sliding pane layout
 */
abstract class SlidingPaneViewProxy<T : SlidingPaneLayout>(key: String) : ViewGroupProperty<T, LayoutSpec>(key) {

    var onOpenStateChanged: ((Boolean) -> Unit) ?= null

    /**
     * Read at each event, so it can be set or replaced after onInit.
     */
    var panelListener: SlidingPaneLayout.PanelSlideListener ?= null

    override fun onInit() {
        // should we hook with tile-wise "onRemove" for listener removing??
        getView().setPanelSlideListener(object: SlidingPaneLayout.SimplePanelSlideListener() {
            override fun onPanelClosed(panel: View) {
                dispatchPanelState(panel, false)
                panelListener?.onPanelClosed(panel)
            }

            override fun onPanelOpened(panel: View) {
                dispatchPanelState(panel, true)
                panelListener?.onPanelOpened(panel)
            }

            override fun onPanelSlide(panel: View, slideOffset: Float) {
                panelListener?.onPanelSlide(panel, slideOffset)
            }
        })
    }

    private fun dispatchPanelState(panel: View, isOpen: Boolean) {
        dispatchState(isOpen)
        onOpenStateChanged?.invoke(isOpen)
    }

    /**
     * Records the state without invoking onOpenStateChanged.
     */
    fun dispatchState(isOpen: Boolean) {
        setProperty("PANEL", isOpen,DefaultRenderHolder.renderer(), false)
    }
}
