package com.bytedance.domino.dsl

import android.content.Context
import android.inputmethodservice.ExtractEditText
import android.view.View
import android.widget.Chronometer
import android.widget.DatePicker
import android.widget.FrameLayout
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.viewprops.GestureOverlayNode
import com.bytedance.domino.viewprops.HorizontalScrollNode
import com.bytedance.domino.viewprops.KeyboardViewNode
import com.bytedance.domino.viewprops.MediaControllerProxy
import com.bytedance.domino.viewprops.MediaRouteButtonTile
import com.bytedance.domino.viewprops.NumberPickerTile
import com.bytedance.domino.viewprops.ProgressBarTile
import com.bytedance.domino.viewprops.QuickContactBadgeTile
import com.bytedance.domino.viewprops.RadioGroupTile
import com.bytedance.domino.viewprops.RelativeLayoutTile
import com.bytedance.domino.viewprops.ScrollViewTile
import com.bytedance.domino.viewprops.SearchViewTile
import com.bytedance.domino.viewprops.StackViewTile
import com.bytedance.domino.viewprops.SurfaceViewTile
import com.bytedance.domino.viewprops.SwitchTile
import com.bytedance.domino.viewprops.TabHostTile
import com.bytedance.domino.viewprops.TabWidgetTile
import com.bytedance.domino.viewprops.TableLayoutTile
import com.bytedance.domino.viewprops.TableRowTile
import com.bytedance.domino.viewprops.TextClockTile
import com.bytedance.domino.viewprops.TextureViewProperty
import com.bytedance.domino.viewprops.TimePickerProperty
import com.bytedance.domino.viewprops.ToggleButtonProperty
import com.bytedance.domino.viewprops.ToolbarProperty
import com.bytedance.domino.viewprops.TvViewProperty
import com.bytedance.domino.viewprops.VideoViewProperty
import com.bytedance.domino.viewprops.WebViewProperty
import com.bytedance.domino.viewprops.ZoomControlsProperty

/**
 * Holds the per-widget helpers for the DSL. These are string resolvers, factories that build a
 * view either through its Context-only constructor or through its (Context, null, 0) constructor,
 * and type checks that accept only an exact class.
 */
class ViewDsl {
  /**
   * Each StringResolver object forwards a name to one viewprops type's create and returns whatever
   * it yields, possibly null. Keeping each one as a singleton gives every lookup a stable function
   * instance, with no per-call allocation.
   */
  private object StringResolver1 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return GestureOverlayNode.create(name)
    }
  }

  private object StringResolver2 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return HorizontalScrollNode.create(name)
    }
  }

  private object StringResolver3 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return KeyboardViewNode.create(name)
    }
  }

  private object StringResolver4 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return MediaControllerProxy.create(name)
    }
  }

  private object StringResolver5 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return MediaRouteButtonTile.create(name)
    }
  }

  private object StringResolver6 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return NumberPickerTile.create(name)
    }
  }

  private object StringResolver7 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return ProgressBarTile.create(name)
    }
  }

  private object StringResolver8 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return QuickContactBadgeTile.create(name)
    }
  }

  private object StringResolver9 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return RadioGroupTile.create(name)
    }
  }

  private object StringResolver10 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return RelativeLayoutTile.create(name)
    }
  }

  private object StringResolver11 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return ScrollViewTile.create(name)
    }
  }

  private object StringResolver12 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return SearchViewTile.create(name)
    }
  }

  private object StringResolver13 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return StackViewTile.create(name)
    }
  }

  private object StringResolver14 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return SurfaceViewTile.create(name)
    }
  }

  private object StringResolver15 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return SwitchTile.create(name)
    }
  }

  private object StringResolver16 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TabHostTile.create(name)
    }
  }

  private object StringResolver17 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TabWidgetTile.create(name)
    }
  }

  private object StringResolver18 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TableLayoutTile.create(name)
    }
  }

  private object StringResolver19 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TableRowTile.create(name)
    }
  }

  private object StringResolver20 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TextClockTile.create(name)
    }
  }

  private object StringResolver21 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TextureViewProperty.create(name)
    }
  }

  private object StringResolver22 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TimePickerProperty.create(name)
    }
  }

  private object StringResolver23 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return ToggleButtonProperty.create(name)
    }
  }

  private object StringResolver24 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return ToolbarProperty.create(name)
    }
  }

  private object StringResolver25 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return TvViewProperty.create(name)
    }
  }

  private object StringResolver26 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return VideoViewProperty.create(name)
    }
  }

  private object StringResolver27 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return WebViewProperty.create(name)
    }
  }

  private object StringResolver28 : (String) -> Any? {
    override fun invoke(name: String): Any? {
      return ZoomControlsProperty.create(name)
    }
  }

  /**
   * When singleArg is true, uses the one-argument constructor. Otherwise it calls the
   * three-argument form with a null AttributeSet and a zero defStyleAttr, which means no theme
   * default style attribute is applied. The two paths can therefore style the view differently.
   */
  private object ChronometerFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return Chronometer(context) else return Chronometer(context, null, 0)
    }
  }

  private object ChronometerTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      // Compares exact classes rather than using "is", so any subclass of Chronometer fails this
      // check. A subclass instance will not be treated as a plain Chronometer here.
      return view.javaClass == Chronometer::class.java
    }
  }

  /**
   * Same constructor split as ChronometerFactory. The false branch passes a null attribute set and
   * defStyleAttr 0.
   */
  private object DatePickerFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return DatePicker(context) else return DatePicker(context, null, 0)
    }
  }

  private object DatePickerTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      // Exact class match: a DatePicker subclass returns false.
      return view.javaClass == DatePicker::class.java
    }
  }

  /**
   * Same constructor split: true picks ExtractEditText(context), false picks the (context, null,
   * 0) overload.
   */
  private object ExtractEditTextFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return ExtractEditText(context) else return ExtractEditText(context, null, 0)
    }
  }

  private object ExtractEditTextTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      // Exact class match: a subclass of ExtractEditText returns false.
      return view.javaClass == ExtractEditText::class.java
    }
  }

  /**
   * Binds a LayoutDsl to a render callback so a FrameLayout and its Tile can be wrapped by
   * viewProxy, tagged with the class name "android.widget.FrameLayout", and passed on. The result
   * of render is discarded.
   */
  private class FrameLayoutRenderer(val layoutDsl: LayoutDsl, render: Function1<Any?, Any?>) : (FrameLayout, Tile) -> Unit {
    private val render: Function1<Any?, Any?> = render

    override fun invoke(layout: FrameLayout, tile: Tile) {
      // The frameLayoutFactory passed here is what viewProxy can use to build a FrameLayout, so it
      // must keep producing instances whose exact class matches the name string given beside it.
      this.render.invoke(viewProxy(layoutDsl, tile, "android.widget.FrameLayout", layout, ViewDsl.frameLayoutFactory))
    }
  }

  /**
   * Same constructor split. The false branch builds a FrameLayout with no attributes and
   * defStyleAttr 0.
   */
  private object FrameLayoutFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return FrameLayout(context) else return FrameLayout(context, null, 0)
    }
  }

  private object FrameLayoutTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      // Exact class match, so LinearLayout-style siblings and any FrameLayout subclass such as
      // ScrollView both return false. Only views created as plain FrameLayout pass.
      return view.javaClass == FrameLayout::class.java
    }
  }
}
