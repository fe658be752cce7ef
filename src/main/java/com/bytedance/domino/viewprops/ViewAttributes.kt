/*
 * Maps settable Android View properties and listeners to lambdas that each write one value onto a
 * given View. Every entry takes the target View and a PropertyTuple1, reads its value and passes
 * it to the matching platform setter or listener registration. The object keeps no state of its
 * own, so entries can be called in any order and on any View; all resulting state lives in the
 * View. Where two entries write the same View state, such as background and backgroundColor,
 * focusable and focusableMode, or x and translationX, the one applied last decides the result.
 */
package com.bytedance.domino.viewprops

import android.animation.StateListAnimator
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextMenu
import android.view.DragEvent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.PointerIcon
import android.view.TouchDelegate
import android.view.View
import android.view.View.AccessibilityDelegate
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.autofill.AutofillId
import com.bytedance.domino.data.PropertyTuple1

object ViewAttributes {
  @JvmField val accessibilityDelegate = { view: View, attribute: PropertyTuple1<AccessibilityDelegate> -> view.accessibilityDelegate = attribute.value }
  @JvmField val accessibilityLiveRegion = { view: View, attribute: PropertyTuple1<Int> -> view.accessibilityLiveRegion = attribute.value }
  @JvmField val accessibilityPaneTitle = { view: View, attribute: PropertyTuple1<CharSequence> -> view.accessibilityPaneTitle = attribute.value }
  /**
   * The Int is a view ID, not an index: screen readers visit this view after the view with that
   * ID, and accessibilityTraversalBefore works the same way in reverse.
   */
  @JvmField val accessibilityTraversalAfter = { view: View, attribute: PropertyTuple1<Int> -> view.accessibilityTraversalAfter = attribute.value }
  @JvmField val accessibilityTraversalBefore = { view: View, attribute: PropertyTuple1<Int> -> view.accessibilityTraversalBefore = attribute.value }
  @JvmField val activated = { view: View, attribute: PropertyTuple1<Boolean> -> view.isActivated = attribute.value }
  /**
   * The platform expects alpha from 0f, fully transparent, to 1f, fully opaque.
   */
  @JvmField val alpha = { view: View, attribute: PropertyTuple1<Float> -> view.alpha = attribute.value }
  @JvmField val animation = { view: View, attribute: PropertyTuple1<Animation> -> view.animation = attribute.value }
  @JvmField val overScrollMode = { view: View, attribute: PropertyTuple1<Int> -> view.overScrollMode = attribute.value }
  @JvmField val pivotX = { view: View, attribute: PropertyTuple1<Float> -> view.pivotX = attribute.value }
  @JvmField val pivotY = { view: View, attribute: PropertyTuple1<Float> -> view.pivotY = attribute.value }
  @JvmField val pointerIcon = { view: View, attribute: PropertyTuple1<PointerIcon> -> view.pointerIcon = attribute.value }
  @JvmField val pressed = { view: View, attribute: PropertyTuple1<Boolean> -> view.isPressed = attribute.value }
  /**
   * There is no Kotlin property for this hint, so the setter is called directly.
   */
  @JvmField val revealOnFocusHint = { view: View, attribute: PropertyTuple1<Boolean> -> view.setRevealOnFocusHint(attribute.value) }
  /**
   * Left, top, right and bottom are normally assigned by the parent during layout, so a value
   * written here only lasts until the next layout pass gives this view new bounds.
   */
  @JvmField val right = { view: View, attribute: PropertyTuple1<Int> -> view.right = attribute.value }
  @JvmField val rotation = { view: View, attribute: PropertyTuple1<Float> -> view.rotation = attribute.value }
  @JvmField val rotationX = { view: View, attribute: PropertyTuple1<Float> -> view.rotationX = attribute.value }
  @JvmField val rotationY = { view: View, attribute: PropertyTuple1<Float> -> view.rotationY = attribute.value }
  @JvmField val saveEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isSaveEnabled = attribute.value }
  @JvmField val saveFromParentEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isSaveFromParentEnabled = attribute.value }
  @JvmField val scaleX = { view: View, attribute: PropertyTuple1<Float> -> view.scaleX = attribute.value }
  @JvmField val scaleY = { view: View, attribute: PropertyTuple1<Float> -> view.scaleY = attribute.value }
  @JvmField val screenReaderFocusable = { view: View, attribute: PropertyTuple1<Boolean> -> view.isScreenReaderFocusable = attribute.value }
  @JvmField val scrollBarDefaultDelayBeforeFade = { view: View, attribute: PropertyTuple1<Int> -> view.scrollBarDefaultDelayBeforeFade = attribute.value }
  @JvmField val scrollBarFadeDuration = { view: View, attribute: PropertyTuple1<Int> -> view.scrollBarFadeDuration = attribute.value }
  @JvmField val scrollBarSize = { view: View, attribute: PropertyTuple1<Int> -> view.scrollBarSize = attribute.value }
  @JvmField val scrollBarStyle = { view: View, attribute: PropertyTuple1<Int> -> view.scrollBarStyle = attribute.value }
  @JvmField val scrollContainer = { view: View, attribute: PropertyTuple1<Boolean> -> view.setScrollContainer(attribute.value) }
  @JvmField val scrollIndicators = { view: View, attribute: PropertyTuple1<Int> -> view.scrollIndicators = attribute.value }
  /**
   * Assigning scrollX goes through scrollTo with the current scrollY, so the content moves at
   * once.
   */
  @JvmField val scrollX = { view: View, attribute: PropertyTuple1<Int> -> view.scrollX = attribute.value }
  @JvmField val scrollY = { view: View, attribute: PropertyTuple1<Int> -> view.scrollY = attribute.value }
  @JvmField val scrollbarFadingEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isScrollbarFadingEnabled = attribute.value }
  @JvmField val selected = { view: View, attribute: PropertyTuple1<Boolean> -> view.isSelected = attribute.value }
  @JvmField val soundEffectsEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isSoundEffectsEnabled = attribute.value }
  /**
   * The spread operator passes the array elements as the varargs of setAutofillHints, so an empty
   * array passes no hints.
   */
  @JvmField val autofillHints = { view: View, attribute: PropertyTuple1<Array<String>> -> view.setAutofillHints(*attribute.value) }
  @JvmField val autofillId = { view: View, attribute: PropertyTuple1<AutofillId> -> view.autofillId = attribute.value }
  /**
   * Replaces the whole background drawable, so it overrides an earlier backgroundColor or
   * backgroundResource, and either of those overrides it when applied later.
   */
  @JvmField val background = { view: View, attribute: PropertyTuple1<Drawable> -> view.background = attribute.value }
  /**
   * If the current background is a ColorDrawable, its color is changed in place; otherwise a new
   * ColorDrawable replaces the background. Example: a bitmap background followed by
   * backgroundColor 0xFF000000 leaves a plain black ColorDrawable, and the bitmap is gone.
   */
  @JvmField val backgroundColor = { view: View, attribute: PropertyTuple1<Int> -> view.setBackgroundColor(attribute.value) }
  /**
   * The Int is a drawable resource ID resolved through the view's resources when this runs; 0
   * clears the background.
   */
  @JvmField val backgroundResource = { view: View, attribute: PropertyTuple1<Int> -> view.setBackgroundResource(attribute.value) }
  @JvmField val backgroundTintList = { view: View, attribute: PropertyTuple1<ColorStateList> -> view.backgroundTintList = attribute.value }
  @JvmField val backgroundTintMode = { view: View, attribute: PropertyTuple1<PorterDuff.Mode> -> view.backgroundTintMode = attribute.value }
  @JvmField val stateListAnimator = { view: View, attribute: PropertyTuple1<StateListAnimator> -> view.stateListAnimator = attribute.value }
  @JvmField val systemUiVisibility = { view: View, attribute: PropertyTuple1<Int> -> view.systemUiVisibility = attribute.value }
  @JvmField val tag = { view: View, attribute: PropertyTuple1<Any> -> view.tag = attribute.value }
  @JvmField val textAlignment = { view: View, attribute: PropertyTuple1<Int> -> view.textAlignment = attribute.value }
  @JvmField val textDirection = { view: View, attribute: PropertyTuple1<Int> -> view.textDirection = attribute.value }
  @JvmField val tooltipText = { view: View, attribute: PropertyTuple1<CharSequence> -> view.tooltipText = attribute.value }
  /**
   * Layout-owned like right, so the next layout pass overwrites it.
   */
  @JvmField val top = { view: View, attribute: PropertyTuple1<Int> -> view.top = attribute.value }
  @JvmField val touchDelegate = { view: View, attribute: PropertyTuple1<TouchDelegate> -> view.touchDelegate = attribute.value }
  @JvmField val transitionName = { view: View, attribute: PropertyTuple1<String> -> view.transitionName = attribute.value }
  /**
   * translationX and x describe the same offset, because x equals left plus translationX, so
   * writing one rewrites the other.
   */
  @JvmField val translationX = { view: View, attribute: PropertyTuple1<Float> -> view.translationX = attribute.value }
  @JvmField val translationY = { view: View, attribute: PropertyTuple1<Float> -> view.translationY = attribute.value }
  @JvmField val translationZ = { view: View, attribute: PropertyTuple1<Float> -> view.translationZ = attribute.value }
  @JvmField val verticalFadingEdgeEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isVerticalFadingEdgeEnabled = attribute.value }
  @JvmField val verticalScrollBarEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isVerticalScrollBarEnabled = attribute.value }
  @JvmField val verticalScrollbarPosition = { view: View, attribute: PropertyTuple1<Int> -> view.verticalScrollbarPosition = attribute.value }
  /**
   * When true, the view's own onDraw is skipped, so set it only for views that draw nothing
   * themselves.
   */
  @JvmField val willNotDraw = { view: View, attribute: PropertyTuple1<Boolean> -> view.setWillNotDraw(attribute.value) }
  /**
   * Stored as translationX = x - left, using the left edge at call time. Example: with left 10, x
   * 50 gives translationX 40; if layout later moves left to 20, the view appears at 60, not 50.
   */
  @JvmField val x = { view: View, attribute: PropertyTuple1<Float> -> view.x = attribute.value }
  @JvmField val y = { view: View, attribute: PropertyTuple1<Float> -> view.y = attribute.value }
  /**
   * Stored as translationZ = z - elevation. Example: elevation 4 then z 10 gives translationZ 6;
   * applying elevation 8 afterwards yields z 14, so apply z after elevation when the absolute
   * depth matters.
   */
  @JvmField val z = { view: View, attribute: PropertyTuple1<Float> -> view.z = attribute.value }
  @JvmField val accessibilityHeading = { view: View, attribute: PropertyTuple1<Boolean> -> view.isAccessibilityHeading = attribute.value }
  /**
   * Layout-owned like right, so the next layout pass overwrites it.
   */
  @JvmField val bottom = { view: View, attribute: PropertyTuple1<Int> -> view.bottom = attribute.value }
  @JvmField val cameraDistance = { view: View, attribute: PropertyTuple1<Float> -> view.cameraDistance = attribute.value }
  /**
   * Registering onClick also makes the view clickable, so a clickable false applied before onClick
   * is undone; apply it afterwards if the view must stay unclickable.
   */
  @JvmField val clickable = { view: View, attribute: PropertyTuple1<Boolean> -> view.isClickable = attribute.value }
  /**
   * The Rect is in the view's own coordinates, and drawing outside it is clipped.
   */
  @JvmField val clipBounds = { view: View, attribute: PropertyTuple1<Rect> -> view.clipBounds = attribute.value }
  @JvmField val clipToOutline = { view: View, attribute: PropertyTuple1<Boolean> -> view.clipToOutline = attribute.value }
  @JvmField val contentDescription = { view: View, attribute: PropertyTuple1<CharSequence> -> view.contentDescription = attribute.value }
  @JvmField val contextClickable = { view: View, attribute: PropertyTuple1<Boolean> -> view.isContextClickable = attribute.value }
  @JvmField val defaultFocusHighlightEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.defaultFocusHighlightEnabled = attribute.value }
  @JvmField val duplicateParentStateEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isDuplicateParentStateEnabled = attribute.value }
  /**
   * Elevation is the resting depth; translationZ is added to it to give the z used for shadows and
   * for drawing order among siblings.
   */
  @JvmField val elevation = { view: View, attribute: PropertyTuple1<Float> -> view.elevation = attribute.value }
  @JvmField val enabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isEnabled = attribute.value }
  @JvmField val fadingEdgeLength = { view: View, attribute: PropertyTuple1<Int> -> view.setFadingEdgeLength(attribute.value) }
  @JvmField val filterTouchesWhenObscured = { view: View, attribute: PropertyTuple1<Boolean> -> view.filterTouchesWhenObscured = attribute.value }
  @JvmField val fitsSystemWindows = { view: View, attribute: PropertyTuple1<Boolean> -> view.fitsSystemWindows = attribute.value }
  /**
   * This is the Boolean form. It and focusableMode write the same focus state, so the later of the
   * two wins.
   */
  @JvmField val focusable = { view: View, attribute: PropertyTuple1<Boolean> -> view.isFocusable = attribute.value }
  /**
   * Takes View.FOCUSABLE, View.NOT_FOCUSABLE or View.FOCUSABLE_AUTO through the setFocusable
   * overload that accepts an Int.
   */
  @JvmField val focusableMode = { view: View, attribute: PropertyTuple1<Int> -> view.setFocusable(attribute.value) }
  @JvmField val focusableInTouchMode = { view: View, attribute: PropertyTuple1<Boolean> -> view.isFocusableInTouchMode = attribute.value }
  @JvmField val focusedByDefault = { view: View, attribute: PropertyTuple1<Boolean> -> view.isFocusedByDefault = attribute.value }
  @JvmField val foreground = { view: View, attribute: PropertyTuple1<Drawable> -> view.foreground = attribute.value }
  @JvmField val foregroundGravity = { view: View, attribute: PropertyTuple1<Int> -> view.foregroundGravity = attribute.value }
  @JvmField val foregroundTintList = { view: View, attribute: PropertyTuple1<ColorStateList> -> view.foregroundTintList = attribute.value }
  @JvmField val foregroundTintMode = { view: View, attribute: PropertyTuple1<PorterDuff.Mode> -> view.foregroundTintMode = attribute.value }
  @JvmField val hapticFeedbackEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isHapticFeedbackEnabled = attribute.value }
  /**
   * The platform counts these calls: each true adds one, each false removes one, and the view
   * stays transient while the count is above zero. Example: true, true, false leaves the view
   * still transient.
   */
  @JvmField val hasTransientState = { view: View, attribute: PropertyTuple1<Boolean> -> view.setHasTransientState(attribute.value) }
  @JvmField val horizontalFadingEdgeEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isHorizontalFadingEdgeEnabled = attribute.value }
  @JvmField val horizontalScrollBarEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isHorizontalScrollBarEnabled = attribute.value }
  @JvmField val hovered = { view: View, attribute: PropertyTuple1<Boolean> -> view.isHovered = attribute.value }
  @JvmField val importantForAccessibility = { view: View, attribute: PropertyTuple1<Int> -> view.importantForAccessibility = attribute.value }
  @JvmField val importantForAutofill = { view: View, attribute: PropertyTuple1<Int> -> view.importantForAutofill = attribute.value }
  @JvmField val keepScreenOn = { view: View, attribute: PropertyTuple1<Boolean> -> view.keepScreenOn = attribute.value }
  @JvmField val keyboardNavigationCluster = { view: View, attribute: PropertyTuple1<Boolean> -> view.isKeyboardNavigationCluster = attribute.value }
  /**
   * Takes the ID of the view that this one labels for accessibility services.
   */
  @JvmField val labelFor = { view: View, attribute: PropertyTuple1<Int> -> view.labelFor = attribute.value }
  /**
   * Has an effect only while the view renders into a hardware or software layer; the paint's alpha
   * and color filter apply when that layer is composited.
   */
  @JvmField val layerPaint = { view: View, attribute: PropertyTuple1<Paint> -> view.setLayerPaint(attribute.value) }
  @JvmField val layoutDirection = { view: View, attribute: PropertyTuple1<Int> -> view.layoutDirection = attribute.value }
  /**
   * Layout-owned like right, so the next layout pass overwrites it.
   */
  @JvmField val left = { view: View, attribute: PropertyTuple1<Int> -> view.left = attribute.value }
  @JvmField val longClickable = { view: View, attribute: PropertyTuple1<Boolean> -> view.isLongClickable = attribute.value }
  @JvmField val nestedScrollingEnabled = { view: View, attribute: PropertyTuple1<Boolean> -> view.isNestedScrollingEnabled = attribute.value }
  @JvmField val minimumHeight = { view: View, attribute: PropertyTuple1<Int> -> view.minimumHeight = attribute.value }
  @JvmField val minimumWidth = { view: View, attribute: PropertyTuple1<Int> -> view.minimumWidth = attribute.value }
  @JvmField val nextClusterForwardId = { view: View, attribute: PropertyTuple1<Int> -> view.nextClusterForwardId = attribute.value }
  /**
   * Each nextFocus entry names the view that focus moves to in that direction; View.NO_ID leaves
   * the choice to the default focus search.
   */
  @JvmField val nextFocusDownId = { view: View, attribute: PropertyTuple1<Int> -> view.nextFocusDownId = attribute.value }
  @JvmField val nextFocusForwardId = { view: View, attribute: PropertyTuple1<Int> -> view.nextFocusForwardId = attribute.value }
  @JvmField val nextFocusLeftId = { view: View, attribute: PropertyTuple1<Int> -> view.nextFocusLeftId = attribute.value }
  @JvmField val nextFocusRightId = { view: View, attribute: PropertyTuple1<Int> -> view.nextFocusRightId = attribute.value }
  @JvmField val nextFocusUpId = { view: View, attribute: PropertyTuple1<Int> -> view.nextFocusUpId = attribute.value }
  /**
   * The lambda's return value becomes the insets this view reports after applying them, so
   * returning the argument unchanged passes every inset on.
   */
  @JvmField val onApplyWindowInsets = { view: View, attribute: PropertyTuple1<(WindowInsets) -> WindowInsets> -> view.setOnApplyWindowInsetsListener { _, insets -> attribute.value(insets) } }
  /**
   * Events arrive only while the view holds pointer capture, and returning true marks the event as
   * handled.
   */
  @JvmField val onCapturedPointer = { view: View, attribute: PropertyTuple1<(MotionEvent) -> Boolean> -> view.setOnCapturedPointerListener { _, event -> attribute.value(event) } }
  /**
   * The clicked view that the platform passes is ignored. attribute.value is read each time a
   * click arrives, not when the listener is registered.
   */
  @JvmField val onClick = { view: View, attribute: PropertyTuple1<() -> Unit> -> view.setOnClickListener { attribute.value() } }
  /**
   * setOnContextClickListener also marks the view context-clickable, just as onClick does for
   * clickable.
   */
  @JvmField val onContextClick = { view: View, attribute: PropertyTuple1<() -> Boolean> -> view.setOnContextClickListener { attribute.value() } }
  /**
   * The view argument of the platform callback is dropped. Only the menu and its info reach the
   * lambda; the info is null when the platform supplies none.
   */
  @JvmField val onCreateContextMenu = { view: View, attribute: PropertyTuple1<(ContextMenu, ContextMenu.ContextMenuInfo?) -> Unit> -> view.setOnCreateContextMenuListener { menu, _, menuInfo -> attribute.value(menu, menuInfo) } }
  /**
   * Each event entry installs a single listener and replaces the one set before, so applying it
   * twice keeps only the latest lambda. For drags, returning true to the drag-started event is
   * what lets the view receive the events that follow.
   */
  @JvmField val onDrag = { view: View, attribute: PropertyTuple1<(DragEvent) -> Boolean> -> view.setOnDragListener { _, event -> attribute.value(event) } }
  @JvmField val onFocusChange = { view: View, attribute: PropertyTuple1<(Boolean) -> Unit> -> view.setOnFocusChangeListener { _, hasFocus -> attribute.value(hasFocus) } }
  @JvmField val onGenericMotion = { view: View, attribute: PropertyTuple1<(MotionEvent) -> Boolean> -> view.setOnGenericMotionListener { _, event -> attribute.value(event) } }
  @JvmField val onHover = { view: View, attribute: PropertyTuple1<(MotionEvent) -> Boolean> -> view.setOnHoverListener { _, event -> attribute.value(event) } }
  @JvmField val onKey = { view: View, attribute: PropertyTuple1<(Int, KeyEvent) -> Boolean> -> view.setOnKeyListener { _, keyCode, event -> attribute.value(keyCode, event) } }
  /**
   * Registering also marks the view long-clickable; the Boolean result tells the platform whether
   * the long click was consumed.
   */
  @JvmField val onLongClick = { view: View, attribute: PropertyTuple1<() -> Boolean> -> view.setOnLongClickListener { attribute.value() } }
  /**
   * The platform passes the new scroll position before the old one, and the values are forwarded
   * in that order as newX, newY, oldX, oldY.
   */
  @JvmField val onScrollChange = { view: View, attribute: PropertyTuple1<(Int, Int, Int, Int) -> Unit> -> view.setOnScrollChangeListener { _, newX, newY, oldX, oldY -> attribute.value(newX, newY, oldX, oldY) } }
  /**
   * This platform listener has no view parameter, so the visibility flags are forwarded directly.
   */
  @JvmField val onSystemUiVisibilityChange = { view: View, attribute: PropertyTuple1<(Int) -> Unit> -> view.setOnSystemUiVisibilityChangeListener { visibility -> attribute.value(visibility) } }
  /**
   * Returning true consumes the event before the view's own onTouchEvent runs, and that also stops
   * the click detection that onClick relies on.
   */
  @JvmField val onTouch = { view: View, attribute: PropertyTuple1<(MotionEvent) -> Boolean> -> view.setOnTouchListener { _, event -> attribute.value(event) } }
  /**
   * Colors are ARGB Ints and only change shadows on platform versions that support colored
   * shadows.
   */
  @JvmField val outlineAmbientShadowColor = { view: View, attribute: PropertyTuple1<Int> -> view.outlineAmbientShadowColor = attribute.value }
  /**
   * The provider supplies the outline used for the shadow and, when clipToOutline is true, for
   * clipping.
   */
  @JvmField val outlineProvider = { view: View, attribute: PropertyTuple1<ViewOutlineProvider> -> view.outlineProvider = attribute.value }
  @JvmField val outlineSpotShadowColor = { view: View, attribute: PropertyTuple1<Int> -> view.outlineSpotShadowColor = attribute.value }
}
