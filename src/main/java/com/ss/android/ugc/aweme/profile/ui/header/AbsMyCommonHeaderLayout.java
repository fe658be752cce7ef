package com.ss.android.ugc.aweme.profile.ui.header;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

/**
 * The header of my own profile page: the signed-in user's header, the edit button and, while the
 * profile has no signature, the add-profile prompt (both open the profile editor). Signed out, it
 * shows only that nobody is signed in.
 */
public class AbsMyCommonHeaderLayout extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    User user;

    public AbsMyCommonHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.profile_edit).setOnClickListener(new AbsMyCommonHeaderLayout$4(this));
        findViewById(R.id.profile_add_prompt).setOnClickListener(new AddProfileClickListener(this));
    }

    /** The activity the header shows in. */
    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Shows [user]'s header, or the signed-out text when null. */
    public void bind(User user) {
        this.user = user;
        findViewById(R.id.profile_signed_out).setVisibility(user == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.profile_edit).setVisibility(user == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.profile_add_prompt).setVisibility(
                user != null && TextUtils.isEmpty(user.getSignature()) ? View.VISIBLE : View.GONE);
        if (user == null) {
            findViewById(R.id.profile_header).setVisibility(View.GONE);
        } else {
            UserProfileActivity.bindHeader(this, user);
        }
    }
}
