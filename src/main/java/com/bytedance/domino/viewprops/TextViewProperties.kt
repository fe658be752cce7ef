/*
 * Collects ready-made setter functions, each copying one wrapped value onto a TextView. Every
 * public field has the type (TextView, PropertyTuple1<T>) -> Unit, so a caller can store setters
 * for different properties side by side and apply any of them by invoking it with a view and a
 * tuple holding the new value. Some fields reuse instance objects declared elsewhere. The rest
 * point at the private singleton objects below, whose invoke reads tuple.value and writes it
 * straight to the view. The private setters hold no state, so one instance serves every view.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.view.ActionMode
import android.view.KeyEvent
import android.view.inputmethod.ExtractedText
import android.widget.Scroller
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

object TextViewProperties {
    /**
     * Reuses a shared singleton instance, so every call site invokes the same function object.
     */
    @JvmField
    val scroller: (TextView, PropertyTuple1<Scroller>) -> Unit = TextViewSetScroller.instance

    @JvmField
    val cursorVisible: (TextView, PropertyTuple1<Boolean>) -> Unit = TextViewSetSelectAllOnFocus.instance

    @JvmField
    val singleLineFlag: (TextView, PropertyTuple1<Boolean>) -> Unit = TextViewSetSingleLine.instance

    @JvmField
    val spannableFactory: (TextView, PropertyTuple1<Spannable.Factory>) -> Unit = TextViewSetSpannableFactory.instance

    @JvmField
    val hintTextColor: (TextView, PropertyTuple1<ColorStateList>) -> Unit = TextViewSetTextColorList.instance

    @JvmField
    val lineHeight: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetTextColorInt.instance

    @JvmField
    val horizontallyScrolling: (TextView, PropertyTuple1<Boolean>) -> Unit = TextViewSetTextIsSelectable.instance

    @JvmField
    val hint: (TextView, PropertyTuple1<CharSequence>) -> Unit = TextViewSetTextKeepState.instance

    @JvmField
    val letterSpacing: (TextView, PropertyTuple1<Float>) -> Unit = TextViewSetTextScaleX.instance

    @JvmField
    val transformationMethod: (TextView, PropertyTuple1<TransformationMethod>) -> Unit =
        TextViewSetTransformationMethod.instance

    @JvmField
    val typeface: (TextView, PropertyTuple1<Typeface>) -> Unit = TextViewSetTypeface.instance

    /**
     * Stateless singleton. TextView keeps one maximum value and one mode for maxLines and
     * maxHeight, so whichever of the two setters runs last decides the height cap.
     */
    private object MaxLinesSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.maxLines = tuple.value
        }
    }

    @JvmField
    val maxLines: (TextView, PropertyTuple1<Int>) -> Unit = MaxLinesSetter

    /**
     * The value is in pixels. It shares TextView's single minimum slot with minLines, so the last
     * one applied wins.
     */
    private object MinHeightSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.minHeight = tuple.value
        }
    }

    @JvmField
    val minHeight: (TextView, PropertyTuple1<Int>) -> Unit = MinHeightSetter


    /**
     * The value is in pixels. It shares TextView's maximum-width slot with maxEms, so applying one
     * replaces the other.
     */
    private object MaxWidthSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.maxWidth = tuple.value
        }
    }

    @JvmField
    val maxWidth: (TextView, PropertyTuple1<Int>) -> Unit = MaxWidthSetter


    private object MaxHeightSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.maxHeight = tuple.value
        }
    }

    @JvmField
    val maxHeight: (TextView, PropertyTuple1<Int>) -> Unit = MaxHeightSetter


    /**
     * setAllCaps installs an all-caps transformation method when true and clears it when false.
     * Order against the transformationMethod setter matters, because the later call replaces the
     * earlier one.
     */
    private object AllCapsSetter : (TextView, PropertyTuple1<Boolean>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Boolean>) {
            view.isAllCaps = tuple.value
        }
    }

    @JvmField
    val allCaps: (TextView, PropertyTuple1<Boolean>) -> Unit = AllCapsSetter

    /**
     * Uses the Int overload, which sets one colour for every state. For example,
     * 0xFF0000FF.toInt() gives opaque blue links whether pressed or not.
     */
    private object LinkTextColorSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.setLinkTextColor(tuple.value)
        }
    }

    @JvmField
    val linkTextColor: (TextView, PropertyTuple1<Int>) -> Unit = LinkTextColorSetter


    /**
     * This flag only changes behaviour for links that TextView detects or adds itself, such as
     * those from an auto-link mask.
     */
    private object LinksClickableSetter : (TextView, PropertyTuple1<Boolean>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Boolean>) {
            view.linksClickable = tuple.value
        }
    }

    @JvmField
    val linksClickable: (TextView, PropertyTuple1<Boolean>) -> Unit = LinksClickableSetter


    /**
     * Assigning a movement method also changes the view's focusable, clickable and long-clickable
     * flags. Applying it after those flags can override them.
     */
    private object MovementMethodSetter : (TextView, PropertyTuple1<MovementMethod>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<MovementMethod>) {
            view.movementMethod = tuple.value
        }
    }

    @JvmField
    val movementMethod: (TextView, PropertyTuple1<MovementMethod>) -> Unit = MovementMethodSetter


    /**
     * Width in ems shares TextView's minimum-width slot with minWidth, so the later of the two
     * wins.
     */
    private object MinEmsSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.minEms = tuple.value
        }
    }

    @JvmField
    val minEms: (TextView, PropertyTuple1<Int>) -> Unit = MinEmsSetter


    private object MaxEmsSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.maxEms = tuple.value
        }
    }

    @JvmField
    val maxEms: (TextView, PropertyTuple1<Int>) -> Unit = MaxEmsSetter


    /**
     * Replaces the whole Paint flag bitmask rather than adding bits. To add underlining, pass
     * view.paintFlags or Paint.UNDERLINE_TEXT_FLAG. Passing the flag alone would also drop
     * anti-aliasing and any other flags that were set.
     */
    private object PaintFlagsSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.paintFlags = tuple.value
        }
    }

    @JvmField
    val paintFlags: (TextView, PropertyTuple1<Int>) -> Unit = PaintFlagsSetter


    private object MinLinesSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.minLines = tuple.value
        }
    }

    @JvmField
    val minLines: (TextView, PropertyTuple1<Int>) -> Unit = MinLinesSetter


    private object MinWidthSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.minWidth = tuple.value
        }
    }

    @JvmField
    val minWidth: (TextView, PropertyTuple1<Int>) -> Unit = MinWidthSetter

    /**
     * A value of -1 repeats forever. The limit only matters while ellipsize is MARQUEE and the
     * view is selected.
     */
    private object MarqueeRepeatLimitSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.marqueeRepeatLimit = tuple.value
        }
    }

    @JvmField
    val marqueeRepeatLimit: (TextView, PropertyTuple1<Int>) -> Unit = MarqueeRepeatLimitSetter


    /**
     * setRawInputType changes only the content type integer and keeps the current key listener and
     * transformation method. setInputType would also replace those.
     */
    private object RawInputTypeSetter : (TextView, PropertyTuple1<Int>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<Int>) {
            view.setRawInputType(tuple.value)
        }
    }

    @JvmField
    val rawInputType: (TextView, PropertyTuple1<Int>) -> Unit = RawInputTypeSetter


    /**
     * The string is handed to the input method via EditorInfo when a connection is created, so a
     * change is seen on the next connection.
     */
    private object PrivateImeOptionsSetter : (TextView, PropertyTuple1<String>) -> Unit {
        override fun invoke(view: TextView, tuple: PropertyTuple1<String>) {
            view.privateImeOptions = tuple.value
        }
    }

    @JvmField
    val privateImeOptions: (TextView, PropertyTuple1<String>) -> Unit = PrivateImeOptionsSetter

    /**
     * The tuple's value is nullable, which lets the same property both install and remove a
     * listener.
     */
    private object OnEditorActionListenerSetter :
        (TextView, PropertyTuple1<((Int, KeyEvent?) -> Boolean)?>) -> Unit {
        override fun invoke(
            view: TextView,
            tuple: PropertyTuple1<((Int, KeyEvent?) -> Boolean)?>
        ) {
            // A null callback clears the listener
            view.setOnEditorActionListener(tuple.value?.let { EditorActionAdapter(it) })
        }

        /**
         * Adapts a Kotlin lambda to the Java listener interface and drops the view argument, so
         * the lambda only sees the action id and the optional key event.
         */
        class EditorActionAdapter(private val action: ((Int, KeyEvent?) -> Boolean)) :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Returning true tells TextView the action was handled. False lets the default
                // handling, such as moving focus, run.
                return action(actionId, event)
            }
        }
    }

    /**
     * Each invocation wraps the lambda in a new adapter, so setting the same lambda twice still
     * replaces the listener object.
     */
    @JvmField
    val onEditorActionListener: (TextView, PropertyTuple1<((Int, KeyEvent?) -> Boolean)?>) -> Unit =
        OnEditorActionListenerSetter

    @JvmField
    val gravity: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetWidth.instance

    @JvmField
    val text: (TextView, PropertyTuple1<CharSequence>) -> Unit = TextViewSetText.instance

    @JvmField
    val inputType: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetTextAppearance.instance

    /**
     * Assigned an object directly instead of an .instance field, so HintSetter itself must be a
     * Kotlin object implementing this function type.
     */
    @JvmField
    val error: (TextView, PropertyTuple1<CharSequence>) -> Unit = HintSetter

    @JvmField
    val hyphenationFrequency: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetAutoLinkMask.instance

    @JvmField
    val autoLinkMask: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetCompoundDrawablePadding.instance

    @JvmField
    val singleLine: (TextView, PropertyTuple1<Boolean>) -> Unit = TextViewSetCursorVisible.instance

    @JvmField
    val customSelectionActionModeCallback: (TextView, PropertyTuple1<ActionMode.Callback>) -> Unit =
        TextViewSetCustomSelectionActionModeCallback.instance

    @JvmField
    val editableFactory: (TextView, PropertyTuple1<Editable.Factory>) -> Unit = TextViewSetEditableFactory.instance

    @JvmField
    val ellipsize: (TextView, PropertyTuple1<TextUtils.TruncateAt>) -> Unit = TextViewSetEllipsize.instance

    @JvmField
    val breakStrategy: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetEms.instance
    @JvmField
    val textLabel: (TextView, PropertyTuple1<CharSequence>) -> Unit = TextViewSetError.instance

    @JvmField
    val extractedText: (TextView, PropertyTuple1<ExtractedText>) -> Unit = TextViewSetExtractedText.instance

    /**
     * The array replaces all current input filters. An empty array removes every filter, including
     * any length limit set earlier.
     */
    @JvmField
    val filters: (TextView, PropertyTuple1<Array<InputFilter>>) -> Unit = TextViewSetFilters.instance

    @JvmField
    val textIsSelectable: (TextView, PropertyTuple1<Boolean>) -> Unit = TextViewSetFreezesText.instance

    @JvmField
    val imeOptions: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetGravity.instance

    @JvmField
    val compoundDrawablePadding: (TextView, PropertyTuple1<Int>) -> Unit = TextViewSetHeight.instance

    /**
     * Like the fields below it, this references the setter object itself, so it also shares one
     * function value across all views.
     */
    @JvmField
    val autoSizeMinTextSize: (TextView, PropertyTuple1<Int>) -> Unit = HighlightColorSetter

    @JvmField
    val textColor: (TextView, PropertyTuple1<ColorStateList>) -> Unit = HintColorListSetter

    @JvmField
    val highlightColor: (TextView, PropertyTuple1<Int>) -> Unit = HintColorSetter

    @JvmField
    val includeFontPadding: (TextView, PropertyTuple1<Boolean>) -> Unit = HorizontalScrollSetter

    @JvmField
    val lineSpacingExtra: (TextView, PropertyTuple1<Int>) -> Unit = ImeOptionsSetter

    @JvmField
    val freezesText: (TextView, PropertyTuple1<Boolean>) -> Unit = IncludeFontPaddingSetter

    @JvmField
    val maxLength: (TextView, PropertyTuple1<Int>) -> Unit = InputExtrasSetter

    @JvmField
    val autoSizeStepGranularity: (TextView, PropertyTuple1<Int>) -> Unit = InputTypeSetter

    @JvmField
    val keyListener: (TextView, PropertyTuple1<KeyListener>) -> Unit = KeyListenerSetter

    @JvmField
    val textDirection: (TextView, PropertyTuple1<Int>) -> Unit = LinesSetter

    /**
     * The last setter in the table. Like the others, it is applied by invoking it with the target
     * view and a tuple carrying the value.
     */
    @JvmField
    val hintColor: (TextView, PropertyTuple1<ColorStateList>) -> Unit = LinkTextColorStateListSetter
}
