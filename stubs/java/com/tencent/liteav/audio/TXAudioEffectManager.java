// Stand-in for the TRTC SDK's TXAudioEffectManager: background music and voice effects. Nothing is
// played; it keeps the music being "played", volumes, reverb/changer types and ear monitoring, and
// tells a music observer onStart on the main thread.
package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {

    public enum TXVoiceReverbType {
        TXLiveVoiceReverbType_0, TXLiveVoiceReverbType_1, TXLiveVoiceReverbType_2, TXLiveVoiceReverbType_3,
        TXLiveVoiceReverbType_4, TXLiveVoiceReverbType_5, TXLiveVoiceReverbType_6, TXLiveVoiceReverbType_7
    }

    public enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0, TXLiveVoiceChangerType_1, TXLiveVoiceChangerType_2, TXLiveVoiceChangerType_3,
        TXLiveVoiceChangerType_4, TXLiveVoiceChangerType_5, TXLiveVoiceChangerType_6, TXLiveVoiceChangerType_7,
        TXLiveVoiceChangerType_8, TXLiveVoiceChangerType_9, TXLiveVoiceChangerType_10, TXLiveVoiceChangerType_11
    }

    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    public static class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;
        public long endTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();
    private final Map<Integer, Boolean> paused = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
    private final Map<Integer, Integer> musicPlayoutVolume = new HashMap<>();
    private final Map<Integer, Integer> musicPublishVolume = new HashMap<>();
    private final Map<Integer, Long> position = new HashMap<>();
    private int allMusicVolume = 100;
    private int voiceCaptureVolume = 100;
    private TXVoiceReverbType reverbType = TXVoiceReverbType.TXLiveVoiceReverbType_0;
    private TXVoiceChangerType changerType = TXVoiceChangerType.TXLiveVoiceChangerType_0;
    private boolean earMonitor;
    private int earMonitorVolume = 100;

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        if (observer == null) {
            observers.remove(id);
        } else {
            observers.put(id, observer);
        }
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        if (param == null || param.path == null || param.path.isEmpty()) {
            return false;
        }
        playing.put(param.id, param);
        paused.put(param.id, false);
        position.put(param.id, param.startTimeMS);
        TXMusicPlayObserver o = observers.get(param.id);
        if (o != null) {
            // Only onStart is ever sent, and the kept position never advances, so onPlayProgress
            // and onComplete never arrive here, unlike the SDK, which reports progress while the
            // music plays and completion when it ends.
            new Handler(Looper.getMainLooper()).post(() -> o.onStart(param.id, 0));
        }
        return true;
    }

    public void stopPlayMusic(int id) {
        playing.remove(id);
        paused.remove(id);
        position.remove(id);
    }

    public void pausePlayMusic(int id) {
        if (playing.containsKey(id)) {
            paused.put(id, true);
        }
    }

    public void resumePlayMusic(int id) {
        if (playing.containsKey(id)) {
            paused.put(id, false);
        }
    }

    public void seekMusicToPosInMS(int id, int pts) {
        if (playing.containsKey(id)) {
            position.put(id, (long) pts);
        }
    }

    public long getMusicCurrentPosInMS(int id) {
        Long p = position.get(id);
        return p == null ? -1 : p;
    }

    /** No file is decoded here, so the duration is unknown (0). */
    public long getMusicDurationInMS(String path) {
        return 0;
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        musicPlayoutVolume.put(id, volume);
    }

    public void setMusicPublishVolume(int id, int volume) {
        musicPublishVolume.put(id, volume);
    }

    public void setAllMusicVolume(int volume) {
        allMusicVolume = volume;
    }

    public void setVoiceCaptureVolume(int volume) {
        voiceCaptureVolume = volume;
    }

    public void setVoiceReverbType(TXVoiceReverbType type) {
        reverbType = type;
    }

    public void setVoiceChangerType(TXVoiceChangerType type) {
        changerType = type;
    }

    public void enableVoiceEarMonitor(boolean enable) {
        earMonitor = enable;
    }

    public void setVoiceEarMonitorVolume(int volume) {
        earMonitorVolume = volume;
    }

    // ------------------------------------------------------------------ readers (tests)

    public boolean isPlayingMusic(int id) {
        return playing.containsKey(id) && !Boolean.TRUE.equals(paused.get(id));
    }

    public String getPlayingMusicPath(int id) {
        AudioMusicParam p = playing.get(id);
        return p == null ? null : p.path;
    }

    public int getAllMusicVolume() {
        return allMusicVolume;
    }

    public int getVoiceCaptureVolume() {
        return voiceCaptureVolume;
    }

    public TXVoiceReverbType getVoiceReverbType() {
        return reverbType;
    }

    public TXVoiceChangerType getVoiceChangerType() {
        return changerType;
    }

    public boolean isVoiceEarMonitorEnabled() {
        return earMonitor;
    }

    public int getVoiceEarMonitorVolume() {
        return earMonitorVolume;
    }
}
