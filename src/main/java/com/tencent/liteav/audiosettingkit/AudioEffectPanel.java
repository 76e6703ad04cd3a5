/*
 * Builds its whole UI in code: a header with title, add-music and close actions, two volume
 * sliders, and a scrollable list of background tracks. Slider moves and row taps go to the
 * TXAudioEffectManager given through setAudioEffectManager; until then they only change the UI.
 * Playback state lives in mPlayingId and mPaused, which onMusicClick, stopMusic and the public
 * stop and reset calls keep in step, and every change ends in refreshMusicList, which rebuilds the
 * rows from mMusicList. unInit should come last, because it needs the manager to stop the track
 * before dropping it.
 */
package com.tencent.liteav.audiosettingkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.audio.TXAudioEffectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间里的调音台：背景音乐列表（点一首播放，再点暂停/继续）、音乐音量和人声音量。
 * 音乐列表来自 BGMMusicListItem；“添加音乐”和“关闭”交给 OnAudioEffectPanelHideListener。
 */
public class AudioEffectPanel extends LinearLayout {

    /**
     * Starting value for both sliders and the value reset() returns them to; it equals the
     * sliders' max of 100, so volume starts at full.
     */
    private static final int DEFAULT_VOLUME = 100;

    /**
     * Null until setAudioEffectManager and again after unInit; every audio call checks it, so
     * without one the panel acts as plain UI.
     */
    private TXAudioEffectManager mAudioEffectManager;
    private OnAudioEffectPanelHideListener mHideListener;
    /**
     * Tracks currently shown; replaced as a whole by BGMMusicListItem and read by refreshMusicList
     * and findMusic.
     */
    private final List<RoomPlayMusicBean.DataBean> mMusicList = new ArrayList<>();
    private final LinearLayout mMusicListLayout;
    private final TextView mEmptyView;
    private final SeekBar mMusicVolumeBar;
    private final SeekBar mVoiceVolumeBar;
    /**
     * 当前音乐的 id；-1 表示没有音乐。
     */
    private int mPlayingId = -1;
    /**
     * True when the track in mPlayingId was paused rather than stopped; it has meaning only while
     * mPlayingId is not -1, and stopMusic clears it.
     */
    private boolean mPaused = false;

    public AudioEffectPanel(Context context) {
        this(context, null);
    }

    public AudioEffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp2px(15);
        setPadding(padding, padding, padding, padding);
        // A clickable view consumes taps, so taps on empty parts of the panel stop here instead of
        // reaching views underneath.
        setClickable(true);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = createText("调音台", 17, "#333333");
        header.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView addMusic = createText("添加音乐", 14, "#FF6699");
        addMusic.setPadding(padding, 0, padding, 0);
        addMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHideListener != null) {
                    mHideListener.onAddMusicBtn();
                }
            }
        });
        header.addView(addMusic);
        TextView close = createText("关闭", 14, "#999999");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHideListener != null) {
                    mHideListener.onClosePanel();
                }
            }
        });
        header.addView(close);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40)));

        // addVolumeRow appends its row to this panel, so calling it here places both sliders
        // between the header and the music list.
        mMusicVolumeBar = addVolumeRow("音乐音量");
        mMusicVolumeBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioEffectManager != null) {
                    // Also fires for programmatic setProgress, as in reset(), so the manager
                    // follows the slider either way.
                    mAudioEffectManager.setAllMusicVolume(progress);
                }
            }
        });
        mVoiceVolumeBar = addVolumeRow("人声音量");
        mVoiceVolumeBar.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioEffectManager != null) {
                    mAudioEffectManager.setVoiceCaptureVolume(progress);
                }
            }
        });

        addView(createText("背景音乐", 15, "#333333"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(36)));
        ScrollView scrollView = new ScrollView(context);
        mMusicListLayout = new LinearLayout(context);
        mMusicListLayout.setOrientation(VERTICAL);
        scrollView.addView(mMusicListLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(200)));
        // Built once and reused: refreshMusicList detaches it with removeAllViews before adding it
        // again, so it never ends up with two parents.
        mEmptyView = createText("还没有音乐，点“添加音乐”去音乐库选择", 13, "#999999");
        // Draws the empty-list hint straight away, since mMusicList starts empty.
        refreshMusicList();
    }

    public void setAudioEffectManager(TXAudioEffectManager manager) {
        mAudioEffectManager = manager;
        if (manager != null) {
            // Pushes the current slider values, so a manager set after the user moved the sliders
            // starts at what the UI shows.
            manager.setAllMusicVolume(mMusicVolumeBar.getProgress());
            manager.setVoiceCaptureVolume(mVoiceVolumeBar.getProgress());
        }
    }

    /**
     * 白色圆角背景（上面两个角）。
     */
    public void initPanelDefaultBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = dp2px(15);
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first four values round corners.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        setBackground(background);
    }

    public void setOnAudioEffectPanelHideListener(OnAudioEffectPanelHideListener listener) {
        mHideListener = listener;
    }

    public void showAudioPanel() {
        setVisibility(VISIBLE);
        // Rebuilds the rows on every show, so play state that changed while hidden, such as a
        // completed track, is drawn.
        refreshMusicList();
    }

    public void hideAudioPanel() {
        setVisibility(GONE);
    }

    /**
     * 换上新的音乐列表；正在放的音乐不在新列表里时停掉。
     */
    public void BGMMusicListItem(RoomPlayMusicBean bean) {
        // A null bean or null data leaves the list empty instead of failing.
        mMusicList.clear();
        if (bean != null && bean.getData() != null) {
            mMusicList.addAll(bean.getData());
        }
        // Example: track 7 is playing and the new list holds ids 3 and 5, so findMusic(7) is null
        // and the track stops; if 7 is still listed it keeps playing and stays highlighted.
        if (mPlayingId != -1 && findMusic(mPlayingId) == null) {
            stopMusic();
        }
        refreshMusicList();
    }

    /**
     * 关麦时暂停正在放的音乐，再点这首歌继续。
     */
    public void stopPlay() {
        // Does nothing when no track is set, when already paused or without a manager, so repeated
        // calls pause only once. mPaused stays true, so the next tap on that row resumes instead
        // of restarting.
        if (mPlayingId != -1 && !mPaused && mAudioEffectManager != null) {
            mAudioEffectManager.pausePlayMusic(mPlayingId);
            mPaused = true;
            refreshMusicList();
        }
    }

    /**
     * 去音乐库前停掉当前音乐。
     */
    public void stopPlayCZ() {
        stopMusic();
        refreshMusicList();
    }

    /**
     * 下麦时停掉音乐，音量回到默认。
     */
    public void reset() {
        stopMusic();
        // setProgress notifies the listeners only when the value changes, and those listeners then
        // also set the manager's volumes back to 100.
        mMusicVolumeBar.setProgress(DEFAULT_VOLUME);
        mVoiceVolumeBar.setProgress(DEFAULT_VOLUME);
        refreshMusicList();
    }

    /**
     * 页面销毁时停掉音乐并放开音效管理器。
     */
    public void unInit() {
        // Stops before the manager is dropped, because stopMusic needs it to halt playback and
        // remove the observer.
        stopMusic();
        mAudioEffectManager = null;
        mHideListener = null;
    }

    private void onMusicClick(RoomPlayMusicBean.DataBean music) {
        // Without a manager taps are ignored and the row state does not change.
        if (mAudioEffectManager == null) {
            return;
        }
        // Tapping the current track toggles pause and resume instead of restarting it.
        if (music.getId() == mPlayingId) {
            if (mPaused) {
                mAudioEffectManager.resumePlayMusic(mPlayingId);
            } else {
                mAudioEffectManager.pausePlayMusic(mPlayingId);
            }
            mPaused = !mPaused;
        } else {
            // Stops the previous track first, so at most one track plays and only its observer
            // stays registered.
            stopMusic();
            final int musicId = music.getId();
            TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(musicId, music.getUrl());
            // publish set to true sends the track to the room instead of playing it only locally.
            param.publish = true;
            mAudioEffectManager.setMusicObserver(musicId, new TXAudioEffectManager.TXMusicPlayObserver() {
                @Override
                public void onStart(int id, int errCode) {
                }

                @Override
                public void onPlayProgress(int id, long curPtsMS, long durationMS) {
                }

                @Override
                public void onComplete(int id, int errCode) {
                    // Compares with mPlayingId, so a completion that is not for the current track
                    // leaves the state alone.
                    if (id == mPlayingId) {
                        stopMusic();
                        refreshMusicList();
                    }
                }
            });
            // On failure the observer is removed and mPlayingId stays -1 from stopMusic, so no row
            // shows as playing.
            if (mAudioEffectManager.startPlayMusic(param)) {
                mPlayingId = musicId;
                mPaused = false;
            } else {
                mAudioEffectManager.setMusicObserver(musicId, null);
            }
        }
        refreshMusicList();
    }

    private void stopMusic() {
        // Playback and observer are touched only when a track is set and a manager exists, but the
        // state is reset in every case.
        if (mPlayingId != -1 && mAudioEffectManager != null) {
            mAudioEffectManager.stopPlayMusic(mPlayingId);
            mAudioEffectManager.setMusicObserver(mPlayingId, null);
        }
        mPlayingId = -1;
        mPaused = false;
    }

    private RoomPlayMusicBean.DataBean findMusic(int id) {
        // Linear search that returns the first track with that id, or null.
        for (RoomPlayMusicBean.DataBean music : mMusicList) {
            if (music.getId() == id) {
                return music;
            }
        }
        return null;
    }

    private void refreshMusicList() {
        // Rows are rebuilt from scratch each time, so every click listener holds the current
        // DataBean and state text.
        mMusicListLayout.removeAllViews();
        if (mMusicList.isEmpty()) {
            mMusicListLayout.addView(mEmptyView);
            return;
        }
        for (final RoomPlayMusicBean.DataBean music : mMusicList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            boolean current = music.getId() == mPlayingId;
            // Example: name "A" and singer "B" show as "A - B"; a null name with no singer gives
            // an empty label.
            String name = music.getName() == null ? "" : music.getName();
            if (music.getSinger() != null && music.getSinger().length() > 0) {
                name = name + " - " + music.getSinger();
            }
            row.addView(createText(name, 14, current ? "#FF6699" : "#333333"),
                    new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // The current track reads 已暂停 when paused or 播放中 when playing; every other row reads
            // 播放.
            String state = current ? (mPaused ? "已暂停" : "播放中") : "播放";
            row.addView(createText(state, 13, current ? "#FF6699" : "#999999"));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMusicClick(music);
                }
            });
            mMusicListLayout.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(44)));
        }
    }

    private SeekBar addVolumeRow(String label) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(createText(label, 14, "#333333"), new LayoutParams(dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT));
        SeekBar seekBar = new SeekBar(getContext());
        // The 0 to 100 range is what the listeners pass straight to the manager as volume.
        seekBar.setMax(100);
        seekBar.setProgress(DEFAULT_VOLUME);
        row.addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40)));
        return seekBar;
    }

    private TextView createText(String text, int sizeSp, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // With one argument, setTextSize takes the value in sp.
        view.setTextSize(sizeSp);
        // parseColor throws on a malformed string; every caller passes a #RRGGBB literal.
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: at density 2.0, 15 dp gives 30.5, cut to 30; at 1.5 it
        // gives 23.0, so 23.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Leaves onProgressChanged abstract, so the volume listeners override only that method.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Receives the header's two actions; both are skipped while no listener is set, and unInit
     * clears it.
     */
    public interface OnAudioEffectPanelHideListener {
        void onClosePanel();

        void onAddMusicBtn();
    }
}
