/*
 * Gathers a toast's context, text, duration and kind into an immutable value. The many static
 * factories all end in the constructor. Factories that take a resource id resolve the string at
 * once through text(), so a null context gives a null text rather than an exception. The positive
 * and negative factories fix LENGTH_SHORT, and the neutral ones use it wherever no duration is
 * given. Nothing appears until show(), which checks the stored values and hands them to the
 * platform toast; show() does not read the kind.
 */
package com.bytedance.ies.dmt.ui.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message shown over the screen. The kind (neutral, positive, negative, ...) tells how
 * the message reads; every kind shows its text the same way.
 */
public class ToastBuilder {
  public static final int NEUTRAL = 0;
  public static final int POSITIVE = 1;
  public static final int NEGATIVE = 2;

  public final Context context;
  public final CharSequence text;
  public final int duration;
  public final int kind;

  protected ToastBuilder(Context context, CharSequence text, int duration, int kind) {
    this.context = context;
    this.text = text;
    this.duration = duration;
    this.kind = kind;
  }

  /**
   * A null context yields null, which show() later treats as nothing to display.
   */
  static CharSequence text(Context context, int resId) {
    return context == null ? null : context.getString(resId);
  }

  public static ToastBuilder makeText(Context context, CharSequence text, int duration) {
    return new ToastBuilder(context, text, duration, NEUTRAL);
  }

  public static ToastBuilder makeText(Context context, int resId, int duration) {
    return makeText(context, text(context, resId), duration);
  }

  public static ToastBuilder makeText(Context context, CharSequence text) {
    return makeText(context, text, Toast.LENGTH_SHORT);
  }

  public static ToastBuilder makeText(Context context, int resId) {
    return makeText(context, text(context, resId), Toast.LENGTH_SHORT);
  }

  public static ToastBuilder makeToast(Context context, CharSequence text) {
    return makeText(context, text);
  }

  public static ToastBuilder makeToast(Context context, int resId) {
    return makeText(context, resId);
  }

  /**
   * The only factory that stores any duration and kind as given; the kind is not checked against
   * the three constants.
   */
  public static ToastBuilder makeToast(Context context, CharSequence text, int duration, int kind) {
    return new ToastBuilder(context, text, duration, kind);
  }

  public static ToastBuilder make(Context context, CharSequence text) {
    return makeText(context, text);
  }

  public static ToastBuilder make(Context context, int resId) {
    return makeText(context, resId);
  }

  public static ToastBuilder create(Context context, int resId) {
    return makeText(context, resId);
  }

  public static ToastBuilder makeNeutralToast(Context context, int resId) {
    return makeText(context, resId);
  }

  public static ToastBuilder makeInfoToast(Context context, int resId) {
    return makeText(context, resId);
  }

  public static ToastBuilder makePositiveToast(Context context, int resId) {
    return new ToastBuilder(context, text(context, resId), Toast.LENGTH_SHORT, POSITIVE);
  }

  public static ToastBuilder success(Context context, int resId) {
    return makePositiveToast(context, resId);
  }

  public static ToastBuilder makeSuccess(Context context, int resId) {
    return makePositiveToast(context, resId);
  }

  /**
   * The text form that every negative, error and failure factory funnels into.
   */
  public static ToastBuilder makeNegativeToast(Context context, CharSequence text) {
    return new ToastBuilder(context, text, Toast.LENGTH_SHORT, NEGATIVE);
  }

  public static ToastBuilder makeNegativeToast(Context context, int resId) {
    return makeNegativeToast(context, text(context, resId));
  }

  public static ToastBuilder makeErrorToast(Context context, CharSequence text) {
    return makeNegativeToast(context, text);
  }

  public static ToastBuilder makeErrorToast(Context context, int resId) {
    return makeNegativeToast(context, resId);
  }

  public static ToastBuilder error(Context context, int resId) {
    return makeNegativeToast(context, resId);
  }

  public static ToastBuilder makeFailure(Context context, int resId) {
    return makeNegativeToast(context, resId);
  }

  /** Shows the text; with no context or an empty text nothing is shown. Returns the toast shown. */
  public Toast show() {
    // A null context, a null text or an empty text all return null, so callers must check the
    // result before using it.
    if (context == null || text == null || text.length() == 0) {
      return null;
    }
    // Any duration other than LENGTH_LONG, for example 3000 or -1, is shown as LENGTH_SHORT, so
    // only the two platform lengths reach Toast.makeText.
    Toast toast = Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    toast.show();
    return toast;
  }
}
