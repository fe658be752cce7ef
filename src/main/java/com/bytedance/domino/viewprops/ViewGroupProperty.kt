/*
 * Base for ViewGroup proxies, typed by view class T and LayoutSpec type P, both passed on to
 * DslViewGroupProxy.
 */
package com.bytedance.domino.viewprops

import android.view.ViewGroup
import com.bytedance.domino.layout.LayoutSpec
import com.bytedance.domino.proxy.DslViewGroupProxy

abstract class ViewGroupProperty<T: ViewGroup, P: LayoutSpec>(key: String) : DslViewGroupProxy<T, P>(key)
