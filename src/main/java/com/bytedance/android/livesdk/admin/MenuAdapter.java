/*
 * RecyclerView adapter for the admin menu. Each AdminMenuItem supplies its type as the view type,
 * which picks one of four row backgrounds when a row is inflated. It also supplies its title,
 * which bind places in the row's TextView. Tapping a title posts a MenuItemClickEvent carrying the
 * bound item's action on the shared RxEventBus, so listeners observe clicks there rather than
 * through the adapter. A recycled row reports whichever item it currently shows.
 */
package com.bytedance.android.livesdk.admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bytedance.android.livesdk.admin.event.MenuItemClickEvent;
import com.bytedance.android.livesdk.admin.model.AdminMenuItem;
import com.bytedance.android.livesdk.event.RxEventBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MenuAdapter extends Adapter<MenuAdapter.MenuViewHolder> {
    public static ChangeQuickRedirect changeRedirect;
    private List<AdminMenuItem> items;
    private Context context;

    @Override
    public int getItemCount() {
        // In each override here, when PatchProxy reports isSupported its result is cast and
        // returned instead of running the normal body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 17512);
        return result.isSupported ? (Integer) result.result : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 17509);
        // The item's type becomes the view type, so RecyclerView only reuses holders between rows
        // of the same type and each row keeps its matching background.
        return result.isSupported ? (Integer) result.result : this.items.get(position).type;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeRedirect, false, 17508);
        if (result.isSupported) {
            return (MenuViewHolder) result.result;
        } else {
            // All types share one row layout; only the background set below differs.
            View itemView = LayoutInflater.from(this.context).inflate(2131693339, parent, false);
            switch(viewType) {
                case 0:
                    itemView.setBackgroundResource(2130844028);
                    break;
                case 1:
                    itemView.setBackgroundResource(2130844030);
                    break;
                case 2:
                    itemView.setBackgroundResource(2130844029);
                    break;
                case 3:
                    itemView.setBackgroundResource(2130844027);
                    break;
                // Types outside 0 to 3 fall back to the type-0 background.
                default:
                    itemView.setBackgroundResource(2130844028);
            }

            return new MenuViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, position}, this, changeRedirect, false, 17511).isSupported) {
            holder.bind(this.items.get(position));
        }

    }

    public class MenuViewHolder extends ViewHolder {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * Set by bind and read by the click listener at tap time, so it is null until the first
         * bind.
         */
        public AdminMenuItem item;
        TextView titleView;

        MenuViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView)itemView.findViewById(2131171534);
            // Attached once per holder at creation rather than on every bind, so rebinding only
            // has to swap item.
            this.titleView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 17506).isSupported) {
                        // Goes through the process-wide bus, where subscribers of
                        // observe(MenuItemClickEvent.class) receive it on the main thread.
                        RxEventBus.getInstance().post(new MenuItemClickEvent(MenuViewHolder.this.item.action));
                    }
                }
            });
        }

        void bind(AdminMenuItem menuItem) {
            if (!PatchProxy.proxy(new Object[]{menuItem}, this, changeRedirect, false, 17507).isSupported) {
                this.item = menuItem;
                this.titleView.setText(menuItem.title);
            }
        }
    }
}
