package com.ss.android.ugc.aweme.im.sdk.relations.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A row of the select lists. Its avatar is the view {@code im_relation_avatar} (null when the row
 * has none); a tap is handed to {@link #onItemClickListener} as (view type, adapter position, view),
 * which the list's adapter sets when it makes the row.
 */
public abstract class BaseSelectViewHolder<T> extends RecyclerView.ViewHolder {
    public RemoteImageView avatarIv;
    @Nullable
    public Function3<Integer, Integer, View, Unit> onItemClickListener;

    public BaseSelectViewHolder(@NonNull View itemView) {
        super(itemView);
        avatarIv = itemView.findViewById(R.id.im_relation_avatar);
    }

    /** Shows the item; previous is the item of the row above (null for the first row). */
    public abstract void bind(T item, @Nullable T previous, int position);
}
