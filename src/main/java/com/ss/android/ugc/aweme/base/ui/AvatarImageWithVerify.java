package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.utils.UserVerify;

/**
 * A user's avatar with the user's verification badges at its bottom end corner. Subclasses
 * change the badges' size and place, or how the views are made and put together
 * ({@link #setupViews()}, {@link #attachViews()}), both run from the constructor.
 */
public class AvatarImageWithVerify extends FrameLayout {
  protected AvatarImageView avatarImageView;
  protected ImageView firstVerifyIconView;
  protected ImageView secondVerifyIconView;
  protected ImageView thirdVerifyIconView;
  protected ImageView fourthVerifyIconView;
  protected ImageView fifthVerifyIconView;
  private UserVerify userData;

  public AvatarImageWithVerify(Context context) {
    this(context, null);
  }

  public AvatarImageWithVerify(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AvatarImageWithVerify(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupViews();
    attachViews();
  }

  /** Makes the avatar and the badge views; the badges start hidden. */
  protected void setupViews() {
    avatarImageView = new AvatarImageView(getContext());
    firstVerifyIconView = badge();
    secondVerifyIconView = badge();
    thirdVerifyIconView = badge();
    fourthVerifyIconView = badge();
    fifthVerifyIconView = badge();
  }

  private ImageView badge() {
    ImageView view = new ImageView(getContext());
    view.setVisibility(GONE);
    return view;
  }

  /** Adds the avatar, then the badges over it. */
  protected void attachViews() {
    addView(avatarImageView, getAvatarLayoutParams());
    int size = getVerifyIconSize();
    for (ImageView badge : new ImageView[] {firstVerifyIconView, secondVerifyIconView, thirdVerifyIconView,
        fourthVerifyIconView, fifthVerifyIconView}) {
      addView(badge, getVerifyIconLayoutParams(size));
    }
  }

  /**
   * Shows the user's avatar and badge: blue for an enterprise account, yellow for a verified
   * person (custom or weibo verification), none otherwise.
   */
  public void setUserData(UserVerify data) {
    userData = data;
    bindAvatar();
    int color = 0;
    if (data != null && !TextUtils.isEmpty(data.getEnterpriseVerifyReason())) {
      color = Color.parseColor("#3C9AFF");
    } else if (data != null && (!TextUtils.isEmpty(data.getCustomVerify()) || !TextUtils.isEmpty(data.getWeiboVerify()))) {
      color = Color.parseColor("#FFC300");
    }
    if (color == 0) {
      firstVerifyIconView.setVisibility(GONE);
    } else {
      GradientDrawable badge = new GradientDrawable();
      badge.setShape(GradientDrawable.OVAL);
      badge.setColor(color);
      badge.setStroke(Math.max(1, getVerifyIconSize() / 8), Color.WHITE);
      firstVerifyIconView.setImageDrawable(badge);
      firstVerifyIconView.setVisibility(VISIBLE);
    }
  }

  /** Loads the avatar of the user data set last. */
  public void bindAvatar() {
    avatarImageView.bindUrlModel(userData == null ? null : userData.getAvatarThumb());
  }

  public AvatarImageView getAvatarImageView() {
    return avatarImageView;
  }

  public LayoutParams getAvatarLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  /** The badges' side, in pixels. */
  public int getVerifyIconSize() {
    return Math.round(14 * getResources().getDisplayMetrics().density);
  }

  /** The badges' gap from the end edge, in pixels; negative pushes them out past it. */
  public int getVerifyIconMarginEnd() {
    return 0;
  }

  public LayoutParams getVerifyIconLayoutParams(int size) {
    LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
    params.setMarginEnd(getVerifyIconMarginEnd());
    return params;
  }
}
