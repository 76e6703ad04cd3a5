/*
 * Shows a bottom sheet, built entirely in code, with a title and a fixed-height member list.
 * setList hands in the list, and the adapter reads that field each time it counts or binds a row.
 * Tapping a row whose type is not 1 sends the member and mSeatIndex to the callback. Cancelling
 * the sheet reports onCancel instead. Both go to the single callback set through
 * setOnSelectedCallback.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.base.MemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房主“抱人上麦”用的成员选择框：列出房间成员，点空闲或申请上麦的成员回调 onSelected。
 * 列表对象由调用方持有，改动后调用 notifyDataSetChanged 刷新。
 * 没有调用方设置麦位，所以回调里的麦位序号一直是 0。
 */
public class SelectMemberView extends BottomSheetDialog {

    /**
     * The adapter reads mMemberEntityList from the enclosing dialog at each bind, so replacing the
     * field and notifying is enough to refresh.
     */
    private final MemberAdapter mAdapter;
    /**
     * Never null: it starts empty, and setList replaces a null argument with a new empty list.
     */
    private List<MemberEntity> mMemberEntityList = new ArrayList<>();
    private onSelectedCallback mOnSelectedCallback;
    /**
     * Passed unchanged into every onSelected call.
     */
    private int mSeatIndex;

    public SelectMemberView(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("选择成员");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 48)));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MemberAdapter();
        recyclerView.setAdapter(mAdapter);
        // The list is fixed at 320dp high, so long lists scroll inside it and short ones leave
        // blank space below.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 320)));

        setContentView(root);
        // This fires on back press, outside touch or cancel(), but not on a plain dismiss(), so a
        // caller that dismisses after onSelected does not also get onCancel.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnSelectedCallback != null) {
                    mOnSelectedCallback.onCancel();
                }
            }
        });
    }

    public void setList(List<MemberEntity> list) {
        // Keeps the caller's list object itself, not a copy, so later changes to it show up once
        // notifyDataSetChanged runs.
        mMemberEntityList = list == null ? new ArrayList<MemberEntity>() : list;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSelectedCallback(onSelectedCallback callback) {
        mOnSelectedCallback = callback;
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp2px(context, 15);
            row.setPadding(padding, 0, padding, 0);
            // Rows use RecyclerView.LayoutParams, the type their parent list works with; each row
            // is 60dp tall with 15dp side padding.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 60)));

            ImageView avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(dp2px(context, 40), dp2px(context, 40)));

            TextView name = new TextView(context);
            name.setTextSize(15);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(dp2px(context, 10), 0, 0, 0);
            // Zero width with weight 1 lets the name take the space left between the avatar and
            // the state label.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView state = new TextView(context);
            state.setTextSize(14);
            row.addView(state, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The holder keeps the three child views so that binding need not look them up again.
            return new Holder(row, avatar, name, state);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MemberEntity entity = mMemberEntityList.get(position);
            holder.name.setText(entity.userName);
            // The avatar loads circle-cropped, and a failed load shows R.mipmap.heard instead.
            Glide.with(holder.avatar.getContext()).load(entity.userAvatar)
                    .apply(RequestOptions.circleCropTransform().error(R.mipmap.heard))
                    .into(holder.avatar);
            // Type 1 shows a grey 已在麦上 and type 2 shows 申请上麦; any other value, 0 included, falls
            // back to 邀请.
            if (entity.type == 1) {
                holder.state.setText("已在麦上");
                holder.state.setTextColor(Color.parseColor("#999999"));
            } else if (entity.type == 2) {
                holder.state.setText("申请上麦");
                holder.state.setTextColor(Color.parseColor("#FF6699"));
            } else {
                holder.state.setText("邀请");
                holder.state.setTextColor(Color.parseColor("#FF6699"));
            }
            // A fresh listener is set at each bind, so a recycled row reports the entity it shows
            // now, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Members already on a seat (type 1) ignore taps; types 0, 2 and any other
                    // value reach the callback.
                    if (entity.type != 1 && mOnSelectedCallback != null) {
                        mOnSelectedCallback.onSelected(mSeatIndex, entity);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the current field, so a list swapped in by setList is counted right away.
            return mMemberEntityList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView state;

            Holder(View itemView, ImageView avatar, TextView name, TextView state) {
                super(itemView);
                this.avatar = avatar;
                this.name = name;
                this.state = state;
            }
        }
    }

    /**
     * onSelected reports a tapped member and the seat index, and onCancel reports a cancelled
     * sheet.
     */
    public interface onSelectedCallback {
        void onSelected(int seatIndex, MemberEntity entity);

        void onCancel();
    }
}
