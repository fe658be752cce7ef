/*
 * Bundles RecyclerView property setters as function values: each public field holds a private
 * stateless singleton whose invoke unpacks the value from a PropertyTuple1 and passes it to one
 * matching RecyclerView setter or property. Because the fields are @JvmField on an object, Java
 * callers read them as static fields without going through INSTANCE. The setters keep no state, so
 * one instance serves every view. None of them checks for an unchanged value, so whatever the
 * RecyclerView call does runs again on every invocation, such as swapping an adapter.
 */
package com.bytedance.domino.support.v7.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.bytedance.domino.data.PropertyTuple1

/**
 * Description: RecyclerView Setters.
 */
object MetricsReporter {

    /**
     * 适用于RecyclerView的AccessibilityDelegate Setter。
     *
     */
    @JvmField
    val accessibilityDelegateSetter : (RecyclerView, PropertyTuple1<RecyclerViewAccessibilityDelegate>)-> Unit = AccessibilityDelegateSetter

    /**
     * This one instance is shared by the field above and every caller. It takes the AndroidX
     * RecyclerViewAccessibilityDelegate, not a platform AccessibilityDelegate.
     */
    private object AccessibilityDelegateSetter : (RecyclerView, PropertyTuple1<RecyclerViewAccessibilityDelegate>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerViewAccessibilityDelegate>) {
            view.setAccessibilityDelegateCompat(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的Adapter Setter。
     *
     */
    @JvmField
    val adapterSetter : (RecyclerView, PropertyTuple1<RecyclerView.Adapter<*>>)-> Unit = AdapterSetter

    private object AdapterSetter : (RecyclerView, PropertyTuple1<RecyclerView.Adapter<*>>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.Adapter<*>>) {
            // Replacing the adapter makes RecyclerView drop the old adapter's views and lay out
            // again from the new one.
            view.adapter = tuple.value
        }
    }


    /**
     * 适用于RecyclerView的ChildDrawingOrderCallback Setter。
     *
     */
    @JvmField
    val childDrawingOrderCallbackSetter : (RecyclerView, PropertyTuple1<RecyclerView.ChildDrawingOrderCallback>)-> Unit = ChildDrawingOrderCallbackSetter

    private object ChildDrawingOrderCallbackSetter : (RecyclerView, PropertyTuple1<RecyclerView.ChildDrawingOrderCallback>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.ChildDrawingOrderCallback>) {
            // Installing a callback turns on custom child drawing order, while a view with none
            // draws children in index order.
            view.setChildDrawingOrderCallback(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的HasFixedSize Setter。
     *
     */
    @JvmField
    val hasFixedSizeSetter : (RecyclerView, PropertyTuple1<Boolean>)-> Unit = HasFixedSizeSetter

    private object HasFixedSizeSetter : (RecyclerView, PropertyTuple1<Boolean>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<Boolean>) {
            // When true, RecyclerView assumes that adapter content changes do not alter its own
            // size, so it can skip relaying out itself.
            view.setHasFixedSize(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的ItemAnimator Setter。
     *
     */
    @JvmField
    val itemAnimatorSetter : (RecyclerView, PropertyTuple1<RecyclerView.ItemAnimator>)-> Unit = ItemAnimatorSetter

    private object ItemAnimatorSetter : (RecyclerView, PropertyTuple1<RecyclerView.ItemAnimator>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.ItemAnimator>) {
            // The new animator replaces the old one, and RecyclerView first ends the old one's
            // running animations.
            view.itemAnimator = tuple.value
        }
    }


    /**
     * 适用于RecyclerView的ItemViewCacheSize Setter。
     *
     */
    @JvmField
    val itemViewCacheSizeSetter : (RecyclerView, PropertyTuple1<Int>)-> Unit = ItemViewCacheSizeSetter

    private object ItemViewCacheSizeSetter : (RecyclerView, PropertyTuple1<Int>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<Int>) {
            // Sets how many off-screen views are kept before they go to the recycled pool. For
            // example, 4 keeps up to four views that can return at their own position without
            // rebinding.
            view.setItemViewCacheSize(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的LayoutFrozen Setter。
     *
     */
    @JvmField
    val layoutFrozenSetter : (RecyclerView, PropertyTuple1<Boolean>)-> Unit = LayoutFrozenSetter

    private object LayoutFrozenSetter : (RecyclerView, PropertyTuple1<Boolean>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<Boolean>) {
            // While frozen, layout requests are deferred and scroll calls are ignored. Passing
            // false lets a deferred layout run.
            view.setLayoutFrozen(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的LayoutManager Setter。
     *
     */
    @JvmField
    val layoutManagerSetter : (RecyclerView, PropertyTuple1<RecyclerView.LayoutManager>)-> Unit = LayoutManagerSetter

    private object LayoutManagerSetter : (RecyclerView, PropertyTuple1<RecyclerView.LayoutManager>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.LayoutManager>) {
            // A layout manager already attached to another RecyclerView makes this call throw, so
            // each view needs its own instance.
            view.layoutManager = tuple.value
        }
    }


    /**
     * 适用于RecyclerView的OnFlingListener Setter。
     *
     */
    @JvmField
    val onFlingListenerSetter : (RecyclerView, PropertyTuple1<RecyclerView.OnFlingListener>)-> Unit = OnFlingListenerSetter

    private object OnFlingListenerSetter : (RecyclerView, PropertyTuple1<RecyclerView.OnFlingListener>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.OnFlingListener>) {
            // On a fling, RecyclerView asks this listener first. If the listener reports that it
            // handled the fling, RecyclerView skips its own fling.
            view.onFlingListener = tuple.value
        }
    }


    /**
     * 适用于RecyclerView的PreserveFocusAfterLayout Setter。
     *
     */
    @JvmField
    val preserveFocusAfterLayoutSetter : (RecyclerView, PropertyTuple1<Boolean>)-> Unit = PreserveFocusAfterLayoutSetter

    private object PreserveFocusAfterLayoutSetter : (RecyclerView, PropertyTuple1<Boolean>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<Boolean>) {
            // Controls whether focus stays on an item whose view is replaced during layout.
            view.setPreserveFocusAfterLayout(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的RecycledViewPool Setter。
     *
     */
    @JvmField
    val recycledViewPoolSetter : (RecyclerView, PropertyTuple1<RecyclerView.RecycledViewPool>)-> Unit = RecycledViewPoolSetter

    private object RecycledViewPoolSetter : (RecyclerView, PropertyTuple1<RecyclerView.RecycledViewPool>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.RecycledViewPool>) {
            // Passing the same pool object to several RecyclerViews lets them share recycled views
            // of matching view types.
            view.setRecycledViewPool(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的RecyclerListener Setter。
     *
     */
    @JvmField
    val recyclerListenerSetter : (RecyclerView, PropertyTuple1<RecyclerView.RecyclerListener>)-> Unit = RecyclerListenerSetter

    private object RecyclerListenerSetter : (RecyclerView, PropertyTuple1<RecyclerView.RecyclerListener>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.RecyclerListener>) {
            // Only one recycler listener is held, so this value replaces any earlier one.
            view.setRecyclerListener(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的ScrollingTouchSlop Setter。
     *
     */
    @JvmField
    val scrollingTouchSlopSetter : (RecyclerView, PropertyTuple1<Int>)-> Unit = ScrollingTouchSlopSetter

    private object ScrollingTouchSlopSetter : (RecyclerView, PropertyTuple1<Int>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<Int>) {
            // RecyclerView accepts only TOUCH_SLOP_DEFAULT or TOUCH_SLOP_PAGING here, and any
            // other value falls back to the default slop.
            view.setScrollingTouchSlop(tuple.value)
        }
    }


    /**
     * 适用于RecyclerView的ViewCacheExtension Setter。
     *
     */
    @JvmField
    val viewCacheExtensionSetter : (RecyclerView, PropertyTuple1<RecyclerView.ViewCacheExtension>)-> Unit = ViewCacheExtensionSetter

    private object ViewCacheExtensionSetter : (RecyclerView, PropertyTuple1<RecyclerView.ViewCacheExtension>)->Unit {
        override fun invoke(view: RecyclerView, tuple: PropertyTuple1<RecyclerView.ViewCacheExtension>) {
            // When RecyclerView looks up a view for a position, it queries the extension after its
            // own view cache and before the recycled pool.
            view.setViewCacheExtension(tuple.value)
        }
    }

}
