/*
 * Builds a relation label row with a strip of overlapping round avatars followed by one bold,
 * single-line text. bindType resets the row for each label. It stores the label's type, users and
 * extra text, then rebuilds the child views through initViews. It then lays out up to three
 * avatars and works out how much of the width is left. The text is the users' names plus a
 * type-specific suffix. appendLabelText trims the names and adds "..." until the measured text
 * fits. Each non-constructor method first gives a Robust patch the chance to handle the call.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.utils.RichTextUtils;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.experiment.FeedLabelStyle;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.RelationLabelNew;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.friends.ui.GroupedAvatars;
import com.ss.android.ugc.aweme.i18n.CountFormatter;
import com.ss.android.ugc.aweme.profile.model.RelativeUserInfo;

import java.util.ArrayList;
import java.util.List;

public final class AvatarLabelLayout extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * All sizes are in pixels, converted once from dp: avatars are 20dp with a 2dp border, each
     * overlaps the previous by 6dp, and the whole row is capped at 202dp.
     */
    final int avatarSize;
    private final int borderWidth;
    private final int avatarOverlap;
    final int maxWidth;
    private Context context;
    FrameLayout avatarContainer;
    DmtTextView textView;
    /**
     * displayType, users and extraText are set by bindType before any other method reads them.
     */
    int displayType;
    List<RelationLabelUser> users;
    String extraText;
    /**
     * Text width left after the avatars, set by bindType before appendLabelText measures against
     * it.
     */
    int availableWidth;

    public AvatarLabelLayout(Context context) {
        this(context, (AttributeSet)null);
    }

    private AvatarLabelLayout(Context context, AttributeSet attrs) {
        this(context, (AttributeSet)null, 0);
    }

    private AvatarLabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.avatarSize = UnitUtils.dp2px(20.0D);
        this.borderWidth = UnitUtils.dp2px(2.0D);
        this.avatarOverlap = UnitUtils.dp2px(6.0D);
        this.maxWidth = UnitUtils.dp2px(202.0D);
        this.context = context;
        // initViews runs while displayType still holds its default of 0, so the first background
        // and text view follow type 0; bindType runs it again once the real type is known.
        this.initViews();
    }

    /**
     * Older label style: 12sp text. It differs from initLargeTextView only in text size.
     */
    private void initSmallTextView() {
        ChangeQuickRedirect redirect = changeRedirect;
        if(!PatchProxy.proxy(new Object[0], this, redirect, false, 56838).isSupported) {
            this.textView = new DmtTextView(this.getContext());
            this.textView.setTextSize(12.0F);
            this.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.textView.setTextColor(ContextCompat.getColor(this.context, 2131624118));
            this.textView.setSingleLine(true);
        }
    }

    /**
     * Newer label style: 13sp text, otherwise the same as initSmallTextView.
     */
    private void initLargeTextView() {
        ChangeQuickRedirect redirect = changeRedirect;
        if(!PatchProxy.proxy(new Object[0], this, redirect, false, 56841).isSupported) {
            this.textView = new DmtTextView(this.getContext());
            this.textView.setTextSize(13.0F);
            this.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.textView.setTextColor(ContextCompat.getColor(this.context, 2131624118));
            this.textView.setSingleLine(true);
        }
    }

    /**
     * Copies the avatar and uid of the first limit users into RelativeUserInfo entries for a
     * GroupedAvatars view; limit must not exceed users.size().
     */
    GroupedAvatars buildAvatars(List<RelationLabelUser> users, int limit) {
        ChangeQuickRedirect redirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{users, Integer.valueOf(limit)}, this, redirect, false, 56842);
        if(result.isSupported) {
            return (GroupedAvatars)result.result;
        } else {
            ArrayList list = new ArrayList(users.size());

            for(int i = 0; i < limit; ++i) {
                RelativeUserInfo userInfo = new RelativeUserInfo();
                userInfo.setAvatar(users.get(i).getAvatarLarger());
                userInfo.setUid(String.valueOf(users.get(i).getUid()));
                list.add(userInfo);
            }

            GroupedAvatars avatars = new GroupedAvatars(this.getContext());
            avatars.showAvatars(list);
            return avatars;
        }
    }

    /**
     * Each call replaces both avatarContainer and textView with new instances. Background and text
     * size come from whether FeedLabelStyle treats displayType as the new label style.
     */
    void initViews() {
        ChangeQuickRedirect redirect = changeRedirect;
        if(!PatchProxy.proxy(new Object[0], this, redirect, false, 56837).isSupported) {
            this.avatarContainer = new FrameLayout(this.getContext());
            if(FeedLabelStyle.shouldShowNewLabel(Integer.valueOf(this.displayType))) {
                this.setBackground(ContextCompat.getDrawable(this.getContext(), 2130838621));
                this.initLargeTextView();
            } else {
                this.setBackground(ContextCompat.getDrawable(this.getContext(), 2130838620));
                this.initSmallTextView();
            }

        }
    }

    /**
     * Reads the first count entries of users, so count must not exceed users.size(). Clearing
     * first lets bindType call it again for a new label without stacking old avatars.
     */
    void addAvatars(int count) {
        ChangeQuickRedirect redirect = changeRedirect;
        if(!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, redirect, false, 56843).isSupported) {
            this.avatarContainer.removeAllViews();

            // Added last to first so the first avatar is drawn on top of the overlapping ones
            for(int i = count - 1; i >= 0; --i) {
                RelationLabelUser user = this.users.get(i);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(this.avatarSize, this.avatarSize, Gravity.CENTER_VERTICAL);
                // Each avatar is shifted by 14dp (20 minus 6 overlap) after a 3dp start: index 0
                // at 3dp, 1 at 17dp, 2 at 31dp.
                param.leftMargin = UnitUtils.dp2px(3.0D) + (this.avatarSize - this.avatarOverlap) * i;
                FrameLayout container = this.avatarContainer;
                AvatarWithBorderView avatarView = this.getAvatarImageView(user);
                container.addView(avatarView, param);
            }

        }
    }

    /**
     * Scales the image inside the 20dp square and draws the border at borderWidth pixels. The
     * image is then loaded from the user's large avatar.
     */
    private AvatarWithBorderView getAvatarImageView(RelationLabelUser user) {
        ChangeQuickRedirect redirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, redirect, false, 56840);
        if(result.isSupported) {
            return (AvatarWithBorderView)result.result;
        } else {
            AvatarWithBorderView view = new AvatarWithBorderView(this.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setBorderColor(2131623976);
            view.setBorderWidthPx(this.borderWidth);
            RemoteImageLoader.load(view, user.getAvatarLarger());
            return view;
        }
    }

    /**
     * Joins the first count users' display names with "、", using the remark name over the
     * nickname. Returns whether any name was written. For example, users named A, (none), B give
     * "A、B".
     */
    boolean appendUserNames(StringBuilder builder, int count) {
        ChangeQuickRedirect redirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, Integer.valueOf(count)}, this, redirect, false, 56845);
        if(result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        } else {
            boolean hasName = false;

            for(int i = 0; i < count; ++i) {
                RelationLabelUser user = this.users.get(i);
                if(hasName) {
                    // The separator is appended before it is known whether this user has a name at
                    // all.
                    builder.append("、");
                }

                if(!TextUtils.isEmpty(user.getRemarkName())) {
                    hasName = true;
                    builder.append(user.getRemarkName());
                } else if(!TextUtils.isEmpty(user.getNickName())) {
                    hasName = true;
                    builder.append(user.getNickName());
                } else if(hasName) {
                    // No name to show, drop the separator added above
                    builder.deleteCharAt(builder.length() - 1);
                }
            }

            return hasName;
        }
    }

    /**
     * Appends a space-led suffix chosen by displayType to the names in builder. If names plus
     * suffix are wider than availableWidth, characters are cut from the end of the names and "..."
     * is added first. userCount is the label's full user count, not only the users shown.
     */
    void appendLabelText(Aweme aweme, StringBuilder builder, int userCount) {
        ChangeQuickRedirect redirect = changeRedirect;
        if(!PatchProxy.proxy(new Object[]{aweme, builder, Integer.valueOf(userCount)}, this, redirect, false, 56846).isSupported) {
            StringBuilder suffix = new StringBuilder();
            suffix.append(" ");
            // Types 2 and 15 show a count only when more than one user is on the label.
            if(this.displayType == 2 && userCount > 1) {
                suffix.append(this.context.getString(2131568539, new Object[]{Integer.valueOf(userCount)}));
            } else if(this.displayType == 15 && userCount > 1) {
                suffix.append(this.context.getString(2131568540, new Object[]{Integer.valueOf(userCount)}));
            } else if(this.displayType == 22) {
                if(aweme != null && aweme.getStatistics() != null) {
                    long diggCount = aweme.getStatistics().getDiggCount();
                    // With statistics, the digg count is shown when it exceeds the user count or
                    // is above 2. For example, 3 users and 3 diggs: 3>3 is false but 3>2 is true,
                    // so it is shown.
                    if(diggCount > (long)userCount || diggCount > 2L) {
                        suffix.append(this.context.getString(2131559157, new Object[]{CountFormatter.format(diggCount)}));
                    }
                } else if(userCount > 2) {
                    suffix.append(this.context.getString(2131559156, new Object[]{Integer.valueOf(userCount)}));
                }
            }

            // A non-empty extraText replaces the type's own trailing string. Types 2 and 22 share
            // one string, types 3 and 4 each have their own, and other types add none.
            if(!TextUtils.isEmpty(this.extraText)) {
                suffix.append(this.extraText);
            } else if(this.displayType != 2 && this.displayType != 22) {
                if(this.displayType == 3) {
                    suffix.append(this.context.getString(2131563139));
                } else if(this.displayType == 4) {
                    suffix.append(this.context.getString(2131560548));
                }
            } else {
                suffix.append(this.context.getString(2131562773));
            }

            // Measured with the text view's own Paint so widths match what the view draws;
            // textView must already be the instance made by initViews.
            Paint paint = this.textView.getPaint();
            float ellipsisWidth = paint.measureText("...");
            float namesWidth = paint.measureText(builder.toString());
            float suffixWidth = paint.measureText(suffix.toString());
            // Shorten the names and add an ellipsis until names and suffix fit the available width
            if(namesWidth + suffixWidth > (float)this.availableWidth) {
                // Room for "..." is reserved in the test. The loop also stops on an empty builder,
                // so a suffix wider than the available width leaves just "..." and the suffix.
                while(builder.length() > 0 && namesWidth + ellipsisWidth + suffixWidth > (float)this.availableWidth) {
                    int type = RichTextUtils.getEmojiType(builder.toString(), builder.length() - 1);
                    // A type of -1 or 1 removes one char and type 2 removes two, so a two-char
                    // emoji is not split in half.
                    if(type != -1 && type != 1) {
                        if(type == 2) {
                            builder.deleteCharAt(builder.length() - 1);
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    } else {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    namesWidth = paint.measureText(builder.toString());
                }

                // Half of a surrogate pair left at the end by the cut is removed too.
                if(builder.length() > 0 && Character.isHighSurrogate(builder.charAt(builder.length() - 1))) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                // Stops the text from ending in "、...".
                if(builder.toString().endsWith("、")) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                builder.append("...");
            }

            // The suffix is never shortened; only the names give up width.
            builder.append(suffix);
        }
    }

    /**
     * Shows a relation label: the avatars of its first users (at most three), then their names
     * and the label type's trailing text (the label's tab text when it has one), cut to fit
     * maxWidth.
     */
    public void bindType(Aweme aweme, RelationLabelNew label) {
        // A null label leaves the current views and text untouched.
        if (label == null) {
            return;
        }
        // A null type is treated as 0.
        this.displayType = label.getType() != null ? label.getType() : 0;
        // A null user list becomes empty so later size and isEmpty calls still work.
        this.users = label.getUserList() != null ? label.getUserList() : new ArrayList<RelationLabelUser>();
        this.extraText = label.getExtra() != null ? label.getExtra().getTabText() : null;
        // Cleared before initViews because that call builds new container and text views that are
        // added below.
        removeAllViews();
        initViews();
        // At most three avatars and names are shown, but the full user count is passed on for the
        // suffix.
        int count = Math.min(this.users.size(), 3);
        addAvatars(count);
        int avatarsWidth = 0;
        // With no users the avatar strip is not added and the text gets the whole maxWidth.
        if (count > 0) {
            addView(this.avatarContainer, getAvatarQueueParam());
            // Width of the strip: 3dp start, one full avatar, then 14dp per extra avatar. Three
            // users give 3+20+28 = 51dp, leaving 202-51 = 151dp for the text.
            avatarsWidth = UnitUtils.dp2px(3.0D) + this.avatarSize + (this.avatarSize - this.avatarOverlap) * (count - 1);
        }
        this.availableWidth = this.maxWidth - avatarsWidth;
        StringBuilder builder = new StringBuilder();
        appendUserNames(builder, count);
        appendLabelText(aweme, builder, this.users.size());
        this.textView.setText(builder.toString());
        addView(this.textView, getTextViewParam());
    }

    LayoutParams getAvatarQueueParam() {
        ChangeQuickRedirect redirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 56849);
        if(result.isSupported) {
            return (LayoutParams)result.result;
        } else {
            // Wraps the avatar strip and centres it in the row.
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER;
            return param;
        }
    }

    LayoutParams getTextViewParam() {
        ChangeQuickRedirect redirect = changeRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 56839);
        if(result.isSupported) {
            return (LayoutParams)result.result;
        } else {
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if(FeedLabelStyle.shouldShowNewLabel(Integer.valueOf(this.displayType))) {
                // In the new style the text starts 8dp in when there are no avatars and 4dp after
                // them, with 8dp on the right. The old style uses 2dp and 5dp.
                param.leftMargin = this.users.isEmpty()?UnitUtils.dp2px(8.0D):UnitUtils.dp2px(4.0D);
                param.rightMargin = UnitUtils.dp2px(8.0D);
            } else {
                param.leftMargin = UnitUtils.dp2px(2.0D);
                param.rightMargin = UnitUtils.dp2px(5.0D);
            }

            param.gravity = Gravity.CENTER_VERTICAL;
            return param;
        }
    }
}
