/*
 * Shows a live room's chat messages in a RecyclerView, one row per message bean. The holder's bind
 * switches on the message type code. Gift and reminder messages become a one-line banner. Entry,
 * fan-club, text and emoji messages become a row with role, fan-club and noble badges and an
 * HTML-formatted line. Before each branch runs, bind cancels any pending emoji swap for the
 * recycled row. A Handler shared by all rows posts a runnable that, 2 seconds later, swaps an
 * animated game emoji for its static image. Like taps go to the listener set through
 * setMsgOnItemClickListener, along with the row's layout position.
 */
package com.torteren.smallwoldproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.bean.RoomRecePtionServerGifsBean;
import com.torteren.smallwoldproject.utils.HelperGlide;

import java.util.List;

/**
 * The adapter keeps the caller's list by reference, so getItemCount and binding always reflect the
 * list's current contents.
 */
public class RoomMsgListAdapter extends RecyclerView.Adapter<RoomMsgListAdapter.ViewHolder> {
    private static final String TAG = "RoomMsgListAdapter";
    /**
     * The like click handler reads this field when the tap happens, not when the row is bound, so
     * a listener set after binding still receives clicks.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setMsgOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 点赞点击事件的接口
    public interface OnItemClickListener {
        /**
         * position is the row's layout position at the moment of the tap, so it matches the list
         * as currently drawn even after insertions.
         */
        void onAgreeClick(int position);
    }

    /**
     * Row index i maps to mList.get(i); the type code of each element picks how its row is drawn.
     */
    private List<RoomMessageDataBean.MessageDataBean> mList;
    private Context context;
    /**
     * All holders share this Handler to post and cancel their delayed emoji swaps, so a holder can
     * only cancel the runnable it kept itself.
     */
    private Handler handler;

    public RoomMsgListAdapter(Context context, List<RoomMessageDataBean.MessageDataBean> list, Handler handler) {
        this.context = context;
        this.mList = list;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder keeps the parent's context, not the adapter's field, and bind uses it for
        // resources, Glide and the cast to Activity in the emoji task.
        Context context = viewGroup.getContext();
        // 通用步骤  将子条目布局的xml  解析为视图对象
        View view = LayoutInflater.from(context)
                .inflate(R.layout.room_list_itemmsg_layout, viewGroup, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        //将具体的数据 与子条目布局进行拼装
        viewHolder.bind(mList.get(i), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * String.valueOf turns null into the text "null" and accepts numbers, and htmlEncode escapes
     * characters such as < and & so they show as text inside Html.fromHtml; for example a name
     * "a<b" becomes "a&lt;b".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Declared as an inner class so the holders can reach the shared handler and the adapter's
     * listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView tv_NameMsgContent, tv_GoInRoom, tv_roomGG, tv_room_identity;
        private SimpleDraweeView simple_Emoji;
        private ImageView iv_FansTuan, iv_GuiZu;//粉丝团  贵族
        private RelativeLayout rl_MsgContent;// 消息内容
        private LinearLayout ll_AgreeClick, ll_biaoshiIcon, ll_textContent; // 点赞
        /**
         * The delayed emoji swap this holder last posted, or null when none is pending; bind reads
         * it to cancel the swap before the row shows another message.
         */
        private Runnable emojiTask;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            this.context = context;
            initView(itemView);
        }

        /**
         * Looks up every child view once per holder, so bind only sets their content and
         * visibility.
         */
        private void initView(View view) {
            ll_AgreeClick = view.findViewById(R.id.ll_AgreeClick);
            ll_biaoshiIcon = view.findViewById(R.id.ll_biaoshiIcon);
            tv_room_identity = view.findViewById(R.id.tv_room_identity);
            ll_textContent = view.findViewById(R.id.ll_textContent);
            simple_Emoji = view.findViewById(R.id.simple_Emoji);
            tv_GoInRoom = view.findViewById(R.id.tv_GoInRoom);
            iv_FansTuan = view.findViewById(R.id.iv_FansTuan);
            iv_GuiZu = view.findViewById(R.id.iv_GuiZu);
            rl_MsgContent = view.findViewById(R.id.rl_MsgContent);

            tv_roomGG = view.findViewById(R.id.tv_roomGG);
            tv_NameMsgContent = view.findViewById(R.id.tv_NameMsgContent);
        }

        public void bind(RoomMessageDataBean.MessageDataBean bean, OnItemClickListener onItemClickListener) {
            // This runs before any branch so that a recycled row never starts with a swap still
            // pending from its previous message.
            handler.removeCallbacks(emojiTask);
            emojiTask = null;
            // A single LayoutParams object is changed and set again. Types 3, 9 and 1 give the
            // badge strip a top margin of 3, type 8 gives it 10 or 16, and types 13 and 5 leave it
            // unchanged.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_biaoshiIcon.getLayoutParams();
            //点赞点击事件
            ll_AgreeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onAgreeClick(getLayoutPosition());
                }
            });

            String msgType = "";
            String identityStr = "";  // 放在名字前面的部分
            String textColor = "#999999";
            // Fourteen grey non-breaking spaces leave room for the badge icons drawn before the
            // name. Later branches clear it to an empty string when the sender is a plain user
            // without the fan badge.
            String identityStr1 = "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";//放图标+名字前面
            // Five spaces are room for the role badge alone. The admin branches widen this to
            // nineteen spaces for fan-club members and clear it when the membership value is
            // neither 1 nor 2.
            String identityStr2 = "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";//名字前面

            // Each case shows or hides the containers it uses, because recycled rows keep the
            // visibility left by their last message.
            switch (bean.getMessageType()) {
                case 13://送礼物
                    //开始解析gson串
                    Gson gson = new Gson();
                    // For gifts, the message field holds a JSON payload; Gson maps it onto the
                    // gift bean to get sender, receiver, gift name and count.
                    RoomRecePtionServerGifsBean.DataBean dataBean = gson.fromJson(bean.getMessage(),
                            RoomRecePtionServerGifsBean.DataBean.class);

                    // A gift is shown only as a banner, so the badge-and-text block is hidden.
                    rl_MsgContent.setVisibility(View.GONE);
                    tv_roomGG.setVisibility(View.VISIBLE);

                    String SongliNiCheng = "<font size='12' color='#999999'>" + htmlText(dataBean.getSongliUserNiCheng()) + "</font>";
                    String ShouliNiCheng = "<font size='12' color='#999999'>" + htmlText(dataBean.getShouliUserNiCheng()) + "</font>";
                    // The name and count are joined with a literal x after one space; for example
                    // a gift named Rose with count 3 shows as " Rosex3" in yellow.
                    String SongGiftContent = "<font size='12' color='#FFF55B'>&nbsp;" + htmlText(dataBean.getGiftName()) + "x" + htmlText(dataBean.getGiftNum()) + "</font>";
                    // The banner reads: sender in grey, the white word for "gives to", receiver in
                    // grey, then the yellow gift text.
                    tv_roomGG.setText(Html.fromHtml(SongliNiCheng + "<font size='12' color='#ffffff'>&nbsp;送给&nbsp;</font>" + ShouliNiCheng + SongGiftContent));
                    break;
                // Entry lines use tv_GoInRoom, so the chat text, emoji and banner views are
                // hidden.
                case 3://进入直播间
                    rl_MsgContent.setVisibility(View.VISIBLE);
                    ll_textContent.setVisibility(View.GONE);
                    simple_Emoji.setVisibility(View.GONE);
                    tv_NameMsgContent.setVisibility(View.GONE);
                    tv_roomGG.setVisibility(View.GONE);
                    tv_GoInRoom.setVisibility(View.VISIBLE);
                    // 用户进入直播间的消息
                    params.topMargin = 3;
                    ll_biaoshiIcon.setLayoutParams(params);
                    msgType = "<font size='12' color='#FFF55B'>" + htmlText(bean.getName()) + "</font><font size='12' color='#FFF55B'>加入直播间</font>";
                    // Room owners always have the fan badge hidden, whatever their membership
                    // value.
                    if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {// 1：房，2：管  3，用户
                        iv_FansTuan.setVisibility(View.GONE);
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("房");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.red_circle_bg_10));
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            // Five plus nine spaces, fourteen in all, leave room for both the
                            // owner badge and the noble icon.
                            identityStr = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr2 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) {
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("管");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.bluse_clicre_bg));
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            identityStr2 = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                            iv_FansTuan.setVisibility(View.GONE);
                        } else {
                            identityStr2 = "";
                        }
                        // A noble picture adds nine more spaces for the noble icon; for example a
                        // fan-club admin with a picture gets 19 + 9 = 28 spaces before the name.
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = identityStr2 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr2 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) {
                        tv_room_identity.setVisibility(View.GONE);
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else {
                            if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                                iv_FansTuan.setVisibility(View.GONE);
                            }
                            identityStr1 = "";
                        }
                        // Example: a plain user with no membership value and no noble picture gets
                        // an empty spacer, so the yellow entry text starts at the left edge.
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = identityStr1 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr1 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    }
                    // If the role value is missing or not 1, 2 or 3, identityStr is still empty
                    // here and the line shows no text.
                    tv_GoInRoom.setText(Html.fromHtml(identityStr));
                    break;
                // Fan-club joins are drawn like entry lines, but only roles 2 and 3 have branches.
                // Any other role, including 1, leaves identityStr empty.
                case 9://加入粉丝团
                    rl_MsgContent.setVisibility(View.VISIBLE);
                    ll_textContent.setVisibility(View.GONE);
                    simple_Emoji.setVisibility(View.GONE);
                    tv_NameMsgContent.setVisibility(View.GONE);
                    tv_roomGG.setVisibility(View.GONE);
                    tv_GoInRoom.setVisibility(View.VISIBLE);
                    params.topMargin = 3;
                    ll_biaoshiIcon.setLayoutParams(params);
                    // The name is escaped and followed by the yellow words for "joined the fan
                    // club".
                    msgType = "<font size='12' color='#FFF55B'>" + htmlText(bean.getName()) + "</font><font size='12' color='#FFF55B'>加入粉丝团</font>";
                    if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) {// 2：管  3，用户
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("管");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.bluse_clicre_bg));
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            identityStr2 = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                            iv_FansTuan.setVisibility(View.GONE);
                        } else {
                            identityStr2 = "";
                        }
                        // The noble icon adds the same nine-space gap here as in the entry-line
                        // branches.
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            iv_GuiZu.setVisibility(View.VISIBLE);
                            identityStr = identityStr2 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                        } else {
                            identityStr = identityStr2 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) {
                        tv_room_identity.setVisibility(View.GONE);
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else {
                            if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                                iv_FansTuan.setVisibility(View.GONE);
                            }
                            identityStr1 = "";
                        }
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            iv_GuiZu.setVisibility(View.VISIBLE);
                            identityStr = identityStr1 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                        } else {
                            identityStr = identityStr1 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    }
                    // The text is shown in the same view as entry lines, which makes both types
                    // look alike.
                    tv_GoInRoom.setText(Html.fromHtml(identityStr));
                    break;
                // Reminders are shown as a banner: a white bracketed tag followed by the message
                // in green.
                case 5://温馨提示
                    rl_MsgContent.setVisibility(View.GONE);
                    tv_roomGG.setVisibility(View.VISIBLE);
                    // The message is inserted into the HTML as it is, without going through
                    // htmlText.
                    msgType = "<font size='12' color='#ffffff'>【温馨提示】</font><font size='12' color='#69D157'>" + bean.getMessage() + "</font>";
                    tv_roomGG.setText(Html.fromHtml(msgType));
                    break;
                // An emoji row shows the sender's name in tv_NameMsgContent and the image in
                // simple_Emoji below the badges.
                case 8://表情
                    rl_MsgContent.setVisibility(View.VISIBLE);
                    ll_textContent.setVisibility(View.VISIBLE);
                    tv_roomGG.setVisibility(View.GONE);
                    tv_NameMsgContent.setVisibility(View.VISIBLE);
                    simple_Emoji.setVisibility(View.VISIBLE);
                    tv_GoInRoom.setVisibility(View.GONE);
                    // The name is escaped and ends with a full-width colon; this font tag is left
                    // open, and Html.fromHtml styles the text up to the end.
                    String identityStr3 = "<font size='12' color='#999999'>" + htmlText(bean.getName()) + "：";
                    if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {// 1：房，2：管  3，用户
                        iv_FansTuan.setVisibility(View.GONE);
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("房");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.red_circle_bg_10));
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + identityStr3;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                            // With a noble icon the badge strip sits 10 px down; without one it
                            // sits 16 px down.
                            params.topMargin = 10;
                        } else {
                            params.topMargin = 16;
                            identityStr = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + identityStr3;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) {
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("管");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.bluse_clicre_bg));
                        // The admin spacer rules are the same as in the other types, but here they
                        // also move the badge strip.
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            iv_FansTuan.setVisibility(View.VISIBLE);
                            identityStr2 = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";
                        } else if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                            iv_FansTuan.setVisibility(View.GONE);
                        } else {
                            identityStr2 = "";
                        }
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            iv_GuiZu.setVisibility(View.VISIBLE);
                            params.topMargin = 10;
                            identityStr = identityStr2 + "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + identityStr3;
                        } else {
                            identityStr = identityStr2 + identityStr3;
                            params.topMargin = 16;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) {
                        tv_room_identity.setVisibility(View.GONE);
                        // For plain users, non-members drop the fourteen-space spacer. A
                        // membership value of 2 also hides the fan icon.
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else {
                            if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                                iv_FansTuan.setVisibility(View.GONE);
                            }
                            identityStr1 = "";
                        }
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            iv_GuiZu.setVisibility(View.VISIBLE);
                            params.topMargin = 10;
                            identityStr = identityStr1 + "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + identityStr3;
                        } else {
                            identityStr = identityStr1 + identityStr3;
                            params.topMargin = 16;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    }
                    // The margin chosen in the role branch is applied once, here. If no role
                    // matched, the params still carry their previous values.
                    ll_biaoshiIcon.setLayoutParams(params);
                    tv_NameMsgContent.setText(Html.fromHtml(identityStr));

                    //开始判断表情类型
                    //动图播放完后显示的静态图片路径
                    String defaultPath = "file:///android_asset/emoji/default/" + bean.getMessage() + ".png";
                    String gifPath = "";
                    String tvIsGif = "No";
                    // Substring checks choose one of four game GIFs. The first match wins, so a
                    // key containing both "touzi" and "shuzi" gets emoji_300.gif. A key matching
                    // none of them is treated as a static emoji.
                    if (bean.getMessage().contains("touzi")) {// 骰子
                        gifPath = "file:///android_asset/emoji/default/emoji_300.gif";
                        tvIsGif = "Yes";
                    } else if (bean.getMessage().contains("damaoxian") || bean.getMessage().contains("zhengxinhua")) {//大冒险
                        gifPath = "file:///android_asset/emoji/default/emoji_301.gif";
                        tvIsGif = "Yes";
                    } else if (bean.getMessage().contains("bu") || bean.getMessage().contains("jiaodao") || bean.getMessage().contains("shitou")) {//猜剪刀
                        gifPath = "file:///android_asset/emoji/default/emoji_303.gif";
                        tvIsGif = "Yes";
                    } else if (bean.getMessage().contains("shuzi")) {//数字
                        gifPath = "file:///android_asset/emoji/default/emoji_304.gif";
                        tvIsGif = "Yes";
                    }

                    // Game emoji play the GIF now and schedule a swap to defaultPath after 2000
                    // ms; the pending runnable is stored so a later bind can cancel it.
                    if (tvIsGif.equals("Yes")) {
                        Glide.with(context).load(gifPath).into(simple_Emoji);
                        //2秒之后执行
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                // The holder's context must be an Activity, or this cast throws
                                // when the task runs.
                                Activity activity = (Activity) context;
                                //如果activity处于活动状态  可以执行下面的代码
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    Glide.with(context).load(defaultPath).into(simple_Emoji);
                                    handler.removeCallbacks(null);
                                }
                            }
                        };
                        // The task holds the view holder's simple_Emoji. It is removed when this
                        // row is bound again, so it never reaches another message.
                        emojiTask = task;
                        handler.postDelayed(task, 2000);//2秒之后执行
                    } else {
                        // Static emoji use the message as the asset file name, with no extension
                        // added, unlike defaultPath.
                        Glide.with(context).load("file:///android_asset/emoji/default/" + bean.getMessage()).into(simple_Emoji);
                    }
                    break;
                // A plain text row shows the escaped name in grey and the escaped message in white
                // on one line, after the badge spacers.
                case 1://普通文字消息
                    rl_MsgContent.setVisibility(View.VISIBLE);
                    ll_textContent.setVisibility(View.VISIBLE);
                    tv_NameMsgContent.setVisibility(View.VISIBLE);
                    tv_roomGG.setVisibility(View.GONE);
                    simple_Emoji.setVisibility(View.GONE);
                    tv_GoInRoom.setVisibility(View.GONE);

                    // Text rows use the small 3 px margin, as entry lines do.
                    params.topMargin = 3;
                    ll_biaoshiIcon.setLayoutParams(params);
                    msgType = "<font size='12' color='#999999'>" + htmlText(bean.getName()) + "：</font><font size='12' color='#ffffff'>" + htmlText(bean.getMessage()) + "</font>";
                    // An owner without a noble picture falls back to identityStr2, five spaces,
                    // since only the owner badge needs room.
                    if (bean.getRoomrole() != null && bean.getRoomrole().equals("1")) {// 1：房，2：管  3，用户
                        iv_FansTuan.setVisibility(View.GONE);
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("房");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.red_circle_bg_10));
                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr2 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("2")) {
                        tv_room_identity.setVisibility(View.VISIBLE);
                        tv_room_identity.setText("管");
                        tv_room_identity.setBackground(context.getResources().getDrawable(R.drawable.bluse_clicre_bg));
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            identityStr2 = "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" +
                                    "<font size='12' color='#999999'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>";
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                            iv_FansTuan.setVisibility(View.GONE);
                        } else {
                            identityStr2 = "";
                        }

                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = identityStr2 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr2 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    } else if (bean.getRoomrole() != null && bean.getRoomrole().equals("3")) {
                        tv_room_identity.setVisibility(View.GONE);
                        if (bean.getIsfensi() != null && bean.getIsfensi().equals("1")) {// 1，是加入粉丝团,2，未加入粉丝团
                            iv_FansTuan.setVisibility(View.VISIBLE);
                        } else {
                            if (bean.getIsfensi() != null && bean.getIsfensi().equals("2")) {
                                iv_FansTuan.setVisibility(View.GONE);
                            }
                            identityStr1 = "";
                        }

                        if (bean.getNobilityPic() != null && !bean.getNobilityPic().equals("")) {
                            HelperGlide.loadNoErrorImage(context, bean.getNobilityPic(), iv_GuiZu);
                            identityStr = identityStr1 + "<font size='12' color='" + textColor + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font>" + msgType;
                            iv_GuiZu.setVisibility(View.VISIBLE);
                        } else {
                            identityStr = identityStr1 + msgType;
                            iv_GuiZu.setVisibility(View.GONE);
                        }
                    }
                    // The escaped name and text, with any spacer, are set here. A role outside 1
                    // to 3 leaves the text empty.
                    tv_NameMsgContent.setText(Html.fromHtml(identityStr));
                    break;
                // Unknown type codes hide both the banner and the message block, so the row shows
                // no content.
                default:
                    rl_MsgContent.setVisibility(View.GONE);
                    tv_roomGG.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
