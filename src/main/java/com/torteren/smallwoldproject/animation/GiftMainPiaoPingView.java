/*
 * Plays a gift banner built from a RoomRecePtionServerMainGifsBean.DataBean: the sender's avatar
 * and name, a fixed phrase, the recipient's name, then the gift name and count. starView resets
 * the banner to one screen width right and runs an entry leg. When that leg ends, a runnable
 * posted 1000 ms later starts the exit leg, whose end calls stopView to clear the animation and
 * hide the banner. Text and avatar are filled in only when the entry leg actually starts. The
 * context must be an Activity, since the width and lifecycle checks cast to one.
 */
package com.torteren.smallwoldproject.animation;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.tencent.qcloud.tim.uikit.modules.RoomRecePtionServerMainGifsBean;

public class GiftMainPiaoPingView extends LinearLayout {
    Context mContext;
    View mainView;
    View topLayout;
    TextView tv_textContent;
    SimpleDraweeView room_heard_imageview;

    public GiftMainPiaoPingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_piaoping_star_layout, this);
        topLayout = mainView.findViewById(R.id.topLayout);
        room_heard_imageview = mainView.findViewById(R.id.room_heard_imageview);
        tv_textContent = mainView.findViewById(R.id.tv_textContent);
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 启动礼物漂浮
     */
    public void starView(RoomRecePtionServerMainGifsBean.DataBean diftdataBean) {
        // Returns without showing anything while the Activity is finishing or destroyed.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        mainView.bringToFront();
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // Reset on every call, so a banner hidden or cut short earlier starts again from the same
        // place.
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.VISIBLE);

        // Entry moves left by 1.2 of the banner's own width over 2500 ms: with a 1080 px screen
        // and a 500 px banner it goes from 1080 to 1080 - 600 = 480, and fill-after keeps it there
        // during the pause.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.2f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(2500);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                topLayout.setVisibility(View.VISIBLE);
                // Filled here rather than in starView, so the shown content changes only once this
                // leg begins.
                HelperGlide.loadHead(mContext, diftdataBean.getSongliUserPic(), room_heard_imageview);
                // nicknames are user input, escape them before building the HTML
                String name = "<font size='12' color='#ffffff'><strong>" + TextUtils.htmlEncode(String.valueOf(diftdataBean.getSongliUserNiCheng())) + "赠送给" + TextUtils.htmlEncode(String.valueOf(diftdataBean.getShouliUserNiCheng())) + "</strong></font>";
                // Second run in a gold colour; the count follows " x", so a gift count of 3 reads
                // as "x3".
                String gift = "<font size='12' color='#FFC83E'><strong>" + diftdataBean.getGiftName() + " x" + diftdataBean.getGiftNum() + "</strong></font>";
                tv_textContent.setText(Html.fromHtml(name + gift));
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // A newer starView replaces the view's animation and stopView clears it to null;
                // either makes the runnable below quit.
                final Animation entry = animation;
                topLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A newer banner has replaced this entry leg, so its exit is not run.
                        if (topLayout.getAnimation() != entry) {
                            return;
                        }
                        // Exit continues from -1.2 to -2 widths over another 2500 ms; in the
                        // example above the banner moves from 480 to 1080 - 1000 = 80.
                        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.2f,
                                Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f);
                        animation.setDuration(2500);
                        animation.setRepeatCount(0);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {

                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                // Returns the banner to its resting offset and hides it; the next
                                // starView makes it visible again.
                                stopView();
                            }
                        });
                        topLayout.startAnimation(animation);

                    }
                }, 1000);
            }
        });
        topLayout.startAnimation(animation);
    }

    private void stopView() {
        topLayout.clearAnimation();
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // Translation goes back to one screen width so the next entry leg measures from the same
        // origin.
        topLayout.setTranslationX(width);
        topLayout.setVisibility(View.GONE);
    }

    public void onHide() {
        stopView();
    }
}
