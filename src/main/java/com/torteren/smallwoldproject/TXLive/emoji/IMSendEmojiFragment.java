/*
 * Builds a pop-up panel in code that lists every asset file under emoji/default whose name starts
 * with "emoji_", shown as a five-column grid of images. The list is reloaded each time the layout
 * is created. Tapping a cell posts a RoomEmojiSendEvent carrying the file name on the default
 * EventBus and then closes the panel, so whichever subscriber handles that event does the actual
 * sending.
 */
package com.torteren.smallwoldproject.TXLive.emoji;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.smallwoldproject.base.GiftBasePopFragment;
import com.torteren.smallwoldproject.bean.RoomEmojiSendEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房间表情面板：列出 assets/emoji/default 里以 "emoji_" 开头的表情（骰子、猜拳等玩法是 emoji_300.gif 这类动图），
 * 点一个就用 EventBus 发出 RoomEmojiSendEvent（文件名），由房间页面发送，然后关闭面板。
 */
public class IMSendEmojiFragment extends GiftBasePopFragment {

    /**
     * Public so that receivers of the event can build the same asset path from the file name.
     */
    public static final String EMOJI_ASSET_DIR = "emoji/default";
    private static final String EMOJI_PREFIX = "emoji_";

    private final List<String> mEmojiList = new ArrayList<>();

    public IMSendEmojiFragment() {
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Loaded before the views are built because the list decides between the empty hint and
        // the grid.
        loadEmojiList(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#E6202020"));
        int padding = dp2px(context, 12);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("表情");
        title.setTextSize(15);
        title.setTextColor(Color.WHITE);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 36)));

        // Empty when the folder has no matching files or when listing it failed.
        if (mEmojiList.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("暂无表情");
            empty.setTextColor(Color.parseColor("#999999"));
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 120)));
        } else {
            RecyclerView recyclerView = new RecyclerView(context);
            // Five cells per row inside a fixed 220dp-high area, which scrolls when there are more
            // rows than fit.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            recyclerView.setAdapter(new EmojiAdapter());
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dp2px(context, 220)));
        }
        return root;
    }

    @Override
    public void initView() {
    }

    private void loadEmojiList(Context context) {
        // Cleared first so that recreating the layout does not append duplicates.
        mEmojiList.clear();
        try {
            String[] names = context.getAssets().list(EMOJI_ASSET_DIR);
            if (names != null) {
                // Plain string order, so "emoji_10.gif" sorts before "emoji_2.gif".
                Arrays.sort(names);
                for (String name : names) {
                    if (name.startsWith(EMOJI_PREFIX)) {
                        mEmojiList.add(name);
                    }
                }
            }
        } catch (IOException e) {
            // On an IOException the list stays empty and the panel shows its empty hint.
            e.printStackTrace();
        }
    }

    private void sendEmoji(String fileName) {
        RoomEmojiSendEvent event = new RoomEmojiSendEvent();
        event.setFileName(fileName);
        EventBus.getDefault().post(event);
        // The event is posted before the panel closes; close belongs to the base class.
        close(false);
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            ImageView imageView = new ImageView(context);
            int padding = dp2px(context, 8);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The width fills the grid column and the height is fixed at 64dp per cell.
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 64)));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String name = mEmojiList.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView.getContext()).load("file:///android_asset/" + EMOJI_ASSET_DIR + "/" + name).into(imageView);
            // The listener is set again on every bind, so a recycled cell sends the name for its
            // current position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEmoji(name);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mEmojiList.size();
        }
    }
}
