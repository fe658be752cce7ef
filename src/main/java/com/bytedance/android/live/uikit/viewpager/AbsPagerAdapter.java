/*
 * Pager adapter that recycles page views. destroyItem detaches a page's view and queues it.
 * instantiateItem takes the oldest queued view, if there is one, and passes it to the subclass's
 * createItemView as convertView. It then adds the returned view to the container and uses that
 * view as the page key, which is why isViewFromObject compares by identity.
 */
package com.bytedance.android.live.uikit.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;

public abstract class AbsPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeRedirect;
    protected final LayoutInflater inflater;
    protected final Context context;
    // Views removed in destroyItem, handed back to createItemView for reuse
    protected final LinkedList<View> recycledViews = new LinkedList<>();

    public AbsPagerAdapter(Context context, LayoutInflater inflater) {
        this.inflater = inflater;
        this.context = context;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // A null object is ignored, so nothing is removed or queued for reuse.
        if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeRedirect, false, 15809).isSupported || object == null) {
            return;
        }
        View view = (View) object;
        container.removeView(view);
        // Appended at the tail while instantiateItem takes from the head, so the longest-queued
        // view is reused first.
        this.recycledViews.add(view);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeRedirect, false, 15810);
        if (result.isSupported) {
            return result.result;
        }
        // Stays null until some page has been destroyed, for example for the first pages shown.
        View convertView = null;
        if (!this.recycledViews.isEmpty()) {
            convertView = this.recycledViews.removeFirst();
        }

        View itemView = this.createItemView(position, convertView, container);
        container.addView(itemView);
        return itemView;
    }

    public abstract View createItemView(int position, View convertView, ViewGroup container);
}
