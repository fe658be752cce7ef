package com.ss.android.ugc.aweme.main;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import com.ss.android.ugc.aweme.R;

/**
 * The home tab host. Tags and fragment classes reach it from TabChangeManager, which may pass
 * nulls and reports a failed add instead of failing, so they are taken here without nullness
 * annotations.
 */
public class MainTabHost extends FragmentTabHost {
    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TabSpec newTabSpec(@Nullable String tag) {
        return super.newTabSpec(tag);
    }

    @Override
    public void addTab(TabSpec tabSpec, @Nullable Class<?> fragmentClass, @Nullable Bundle args) {
        super.addTab(tabSpec, fragmentClass, args);
        // A tab's indicator shows the title in its arguments (else its tag), on one line, and holds a badge, hidden.
        View indicator = getTabWidget().getChildTabViewAt(getTabWidget().getTabCount() - 1);
        inflate(getContext(), R.layout.main_tab_badge, (ViewGroup) indicator);
        TextView title = indicator.findViewById(android.R.id.title);
        String text = args == null ? null : args.getString(HomeTabFragment.ARG_TITLE);
        if (title != null && text != null) {
            title.setText(text);
            title.setSingleLine(true);
        }
    }
}
