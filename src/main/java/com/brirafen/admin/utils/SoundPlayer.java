/*
 * Process-wide singleton that plays short prompts through one shared SoundPool. Samples are cached
 * in soundIds under the string of either an index into soundResIds or a raw resource id; a missing
 * one is loaded on demand, its loop count parked in pendingLoops, and it plays when the load
 * listener fires. playThrottled and playFiltered use lastSoundId, lastPlayTime and lastStartTime
 * to drop, delay or play a prompt. Call init first: only playIndex checks for a missing pool or
 * map.
 */
package com.brirafen.admin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SoundPlayer {

    public static SoundPlayer instance = null;

    public static SoundPool soundPool;

    // 重复模式，点击一个成了前一个暂停
    public Integer streamId;

    public Map<String, Integer> soundIds = null;

    /**
     * Sample id to loop count for loads in flight; the load listener removes each entry as it
     * plays it.
     */
    private final Map<Integer, Integer> pendingLoops = new HashMap<>();

    public Context context;

    public boolean muted = false;

    private int lastSoundId;
    private long lastPlayTime;
    /**
     * Set by playCompanySound, or by playFiltered when still 0; package_inputed prompts are timed
     * from it.
     */
    private long lastStartTime;

    @SuppressLint("CheckResult")
    private void playDelayed(int soundId, long delay) {
        int delayTime = 700;
        if (soundIds.get(String.valueOf(soundId)) == null) {
            delayTime = 1000;
        }
        if (delay < delayTime) {
            io.reactivex.Observable.timer((delayTime - delay), TimeUnit.MILLISECONDS).subscribe(aLong -> {
                new Handler(Looper.getMainLooper()).post(() -> playSoundId(soundId, false, 1));
            });
        } else {
            playSoundId(soundId, false, 1);
        }
    }

    public int loadedCount = 0;

    public static synchronized SoundPlayer getInstance() {

        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Index table for play, playById and playIndex; init preloads indices 0 to 9 under the keys
     * "0" to "9".
     */
    int[] soundResIds = {
            R.raw.digit0,
            R.raw.digit1,
            R.raw.digit2,
            R.raw.digit3,
            R.raw.digit4,
            R.raw.digit5,
            R.raw.digit6,
            R.raw.digit7,
            R.raw.digit8,
            R.raw.digit9,
            R.raw.ok,
            R.raw.companyerror,
            R.raw.warningexpress,
            R.raw.pleasechosecompany,
            R.raw.success,
            R.raw.pay,
            R.raw.newerror,
            R.raw.less,
            R.raw.letter,
            R.raw.again_come,
            R.raw.again_in,
            R.raw.come_success,
            R.raw.in_success,
            R.raw.express_out_success,
    };

    /**
     * Unknown names give -1, which playCompanySound ignores; a null name throws
     * NullPointerException from the string switch.
     */
    private int getCompanySoundRes(String company) {
        switch (company) {
            case "百世快递":
                return R.raw.baishi;
            case "德邦快递":
                return R.raw.debang;
            case "极兔快递":
                return R.raw.jitu;
            case "京东快递":
                return R.raw.jingdong;
            case "龙邦快递":
                return R.raw.longbang;
            case "申通快递":
                return R.raw.shentong;
            case "顺丰速运":
                return R.raw.shunfeng;
            case "天天快递":
                return R.raw.tiantian;
            case "优速快递":
                return R.raw.yousu;
            case "圆通速递":
                return R.raw.yuantong;
            case "韵达速递":
                return R.raw.yunda1;
            case "中通快递":
                return R.raw.zhongtong;
            case "邮政快递":
            case "邮政快递包裹":
                return R.raw.youzheng;
            default:
                return -1;
        }
    }

    /**
     * Volume is the ring stream's level over its maximum, so 5 of 7 gives about 0.71 on both
     * channels. SoundPool treats loop as extra repeats, so 1 plays a sample twice and 2 three
     * times.
     */
    private void playStream(int soundId, boolean stop, int loop) {
        if (stop && streamId != null) {
            soundPool.stop(streamId);
        }
        AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_RING);
        float voiceVolume = am.getStreamVolume(AudioManager.STREAM_RING);
        float volume = voiceVolume / maxVolume;
        streamId = soundPool.play(soundId, volume, volume, loop, 0, 1f);
    }

    public void init(Context context) {
        this.context = context;
        // Builds pool and map only while either is null; later calls just replace context, which
        // on-demand loads use.
        if (soundPool == null || soundIds == null) {
            soundIds = new HashMap<>();
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 1);
            // These loads get no pendingLoops entry, so their completion plays nothing.
            for (int i = 0; i < 10; i++) {
                soundIds.put(String.valueOf(i), soundPool.load(context, soundResIds[i], 1));
                loadedCount++;
            }
        }
    }

    @SuppressLint("CheckResult")
    public void playFiltered(int soundId) {

        // Dropped right after either check-delivery prompt; otherwise timed from lastStartTime,
        // which becomes now if still 0, so that first prompt waits the full 700 or 1000 ms.
        // lastStartTime is never cleared, so later waits count from the latest company prompt.
        if (R.raw.package_inputed == soundId) {
            if (lastSoundId == R.raw.please_check_delevery || lastSoundId == R.raw.please_check_delevery_box) {
                return;
            }
            if(lastStartTime == 0){
                lastStartTime = System.currentTimeMillis();
            }
            long delay = System.currentTimeMillis() - lastStartTime;
            playDelayed(soundId, delay);
            return;
        }

        // Right after please_select_phone_hint the prompt waits until 700 or 1000 ms past that
        // hint's request; other cases play now.
        if (lastSoundId == R.raw.please_select_phone_hint) {

            if (lastPlayTime == 0) {
                playSoundId(soundId, false, 1);
            } else {
                long delay = System.currentTimeMillis() - lastPlayTime;
                playDelayed(soundId, delay);
            }
        } else {
            playSoundId(soundId, false, 1);
        }
    }


    public void playOnce(int soundId, int loop) {
        playSoundId(soundId, false, loop);
    }

    public void play(int id) {
        // Older screens pass an index into soundResIds, newer ones a raw resource id.
        if (id >= 0 && id < soundResIds.length) {
            playById(id);
        } else {
            playSoundId(id, false, 1);
        }
    }

    public void playLooped(int soundId, boolean stop) {
        playSoundId(soundId, stop, 1);
    }

    public void playSoundId(int soundId, boolean stop, int loop) {
        // Recorded before playing or loading, so throttling sees the request even while the sample
        // loads.
        lastPlayTime = System.currentTimeMillis();
        lastSoundId = soundId;
        if (soundIds.get(String.valueOf(soundId)) != null) {
            playStream(soundIds.get(String.valueOf(soundId)), stop, loop);
        } else {
            // Must precede load, since it may replace soundPool and clear soundIds; the sample
            // would otherwise land in a released pool.
            releasePoolIfFull();

            int loadedId = soundPool.load(context, soundId, 1);
            soundIds.put(String.valueOf(soundId), loadedId);
            pendingLoops.put(loadedId, loop);
            loadedCount++;

            // The pool holds a single load listener. Setting it replaces any earlier one, and it
            // fires for every completed load, playing each sample requested here once it is ready.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // stop comes from the call that last set the listener and also applies to
                    // samples queued earlier; a load whose status is not 0 plays nothing.
                    Integer pendingLoop = pendingLoops.remove(sampleId);
                    if (pendingLoop != null && status == 0) {
                        playStream(sampleId, stop, pendingLoop);
                    }
                }
            });
        }
    }

    public void playCompanySound(String soundName) {
        int soundId = getCompanySoundRes(soundName);
        if (soundId < 0) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
        playOnce(soundId, 2);
    }

    public void playById(int id) {
        // Uses index keys, shared with init, and leaves lastSoundId and lastPlayTime unchanged, so
        // throttling does not see these plays. An id outside soundResIds throws
        // ArrayIndexOutOfBoundsException when it must load.
        if (soundIds.get(String.valueOf(id)) != null) {
            playStream(soundIds.get(String.valueOf(id)), false, 1);
        } else {
            releasePoolIfFull();

            int loadedId = soundPool.load(context, soundResIds[id], 1);
            soundIds.put(String.valueOf(id), loadedId);
            pendingLoops.put(loadedId, 1);
            loadedCount++;

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    Integer pendingLoop = pendingLoops.remove(sampleId);
                    if (pendingLoop != null && status == 0) {
                        playStream(sampleId, false, pendingLoop);
                    }
                }
            });
        }
    }

    public void playThrottled(int soundId) {
        // Drops a repeat within 2000 ms and any prompt within 3000 ms of pleasechosecompany: with
        // that prompt at 0 ms, another at 2500 ms is dropped and one at 3100 ms plays.
        if (soundId == lastSoundId && System.currentTimeMillis() - lastPlayTime < 2000) {
            return;
        }
        if (lastSoundId == R.raw.pleasechosecompany && System.currentTimeMillis() - lastPlayTime < 3000) {
            return;
        }
        playFiltered(soundId);
    }

    public void releasePoolIfFull() {
        // 判断是否超过pool的最大数量
        if (loadedCount >= 255) {
            soundIds.clear();
            pendingLoops.clear();
            // 消除所有的声音，
            soundPool.release();
            soundPool = null;

            loadedCount = 0;

            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 1);
        }
    }

    public void playIndex(int index) {
        // Of the play methods only this one checks muted, and unlike playById it never calls
        // releasePoolIfFull.
        if (muted == true || index < 0 || index >= 10 || soundPool == null || soundIds == null) {
            return;
        }

        Integer soundId = soundIds.get(String.valueOf(index));

        if (soundId != null) {
            playStream(soundId, false, 1);
        } else {
            int loadedId = soundPool.load(context, soundResIds[index], 1);
            soundIds.put(String.valueOf(index), loadedId);
            pendingLoops.put(loadedId, 1);
            loadedCount++;

            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    Integer pendingLoop = pendingLoops.remove(sampleId);
                    if (pendingLoop != null && status == 0) {
                        playStream(sampleId, false, pendingLoop);
                    }
                }
            });
        }
    }
}
