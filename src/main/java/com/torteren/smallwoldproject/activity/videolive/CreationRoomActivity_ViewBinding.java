/*
 * Binds CreationRoomActivity's sixteen view fields and six click handlers to views under one root,
 * and releases them in unbind(). Plain fields are looked up first. Then each clickable view is
 * found once; five of them are cast into a field and given a listener, while rl_roomFM only gets a
 * listener. Every lookup is required, so a missing id or a wrong view class makes the constructor
 * throw. unbind() may be called only once, and afterwards all sixteen fields are null.
 */
package com.torteren.smallwoldproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;

/**
 * Holds the target only between construction and unbind(). A null target marks the bindings as
 * released.
 */
public class CreationRoomActivity_ViewBinding implements Unbinder {
  private CreationRoomActivity target;

  /**
   * Click views are kept so that unbind() can detach each listener. Five of them also back
   * activity fields, but rl_roomFM's view is held only here.
   */
  private View llRoomTypeAudioView;
  private View llRoomTypeVideoView;
  private View tvAudioTypeOneView;
  private View tvAudioTypeTwoView;
  private View rlRoomFMView;
  private View tvExitLoginView;

  public CreationRoomActivity_ViewBinding(CreationRoomActivity target) {
    // The search starts at the window's decor view, so this works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CreationRoomActivity_ViewBinding(final CreationRoomActivity target, View source) {
    this.target = target;

    View view;
    target.iv_room_audio = Utils.findRequiredViewAsType(source, R.id.iv_room_audio, "field 'iv_room_audio'", ImageView.class);
    target.tv_room_audio = Utils.findRequiredViewAsType(source, R.id.tv_room_audio, "field 'tv_room_audio'", TextView.class);
    target.iv_room_video = Utils.findRequiredViewAsType(source, R.id.iv_room_video, "field 'iv_room_video'", ImageView.class);
    target.tv_room_video = Utils.findRequiredViewAsType(source, R.id.tv_room_video, "field 'tv_room_video'", TextView.class);
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.ll_RoomTypeBQ = Utils.findRequiredViewAsType(source, R.id.ll_RoomTypeBQ, "field 'll_RoomTypeBQ'", LinearLayout.class);
    target.et_room_tilte = Utils.findRequiredViewAsType(source, R.id.et_room_tilte, "field 'et_room_tilte'", EditText.class);
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    target.recy_room_type = Utils.findRequiredViewAsType(source, R.id.recy_room_type, "field 'recy_room_type'", RecyclerView.class);
    target.recyViewImage = Utils.findRequiredViewAsType(source, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
    target.ll_paimai = Utils.findRequiredViewAsType(source, R.id.ll_paimai, "field 'll_paimai'", LinearLayout.class);
    // When a view is both a field and a click target, a single findRequiredView lookup serves
    // both. castView then checks the class, so, for example, a TextView under ll_roomType_audio
    // would throw here.
    view = Utils.findRequiredView(source, R.id.ll_roomType_audio, "field 'll_roomType_audio' and method 'll_roomType_audio'");
    target.ll_roomType_audio = Utils.castView(view, R.id.ll_roomType_audio, "field 'll_roomType_audio'", LinearLayout.class);
    llRoomTypeAudioView = view;
    // A debounced tap calls the matching activity method. The anonymous listener holds on to the
    // activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomType_audio();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_roomType_video, "field 'll_roomType_video' and method 'll_roomType_video'");
    target.ll_roomType_video = Utils.castView(view, R.id.ll_roomType_video, "field 'll_roomType_video'", LinearLayout.class);
    llRoomTypeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_roomType_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_typeOne, "field 'tv_audio_typeOne' and method 'tv_audio_typeOne'");
    target.tv_audio_typeOne = Utils.castView(view, R.id.tv_audio_typeOne, "field 'tv_audio_typeOne'", TextView.class);
    tvAudioTypeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_audio_typeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_typeTwo, "field 'tv_audio_typeTwo' and method 'tv_audio_typeTwo'");
    target.tv_audio_typeTwo = Utils.castView(view, R.id.tv_audio_typeTwo, "field 'tv_audio_typeTwo'", TextView.class);
    tvAudioTypeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_audio_typeTwo();
      }
    });
    // rl_roomFM has no field, so only its listener and the held view connect it to the activity.
    view = Utils.findRequiredView(source, R.id.rl_roomFM, "method 'rl_roomFM'");
    rlRoomFMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_roomFM();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exitLogin, "field 'tv_exitLogin' and method 'tv_exitLogin'");
    target.tv_exitLogin = Utils.castView(view, R.id.tv_exitLogin, "field 'tv_exitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitLogin();
      }
    });
  }

  @Override
  public void unbind() {
    CreationRoomActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in a different order from the constructor, but every bound field is
    // cleared, including those also held as click views.
    target.iv_room_audio = null;
    target.tv_room_audio = null;
    target.iv_room_video = null;
    target.tv_room_video = null;
    target.edit_commit = null;
    target.tv_exitLogin = null;
    target.ll_RoomTypeBQ = null;
    target.ll_roomType_audio = null;
    target.ll_roomType_video = null;
    target.et_room_tilte = null;
    target.iv_fengmian = null;
    target.recy_room_type = null;
    target.recyViewImage = null;
    target.ll_paimai = null;
    target.tv_audio_typeOne = null;
    target.tv_audio_typeTwo = null;

    // Listeners are detached before the held views are nulled, because the views are needed to
    // reach setOnClickListener.
    llRoomTypeAudioView.setOnClickListener(null);
    llRoomTypeAudioView = null;
    llRoomTypeVideoView.setOnClickListener(null);
    llRoomTypeVideoView = null;
    tvAudioTypeOneView.setOnClickListener(null);
    tvAudioTypeOneView = null;
    tvAudioTypeTwoView.setOnClickListener(null);
    tvAudioTypeTwoView = null;
    rlRoomFMView.setOnClickListener(null);
    rlRoomFMView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
  }
}
