/*
 * Loads sound resources into a SoundPool for the given Context and keeps a map from caller ids to
 * the pool's sound ids; release frees the pool and clears the map.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
    private Context context;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds;
    private int streamId = -1;

    public SoundPlayer(Context context) {
        this.context = context;
        initSoundPool(context);
    }

    private void initSoundPool(Context context) {
        //实例化SoundPool
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds = new HashMap<>();
    }

    public void loadSound(int id, int resId) {
        // load returns the pool's sound id; a repeated caller id overwrites its earlier map entry,
        // and streamId keeps only the latest value.
        streamId = soundPool.load(context, resId, 1);
        soundIds.put(id, streamId);
    }

    public void release() {
        if (soundPool != null) {
            // Null checks make a second release a no-op, but loadSound must not be called after
            // release because the pool is then null.
            if (streamId != -1) {
                soundPool.unload(streamId);
            }
            soundPool.release();
            soundPool = null;
            soundIds.clear();
            soundIds = null;
        }
    }
}
