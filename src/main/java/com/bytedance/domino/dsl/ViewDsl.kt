/*
 * Supplies the pieces a layout DSL needs to build Android views. Resolvers turn a string key into
 * a properties node by calling that node type's `create`. Type checks accept a view only when its
 * runtime class is exactly the widget class. Factories construct a widget from a `Context`, and
 * their Boolean picks the one-argument constructor or a longer one with a null attribute set.
 * `LayoutDsl.FrameLayout` joins one check, one factory and a `ViewDsl.FrameLayoutRenderer` in a
 * call to `groupTile`. That renderer later asks the `LayoutDsl` for a proxy made through
 * `frameLayoutResolver` and runs the caller's block on it.
 */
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
import android.app.MediaRouteButton
import android.gesture.GestureOverlayView
import android.inputmethodservice.KeyboardView
import android.media.tv.TvView
import android.opengl.GLSurfaceView
import android.view.SurfaceView
import android.view.TextureView
import android.webkit.WebView
import android.widget.CalendarView
import android.widget.HorizontalScrollView
import android.widget.MediaController
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.QuickContactBadge
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.StackView
import android.widget.Switch
import android.widget.TabHost
import android.widget.TabWidget
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextClock
import android.widget.TimePicker
import android.widget.ToggleButton
import android.widget.Toolbar
import android.widget.VideoView
import android.widget.ZoomControls
import com.bytedance.domino.layout.FrameParams
import com.bytedance.domino.layout.RelativeParams
import com.bytedance.domino.viewprops.CalendarViewProperty
import com.bytedance.domino.viewprops.ChronometerProperty
import com.bytedance.domino.viewprops.DatePickerNode
import com.bytedance.domino.viewprops.ExtractEditTextNode
import com.bytedance.domino.viewprops.FrameLayoutNode
import com.bytedance.domino.viewprops.GLSurfaceViewNode
import com.bytedance.domino.viewprops.ZoomControlsProperty

/**
 * Holds the string-to-node resolvers, the per-widget factories and type checks, and the renderer
 * that hands a FrameLayout proxy to a DSL block; its nested objects are stateless singletons.
 */
class ViewDsl {
  /**
   * `frameLayoutFactory` reads the top-level `frameLayoutResolver`, so the first access to the
   * companion also loads the file-level resolvers; `FrameLayoutRenderer` passes this field to
   * `viewProxy`.
   */
  companion object {
    /** Builds the properties of a plain FrameLayout for a proxy key. */
    val frameLayoutFactory: (String) -> FrameLayoutNode<FrameLayout, FrameParams> = frameLayoutResolver
  }

  /**
   * Each numbered `StringResolver` has the same shape: it forwards the key unchanged to one node
   * type's `create` and returns the result typed as `Any?`, so callers get no static widget type
   * back.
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
      // Unlike the typed top-level `mediaRouteButtonResolver`, this resolver erases the node type,
      // so a caller must cast the result before using its properties.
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
      // `RelativeLayoutTile` takes a second type argument for layout params at the top level, but
      // that type is erased here along with the widget type.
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
   * `singleArg` true uses `Chronometer(context)`; false uses `Chronometer(context, null, 0)`,
   * which passes no XML attributes and a default style attribute of 0.
   */
  private object ChronometerFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return Chronometer(context) else return Chronometer(context, null, 0)
    }
  }

  /**
   * Compares runtime classes with equality rather than `is`, so a subclass of `Chronometer` yields
   * false and only an exact `Chronometer` matches.
   */
  private object ChronometerTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      return view.javaClass == Chronometer::class.java
    }
  }

  /**
   * Same two-way choice as `ChronometerFactory`: one-argument constructor when `singleArg` is
   * true, otherwise the three-argument one with a null attribute set and style 0.
   */
  private object DatePickerFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return DatePicker(context) else return DatePicker(context, null, 0)
    }
  }

  private object DatePickerTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      return view.javaClass == DatePicker::class.java
    }
  }

  /**
   * `ExtractEditText` is built the same way; `singleArg` chooses the constructor, and no attribute
   * set is ever supplied.
   */
  private object ExtractEditTextFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return ExtractEditText(context) else return ExtractEditText(context, null, 0)
    }
  }

  private object ExtractEditTextTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      return view.javaClass == ExtractEditText::class.java
    }
  }

  /**
   * Holds the `LayoutDsl` and the caller's block; when invoked with the layout and its tile, it
   * asks the DSL for a proxy and runs the block on that proxy.
   */
  internal class FrameLayoutRenderer(val layoutDsl: LayoutDsl<*>, render: Function1<Any?, Any?>) : (FrameLayout, Tile<FrameLayout>) -> Unit {
    /**
     * The block arrives with its receiver type erased to `(Any?) -> Any?`; the proxy is passed as
     * its single argument, and on the JVM that argument becomes the receiver of a receiver lambda.
     */
    private val render: Function1<Any?, Any?> = render

    override fun invoke(layout: FrameLayout, tile: Tile<FrameLayout>) {
      // The class name string and `ViewDsl.frameLayoutFactory` travel with the tile and the layout
      // to `viewProxy`. Whatever `viewProxy` returns goes straight to the block, and the block's
      // result is dropped, since `invoke` returns `Unit`.
      this.render.invoke(layoutDsl.viewProxy(tile, "android.widget.FrameLayout", layout, ViewDsl.frameLayoutFactory))
    }
  }

  /**
   * `singleArg` true takes `FrameLayout(context)`; false takes the three-argument constructor with
   * null attributes and style 0.
   */
  private object FrameLayoutFactory : (Context, Boolean) -> Any? {
    override fun invoke(context: Context, singleArg: Boolean): Any? {
      if (singleArg) return FrameLayout(context) else return FrameLayout(context, null, 0)
    }
  }

  /**
   * Exact class comparison: a `FrameLayout` subclass fails this check even though it is a
   * `FrameLayout`.
   */
  private object FrameLayoutTypeCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
      return view.javaClass == FrameLayout::class.java
    }
  }
}


@JvmField
val mediaRouteButtonResolver: (String) -> MediaRouteButtonTile<MediaRouteButton> =
  { MediaRouteButtonTile.create(it) }
@JvmField
val horizontalScrollViewResolver: (String) -> HorizontalScrollNode<HorizontalScrollView> =
  { HorizontalScrollNode.create(it) }
@JvmField
val keyboardViewResolver: (String) -> KeyboardViewNode<KeyboardView> =
  { KeyboardViewNode.create(it) }
@JvmField
val mediaControllerResolver: (String) -> MediaControllerProxy<MediaController> =
  { MediaControllerProxy.create(it) }
@JvmField
val gestureOverlayViewResolver: (String) -> GestureOverlayNode<GestureOverlayView> =
  { GestureOverlayNode.create(it) }
@JvmField
val numberPickerResolver: (String) -> NumberPickerTile<NumberPicker> =
  { NumberPickerTile.create(it) }
@JvmField
val progressBarResolver: (String) -> ProgressBarTile<ProgressBar> =
  { ProgressBarTile.create(it) }
@JvmField
val quickContactBadgeResolver: (String) -> QuickContactBadgeTile<QuickContactBadge> =
  { QuickContactBadgeTile.create(it) }
@JvmField
val radioGroupResolver: (String) -> RadioGroupTile<RadioGroup> =
  { RadioGroupTile.create(it) }
/**
 * This is the one resolver here whose node carries a layout-params type (`RelativeParams`) besides
 * the widget type, apart from `frameLayoutResolver`.
 */
@JvmField
val relativeLayoutResolver: (String) -> RelativeLayoutTile<RelativeLayout, RelativeParams> =
  { RelativeLayoutTile.create(it) }
@JvmField
val scrollViewResolver: (String) -> ScrollViewTile<ScrollView> =
  { ScrollViewTile.create(it) }
@JvmField
val searchViewResolver: (String) -> SearchViewTile<SearchView> =
  { SearchViewTile.create(it) }
@JvmField
val stackViewResolver: (String) -> StackViewTile<StackView> =
  { StackViewTile.create(it) }
@JvmField
val surfaceViewResolver: (String) -> SurfaceViewTile<SurfaceView> =
  { SurfaceViewTile.create(it) }
@JvmField
val switchResolver: (String) -> SwitchTile<Switch> =
  { SwitchTile.create(it) }
@JvmField
val tabHostResolver: (String) -> TabHostTile<TabHost> =
  { TabHostTile.create(it) }
@JvmField
val tabWidgetResolver: (String) -> TabWidgetTile<TabWidget> =
  { TabWidgetTile.create(it) }
@JvmField
val tableLayoutResolver: (String) -> TableLayoutTile<TableLayout> =
  { TableLayoutTile.create(it) }
@JvmField
val tableRowResolver: (String) -> TableRowTile<TableRow> =
  { TableRowTile.create(it) }
@JvmField
val textClockResolver: (String) -> TextClockTile<TextClock> =
  { TextClockTile.create(it) }
@JvmField
val textureViewResolver: (String) -> TextureViewProperty<TextureView> =
  { TextureViewProperty.create(it) }
@JvmField
val timePickerResolver: (String) -> TimePickerProperty<TimePicker> =
  { TimePickerProperty.create(it) }
@JvmField
val toggleButtonResolver: (String) -> ToggleButtonProperty<ToggleButton> =
  { ToggleButtonProperty.create(it) }
@JvmField
val toolbarResolver: (String) -> ToolbarProperty<Toolbar> =
  { ToolbarProperty.create(it) }
@JvmField
val tvViewResolver: (String) -> TvViewProperty<TvView> =
  { TvViewProperty.create(it) }
@JvmField
val videoViewResolver: (String) -> VideoViewProperty<VideoView> =
  { VideoViewProperty.create(it) }
@JvmField
val webViewResolver: (String) -> WebViewProperty<WebView> =
  { WebViewProperty.create(it) }
@JvmField
val zoomControlsResolver: (String) -> ZoomControlsProperty<ZoomControls> =
  { ZoomControlsProperty.create(it) }
@JvmField
val calendarViewResolver: (String) -> CalendarViewProperty<CalendarView> =
  { CalendarViewProperty.create(it) }
@JvmField
val chronometerResolver: (String) -> ChronometerProperty<Chronometer> =
  { ChronometerProperty.create(it) }
@JvmField
val datePickerResolver: (String) -> DatePickerNode<DatePicker> =
  { DatePickerNode.create(it) }
@JvmField
val extractEditTextResolver: (String) -> ExtractEditTextNode<ExtractEditText> =
  { ExtractEditTextNode.create(it) }
/**
 * `ViewDsl.frameLayoutFactory` takes this lambda, so every FrameLayout proxy requested through
 * `FrameLayoutRenderer` is created here from the key `viewProxy` supplies.
 */
@JvmField
val frameLayoutResolver: (String) -> FrameLayoutNode<FrameLayout, FrameParams> =
  { FrameLayoutNode.create(it) }
@JvmField
val glSurfaceViewResolver: (String) -> GLSurfaceViewNode<GLSurfaceView> =
  { GLSurfaceViewNode.create(it) }

/**
 * The file-level check that `LayoutDsl.FrameLayout` passes to `groupTile`. `===` on `Class`
 * objects compares identity; `Class` equality is identity too, so this behaves like the `==`
 * checks elsewhere.
 */
private object FrameLayoutTypeCheck : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass === FrameLayout::class.java
}
/**
 * `attached` true gives `FrameLayout(context)`, and false gives `FrameLayout(context, null, 0)`.
 * `LayoutDsl.FrameLayout` passes this factory to `groupTile` together with `FrameLayoutTypeCheck`.
 */
private object FrameLayoutFactory : (Context, Boolean) -> FrameLayout {
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) FrameLayout(context) else FrameLayout(context, null, 0)
}

/**
 * Matches only views whose class is exactly `RelativeLayout`; for example, a `RadioGroup` is
 * rejected even though both are view groups.
 */
private object RelativeLayoutMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == RelativeLayout::class.java
  }
}

/**
 * Builds a `RelativeLayout`, choosing the one-argument constructor when `attached` is true and the
 * three-argument form with null attributes and style 0 otherwise.
 */
private object RelativeLayoutCreator : (Context, Boolean) -> RelativeLayout {
  override fun invoke(context: Context, attached: Boolean): RelativeLayout {
    return if (attached) RelativeLayout(context) else RelativeLayout(context, null, 0)
  }
}

private object ScrollViewMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass == ScrollView::class.java
}

private object ScrollViewCreator : (Context, Boolean) -> ScrollView {
  override fun invoke(context: Context, attached: Boolean): ScrollView {
    return if (attached) ScrollView(context) else ScrollView(context, null, 0)
  }
}

private object RadioGroupMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == RadioGroup::class.java
  }
}

/**
 * Both branches call the one-argument `RadioGroup(context)`, so the result is the same whichever
 * value `attached` has.
 */
private object RadioGroupCreator : (Context, Boolean) -> RadioGroup {
  override fun invoke(context: Context, attached: Boolean): RadioGroup {
    return if (attached) RadioGroup(context) else RadioGroup(context)
  }
}

private object StackViewMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass == StackView::class.java
}

/**
 * `attached` picks the constructor: `StackView(context)` when true, otherwise `StackView(context,
 * null, 0)`.
 */
private object StackViewCreator : (Context, Boolean) -> StackView {
  override fun invoke(context: Context, attached: Boolean): StackView {
    return if (attached) StackView(context) else StackView(context, null, 0)
  }
}

/**
 * Follows the same constructor choice as the other creators; there is no `SurfaceView` type check
 * beside it.
 */
private object SurfaceViewCreator : (Context, Boolean) -> SurfaceView {
  override fun invoke(context: Context, attached: Boolean): SurfaceView {
    return if (attached) SurfaceView(context) else SurfaceView(context, null, 0)
  }
}

private object ExtractEditTextTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == ExtractEditText::class.java
  }
}

/**
 * Same shape as `ViewDsl.ExtractEditTextFactory`, but typed to return `ExtractEditText` instead of
 * `Any?`.
 */
private object ExtractEditTextFactory : (Context, Boolean) -> ExtractEditText {
  override fun invoke(context: Context, attached: Boolean): ExtractEditText {
    return if (attached) ExtractEditText(context) else ExtractEditText(context, null, 0)
  }
}

private object ChronometerTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == Chronometer::class.java
  }
}

/**
 * Same shape as `ViewDsl.ChronometerFactory`, but typed to return `Chronometer` instead of `Any?`.
 */
private object ChronometerFactory : (Context, Boolean) -> Chronometer {
  override fun invoke(context: Context, attached: Boolean): Chronometer {
    return if (attached) Chronometer(context) else Chronometer(context, null, 0)
  }
}

private object SearchViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == SearchView::class.java
  }
}

/**
 * True builds `SearchView(context)`; false builds `SearchView(context, null, 0)`, with no
 * attributes and style 0.
 */
private object SearchViewCreator : (Context, Boolean) -> SearchView {
  override fun invoke(context: Context, attached: Boolean): SearchView {
    return if (attached) SearchView(context) else SearchView(context, null, 0)
  }
}

private object DatePickerTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == DatePicker::class.java
  }
}

/**
 * The false branch uses the two-argument `DatePicker(context, null)`, not the three-argument form
 * the other factories use, so no style attribute is passed explicitly.
 */
private object DatePickerFactory : (Context, Boolean) -> DatePicker {
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) DatePicker(context) else DatePicker(context, null)
}

/**
 * Exact class match; a view whose class merely extends `QuickContactBadge` returns false.
 */
private object QuickContactBadgeMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == QuickContactBadge::class.java
  }
}

/**
 * `attached` true calls `QuickContactBadge(context)`; false calls `QuickContactBadge(context,
 * null, 0)`.
 */
private object QuickContactBadgeCreator : (Context, Boolean) -> QuickContactBadge {
  override fun invoke(context: Context, attached: Boolean): QuickContactBadge {
    return if (attached) QuickContactBadge(context) else QuickContactBadge(context, null, 0)
  }
}

/**
 * The only `CalendarView` helper here is this creator; it chooses the constructor by `attached`
 * like the others.
 */
private object CalendarViewCreator : (Context, Boolean) -> CalendarView {
  override fun invoke(context: Context, attached: Boolean): CalendarView {
    return if (attached) CalendarView(context) else CalendarView(context, null, 0)
  }
}

/**
 * Returns true only for a view whose class is exactly `ProgressBar`; for example, a `SeekBar`,
 * which extends `ProgressBar`, yields false.
 */
private object ProgressBarMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass == ProgressBar::class.java
}

/**
 * Adds a FrameLayout whose content is described by [render].
 */
fun LayoutDsl<*>.FrameLayout(
    id: Int = 0,
    render: FrameProperties.() -> Unit
): Tile<FrameLayout> {
  // `render` is a receiver lambda, `FrameProperties.() -> Unit`, which is a one-argument function
  // at runtime. Casting it lets `FrameLayoutRenderer` call it with the proxy as the receiver. The
  // tile that `groupTile` returns is handed back unchanged.
  @Suppress("UNCHECKED_CAST")
  return groupTile(id, FrameLayoutTypeCheck, FrameLayoutFactory, ViewDsl.FrameLayoutRenderer(this, render as (Any?) -> Any?))
}

/** The properties of a FrameLayout built by the DSL. */
typealias FrameProperties = FrameLayoutNode<FrameLayout, FrameParams>

/** The FrameLayout under the name the screens use for it. */
@DominoViewDslMarker
fun LayoutDsl<*>.frameLayout(id: Int = 0, render: FrameProperties.() -> Unit): Tile<FrameLayout> = FrameLayout(id, render)
