package com.ss.android.ugc.aweme.base.fragment;

import androidx.fragment.app.Fragment;

/** The base of the app's fragments. */
public class AmeBaseFragment extends Fragment {
    /** Whether the fragment still has a live view to update. */
    public boolean isViewValid() {
        return isAdded() && !isDetached() && getView() != null;
    }
}
