package com.ss.android.ugc.aweme.profile.ui.header;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.main.GuideSettings;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity;

import java.util.List;

/**
 * The header of my own profile page: the signed-in user's header, the edit button and, while the
 * profile has no signature, the add-profile prompt (both open the profile editor), and once, while
 * the user has no city and the server turns the location guide on, the guide asking to use the
 * device's location for the city. Signed out, it shows only that nobody is signed in.
 */
public class AbsMyCommonHeaderLayout extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    User user;
    final ProfileUpdater profileUpdater = new ProfileUpdater();
    private final GuideSettings locationGuide = new GuideSettings("profile_location_guide");
    private boolean locationGuideShown;

    public AbsMyCommonHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.profile_edit).setOnClickListener(new EditProfileClickListener(this));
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
            if (!locationGuideShown && TextUtils.isEmpty(user.getCity()) && locationGuide.shouldShow()) {
                locationGuideShown = true;
                new AlertDialog.Builder(getActivity()).setMessage(R.string.profile_location_guide)
                        .setPositiveButton(R.string.profile_location_allow, new LocationAllowClickListener(this, locationGuide))
                        .setNegativeButton(R.string.profile_location_deny, new LocationDenyClickListener(locationGuide))
                        .show();
            }
        }
    }

    /** With the permission granted, takes the city of the device's last known place and saves it. */
    void updateLocation(boolean granted) {
        if (!granted || user == null) {
            return;
        }
        try {
            LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                last = last != null ? last : manager.getLastKnownLocation(provider);
            }
            if (last == null) {
                return;
            }
            List<Address> addresses = new Geocoder(getContext()).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && !TextUtils.isEmpty(addresses.get(0).getLocality())) {
                user.setCity(addresses.get(0).getLocality());
                profileUpdater.update(user);
            }
        } catch (Exception e) {
            // No place or no geocoder: the city stays as it is.
        }
    }
}
