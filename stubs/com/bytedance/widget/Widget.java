/*
 * Stand-in for the UI-widget library com.bytedance.widget (not served by the registry): a piece
 * of a fragment's or activity's screen, loaded by a WidgetManager into a container view. It
 * inflates its layout there, follows its host's lifecycle (and is itself a LifecycleOwner) and
 * hands out its host. The library's obfuscated names and readable names are both in use:
 * b() = getContentView(), c() = getLayoutId(), d() = onCreate(), m() = onDestroy(),
 * n() = getHost() = owner().
 */
package com.bytedance.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Widget implements LifecycleOwner {
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private Object host;
    private Context context;
    private ViewGroup containerView;
    private View contentView;

    private WidgetManager manager;

    /** Called by the WidgetManager before the widget is created. */
    void attachHost(WidgetManager manager, Object host, Context context, ViewGroup containerView) {
        this.manager = manager;
        this.host = host;
        this.context = context;
        this.containerView = containerView;
    }

    /** The host: a Fragment or a FragmentActivity. */
    public Object n() {
        return host;
    }

    public Object getHost() {
        return n();
    }

    public Object owner() {
        return n();
    }

    /** The host under the name widgets that look their view models up call it. */
    public Object getDependency() {
        return n();
    }

    public Context getContext() {
        return context;
    }

    /** getContext() under its obfuscated name. */
    public Context p() {
        return getContext();
    }

    /** Starts [intent] for a result that comes back to this widget's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        manager.startActivityForResult(this, intent, requestCode);
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public View b() {
        return contentView;
    }

    public View getContentView() {
        return b();
    }

    /** The widget's root view: its content view. */
    public View getRootView() {
        return b();
    }

    /** The container view under the library's obfuscated field name (e, the third of that name). */
    public ViewGroup getE_3() {
        return containerView;
    }

    /** The layout inflated into the container; 0 for none. */
    public int c() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public void d() {
        onCreate();
    }

    public void onCreate() {
        onInit();
    }

    /** Inflates the layout into the container, then reports the view created. */
    public void onInit() {
        int layout = c();
        if (contentView == null && layout != 0 && containerView != null) {
            contentView = LayoutInflater.from(context).inflate(layout, containerView, false);
            containerView.addView(contentView);
        }
        onViewCreated();
    }

    public void onViewCreated() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void m() {
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Moves the widget's own lifecycle with its host's and calls the matching callback. */
    void dispatchLifecycle(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                registry.handleLifecycleEvent(event);
                d();
                return;
            case ON_START:
                registry.handleLifecycleEvent(event);
                onStart();
                return;
            case ON_RESUME:
                registry.handleLifecycleEvent(event);
                onResume();
                return;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                m();
                if (contentView != null && containerView != null) {
                    containerView.removeView(contentView);
                }
                contentView = null;
                break;
            default:
                return;
        }
        registry.handleLifecycleEvent(event);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
