/*
 * Shows public chat messages as an endless list. It keeps its own copy of the messages, reports a
 * huge item count and maps each position back onto the data with modulo. Each row loads a round
 * avatar with Glide and sets the message width to the measured text width, capped at 168dp.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.PublicChatBean;
import com.torteren.smallwoldproject.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePublicChatAdapter extends RecyclerView.Adapter<HomePublicChatAdapter.PublicChatHolder> {

    /**
     * Holds its own copy, so later edits to the caller's list do not show until setDataList is
     * called.
     */
    private final List<PublicChatBean.PublicChatData> mDataList = new ArrayList<>();

    public HomePublicChatAdapter(List<PublicChatBean.PublicChatData> dataList) {
        mDataList.addAll(dataList);
    }

    /**
     * Replaces the copy and notifies, so every visible row rebinds.
     */
    public void setDataList(List<PublicChatBean.PublicChatData> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public PublicChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_public_chat_item, parent, false);
        return new PublicChatHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PublicChatHolder holder, int position) {
        // 列表无限循环，按数据条数取模
        int posInData = position % Math.max(1, mDataList.size());
        // Guards the empty case, where the index is 0 but there is no item to read.
        if (posInData < mDataList.size()) {
            PublicChatBean.PublicChatData item = mDataList.get(posInData);
            Glide.with(holder.mContext).load(item.getTouxiang())
                    .placeholder(R.mipmap.heard)
                    .transform(new CircleCrop())
                    .into(holder.mIvAvatar);
            // This is the text's width in pixels with the view's paint. For example, 300px of text
            // against a 336px cap (168dp at density 2) gets width 300.
            int count = (int) holder.mTvMsg.getPaint().measureText(item.getText());
            int maxWidth = DensityUtils.dip2px(holder.mContext, 168.0F);
            holder.mTvMsg.getLayoutParams().width = Math.min(maxWidth, count);
            holder.mTvMsg.setText(item.getText());
        }
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list practically endless, while an empty list reports 0 so
        // nothing is bound.
        return mDataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class PublicChatHolder extends RecyclerView.ViewHolder {

        final Context mContext;
        final ImageView mIvAvatar;
        final TextView mTvMsg;

        public PublicChatHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mIvAvatar = itemView.findViewById(R.id.public_chat_item_avatar);
            mTvMsg = itemView.findViewById(R.id.public_chat_item_msg);
        }
    }
}
