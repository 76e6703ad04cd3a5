/*
 * Feeds a RecyclerView of 34dp round avatars from an in-memory list that grows only through
 * addItem. Each accepted user is inserted at position 0 and announced with notifyItemInserted(0),
 * so the strip grows from the front. The anchor ID fixed at construction is filtered out, and
 * duplicates are found by comparing userId.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频房间顶部的观众头像条：新观众排在最前面；主播本人和已在列表里的观众不再加入。
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    private final Context mContext;
    private final String mAnchorId;
    /**
     * Newest first. Nothing in this class removes entries, so the list keeps every distinct
     * non-anchor user added to this adapter.
     */
    private final List<TRTCLiveRoomDef.TRTCLiveUserInfo> mUserList = new ArrayList<>();

    public TCUserAvatarListAdapter(Context context, String anchorId) {
        mContext = context;
        mAnchorId = anchorId;
    }

    public void addItem(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        // A null userInfo, a null userId or the anchor's own ID is dropped silently. If mAnchorId
        // is null, no user equals it, so nobody is excluded as the anchor.
        if (userInfo == null || userInfo.userId == null || userInfo.userId.equals(mAnchorId)) {
            return;
        }
        // A user already present keeps their old position. The new userInfo object is discarded,
        // not merged, so a changed avatar URL is not picked up.
        for (TRTCLiveRoomDef.TRTCLiveUserInfo info : mUserList) {
            if (userInfo.userId.equals(info.userId)) {
                return;
            }
        }
        mUserList.add(0, userInfo);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(mContext);
        // Sizes are dp multiplied by density and truncated. On a density-2.0 screen the avatar is
        // 68 px square with 6 px margins on each side.
        int size = (int) (34 * mContext.getResources().getDisplayMetrics().density);
        int margin = (int) (3 * mContext.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        avatar.setLayoutParams(params);
        return new AvatarViewHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        // Glide crops the image to a circle and shows the heard mipmap when loading fails. The
        // item view is always the ImageView built in onCreateViewHolder, so the cast holds.
        Glide.with(mContext).load(mUserList.get(position).userAvatar)
                .apply(RequestOptions.circleCropTransform().error(R.mipmap.heard))
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        AvatarViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
