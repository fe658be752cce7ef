/*
 * Popup bubble that shows a forwarded message, or a placeholder when the text is empty, and hides
 * itself with a shrink-and-fade animation. setText switches between text and placeholder, then
 * uses 32 dip for short emoji-only text and 20 dip for everything else. hideRunnable and
 * autoHideDelay are public for callers that schedule automatic hiding, and cancelHide removes a
 * pending hideRunnable from this view's queue.
 */
package com.ss.android.ugc.aweme.feed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.emoji.utils.text.EmojiTextHelper;
import com.ss.android.ugc.aweme.familiar.experiment.ForwardBubbleShowTime;

import java.util.List;
import java.util.regex.Pattern;

public class ForwardPopupLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AnimatorSet animatorSet;
    /**
     * Set once in the constructor as ForwardBubbleShowTime.getTime() times 1000, so later changes
     * to the experiment value do not affect an existing popup.
     */
    public long autoHideDelay;
    /**
     * Matches a whole text made of one to three items from its character ranges; a match forces
     * the large text size even when the emoji helper did not classify the text as emoji-only.
     */
    Pattern emojiPattern = Pattern.compile("^([\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]){1,3}$");
    private TextView emojiView;
    /**
     * Created once per popup, so cancelHide removes exactly the instance that was posted.
     */
    public Runnable hideRunnable = new ForwardPopupTask(this);
    private TextView placeholderView;
    private TextView textView;

    public ForwardPopupLayout(Context context) {
        this(context, null);
    }

    public ForwardPopupLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ForwardPopupLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View inflate = LayoutInflater.from(context).inflate(2131690146, this, true);
        this.emojiView = (TextView) inflate.findViewById(2131172330);
        this.textView = (TextView) inflate.findViewById(2131176270);
        this.textView.getPaint().setFakeBoldText(true);
        this.placeholderView = (TextView) inflate.findViewById(2131176271);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(2130839058);
        this.autoHideDelay = ForwardBubbleShowTime.getTime() * 1000L;
        // The width cap is 75% of the screen minus 110 dp; for example, a 1080 px screen at 3x
        // density gives 810 - 330 = 480 px.
        this.textView.setMaxWidth((int) ((0.75f * ((float) UIUtils.getScreenWidth(getContext()))) - UIUtils.dip2Px(getContext(), 110.0f)));
    }

    public final void cancelHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 104709).isSupported) {
            return;
        }
        // Only removes the pending runnable and does not stop a hide animation that is already
        // running.
        removeCallbacks(this.hideRunnable);
    }

    public void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 104708).isSupported) {
            return;
        }
        this.animatorSet = new AnimatorSet();
        // The pivot sits at the right edge, 38 dp down, so the bubble shrinks toward that point
        // rather than toward its center.
        setPivotX((float) getMeasuredWidth());
        setPivotY((float) UnitUtils.dp2px(38.0d));
        this.animatorSet.play(ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f, 0.0f})).with(ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f, 0.0f})).with(ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f}));
        this.animatorSet.setDuration(300L);
        this.animatorSet.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 104706).isSupported) {
                    return;
                }
                super.onAnimationStart(animator);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 104707).isSupported) {
                    return;
                }
                // Scale and alpha are reset after hiding so that the next time the popup is made
                // visible it appears full size and opaque instead of collapsed.
                ForwardPopupLayout.this.setVisibility(View.GONE);
                ForwardPopupLayout.this.setScaleX(1.0f);
                ForwardPopupLayout.this.setScaleY(1.0f);
                ForwardPopupLayout.this.setAlpha(1.0f);
            }
        });
        this.animatorSet.start();
    }

    public void setText(CharSequence charSequence) {
        int emojiType;
        CharSequence charSequence2 = charSequence;
        boolean useLargeText = true;
        if (PatchProxy.proxy(new Object[]{charSequence2}, this, changeQuickRedirect, false, 104712).isSupported) {
            return;
        }
        // Null is treated as empty, which shows only the placeholder.
        if (charSequence2 == null) {
            charSequence2 = "";
        }
        if (TextUtils.isEmpty(charSequence2)) {
            this.emojiView.setVisibility(View.GONE);
            this.textView.setVisibility(View.GONE);
            this.placeholderView.setVisibility(View.VISIBLE);
        } else {
            this.emojiView.setVisibility(View.VISIBLE);
            this.textView.setVisibility(View.VISIBLE);
            this.placeholderView.setVisibility(View.GONE);
            this.textView.setText(charSequence2);
            Context context = this.textView.getContext();
            String charSequence3 = charSequence2.toString();
            // 0: no emoji, 1: emoji only, 2: emoji mixed with other text
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, charSequence3}, null, EmojiTextHelper.changeQuickRedirect, true, 93920);
            if (result.isSupported) {
                emojiType = (Integer) result.result;
            } else if (!TextUtils.isEmpty(charSequence3)) {
                // emojiType compares the summed length of the emoji found with the length of the
                // text. For a 6-char text, emoji totalling 6 give 1, emoji totalling 4 give 2, and
                // no emoji or a total above 6 gives 0.
                List emojis = EmojiTextHelper.getEmojiList(context, charSequence3);
                if (!CollectionUtils.isEmpty(emojis)) {
                    int emojiLength = 0;
                    for (String emoji : (List<String>) emojis) {
                        emojiLength += emoji.length();
                    }
                    if (charSequence3.length() > emojiLength) {
                        emojiType = 2;
                    } else if (charSequence3.length() == emojiLength) {
                        emojiType = 1;
                    } else {
                        emojiType = 0;
                    }
                } else {
                    emojiType = 0;
                }
            } else {
                emojiType = 0;
            }
            // Large text is kept when the text is emoji-only with at most three emoji, or when
            // emojiPattern matches the whole text; for example, two emoji alone get 32 dip, while
            // a word plus one emoji gets 20 dip unless the pattern matches.
            if ((emojiType != 1 || EmojiTextHelper.getEmojiList(this.textView.getContext(), charSequence2.toString()).size() > 3) && !this.emojiPattern.matcher(charSequence2).matches()) {
                useLargeText = false;
            }
            if (useLargeText) {
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32.0f);
            } else {
                this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            }
            // Called after the text and the text size are set, so it works on the text just set.
            EmojiTextHelper.parseEmoji(this.textView);
        }
    }
}
