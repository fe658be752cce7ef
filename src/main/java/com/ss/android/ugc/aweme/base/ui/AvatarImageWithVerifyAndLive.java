/*
 * Adds a red "LIVE" tag over the verified avatar by extending both construction hooks. setupViews
 * makes the hidden tag after the avatar and badges, and attachViews adds it last so it draws above
 * them; showLive toggles it.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** An avatar with verification badges and a "live" tag shown while the user is broadcasting. */
public class AvatarImageWithVerifyAndLive extends AvatarImageWithVerify {
  protected TextView liveView;

  public AvatarImageWithVerifyAndLive(Context context) {
    this(context, null);
  }

  public AvatarImageWithVerifyAndLive(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AvatarImageWithVerifyAndLive(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void setupViews() {
    // Runs from the parent's constructor, before this class's constructor body; liveView has no
    // initializer, so the value set here survives.
    super.setupViews();
    liveView = new TextView(getContext());
    liveView.setText("LIVE");
    liveView.setTextSize(9);
    liveView.setTextColor(Color.WHITE);
    liveView.setGravity(Gravity.CENTER);
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.parseColor("#FE2C55"));
    // Corners are rounded by 2dp, for example 6px at density 3.
    background.setCornerRadius(2 * getResources().getDisplayMetrics().density);
    liveView.setBackground(background);
    liveView.setVisibility(GONE);
  }

  @Override
  protected void attachViews() {
    super.attachViews();
    // Added after the badges, so the tag draws on top of the avatar and badges where they overlap.
    addView(liveView, getLiveLayoutParams());
  }

  /** Where the live tag sits: centered at the avatar's bottom. */
  public LayoutParams getLiveLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
  }

  public void showLive(boolean live) {
    liveView.setVisibility(live ? VISIBLE : GONE);
  }
}
