/*
 * Renders a feed item's labels as a row of child views. Remote label images come first, or a row
 * of styled text labels replaces them, and then, depending on the bind method, one relation,
 * dynamic or text label view follows. Each public bind method stores the item in aweme and calls
 * clearLabelViews to drop the text-style children. It then lets layoutLabelImages or
 * layoutTextVideoLabels reuse, restyle or trim children by index, appends any label view, and sets
 * its own visibility. Image children carry an Integer tag holding their label type, which
 * findImageViewByType reads later. Most methods begin with a PatchProxy check and return early
 * when the proxy reports the call as supported.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.ies.ConfigValueException;
import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.dmt.ui.toast.ToastBuilder;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventBuilder;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.base.utils.RichTextUtils;
import com.ss.android.ugc.aweme.base.utils.UnitUtils;
import com.ss.android.ugc.aweme.commercialize.utils.TextLabelUtils;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.experiment.FeedLabelStyle;
import com.ss.android.ugc.aweme.experiment.RelationLabelClickEnterExperiment;
import com.ss.android.ugc.aweme.experiment.ShowLikeTagToFamiliarExp;
import com.ss.android.ugc.aweme.experiment.ShowToastFirstEncounterFeedDiggFromFriends;
import com.ss.android.ugc.aweme.feed.ab.FriendVideoMoreExperiment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeLabelModel;
import com.ss.android.ugc.aweme.feed.model.AwemeTextLabelModel;
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel;
import com.ss.android.ugc.aweme.feed.model.RelationLabelHelper;
import com.ss.android.ugc.aweme.feed.model.RelationLabelNew;
import com.ss.android.ugc.aweme.feed.model.RelationLabelUser;
import com.ss.android.ugc.aweme.feed.ui.ImageAspectListener;
import com.ss.android.ugc.aweme.feed.widget.IconTagSpan;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.global.config.settings.SettingsReader;
import com.ss.android.ugc.aweme.keva.KevaPrefs;
import com.ss.android.ugc.aweme.utils.AwemeUtils;
import com.ss.android.ugc.aweme.views.DmtGradientDrawableTextView;
import com.ss.android.ugc.aweme.views.MentionTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局
 */

public class TagLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Default spacing and height in dp: 7 between neighbouring labels and 20 tall; getUrlTagParam
     * builds an equal instance on each call.
     */
    public static final LabelParam defaultParam = new LabelParam(7, 20);

    Context context;
    public Aweme aweme;
    public AvatarLabelLayout relationLabelGroup;
    /**
     * Entry source string. "homepage_hot" lets the type-3 label image load regardless of rate, and
     * "homepage_fresh" adds relation data to click reports and sets the default returned by
     * getRelationLabelType.
     */
    public String eventType;
    /**
     * Relation text label added by bindRelationLabelView; a non-null value gates the old-label
     * branches of getRelationLabelTag and getRelationLabelType.
     */
    public View labelView;
    private MentionTextView dynamicLabelView;
    /**
     * Text last shown by bindRelationLabelView, or empty when it added nothing; isFriendLabel
     * compares it with friendLabelTexts.
     */
    private String labelText;
    /**
     * Label types in this list are hidden by layoutLabelImages without loading their image.
     */
    private List<Integer> hiddenLabelTypes;

    /**
     * Stays -1 until setFeedFromPage stores a page.
     */
    public int feedFromPage = -1;
    /**
     * Side padding of 5dp applied to each text-video label.
     */
    private static final int horizontalPadding = UnitUtils.dp2px(5.0);

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Created here because layoutLabelImages calls contains on it during every image layout.
        hiddenLabelTypes = new ArrayList<>();
    }

    /**
     * Parses a color string such as "#FF0000" with Color.parseColor. A null or empty string, or
     * one parseColor rejects such as "red1", yields the fallback id unchanged.
     */
    private int parseColorOrDefault(String color, int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color, id}, this, changeQuickRedirect, false, 56964);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int colorInt = id;
        if (!TextUtils.isEmpty(color)) {
            try {
                colorInt = Color.parseColor(color);
            } catch (Exception e) {
                colorInt = id;
            }
        }
        return colorInt;
    }

 // 给TextView 添加style
    private TextView styleLabelView(TextView textView, AwemeTextLabelModel labelModel, ViewGroup.LayoutParams textParam) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, labelModel, textParam}, this, changeQuickRedirect, false, 56990);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        // applyLabel runs first, so the text, size, color, background and padding set below take
        // precedence for those properties.
        TextLabelUtils.applyLabel(textView, labelModel);
        // Stores the label type as an Integer tag, the same tag format used on image children.
        textView.setTag(Integer.valueOf(labelModel.getLabelType()));
        textView.setText(labelModel.getLabelName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UnitUtils.dp2px((double) 13.0F));
        // Falls back to -1, which as an ARGB int is opaque white 0xFFFFFFFF.
        textView.setTextColor(parseColorOrDefault(labelModel.getTextColor(), -1));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The rounded background uses the model's bgColor or the feed_mask_2 resource color, with
        // a 4dp corner radius.
        textView.setBackgroundDrawable(ActivityUtils.createRoundedDrawable(parseColorOrDefault(labelModel.getBgColor(), ContextCompat.getColor(context, R.color.feed_mask_2)), UnitUtils.dp2px((double) 4.0F)));
        textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        textView.setSingleLine();
        textView.setVisibility(VISIBLE);
        return textView;
    }


    /**
     * Returns the first RemoteImageView child whose tag equals type, or null. Every
     * RemoteImageView child needs an Integer tag, which loadLabelImage sets, because the cast
     * unboxes the tag for the comparison.
     */
    private RemoteImageView findImageViewByType(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 56971);
        if (proxyResult.isSupported) {
            return (RemoteImageView) proxyResult.result;
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            if (childView instanceof RemoteImageView && type == (Integer) childView.getTag()) {
                return (RemoteImageView)childView;
            }
        }

        return null;
    }

    /**
     * Hides the child without removing it, so later children keep their positions; an index past
     * the last child does nothing because getChildAt returns null.
     */
    private void hideChildAt(int index) {
        View child = getChildAt(index);
        if (child != null) {
            child.setVisibility(GONE);
        }
    }

    /**
     * Removes children from index from up to, but not including, end. It works from the highest
     * index down so each removal leaves the lower indices valid: for from=2 and end=5 it removes
     * index 4, then 3, then 2. Nothing happens when from >= end.
     */
    private void removeChildrenInRange(int from, int end) {
        if (PatchProxy.proxy(new Object[]{from, end}, this, changeQuickRedirect, false, 56989).isSupported) {
            return;
        }
        if (from < end) {
            final int count = end - from;
            for (int i = count - 1; i >= 0; i--) {
                removeView(getChildAt(from+i));
            }
        }
    }

    // 首次遇到好友点赞标签时弹出提示
    public static void showFirstEncounterToast(Context context, int labelType, List<RelationLabelUser> labels) {
        if (PatchProxy.proxy(new Object[]{context, labelType, labels}, null, changeQuickRedirect, true, 56985).isSupported) {
            return;
        }
        // Only label type 2 with a non-null context and the experiment value true gets past this
        // check.
        if (context != null && labelType == 2 && ABTestManager.getInstance().getBooleanValue(ShowToastFirstEncounterFeedDiggFromFriends.class, true, "show_toast_first_encounter_feed_digg_from_friends", 31744, false)) {
            // The preference flag defaults to true and is set to false once the toast shows, so
            // the toast appears at most once for these stored preferences.
            if (KevaPrefs.getSharedPreferences(AppContextManager.INSTANCE.getApplicationContext(), "MainTabPreferences", 0).getBoolean("is_first_click_relation_label_feed_digg_or_forward_by_friends", true)) {
                for (RelationLabelUser user : labels) {
                    // The first user whose follow status is 1, 2 or 4 triggers the toast, the
                    // event and the flag update. The break stops the loop there, so several such
                    // users still produce one toast, and an empty list produces none.
                    if (user.getFollowStatus() == 1 || user.getFollowStatus() == 2 || user.getFollowStatus() == 4) {
                        ToastBuilder.makeText(context, R.string.like_privacy_toast_show).show();
                        EventLogger.logEvent("like_privacy_toast_show", EventBuilder.newBuilder().appendParam("enter_from", "homepage_hot").params);
                        KevaPrefs.getSharedPreferences(AppContextManager.INSTANCE.getApplicationContext(), "MainTabPreferences", 0).edit().putBoolean("is_first_click_relation_label_feed_digg_or_forward_by_friends", false).apply();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lays text-video labels out as text children, reusing the child at each index. A missing
     * child is appended, a TextView child is restyled in place, and any other view there is
     * replaced by a new DmtTextView. Children past the label count are removed first, and a null
     * aweme or label list removes every child.
     */
    private void layoutTextVideoLabels(Aweme aweme, LabelParam param){
        if (PatchProxy.proxy(new Object[]{aweme, param}, this, changeQuickRedirect, false, 56999).isSupported) {
            return;
        }
        if(aweme != null && aweme.getTextVideoLabels() != null){

            removeChildrenInRange(aweme.getTextVideoLabels().size(), getChildCount());
            for (int i = 0; i < aweme.getTextVideoLabels().size(); i++) {
                TextView textView;
                LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) UIUtils.dip2Px(context, param.height));
                // The first label sits flush left; later ones are spaced by param.marginStart dp,
                // for example 7dp with defaultParam.
                if (i == 0) {
                    textParam.leftMargin = (int) UIUtils.dip2Px(context, 0);
                } else {
                    textParam.leftMargin = (int) UIUtils.dip2Px(context, param.marginStart);
                }

                textParam.rightMargin = (int) UIUtils.dip2Px(context, 100);
                AwemeTextLabelModel labelModel = aweme.getTextVideoLabels().get(i);
                // A null model leaves whatever child sits at index i untouched.
                if (labelModel != null) {
                    View view = getChildAt(i);
                    if (view == null) {
                        textView = new DmtTextView(getContext());
                        addView(textView, -1, textParam);
                        textView = styleLabelView(textView, labelModel, textParam);
                    } else if (view instanceof TextView) {
                        textView = styleLabelView((TextView)getChildAt(i), labelModel, textParam);
                    } else {
                        removeView(view);
                        textView = new DmtTextView(getContext());
                        addView(textView, i, textParam);
                        textView = styleLabelView(textView, labelModel, textParam);
                    }
                }
            }
        }else{
            removeChildrenInRange(0, getChildCount());
        }
    }

    /**
     * Lays out label images by reusing the child at index i for labels[i]. Null labels remove
     * every child; otherwise children past labels.size() are trimmed first. A null or hidden label
     * hides the existing child at its index instead of removing it, keeping later positions in
     * place.
     */
    private void layoutLabelImages(List<AwemeLabelModel> labels, LabelParam param) {
        if (PatchProxy.proxy(new Object[]{labels, param}, this, changeQuickRedirect, false, 56991).isSupported) {
            return;
        }

        if (labels == null) {
            removeChildrenInRange(0, getChildCount());
            return;
        }
        removeChildrenInRange(labels.size(), getChildCount());
        for (int i = 0; i < labels.size(); i++) {
            final AwemeLabelModel label = labels.get(i);
            if (label == null || hiddenLabelTypes.contains(label.getLabelType())) {
                hideChildAt(i);
                continue;
            }
            // Label type 100 is shown only when the settings value equals 1; a
            // ConfigValueException counts as the value being off.
            if (label.getLabelType() == 100) {
                // 根据配置决定是否显示来自多闪的tag
                boolean showFromDuoshan;
                try {
                    showFromDuoshan = SettingsReader.get().getShowFromDuoshanLabel() == 1;
                } catch (ConfigValueException e) {
                    showFromDuoshan = false;
                }
                if (!showFromDuoshan) {
                    hideChildAt(i);
                    continue;
                }
            }
            // Height comes from param.height in dp; for example, 20dp becomes 40px at a density of
            // 2.
            LayoutParams imageParam = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) UIUtils.dip2Px(context, param.height));
            if (i == 0) {
                imageParam.leftMargin = (int) UIUtils.dip2Px(context, 0);
            } else {
                imageParam.leftMargin = (int) UIUtils.dip2Px(context, param.marginStart);
            }
            View view = getChildAt(i);
            if (label != null) {
                if (view == null) {
                    view = new RemoteImageView(context);
                    addView(view, -1, imageParam);
                } else {
                    // A reused child takes the new margins through setLayoutParams, so a changed
                    // param or position takes effect.
                    view.setLayoutParams(imageParam);
                }
                // A reused RemoteImageView is made visible and opaque again, since an earlier bind
                // may have hidden or faded it. A child of another kind is swapped for a new
                // RemoteImageView at index i, and that replacement then loads the label image.
                if (view instanceof RemoteImageView) {
                    view.setVisibility(VISIBLE);
                    view.setAlpha(1.0f);
                    loadLabelImage((RemoteImageView)view, label.getUrlModels(), label
                            .getLabelType());
                } else {
                    removeView(view);
                    view = new RemoteImageView(context);
                    addView(view, i, imageParam);
                    loadLabelImage((RemoteImageView) view, label.getUrlModels(), label
                            .getLabelType());
                }
                // Only type-14 images get a click listener. Other images have any earlier listener
                // cleared, since the view may be reused from a previous bind.
                if (label.getLabelType() == 14) {
                    view.setOnClickListener(new ExcludeTagClickListener(TagLayout.this));
                } else {
                    view.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Tags the image with its label type, which findImageViewByType and getPrivateTag read. Type 3
     * goes through the follow-button path and every other type goes through the general path.
     */
    private void loadLabelImage(RemoteImageView imageView, UrlModel urlModels, int labelType) {
        if (!PatchProxy.proxy(new Object[]{imageView, urlModels, labelType}, this, changeQuickRedirect, false, 56984).isSupported) {
            imageView.setTag(labelType);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (labelType == 3) {
                onLoadFollowButtonImage(urlModels, labelType, imageView);
            } else {
                onLoadOtherLabelImages(urlModels, labelType, imageView);
            }
        }
    }

    /**
     * Besides loading the image with an ImageAspectListener, this makes the whole TagLayout
     * visible.
     */
    private void onLoadOtherLabelImages(UrlModel urlModels, int labelType, RemoteImageView
            imageView) {
        if (!PatchProxy.proxy(new Object[]{urlModels, labelType, imageView}, this, changeQuickRedirect, false, 56987).isSupported) {
            RemoteImageLoader.load(imageView, urlModels, new ImageAspectListener
                    (imageView, context));
            setVisibility(VISIBLE);
        }
    }

    private void onLoadFollowButtonImage(UrlModel urlModels, int labelType, RemoteImageView
            imageView) {
        if (!PatchProxy.proxy(new Object[]{urlModels, labelType, imageView}, this, changeQuickRedirect, false, 56994).isSupported) {
            // Operator precedence groups this as (aweme != null && rate == 0) || eventType equals
            // "homepage_hot". An item with rate 3 therefore still loads on "homepage_hot", but on
            // any other event type it needs rate 0.
            if (aweme != null && aweme.getRate() == 0 || RichTextUtils.isEqualOrBothEmpty
                    (eventType, "homepage_hot")) {
                RemoteImageLoader.load(imageView, urlModels, new ImageAspectListener(imageView,
                        context));
            } else {
                // hide the label image
                imageView.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns new params on each call, with content width and parent height, so callers can set
     * margins and gravity without affecting other views.
     */
    private LinearLayout.LayoutParams createLabelParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56963);
        if (proxyResult.isSupported) {
            return (LayoutParams) proxyResult.result;
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Removes the relation, dynamic and text label views and the layout's own click listener.
     * Image and text-video children stay for the layout methods to reuse. The fields keep their
     * references, so the avatar group and dynamic view can be added again later.
     */
    private void clearLabelViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57003).isSupported) {
            if (labelView != null) {
                removeView(labelView);
            }
            if (dynamicLabelView != null) {
                removeView(dynamicLabelView);
            }
            if (relationLabelGroup != null){
                removeView(relationLabelGroup);
            }
            setOnClickListener(null);
        }

    }

    /**
     * Looks for image children tagged 1, then 11, then 14, and returns the first one found, or
     * null.
     */
    private RemoteImageView getPrivateTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56966);
        if (proxyResult.isSupported) {
            return (RemoteImageView) proxyResult.result;
        }
        RemoteImageView privateTag = findImageViewByType(1);
        if (privateTag == null) {
            privateTag = findImageViewByType(11);
        }
        if (privateTag == null) {
            privateTag = findImageViewByType(14);
        }
        return privateTag;
    }

    private LabelParam getUrlTagParam() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56976);
        if (proxyResult.isSupported) {
            return (LabelParam) proxyResult.result;
        }
        return new LabelParam(7,20);
    }

    /**
     * Binds the item's video label images, then appends the shared avatar relation group when the
     * feed relation label has a type and a non-empty user list. Type 22 also needs
     * ShowLikeTagToFamiliarExp to be open. The group's click listener depends on the type. The
     * layout is made visible even with no children, and aweme must be non-null.
     */
    public final void bindRelationLabel(final Aweme aweme, final TagLayout.ClickCallback clickCallback) {
        if (PatchProxy.proxy(new Object[]{aweme, clickCallback}, this, changeQuickRedirect, false, 56993).isSupported) {
            return;
        }
        this.aweme = aweme;
        clearLabelViews();
        this.layoutLabelImages(aweme.getVideoLabels(), this.getUrlTagParam());
        boolean hasLabelImages = this.getChildCount() > 0;
        LayoutParams labelParams = this.createLabelParams();
        // A 6dp gap separates the relation group from any image children; with none, it sits flush
        // left.
        labelParams.leftMargin = hasLabelImages ? UnitUtils.dp2px(6.0D) : 0;
        RelationLabelNew labelNew = aweme.getFeedRelationLabel();
        if (!PatchProxy.proxy(new Object[]{labelNew, labelParams, clickCallback}, this, changeQuickRedirect, false, 56974).isSupported) {
            if (labelNew != null && labelNew.getType() != null) {
                final int labelType = labelNew.getType();
                if ((labelType != 22 || ShowLikeTagToFamiliarExp.isExpOpen())) {
                    final List<RelationLabelUser> userList = labelNew.getUserList();
                    if (!CollectionUtils.isEmpty(userList)) {
                        // The avatar group and its touch listener are created once and reused
                        // across binds. clearLabelViews already detached the group, so it can be
                        // added again below.
                        if (this.relationLabelGroup == null) {
                            this.relationLabelGroup = new AvatarLabelLayout(this.getContext());
                            this.relationLabelGroup.setOnTouchListener(new TagLayoutTouchListener(TagLayout.this));
                        }

                        this.relationLabelGroup.bindType(this.aweme, labelNew);
                        switch (labelType) {
                            case 2:
                            case 22:
                                // A single user goes to the one-user listener for type 2, or for
                                // type 22 when the digg count is exactly 1. For example, type 22
                                // with one user but 5 diggs uses the list listener.
                                if (userList.size() == 1 && (labelType == 2 || this.aweme.getStatistics().getDiggCount() == 1L)) {
                                    final RelationLabelUser user = userList.get(0);
                                    this.setOnClickListener(null);
                                    this.relationLabelGroup.setOnClickListener(new TagLayoutLikeClickListener(TagLayout.this, userList, labelType, user));
                                } else {
                                    this.setOnClickListener(null);
                                    this.relationLabelGroup.setOnClickListener(new TagLayoutDiggListClickListener(TagLayout.this, userList, clickCallback, labelType));
                                }
                                break;
                            case 3:
                            case 4:
                                this.setOnClickListener(null);
                                this.relationLabelGroup.setOnClickListener(new TagLayoutCommentClickListener(TagLayout.this, userList, labelType, clickCallback));
                                break;
                            case 15:
                                this.setOnClickListener(null);
                                this.relationLabelGroup.setOnClickListener(new TagLayoutFriendFollowClickListener(TagLayout.this, userList));
                                break;
                            // Type 5 and any unlisted type clear a listener left on the reused
                            // group by an earlier bind.
                            case 5:
                            default:
                                this.relationLabelGroup.setOnClickListener(null);
                                break;
                        }

                        this.addView(this.relationLabelGroup, labelParams);
                    }
                }
            }

        }
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Passing null to layoutLabelImages removes every child, so the dynamic label is the only
     * child. The layout is made visible even when the label is invalid and nothing is added.
     */
    public final void bindDynamicLabel(Aweme aweme, String dynamicString, TagLayout.LabelParam param, ClickCallback clickCallback) {
        if (!PatchProxy.proxy(new Object[]{aweme, dynamicString, param, clickCallback}, this, changeQuickRedirect, false, 57002).isSupported) {
            this.aweme = aweme;
            this.clearLabelViews();
            this.layoutLabelImages(null, param);
            RelationDynamicLabel labelModel = new RelationDynamicLabel();
            labelModel.setLabelInfo(dynamicString);
            this.showDynamicLabel(labelModel, clickCallback);
            this.setVisibility(VISIBLE);
        }
    }

    private void showDynamicLabel(RelationDynamicLabel labelModel, final TagLayout.ClickCallback clickCallback) {
       if (!PatchProxy.proxy(new Object[]{labelModel, clickCallback}, this, changeQuickRedirect, false, 56978).isSupported) {
            // Only a valid label is shown; the text view is built on first use and reused
            // afterwards.
            if (labelModel.isValid()) {
               if (this.dynamicLabelView == null) {
                   this.dynamicLabelView = this.buildDynamicLabelTextView();
               }

               final SpannableString text = RichTextUtils.highlightPositions(this.context, " [r]", null);
                final IconTagSpan span = new IconTagSpan(this.context, R.color.white, labelModel.getLabelInfo(), 2130838655);
                // The span covers indices 1 to 4 of " [r]", the "[r]" part, and puts an
                // IconTagSpan built from the label info there; the leading space stays plain.
                text.setSpan(span, 1, 4, 17);

               this.dynamicLabelView.setText(text);
               LinearLayout.LayoutParams labelParams = this.createLabelParams();
               labelParams.gravity = Gravity.CENTER_VERTICAL;
               // The listener is set on the whole layout, not on the text view. It passes the
               // clicked view's id to the callback with a null payload.
               this.setOnClickListener(new OnClickListener() {
                   public final void onClick(View v) {
                       if (clickCallback != null) {
                           clickCallback.onAction(v.getId(), null);
                       }

                   }
               });
               this.addView(this.dynamicLabelView, labelParams);
           }
        }
    }

    private MentionTextView buildDynamicLabelTextView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56970);
        if (proxyResult.isSupported) {
            return (MentionTextView) proxyResult.result;
        }
        MentionTextView textView = new MentionTextView(this.context);
        // setTextSize(float) uses scaled sp units, unlike the pixel size used for text-video
        // labels.
        textView.setTextSize(12.0F);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Binds only image labels with the default spacing, and hides the layout when no child views
     * remain, for example with a null list.
     */
    public final void bindVideoLabels(Aweme aweme, List<AwemeLabelModel> labels) {
        if (!PatchProxy.proxy(new Object[]{aweme, labels}, this, changeQuickRedirect, false, 56992).isSupported) {
            this.aweme = aweme;
            clearLabelViews();
            layoutLabelImages(labels, getUrlTagParam());
            setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Unlike bindVideoLabels, this takes the caller's spacing and appends the relation text label
     * after the images. aweme must be non-null because its relation label is read.
     */
    public final void bindLabels(Aweme aweme, List<AwemeLabelModel> labels, LabelParam param) {
        if (!PatchProxy.proxy(new Object[]{aweme, labels, param}, this, changeQuickRedirect, false, 56973).isSupported) {
            this.aweme = aweme;
            clearLabelViews();
            layoutLabelImages(labels, param);
            bindRelationLabelView(aweme.getRelationLabel());
            setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Builds and appends labelView for a valid relation label and sets labelText to the shown
     * text. labelText becomes empty when the label is null or invalid, or when it is skipped for
     * an unfollowed author.
     */
    private void bindRelationLabelView(final RelationDynamicLabel labelModel) {
        if (!PatchProxy.proxy(new Object[]{labelModel}, this, changeQuickRedirect, false, 56995).isSupported) {
            if (labelModel!= null && labelModel.isValid()) {
                if (this.aweme != null && this.aweme.getAuthor() != null
                    && this.aweme.getAuthor().getFollowStatus() == 0 && labelModel.getType() == 0) {
                    // 如果是作者信息，但是别人没有关注他，那么不显示他的标签
                    labelText = "";
                    return;
                }
                labelView = buildLabelTextView(labelModel);
                String nickname = RichTextUtils.filter(labelModel.getNickname());
                String text = labelModel.getLabelInfo();
                // Image children are counted before labelView is added, so the 6dp gap appears
                // only when images come before it.
                boolean hasImages = getChildCount() > 0;
                // For type 5 under the click-enter experiment, or for a label with no nickname,
                // only the label text is shown, truncated at 15 with an ellipsis.
                if (labelModel.getType() == 5 && ABTestManager.getInstance().getBooleanValue(RelationLabelClickEnterExperiment
                        .class, true, "relation_label_click_enter", 31744, false)) {
                    labelText = RichTextUtils.truncate(text, 15, "…");
                } else if (TextUtils.isEmpty(nickname)) {
                    labelText = RichTextUtils.truncate(text, 15, "…");
                } else {
                    // Otherwise the nickname gets the budget left after the label text. If
                    // measureLength returns 6, "@" plus the nickname is ellipsized to ceil(15 - 6)
                    // = 9, and a space is added unless the result is empty.
                    String name = RichTextUtils.ellipsize("@" + nickname,
                            (int) Math.ceil(15.0F - RichTextUtils.measureLength(text)));
                    if (!TextUtils.isEmpty(name)) {
                        name = name + " ";
                    }
                    labelText = name + text;
                }
                // These two texts are logged at level 4 with the author's follow status, or with
                // "unknown" when there is no author.
                if (TextUtils.equals(labelText, "你的关注") || TextUtils.equals(labelText, "你关注的明星")) {
                    Object followStatus;
                    if (aweme != null && aweme.getAuthor() != null) {
                        followStatus = aweme.getAuthor().getFollowStatus();
                    } else {
                        followStatus = "unknown";
                    }
                    ExceptionReporter.log(4, "TagLayout", "show follow tag：" + labelText + ", FollowStatus is :" + followStatus);
                }
                // Only these view types receive labelText; any other view built by
                // buildLabelTextView is added without it.
                if (labelView instanceof HollowTextView) {
                    ((HollowTextView) labelView).setText(labelText);
                } else if (labelView instanceof SimpleTagView) {
                  ((SimpleTagView) labelView).setText(labelText);
              } else if (labelView instanceof TagTextView) {
                  ((TagTextView) labelView).setText(labelText);
              } else if (labelView instanceof ExpandableTagView) {
                  ((ExpandableTagView) labelView).setText(labelText);
              } else if (labelView instanceof DmtGradientDrawableTextView) {
                  ((DmtGradientDrawableTextView) labelView).setText(labelText);
              }
                LinearLayout.LayoutParams labelParams = createLabelParams();
                labelParams.leftMargin = hasImages ? UnitUtils.dp2px(6) : 0;
                // The no-op listener makes the label clickable, so taps on it are consumed there
                // rather than reaching the layout's listener. The touch listener returns false, so
                // normal touch handling continues.
                labelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                labelView.setOnTouchListener(new OnTouchListener() {
                    @Override public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                addView(labelView, labelParams);
            } else {
                labelText = "";
            }
        }
    }

    /**
     * Picks the view by the first matching rule: type 5 under the click-enter experiment, then a
     * friend label under the friend experiment, then the new feed style, then show type 1.
     * Otherwise it falls back to a hollow text view with all four corners rounded.
     */
    private View buildLabelTextView(RelationDynamicLabel labelModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{labelModel}, this, changeQuickRedirect, false, 56997);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        if (labelModel.getType() == 5 && ABTestManager.getInstance().getBooleanValue(RelationLabelClickEnterExperiment
                .class, true, "relation_label_click_enter", 31744, false)) {
            return new SimpleTagView(getContext());
        }

        // Here friendLabelTexts is matched against the raw label info, while isFriendLabel matches
        // the final labelText.
        if (FriendVideoMoreExperiment.isExpOpen() && TagLayout.friendLabelTexts.contains(labelModel.getLabelInfo())) {
            return new ExpandableTagView(getContext());
        }
        if (FeedLabelStyle.shouldShowNewLabel(aweme)) {
            return new TagTextView(getContext());
        }
        if (labelModel.getShowType() == 1) {
            // Inflated with attachToRoot false, so bindRelationLabelView adds it with its own
            // params.
            return LayoutInflater.from(getContext()).inflate(R.layout.relation_label_top_agency_layout, this, false);
        }

        // 镂空标签
        HollowTextView.Options options = new HollowTextView.Options();
        options.textSize = UnitUtils.dp2px(13);
        options.color = ContextCompat.getColor(context, R.color.feed_mask_1);
        options.cornerRadius = UnitUtils.dp2px(4);
        options.roundBottomLeft = true;
        options.roundTopRight = true;
        options.roundBottomRight = true;
        options.roundTopLeft = true;
        HollowTextView tv = new HollowTextView(getContext(), options);
        tv.setPadding(UnitUtils.dp2px(6), 0,
               UnitUtils.dp2px(5.5), 0);
        return tv;
    }

    /**
     * Text-video labels take precedence: when the item has any, the image list is ignored. aweme
     * must be non-null.
     */
    public final void bindLabelsOrTextVideo(Aweme aweme, List<AwemeLabelModel> labels, LabelParam param) {
        if (!PatchProxy.proxy(new Object[]{aweme, labels, param}, this, changeQuickRedirect, false, 56980).isSupported) {
            this.aweme = aweme;
            this.clearLabelViews();
            if (aweme.getTextVideoLabels() != null && aweme.getTextVideoLabels().size() > 0) {
                this.layoutTextVideoLabels(aweme, param);
            } else {
                this.layoutLabelImages(labels, param);
            }

            this.setVisibility(this.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Has an effect only when labelView is the expandable type; that view then gets the listener
     * and expands with btnText.
     */
    public final void setLabelClickListener(String btnText, OnClickListener l) {
        if (!PatchProxy.proxy(new Object[]{btnText, l}, this, changeQuickRedirect, false, 57004).isSupported) {
            if (labelView instanceof ExpandableTagView) {
                labelView.setOnClickListener(l);
                ((ExpandableTagView) labelView).expandWithText(btnText);
            }
        }
    }

    /**
     * Logs a click_label event built from eventType and the current aweme, which must be set. A
     * "comment" tag also reads user, so user must then be non-null; is_follow is 1 for any follow
     * status other than 0.
     */
    void reportLabelClick(String labelTag, RelationLabelUser user){
        if (!PatchProxy.proxy(new Object[]{labelTag, user}, this, changeQuickRedirect, false, 57001).isSupported) {
            EventBuilder eb = EventBuilder.newBuilder()
                    .appendParam("enter_from", eventType)
                    .appendParam("group_id", aweme.getAid())
                    .appendParam("author_id", aweme.getAuthorUid())
                    .appendParam("label_type", labelTag)
                    .appendParam("label_tag", "content_tag");

            if (TextUtils.equals(labelTag, "comment")) {
                eb.appendParam("is_follow", user.getFollowStatus() == 0 ? 0 : 1);
                eb.appendParam("comment_user_id", user.getUid());
            }
            // Only on "homepage_fresh" is the feed relation label's tab text added, and only when
            // the label and its extra exist.
            if (TextUtils.equals(eventType, "homepage_fresh")) {
                if (aweme.getFeedRelationLabel() != null && aweme.getFeedRelationLabel().getExtra() != null) {
                    eb.appendParam("relation_label", aweme.getFeedRelationLabel().getExtra().getTabText());
                }
            }
            EventLogger.logEvent("click_label", eb.params);
        }
    }

    /**
     * Label texts treated as friend labels; the list is static, so every instance shares it.
     */
    public static ArrayList<String> friendLabelTexts = new ArrayList<String>() {
        {
            add("好友视频");
            add("你的好友");
        }
    };

    public final boolean isFriendLabel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56969);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return friendLabelTexts.contains(labelText);
    }

    /**
     * Hides and removes only the first match from getPrivateTag; a private image of another type
     * stays.
     */
    public final void hidePrivateTag() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56988).isSupported) {
            RemoteImageView it = getPrivateTag();
            if (it != null) {
                it.setVisibility(GONE);
                removeView(it);
            }
        }
    }

    /**
     * Keeps at most one label: the first whose type is not 100. A null list, or one where every
     * type is 100, passes an empty list, so every image child is removed unless the item has
     * text-video labels.
     */
    public final void bindFirstNonCommentLabel(Aweme aweme, List<AwemeLabelModel> labels, LabelParam param) {
        if (!PatchProxy.proxy(new Object[]{aweme, labels, param}, this, changeQuickRedirect, false, 57000).isSupported) {
            List arrayList = new ArrayList();
            if (labels != null) {
                for (int i = 0; i < labels.size(); ++i) {
                    if (labels.get(i).getLabelType() != 100) {
                        arrayList.add(labels.get(i));
                        break;
                    }
                }
            }

            bindLabelsOrTextVideo(aweme, arrayList, param);
        }
    }

    /**
     * Maps the old relation label type to a tag string when labelView exists. The feed relation
     * label then overrides it with "content_tag" for types 2, 3, 4 and 22 when the avatar group
     * exists. For example, old type 5 gives "relation_tag" unless a new type-3 label overrides it;
     * other cases give an empty string.
     */
    public String getRelationLabelTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56972);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String s = "";

        if ((aweme != null) && (aweme.getRelationLabel() != null) && aweme.getRelationLabel().isValid() && labelView != null){
            int labelType = aweme.getRelationLabel().getType();

            if (labelType == 0) {
                s = "identity_tag";
            } else if ((labelType == 16) || (labelType == 22) || (labelType == 2) || (labelType == 3) || (labelType == 4)) {
                s = "content_tag";
            } else if (labelType == 5) {
                s = "relation_tag";
            }
        }

        if (RelationLabelHelper.hasNewRelationLabel(aweme) && null != relationLabelGroup) {
            int t = aweme.getFeedRelationLabel().getType();
            if (t == 2 || t == 4 || t == 3 || t == 22) {
                s = "content_tag";
            }
        }

        return s;
    }

    /**
     * Starts from "fresh_relation_label" on "homepage_fresh", otherwise from empty. Old relation
     * types then replace it, and the new feed label replaces that in turn, so the new label wins
     * when both match. Old type 0 maps to "friend" only when AwemeUtils reports the author as a
     * friend.
     */
    public String getRelationLabelType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56983);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String s = "";

        if (TextUtils.equals(this.eventType, "homepage_fresh"))
            s = "fresh_relation_label";
        if ((aweme != null) && (aweme.getRelationLabel() != null) && aweme.getRelationLabel().isValid() && labelView != null) {
            if ((aweme.getRelationLabel().getType() == 2) || (aweme.getRelationLabel().getType() == 22))
                s = "like";
            else if (aweme.getRelationLabel().getType() == 4)
                s = "comment";
            else if (aweme.getRelationLabel().getType() == 3)
                s = "repost";
            else if ((aweme.getRelationLabel().getType() == 0) && (AwemeUtils.isFriend(aweme.getAuthor())))
                s = "friend";
            else if (aweme.getRelationLabel().getType() == 16)
                s = "nearby";
        }

        if (RelationLabelHelper.hasNewRelationLabel(aweme)) {
            if (null != relationLabelGroup) {
                if ((aweme.getFeedRelationLabel().getType() == 2) ||
                        (aweme.getFeedRelationLabel().getType() == 22))
                    s = "like";
                else if (aweme.getFeedRelationLabel().getType() == 4)
                    s = "comment";
                else if (aweme.getFeedRelationLabel().getType() == 3)
                    s = "repost";
                else if (aweme.getFeedRelationLabel().getType() == 15)
                    s = "friend_follow";
            }
        }
        return s;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFeedFromPage(int page) {
        this.feedFromPage = page;
    }

    /**
     * Receives the clicked view id and an optional payload; the dynamic label passes null.
     */
    public interface ClickCallback {
        void onAction(int actionId, Object obj);
    }

    /**
     * Spacing and height in dp, which the layout methods convert to pixels with dip2Px.
     */
    public static final class LabelParam {
        public final int marginStart;
        public final int height;

        public LabelParam(int marginStart, int height) {
            this.marginStart = marginStart;
            this.height = height;
        }
    }
}
