/*
 * Provides a FragmentManager lifecycle callback whose overrides all have empty bodies, so once
 * registered on a FragmentManager it receives each fragment event, from pre-attach through detach,
 * and does nothing with it.
 */
package com.ss.android.ugc.aweme.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class LogFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    }

    @Override
    public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    }

    public final void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    }

    public final void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    }

    @Override
    public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
    }

    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
    }

    /**
     * The fragment library calls this before the fragment's onAttach, whereas onFragmentAttached
     * comes after it; both are empty here.
     */
    public final void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    }

    public final void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    }

    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
    }

    public final void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
    }

    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
    }

    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
    }

    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle bundle) {
    }

    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
    }
}
