/*
 * Plays a voice clip from a URL through one MediaPlayer at a time and reports progress to views
 * that callers bind. play() always calls stop() first, so any earlier player is released before a
 * new one is prepared. While a clip plays, a Runnable on the main looper runs every 200 ms and
 * updates the seek bar and time text. The listener is told on the main thread when playback starts
 * and each time a player is torn down.
 */
package com.brirafen.admin.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Plays one voice template at a time from its URL and drives the bound row's seek bar (percent of
 * the template's length) and current-time text while it plays.
 */
public class VoicePlayer {

    public interface OnPlayListener {
        void onPlay(boolean playing);
    }

    /**
     * All progress ticks and listener callbacks are posted here, so views are only touched on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SeekBar seekBar;
    private TextView currentTime;
    private OnPlayListener listener;
    /**
     * Length given by the caller, in seconds; the seek bar percent is computed from it, not from
     * the MediaPlayer.
     */
    private int lengthSeconds;

    /**
     * The tick stops rescheduling itself once the player is gone or paused; play() posts it again.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            MediaPlayer p = player;
            if (p == null || !p.isPlaying()) {
                return;
            }
            int seconds = p.getCurrentPosition() / 1000;
            if (seekBar != null && lengthSeconds > 0) {
                // Example: length 30 s and position 12500 ms give 12 s, so 12*100/30 = 40. The min
                // caps the bar at 100 when the clip runs past the given length.
                seekBar.setProgress(Math.min(100, seconds * 100 / lengthSeconds));
            }
            if (currentTime != null) {
                currentTime.setText(DateUtils.formatTime(seconds));
            }
            handler.postDelayed(this, 200);
        }
    };

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void bindProgressView(SeekBar seekBar, TextView currentTime) {
        this.seekBar = seekBar;
        this.currentTime = currentTime;
    }

    /** Stops what plays, then plays url; lengthSeconds scales the seek bar. Failures just end playback. */
    public synchronized void play(String url, int lengthSeconds) {
        // The earlier player is released here and the listener gets onPlay(false) before the new
        // clip starts.
        stop();
        this.lengthSeconds = lengthSeconds;
        MediaPlayer p = new MediaPlayer();
        // Set before prepare so that stop() in the catch or in the completion callback can release
        // this player.
        player = p;
        try {
            p.setDataSource(url);
            // A clip that plays to its end goes through the same teardown as a manual stop,
            // including onPlay(false).
            p.setOnCompletionListener(mp -> stop());
            p.prepare();
            p.start();
        } catch (Exception e) {
            // A failure still sends onPlay(false), even though onPlay(true) was never sent for
            // this player.
            stop();
            return;
        }
        notifyPlaying(true);
        handler.post(progress);
    }

    public synchronized void stop() {
        // The tick is removed first so no update runs against a released player.
        handler.removeCallbacks(progress);
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException ignored) {
            // not prepared yet
        }
        player.release();
        player = null;
        // Only reached when a player existed, so stop() on an idle player notifies nobody.
        notifyPlaying(false);
    }

    public void release() {
        stop();
        seekBar = null;
        currentTime = null;
        listener = null;
    }

    private void notifyPlaying(boolean playing) {
        // Posted, not called directly: the listener runs on the main thread, and it is read when
        // the post runs.
        handler.post(() -> {
            if (listener != null) {
                listener.onPlay(playing);
            }
        });
    }
}
