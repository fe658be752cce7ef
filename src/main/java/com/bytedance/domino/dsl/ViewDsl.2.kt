/*
 * Supplies the pieces a layout DSL uses to create and recognise platform widgets: public resolver
 * functions that wrap a String into a per-widget tile, node or property object, and private pairs
 * of a type check and a factory for each widget class. A type check accepts a View only when its
 * runtime class is exactly that widget class, so subclasses are rejected. A factory builds the
 * widget from a Context, taking the one-argument constructor when its Boolean is true and, for
 * most classes, otherwise a constructor given a null attribute set, often with a default style
 * attribute of 0. The FrameLayout extension at the end passes one such pair, with an id, to
 * createView along with a block that runs the caller's render lambda on the properties object.
 * Through @file:JvmName, Java sees these top-level members as statics of a class named ViewDsl.
 */
@file:JvmName("ViewDsl")

package com.bytedance.domino.dsl

import android.app.MediaRouteButton
import android.content.Context
import android.gesture.GestureOverlayView
import android.inputmethodservice.ExtractEditText
import android.inputmethodservice.KeyboardView
import android.media.tv.TvView
import android.opengl.GLSurfaceView
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.CalendarView
import android.widget.Chronometer
import android.widget.DatePicker
import android.widget.FrameLayout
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
import com.bytedance.domino.tile.Tile
import com.bytedance.domino.viewprops.CalendarViewProperty
import com.bytedance.domino.viewprops.ChronometerProperty
import com.bytedance.domino.viewprops.DatePickerNode
import com.bytedance.domino.viewprops.ExtractEditTextNode
import com.bytedance.domino.viewprops.FrameLayoutNode
import com.bytedance.domino.viewprops.GLSurfaceViewNode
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

@JvmField
val mediaRouteButtonResolver: (String) -> MediaRouteButtonTile<MediaRouteButton> =
  { MediaRouteButtonTile(it) }
@JvmField
val horizontalScrollViewResolver: (String) -> HorizontalScrollNode<HorizontalScrollView> =
  { HorizontalScrollNode(it) }
@JvmField
val keyboardViewResolver: (String) -> KeyboardViewNode<KeyboardView> =
  { KeyboardViewNode(it) }
@JvmField
val mediaControllerResolver: (String) -> MediaControllerProxy<MediaController> =
  { MediaControllerProxy(it) }
@JvmField
val gestureOverlayViewResolver: (String) -> GestureOverlayNode<GestureOverlayView> =
  { GestureOverlayNode(it) }
@JvmField
val numberPickerResolver: (String) -> NumberPickerTile<NumberPicker> =
  { NumberPickerTile(it) }
@JvmField
val progressBarResolver: (String) -> ProgressBarTile<ProgressBar> =
  { ProgressBarTile(it) }
@JvmField
val quickContactBadgeResolver: (String) -> QuickContactBadgeTile<QuickContactBadge> =
  { QuickContactBadgeTile(it) }
@JvmField
val radioGroupResolver: (String) -> RadioGroupTile<RadioGroup> =
  { RadioGroupTile(it) }
/**
 * Besides frameLayoutResolver, this is the only resolver whose result type carries a second type
 * argument, here RelativeParams, next to the view class.
 */
@JvmField
val relativeLayoutResolver: (String) -> RelativeLayoutTile<RelativeLayout, RelativeParams> =
  { RelativeLayoutTile(it) }
@JvmField
val scrollViewResolver: (String) -> ScrollViewTile<ScrollView> =
  { ScrollViewTile(it) }
@JvmField
val searchViewResolver: (String) -> SearchViewTile<SearchView> =
  { SearchViewTile(it) }
@JvmField
val stackViewResolver: (String) -> StackViewTile<StackView> =
  { StackViewTile(it) }
@JvmField
val surfaceViewResolver: (String) -> SurfaceViewTile<SurfaceView> =
  { SurfaceViewTile(it) }
@JvmField
val switchResolver: (String) -> SwitchTile<Switch> =
  { SwitchTile(it) }
@JvmField
val tabHostResolver: (String) -> TabHostTile<TabHost> =
  { TabHostTile(it) }
@JvmField
val tabWidgetResolver: (String) -> TabWidgetTile<TabWidget> =
  { TabWidgetTile(it) }
@JvmField
val tableLayoutResolver: (String) -> TableLayoutTile<TableLayout> =
  { TableLayoutTile(it) }
@JvmField
val tableRowResolver: (String) -> TableRowTile<TableRow> =
  { TableRowTile(it) }
@JvmField
val textClockResolver: (String) -> TextClockTile<TextClock> =
  { TextClockTile(it) }
/**
 * The result types change naming from Tile, Node or Proxy to Property, but every resolver keeps
 * the same (String) -> T shape. A caller holding only the function type can therefore use any of
 * them the same way.
 */
@JvmField
val textureViewResolver: (String) -> TextureViewProperty<TextureView> =
  { TextureViewProperty(it) }
@JvmField
val timePickerResolver: (String) -> TimePickerProperty<TimePicker> =
  { TimePickerProperty(it) }
@JvmField
val toggleButtonResolver: (String) -> ToggleButtonProperty<ToggleButton> =
  { ToggleButtonProperty(it) }
@JvmField
val toolbarResolver: (String) -> ToolbarProperty<Toolbar> =
  { ToolbarProperty(it) }
@JvmField
val tvViewResolver: (String) -> TvViewProperty<TvView> =
  { TvViewProperty(it) }
@JvmField
val videoViewResolver: (String) -> VideoViewProperty<VideoView> =
  { VideoViewProperty(it) }
@JvmField
val webViewResolver: (String) -> WebViewProperty<WebView> =
  { WebViewProperty(it) }
@JvmField
val zoomControlsResolver: (String) -> ZoomControlsProperty<ZoomControls> =
  { ZoomControlsProperty(it) }
@JvmField
val calendarViewResolver: (String) -> CalendarViewProperty<CalendarView> =
  { CalendarViewProperty(it) }
@JvmField
val chronometerResolver: (String) -> ChronometerProperty<Chronometer> =
  { ChronometerProperty(it) }
@JvmField
val datePickerResolver: (String) -> DatePickerNode<DatePicker> =
  { DatePickerNode(it) }
@JvmField
val extractEditTextResolver: (String) -> ExtractEditTextNode<ExtractEditText> =
  { ExtractEditTextNode(it) }
/**
 * The FrameLayout extension at the bottom of this file does not call this resolver. It goes
 * through createView with FrameLayoutTypeCheck and FrameLayoutFactory instead.
 */
@JvmField
val frameLayoutResolver: (String) -> FrameLayoutNode<FrameLayout, FrameParams> =
  { FrameLayoutNode(it) }
@JvmField
val glSurfaceViewResolver: (String) -> GLSurfaceViewNode<GLSurfaceView> =
  { GLSurfaceViewNode(it) }

/**
 * Exact-class identity check. A ScrollView or HorizontalScrollView, both subclasses of
 * FrameLayout, makes this return false. Class objects are unique per loaded class, so === here and
 * == in other checks give the same answer.
 */
private object FrameLayoutTypeCheck : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass === FrameLayout::class.java
}
/**
 * With attached true this calls FrameLayout(context). With false it calls the three-argument
 * constructor with a null AttributeSet and a defStyleAttr of 0, so no XML attributes are applied.
 */
private object FrameLayoutFactory : (Context, Boolean) -> FrameLayout {
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) FrameLayout(context) else FrameLayout(context, null, 0)
}

private object RelativeLayoutMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // A subclass of RelativeLayout fails this comparison even though it is a RelativeLayout by
    // inheritance.
    return view.javaClass == RelativeLayout::class.java
  }
}

private object RelativeLayoutCreator : (Context, Boolean) -> RelativeLayout {
  override fun invoke(context: Context, attached: Boolean): RelativeLayout {
    // Follows the FrameLayout pattern: one-argument constructor when attached, otherwise null
    // attributes and style attribute 0.
    return if (attached) RelativeLayout(context) else RelativeLayout(context, null, 0)
  }
}

private object TableLayoutMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == TableLayout::class.java
  }
}

private object TableLayoutFactory : (Context, Boolean) -> TableLayout {
  override fun invoke(context: Context, attached: Boolean): TableLayout {
    // Unlike the FrameLayout and RelativeLayout factories, the detached branch uses the
    // two-argument constructor and passes only a null attribute set, with no style attribute.
    return if (attached) TableLayout(context) else TableLayout(context, null)
  }
}

private object TableRowMatcher : (View) -> Boolean {
  /**
   * TableRow extends LinearLayout, but only an object whose class is exactly TableRow passes.
   */
  override fun invoke(view: View) = view.javaClass === TableRow::class.java
}

private object TableRowFactory : (Context, Boolean) -> TableRow {
  /**
   * Same two-argument detached form as TableLayoutFactory: context plus a null AttributeSet.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) TableRow(context) else TableRow(context, null)
}

private object HorizontalScrollViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // ScrollView and HorizontalScrollView are separate classes, so each has its own check, and
    // neither accepts the other.
    return view.javaClass === HorizontalScrollView::class.java
  }
}

private object HorizontalScrollViewFactory : (Context, Boolean) -> HorizontalScrollView {
  override fun invoke(context: Context, attached: Boolean): HorizontalScrollView {
    // Detached case passes a null AttributeSet and defStyleAttr 0 to the three-argument
    // constructor.
    return if (attached) HorizontalScrollView(context) else HorizontalScrollView(context, null, 0)
  }
}

private object ScrollViewMatcher : (View) -> Boolean {
  /**
   * Uses == on the Class objects. For Class this is the same identity comparison as === used in
   * other checks.
   */
  override fun invoke(view: View) = view.javaClass == ScrollView::class.java
}

private object ScrollViewCreator : (Context, Boolean) -> ScrollView {
  override fun invoke(context: Context, attached: Boolean): ScrollView {
    return if (attached) ScrollView(context) else ScrollView(context, null, 0)
  }
}

private object TabHostMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // Only an exact TabHost matches. A TabHost subclass is rejected.
    return view.javaClass === TabHost::class.java
  }
}

private object TabHostFactory : (Context, Boolean) -> TabHost {
  override fun invoke(context: Context, attached: Boolean): TabHost {
    // Detached case uses the two-argument constructor with a null attribute set.
    return if (attached) TabHost(context) else TabHost(context, null)
  }
}

private object RadioGroupMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == RadioGroup::class.java
  }
}

private object RadioGroupCreator : (Context, Boolean) -> RadioGroup {
  override fun invoke(context: Context, attached: Boolean): RadioGroup {
    return if (attached) RadioGroup(context) else RadioGroup(context)
  }
}

private object StackViewMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass == StackView::class.java
}

private object StackViewCreator : (Context, Boolean) -> StackView {
  override fun invoke(context: Context, attached: Boolean): StackView {
    return if (attached) StackView(context) else StackView(context, null, 0)
  }
}

private object ToolbarMatcher : (View) -> Boolean {
  /**
   * The type compared here is android.widget.Toolbar from the imports. Any other class named
   * Toolbar fails this check.
   */
  override fun invoke(view: View) = view.javaClass === Toolbar::class.java
}

private object ToolbarFactory : (Context, Boolean) -> Toolbar {
  /**
   * Two-argument detached form: context and a null AttributeSet.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) Toolbar(context) else Toolbar(context, null)
}

private object MediaRouteButtonMatcher : (View) -> Boolean {
  /**
   * Exact match on the platform MediaRouteButton class imported at the top of the file.
   */
  override fun invoke(view: View) = view.javaClass === MediaRouteButton::class.java
}

private object MediaRouteButtonFactory : (Context, Boolean) -> MediaRouteButton {
  /**
   * Detached case passes only a null AttributeSet, without a style attribute.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) MediaRouteButton(context) else MediaRouteButton(context, null)
}

private object SurfaceViewMatcher : (View) -> Boolean {
  /**
   * GLSurfaceView and VideoView both extend SurfaceView, yet this returns false for them because
   * their runtime class differs. Each has its own check further down.
   */
  override fun invoke(view: View) = view.javaClass === SurfaceView::class.java
}

private object SurfaceViewCreator : (Context, Boolean) -> SurfaceView {
  /**
   * Three-argument detached form with a null AttributeSet and defStyleAttr 0.
   */
  override fun invoke(context: Context, attached: Boolean): SurfaceView {
    return if (attached) SurfaceView(context) else SurfaceView(context, null, 0)
  }
}

private object GestureOverlayViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == GestureOverlayView::class.java
  }
}

private object GestureOverlayViewFactory : (Context, Boolean) -> GestureOverlayView {
  override fun invoke(context: Context, attached: Boolean): GestureOverlayView {
    // Same three-argument detached form as most factories in this file.
    return if (attached) GestureOverlayView(context) else GestureOverlayView(context, null, 0)
  }
}

private object WebViewMatcher : (View) -> Boolean {
  /**
   * Exact WebView class only. Any subclass of WebView is rejected.
   */
  override fun invoke(view: View) = view.javaClass === WebView::class.java
}

private object WebViewFactory : (Context, Boolean) -> WebView {
  /**
   * Detached case passes a null AttributeSet and defStyleAttr 0.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) WebView(context) else WebView(context, null, 0)
}

private object ZoomControlsMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == ZoomControls::class.java
  }
}

private object ZoomControlsFactory : (Context, Boolean) -> ZoomControls {
  override fun invoke(context: Context, attached: Boolean): ZoomControls {
    // Two-argument detached form with a null attribute set.
    return if (attached) ZoomControls(context) else ZoomControls(context, null)
  }
}

private object TextureViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // TextureView is matched separately from SurfaceView. Neither check accepts the other.
    return view.javaClass == TextureView::class.java
  }
}

private object TextureViewFactory : (Context, Boolean) -> TextureView {
  override fun invoke(context: Context, attached: Boolean): TextureView {
    return if (attached) TextureView(context) else TextureView(context, null, 0)
  }
}

private object TvViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == TvView::class.java
  }
}

private object TvViewFactory : (Context, Boolean) -> TvView {
  override fun invoke(context: Context, attached: Boolean): TvView {
    // Three-argument detached form with a null AttributeSet and defStyleAttr 0.
    return if (attached) TvView(context) else TvView(context, null, 0)
  }
}

private object VideoViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // A VideoView, though a SurfaceView subclass, is recognised only here and never by
    // SurfaceViewMatcher.
    return view.javaClass == VideoView::class.java
  }
}

private object VideoViewFactory : (Context, Boolean) -> VideoView {
  override fun invoke(context: Context, attached: Boolean): VideoView {
    return if (attached) VideoView(context) else VideoView(context, null, 0)
  }
}

private object KeyboardViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // Uses the KeyboardView from android.inputmethodservice, per the imports.
    return view.javaClass == KeyboardView::class.java
  }
}

private object KeyboardViewFactory : (Context, Boolean) -> KeyboardView {
  override fun invoke(context: Context, attached: Boolean): KeyboardView {
    return if (attached) KeyboardView(context) else KeyboardView(context, null, 0)
  }
}

private object GlSurfaceViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // Matches only GLSurfaceView itself. A plain SurfaceView returns false here, and a
    // GLSurfaceView returns false in SurfaceViewMatcher.
    return view.javaClass == GLSurfaceView::class.java
  }
}

private object GlSurfaceViewFactory : (Context, Boolean) -> GLSurfaceView {
  override fun invoke(context: Context, attached: Boolean): GLSurfaceView {
    return GLSurfaceView(context)
  }
}

private object TabWidgetMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == TabWidget::class.java
  }
}

private object TabWidgetFactory : (Context, Boolean) -> TabWidget {
  override fun invoke(context: Context, attached: Boolean): TabWidget {
    // Three-argument detached form with a null AttributeSet and defStyleAttr 0.
    return if (attached) TabWidget(context) else TabWidget(context, null, 0)
  }
}

private object NumberPickerMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == NumberPicker::class.java
  }
}

private object NumberPickerFactory : (Context, Boolean) -> NumberPicker {
  override fun invoke(context: Context, attached: Boolean): NumberPicker {
    // Same detached form: null attributes and style attribute 0.
    return if (attached) NumberPicker(context) else NumberPicker(context, null, 0)
  }
}

private object ExtractEditTextTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    // ExtractEditText is an EditText subclass. A plain EditText, or any other subclass, fails this
    // exact-class check.
    return view.javaClass == ExtractEditText::class.java
  }
}

private object ExtractEditTextFactory : (Context, Boolean) -> ExtractEditText {
  override fun invoke(context: Context, attached: Boolean): ExtractEditText {
    // Three-argument detached form with a null AttributeSet and defStyleAttr 0.
    return if (attached) ExtractEditText(context) else ExtractEditText(context, null, 0)
  }
}

private object ChronometerTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == Chronometer::class.java
  }
}

private object ChronometerFactory : (Context, Boolean) -> Chronometer {
  override fun invoke(context: Context, attached: Boolean): Chronometer {
    // Same pattern: one-argument constructor when attached, otherwise null attributes and style
    // attribute 0.
    return if (attached) Chronometer(context) else Chronometer(context, null, 0)
  }
}

private object MediaControllerMatcher : (View) -> Boolean {
  /**
   * Exact match against MediaController. Its factory below departs from the null-attribute
   * pattern.
   */
  override fun invoke(view: View) = view.javaClass == MediaController::class.java
}

private object MediaControllerFactory : (Context, Boolean) -> MediaController {
  override fun invoke(context: Context, attached: Boolean): MediaController {
    // MediaController takes a Boolean as its second argument here, not an attribute set. Passing
    // true picks the constructor overload that takes that flag rather than the attribute-set path
    // used by most other factories in this file, and keeps the fast-forward and rewind buttons.
    return if (attached) MediaController(context) else MediaController(context, true)
  }
}

private object SearchViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == SearchView::class.java
  }
}

private object SearchViewCreator : (Context, Boolean) -> SearchView {
  override fun invoke(context: Context, attached: Boolean): SearchView {
    // Three-argument detached form with a null AttributeSet and defStyleAttr 0.
    return if (attached) SearchView(context) else SearchView(context, null, 0)
  }
}

private object DatePickerTypeCheck : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == DatePicker::class.java
  }
}

private object DatePickerFactory : (Context, Boolean) -> DatePicker {
  /**
   * Detached case uses the two-argument constructor with a null AttributeSet.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) DatePicker(context) else DatePicker(context, null)
}

private object QuickContactBadgeMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == QuickContactBadge::class.java
  }
}

private object QuickContactBadgeCreator : (Context, Boolean) -> QuickContactBadge {
  override fun invoke(context: Context, attached: Boolean): QuickContactBadge {
    // Three-argument detached form with a null AttributeSet and defStyleAttr 0.
    return if (attached) QuickContactBadge(context) else QuickContactBadge(context, null, 0)
  }
}

private object CalendarViewMatcher : (View) -> Boolean {
  override fun invoke(view: View): Boolean {
    return view.javaClass == CalendarView::class.java
  }
}

private object CalendarViewCreator : (Context, Boolean) -> CalendarView {
  override fun invoke(context: Context, attached: Boolean): CalendarView {
    // Same detached form as SearchViewCreator: null attributes and style attribute 0.
    return if (attached) CalendarView(context) else CalendarView(context, null, 0)
  }
}

/**
 * The factory is declared before its matcher here. Order does not matter, because each object is a
 * separate singleton created on first use.
 */
private object SwitchFactory : (Context, Boolean) -> Switch {
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) Switch(context) else Switch(context, null)
}

private object SwitchMatcher : (View) -> Boolean {
  /**
   * Only an exact Switch passes. A subclass of Switch returns false.
   */
  override fun invoke(view: View) = view.javaClass === Switch::class.java
}

private object TextClockFactory : (Context, Boolean) -> TextClock {
  /**
   * Detached case passes the context and a null AttributeSet only.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) TextClock(context) else TextClock(context, null)
}

private object TextClockMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass === TextClock::class.java
}

private object TimePickerFactory : (Context, Boolean) -> TimePicker {
  /**
   * Three-argument detached form with a null AttributeSet and defStyleAttr 0.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) TimePicker(context) else TimePicker(context, null, 0)
}

private object TimePickerMatcher : (View) -> Boolean {
  /**
   * Identity of the Class objects decides the result. A TimePicker subclass is rejected.
   */
  override fun invoke(view: View) = view.javaClass == TimePicker::class.java
}

private object ToggleButtonMatcher : (View) -> Boolean {
  /**
   * ToggleButton is a CompoundButton like Switch, but each check accepts only its own exact class.
   */
  override fun invoke(view: View) = view.javaClass === ToggleButton::class.java
}

private object ToggleButtonFactory : (Context, Boolean) -> ToggleButton {
  /**
   * Two-argument detached form with a null attribute set.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) ToggleButton(context) else ToggleButton(context, null)
}

private object ProgressBarMatcher : (View) -> Boolean {
  override fun invoke(view: View) = view.javaClass == ProgressBar::class.java
}

private object ProgressBarFactory : (Context, Boolean) -> ProgressBar {
  /**
   * Detached case passes a null AttributeSet and defStyleAttr 0 to the three-argument constructor.
   */
  override fun invoke(context: Context, attached: Boolean) =
    if (attached) ProgressBar(context) else ProgressBar(context, null, 0)
}

/**
 * Adds a FrameLayout whose content is described by [render].
 */
fun LayoutDsl.FrameLayout(
    id: Int = 0,
    render: FrameProperties.() -> Unit
): Tile {
  // Passes the id (default 0), the exact-class check and the factory to createView, and returns
  // whatever Tile createView yields. The trailing block discards the FrameLayout argument (the
  // underscore) and calls render with the FrameProperties object as receiver. That lets the
  // caller's lambda use FrameProperties members without qualification.
  return createView(id, FrameLayoutTypeCheck, FrameLayoutFactory) { _: FrameLayout, properties: FrameProperties ->
    properties.render()
  }
}
