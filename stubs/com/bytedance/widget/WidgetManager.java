/*
 * Stand-in for the UI-widget library com.bytedance.widget (not served by the registry): loads
 * widgets into container views of a fragment's view and passes that view's lifecycle on to
 * them; a widget loaded late is first brought up to the view's current state. Results of
 * activities a widget starts go back to it, or after the host is rebuilt to the widget of its
 * class loaded again.
 */
package com.bytedance.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

public final class WidgetManager {
    private final Fragment fragment;
    private final View root;
    private final List<Widget> widgets = new ArrayList<>();

    private WidgetManager(Fragment fragment, View root) {
        this.fragment = fragment;
        this.root = root;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            for (Widget widget : new ArrayList<>(widgets)) {
                widget.dispatchLifecycle(event);
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                widgets.clear();
            }
        });
    }

    public static WidgetManager from(Fragment fragment, View root) {
        return new WidgetManager(fragment, root);
    }

    public WidgetManager load(int containerId, Widget widget) {
        return load(containerId, widget, true);
    }

    /** Loads the widget into the view with the id; async is the library's inflate-later flag (inflating is done at once). */
    public WidgetManager load(int containerId, Widget widget, boolean async) {
        View container = root == null ? null : root.findViewById(containerId);
        widget.attachHost(this, fragment, fragment.requireContext(), container instanceof ViewGroup ? (ViewGroup) container : null);
        widgets.add(widget);
        ResultFragment results = (ResultFragment) fragment.getChildFragmentManager().findFragmentByTag(ResultFragment.TAG);
        if (results != null && results.widget == null
                && widget.getClass().getName().equals(results.requireArguments().getString(ResultFragment.WIDGET))) {
            results.widget = widget;
        }
        Lifecycle.State state = fragment.getViewLifecycleOwner().getLifecycle().getCurrentState();
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME}) {
            if (state.isAtLeast(event.getTargetState())) {
                widget.dispatchLifecycle(event);
            }
        }
        return this;
    }

    public WidgetManager addWidget(int containerId, Widget widget) {
        return load(containerId, widget);
    }

    /**
     * Starts [intent] through a headless child fragment of the host (added on first use), whose
     * result goes back to [widget].
     */
    void startActivityForResult(Widget widget, Intent intent, int requestCode) {
        FragmentManager children = fragment.getChildFragmentManager();
        ResultFragment results = (ResultFragment) children.findFragmentByTag(ResultFragment.TAG);
        if (results == null) {
            results = new ResultFragment();
            results.setArguments(new Bundle());
            children.beginTransaction().add(results, ResultFragment.TAG).commitNowAllowingStateLoss();
        }
        results.widget = widget;
        results.requireArguments().putString(ResultFragment.WIDGET, widget.getClass().getName());
        results.startActivityForResult(intent, requestCode);
    }

    /** Receives the results of activities that widgets start; WIDGET names the class of the last starter. */
    public static final class ResultFragment extends Fragment {
        static final String TAG = "widget_manager_results";
        static final String WIDGET = "widget";
        Widget widget;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (widget != null) {
                widget.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
