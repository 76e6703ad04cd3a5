/*
 * Shows a one-line "user joined" banner that slides in sideways, pauses, slides back out and then
 * stays parked off to the side. init inflates the layout and pushes the banner right by the screen
 * width. starJoinRoomAnimation runs an entry leg whose end listener posts a delayed exit leg.
 * onHide goes through stopView to cancel whichever leg is running and hide the banner. The context
 * must be an Activity, because the width and lifecycle checks cast getContext() to one.
 */
package com.torteren.smallwoldproject.animation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.smallwoldproject.R;

public class GiftJoinRoomView extends LinearLayout {
    private Handler handler = new Handler();
    View mainView;
    Context mContext;
    View ll_joinRoom;
    TextView tv_userJoin;

    public GiftJoinRoomView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.gift_joinroom_star_layout, this);
        ll_joinRoom = mainView.findViewById(R.id.ll_joinRoom);
        tv_userJoin = mainView.findViewById(R.id.tv_userJoin);
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        // Resting offset: animations are applied on top of this translationX, so their
        // self-relative deltas count from one screen width to the right.
        ll_joinRoom.setTranslationX(width);
        ll_joinRoom.setVisibility(View.VISIBLE);

    }

    /**
     * 加入房间
     */
    public void starJoinRoomAnimation(String mName) {
        // Nothing starts once the Activity is finishing or destroyed.
        if (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()) {
            return;
        }
        mainView.bringToFront();

        tv_userJoin.setText(mName + "加入直播间");
        ll_joinRoom.setVisibility(View.VISIBLE);
        // Deltas are multiples of the banner's own width: with a 1080 px screen and a 400 px
        // banner it moves from 1080 - 1200 = -120 to 1080 - 400 = 680 over 2000 ms, and fill-after
        // holds it at 680 through the pause.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -3.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(2000);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                ll_joinRoom.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Captured for the identity check in the runnable; a later starJoinRoomAnimation
                // replaces the view's animation, and stopView clears it.
                final Animation entry = animation;
                ll_joinRoom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A newer banner has replaced this entry leg, so its exit is not run.
                        if (ll_joinRoom.getAnimation() != entry) {
                            return;
                        }
                        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                                Animation.RELATIVE_TO_SELF, -3.0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f);
                        animation.setDuration(3000);
                        animation.setRepeatCount(0);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {

                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationEnd(Animation animation) {
                                // Clearing drops the fill-after offset, so the banner snaps back
                                // to its resting translationX.
                                ll_joinRoom.clearAnimation();
                            }
                        });
                        ll_joinRoom.startAnimation(animation);
                    }
                }, 1000);
            }
        });
        ll_joinRoom.startAnimation(animation);
    }

    private void stopView() {
        // After this, getAnimation() returns null, so a pending exit runnable fails its check and
        // returns without starting.
        ll_joinRoom.clearAnimation();
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();
        ll_joinRoom.setTranslationX(width);
        ll_joinRoom.setVisibility(View.GONE);
    }

    public void onHide() {
        stopView();
    }


}
