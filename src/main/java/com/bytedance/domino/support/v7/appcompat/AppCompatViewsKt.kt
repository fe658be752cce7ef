/*
 * Provides XmlTileProxy DSL builders for AppCompat image and text views, and links each AppCompat
 * widget to three function objects: a matcher that tests a View's exact class, a factory that
 * builds the widget from a Context and a flag, and a selector that turns a signature string into
 * the widget's binder or property object. Each builder asks getOrCreateDataTile for a tile keyed
 * by the layout id. Inside the tile block it passes the tile, the widget's fully qualified class
 * name, the block's receiver and the matching selector to resolveProxy, then runs the caller's
 * render block on the proxy it gets back. Every val below holds a singleton object, so all callers
 * share the same instances.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.support.v7.recyclerview.AutoCompleteTextViewBinder
import com.bytedance.domino.support.v7.recyclerview.ButtonBinder
import com.bytedance.domino.support.v7.recyclerview.CheckBoxBinder
import com.bytedance.domino.support.v7.recyclerview.CheckedTextViewBinder
import com.bytedance.domino.support.v7.recyclerview.EditTextBinder
import com.bytedance.domino.support.v7.recyclerview.ImageButtonBinder
import com.bytedance.domino.support.v7.recyclerview.ImageViewBinder
import com.bytedance.domino.support.v7.recyclerview.MultiAutoCompleteTextViewBinder
import com.bytedance.domino.support.v7.recyclerview.RadioButtonBinder
import com.bytedance.domino.support.v7.recyclerview.RatingBarBinder
import com.bytedance.domino.support.v7.recyclerview.SeekBarBinder
import com.bytedance.domino.support.v7.recyclerview.SpinnerBinder
import com.bytedance.domino.support.v7.recyclerview.SwitchCompatProperty
import com.bytedance.domino.support.v7.recyclerview.TextViewBinder
import com.bytedance.domino.support.v7.recyclerview.ToolbarProperty
import com.bytedance.domino.tile.Tile

/**
 * Returns the tile that getOrCreateDataTile yields for idRes. Because render has an
 * ImageViewBinder as its receiver, the caller configures the AppCompatImageView through binder
 * members rather than through the view itself.
 */
@DominoViewDslMarker
fun XmlTileProxy.imageView(
    idRes: Int,
    render: ImageViewBinder<AppCompatImageView>.() -> Unit
): Tile<AppCompatImageView> {
    return getOrCreateDataTile<AppCompatImageView>(idRes) { tile: Tile<AppCompatImageView> ->
        val view = this
        // The class name string names the same class as the tile's type argument, so change both
        // together if the widget type changes. ImageViewSelector supplies the binder for a
        // signature string.
        val proxy = resolveProxy(tile, "androidx.appcompat.widget.AppCompatImageView", view, ImageViewSelector)
        // The render call sits inside the tile block, so the caller's configuration runs when
        // getOrCreateDataTile invokes that block, not directly when imageView is called.
        proxy.render()
    }
}

/**
 * Follows the same flow as imageView for AppCompatTextView, with a TextViewBinder as the render
 * receiver.
 */
@DominoViewDslMarker
fun XmlTileProxy.textView(
    idRes: Int,
    render: TextViewBinder<AppCompatTextView>.() -> Unit
): Tile<AppCompatTextView> {
    return getOrCreateDataTile<AppCompatTextView>(idRes) { tile: Tile<AppCompatTextView> ->
        val view = this
        // The class name string and TextViewSelector must both refer to AppCompatTextView to agree
        // with the tile's type argument.
        val proxy = resolveProxy(tile, "androidx.appcompat.widget.AppCompatTextView", view, TextViewSelector)
        proxy.render()
    }
}

/**
 * Matchers, factories and selectors are typed as plain functions: (View) -> Boolean, (Context,
 * Boolean) -> widget and (String) -> binder. Any object with that shape can be assigned without
 * changing callers.
 */
private val textViewMatcher: (View) -> Boolean = AppCompatTextViewMatcher
private val textViewFactory: (Context, Boolean) -> AppCompatTextView = AppCompatTextViewFactory
/**
 * The public selectors are what the builders hand to resolveProxy. textView uses this one.
 */
val TextViewSelector: (String) -> TextViewBinder<AppCompatTextView> = TextViewBinderSelector
private val autoCompleteTextViewMatcher: (View) -> Boolean = AutoCompleteTextViewMatcher
private val autoCompleteTextViewFactory: (Context, Boolean) -> AppCompatAutoCompleteTextView = AutoCompleteTextViewFactory
/**
 * Resolves through AutoCompleteTextViewBinderSelector, which forwards the signature string to
 * AutoCompleteTextViewBinder.factory.
 */
val AutoCompleteTextViewSelector: (String) -> AutoCompleteTextViewBinder<AppCompatAutoCompleteTextView> = AutoCompleteTextViewBinderSelector
private val buttonMatcher: (View) -> Boolean = AppCompatButtonMatcher
/**
 * ButtonFactory calls the one-argument AppCompatButton constructor when its flag is true, and
 * otherwise passes null attributes with style attribute 0.
 */
private val buttonFactory: (Context, Boolean) -> AppCompatButton = ButtonFactory
val ButtonSelector: (String) -> ButtonBinder<AppCompatButton> = ButtonBinderSelector
private val checkBoxMatcher: (View) -> Boolean = AppCompatCheckBoxMatcher
private val checkBoxFactory: (Context, Boolean) -> AppCompatCheckBox = AppCompatCheckBoxFactory
val CheckBoxSelector: (String) -> CheckBoxBinder<AppCompatCheckBox> = CheckBoxBinderSelector
private val checkedTextViewMatcher: (View) -> Boolean = AppCompatCheckedTextViewMatcher
private val checkedTextViewFactory: (Context, Boolean) -> AppCompatCheckedTextView = AppCompatCheckedTextViewFactory
val CheckedTextViewSelector: (String) -> CheckedTextViewBinder<AppCompatCheckedTextView> = CheckedTextViewBinderSelector
private val editTextMatcher: (View) -> Boolean = AppCompatEditTextMatcher
private val editTextFactory: (Context, Boolean) -> AppCompatEditText = AppCompatEditTextFactory
val EditTextSelector: (String) -> EditTextBinder<AppCompatEditText> = EditTextBinderSelector
private val imageButtonMatcher: (View) -> Boolean = AppCompatImageButtonMatcher
private val imageButtonFactory: (Context, Boolean) -> AppCompatImageButton = AppCompatImageButtonFactory
val ImageButtonSelector: (String) -> ImageButtonBinder<AppCompatImageButton> = ImageButtonBinderSelector
private val imageViewMatcher: (View) -> Boolean = AppCompatImageViewMatcher
private val imageViewFactory: (Context, Boolean) -> AppCompatImageView = AppCompatImageViewFactory
/**
 * imageView uses this selector; it resolves through ImageViewBinderSelector.
 */
val ImageViewSelector: (String) -> ImageViewBinder<AppCompatImageView> = ImageViewBinderSelector
private val multiAutoCompleteTextViewMatcher: (View) -> Boolean = AppCompatMultiAutoCompleteTextViewMatcher
private val multiAutoCompleteTextViewFactory: (Context, Boolean) -> AppCompatMultiAutoCompleteTextView = AppCompatMultiAutoCompleteTextViewFactory
val MultiAutoCompleteTextViewSelector: (String) -> MultiAutoCompleteTextViewBinder<AppCompatMultiAutoCompleteTextView> = MultiAutoCompleteTextViewBinderSelector
private val radioButtonMatcher: (View) -> Boolean = AppCompatRadioButtonMatcher
private val radioButtonFactory: (Context, Boolean) -> AppCompatRadioButton = AppCompatRadioButtonFactory
val RadioButtonSelector: (String) -> RadioButtonBinder<AppCompatRadioButton> = RadioButtonBinderSelector
private val ratingBarMatcher: (View) -> Boolean = AppCompatRatingBarMatcher
private val ratingBarFactory: (Context, Boolean) -> AppCompatRatingBar = AppCompatRatingBarFactory
val RatingBarSelector: (String) -> RatingBarBinder<AppCompatRatingBar> = RatingBarBinderSelector
private val seekBarMatcher: (View) -> Boolean = AppCompatSeekBarMatcher
private val seekBarFactory: (Context, Boolean) -> AppCompatSeekBar = AppCompatSeekBarFactory
val SeekBarSelector: (String) -> SeekBarBinder<AppCompatSeekBar> = SeekBarBinderSelector
private val spinnerMatcher: (View) -> Boolean = AppCompatSpinnerMatcher
private val spinnerFactory: (Context, Boolean) -> AppCompatSpinner = AppCompatSpinnerFactory
private val switchCompatMatcher: (View) -> Boolean = SwitchCompatMatcher
/**
 * SwitchCompatFactory follows the same flag rule as the other factories: the one-argument
 * constructor when true, and null attributes with 0 when false.
 */
private val switchCompatFactory: (Context, Boolean) -> SwitchCompat = SwitchCompatFactory
private val toolbarMatcher: (View) -> Boolean = ToolbarMatcher
/**
 * ToolbarFactory applies the same rule to Toolbar.
 */
private val toolbarFactory: (Context, Boolean) -> Toolbar = ToolbarFactory
/**
 * Top-level vals initialize in textual order. Each one here is assigned an object, so placing the
 * spinner selector after the switch and toolbar entries does not change any value.
 */
val SpinnerSelector: (String) -> SpinnerBinder<AppCompatSpinner> = SpinnerBinderSelector
/**
 * The switch and toolbar selectors return Property types rather than Binder types. Their selector
 * objects call create on the type directly instead of going through a factory property.
 */
val SwitchCompatSelector: (String) -> SwitchCompatProperty<SwitchCompat> = SwitchCompatPropertySelector
val ToolbarSelector: (String) -> ToolbarProperty<Toolbar> = ToolbarPropertySelector
