/*
 * A white vertical panel with a fixed title row above a list container. setList rebuilds only that
 * container, with one centered text row per live room. Tapping a row hands that room to the
 * listener set by setOnPKSelectListener. The listener is read at tap time, so it may be set before
 * or after setList.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.smallwoldproject.bean.VideoLiveRoomDataBean;

import java.util.List;

/**
 * 主播端的 PK 主播列表（布局里的 anchor_pk_select_view）：正在开播的其他主播，点一个就交给 OnPKSelectListener 发起PK。
 */
public class AnchorPKSelectView extends LinearLayout {

    public interface OnPKSelectListener {
        void onPKSelected(VideoLiveRoomDataBean.DataBean room);
    }

    /**
     * Holds only the room rows. The title added in the constructor sits outside this container, so
     * removeAllViews in setList never removes the title.
     */
    private final LinearLayout mListLayout;
    private OnPKSelectListener mListener;

    public AnchorPKSelectView(Context context) {
        this(context, null);
    }

    public AnchorPKSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Clickable, so taps on blank parts of the panel are consumed here and do not reach views
        // lying underneath it.
        setClickable(true);
        addView(createText("选择PK主播", 16, "#333333"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mListLayout = new LinearLayout(context);
        mListLayout.setOrientation(VERTICAL);
        addView(mListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPKSelectListener(OnPKSelectListener listener) {
        mListener = listener;
    }

    /**
     * 换上正在开播的主播列表
     */
    public void setList(List<VideoLiveRoomDataBean.DataBean> rooms) {
        mListLayout.removeAllViews();
        // An empty list shows one grey placeholder row with no click listener, so nothing can be
        // selected.
        if (rooms.isEmpty()) {
            mListLayout.addView(createText("暂无正在直播的主播", 14, "#999999"));
            return;
        }
        for (final VideoLiveRoomDataBean.DataBean room : rooms) {
            // Row text is the nick, two spaces, then the room name. By Java string concatenation a
            // null nick or room name shows as the text null.
            TextView row = createText(room.getNick() + "  " + room.getRoomname(), 14, "#333333");
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mListener != null) {
                        mListener.onPKSelected(room);
                    }
                }
            });
            mListLayout.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView createText(String text, int size, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        // Vertical padding is 12dp in pixels, truncated by the cast. For example, a density of
        // 2.75 gives 33 px above and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }
}
