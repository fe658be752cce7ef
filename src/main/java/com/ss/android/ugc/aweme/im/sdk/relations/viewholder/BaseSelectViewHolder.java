package com.ss.android.ugc.aweme.im.sdk.relations.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A row of the select lists. Its views, each null when the row's layout has none: the avatar
 * ({@code im_relation_avatar}), the name, a detail line, the index letter over the row, the
 * verified badge, the check box and the row's content ({@code im_select_*}, {@code content_view}).
 * A tap is handed to {@link #onItemClickListener} as (view type, adapter position, view), which the
 * list's adapter sets when it makes the row.
 */
public abstract class BaseSelectViewHolder<T> extends RecyclerView.ViewHolder {
    public RemoteImageView mAvatarIv;
    public TextView mNameTv;
    public TextView mDetailTv;
    public TextView mIndexTv;
    public ImageView mVerifyIv;
    public View mCheckBox;
    public View mContentView;
    @Nullable
    public Function3<Integer, Integer, View, Unit> onItemClickListener;

    public BaseSelectViewHolder(@NonNull View itemView) {
        super(itemView);
        mAvatarIv = itemView.findViewById(R.id.im_relation_avatar);
        mNameTv = itemView.findViewById(R.id.im_select_name);
        mDetailTv = itemView.findViewById(R.id.im_select_detail);
        mIndexTv = itemView.findViewById(R.id.im_select_index);
        mVerifyIv = itemView.findViewById(R.id.im_select_verify);
        mCheckBox = itemView.findViewById(R.id.im_select_check);
        mContentView = itemView.findViewById(R.id.content_view);
    }

    public void showCheckBox() {
        mCheckBox.setVisibility(View.VISIBLE);
    }

    public void hideCheckBox() {
        mCheckBox.setVisibility(View.GONE);
    }

    /** Shows the item; previous is the item of the row above (null for the first row). */
    public abstract void bind(T item, @Nullable T previous, int position);
}
