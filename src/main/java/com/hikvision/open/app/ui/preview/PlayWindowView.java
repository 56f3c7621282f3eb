// Stands in for the Hikvision demo's video window: one play window, drawing its PlayViewModel's player on a PlayTextureView.
package com.hikvision.open.app.ui.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import com.hikvision.hatomplayer.core.CorrectType;
import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.open.app.model.PlayStatus;
import com.hikvision.open.app.widget.window.PlayTextureView;
import com.hikvision.open.app.widget.window.WindowItemView;

/**
 * One play window: a full-size PlayTextureView lends its surface to viewModel, and each playback
 * action goes through that PlayViewModel. This class keeps the toggle flags it reports (paused,
 * sound, recording, hard decode, fish-eye).
 */
public class PlayWindowView extends WindowItemView implements TextureView.SurfaceTextureListener {
    /**
     * Created with the view and never replaced, so getViewModel returns the same instance for the
     * view's lifetime.
     */
    private final PlayViewModel viewModel = new PlayViewModel();
    private boolean paused;
    private boolean sound;
    private boolean recording;
    private boolean hardDecode;
    private boolean fishEyeOn;
    private long lastTotalTraffic;
    private float privateFatio;

    public PlayWindowView(Context context) {
        super(context);
        PlayTextureView textureView = new PlayTextureView(context);
        // The listener is set before the view is added, so the surface reaches viewModel when it
        // first becomes available.
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayViewModel getViewModel() {
        return viewModel;
    }

    public PlayStatus getPlayStatus() {
        return viewModel.getStatus();
    }

    /**
     * Same value as isPaused.
     */
    public boolean d0() {
        return paused;
    }

    public void startPlayback(String url, long startTime, long endTime) {
        // A new playback starts unpaused, whatever the previous state was.
        paused = false;
        viewModel.startPlayback(url, startTime, endTime);
    }

    public void stopPlayback() {
        // Stopping also clears the pause flag.
        paused = false;
        viewModel.stopPlay();
    }

    public void release() {
        // Only detaches the drawing surface; the player is not stopped here.
        viewModel.setSurfaceTexture(null);
    }

    public boolean isPaused() {
        return paused;
    }

    /** Toggles between paused and playing. */
    public void pause() {
        // The flag flips only when the model reports success. E.g. paused false and pausePlay
        // returning false leaves paused false.
        if (paused ? viewModel.resumePlay() : viewModel.pausePlay()) paused = !paused;
    }

    public void setPlaybackSpeed(PlaybackSpeed speed) {
        viewModel.setPlaybackSpeed(speed);
    }

    public boolean isHardDecodePlay() {
        return hardDecode;
    }

    public void setHardDecodePlay(boolean hardDecode) {
        // Remembered for isHardDecodePlay as well as passed to the model.
        this.hardDecode = hardDecode;
        viewModel.setHardDecode(hardDecode);
    }

    public void play(String url) {
        paused = false;
        viewModel.startPreview(url);
    }

    public void switchUrl(String url) {
        // Stops the current stream first, then previews the new url unpaused.
        viewModel.stopPlay();
        play(url);
    }

    public void stopPreview() {
        // Same as stopPlayback, so the pause flag is cleared too.
        stopPlayback();
    }

    public boolean isFishEyeOn() {
        return fishEyeOn;
    }

    public boolean openFishEye() {
        // fishEyeOn changes only when the model accepts the switch, and the returned value is the
        // resulting flag.
        if (viewModel.setFishEyeEnabled(true)) fishEyeOn = true;
        return fishEyeOn;
    }

    public void closeFishEye() {
        // Stays on if the model refuses to switch off.
        if (viewModel.setFishEyeEnabled(false)) fishEyeOn = false;
    }

    /** Corrects for a camera at the default mounting place (0). */
    public void setFishEye(@CorrectType int correctType) {
        viewModel.setFishEyeMode(correctType, 0);
    }

    public boolean set8ThreadDecode() {
        return viewModel.setDecodeThreads(8);
    }

    public int getFrameRate() {
        return viewModel.getFrameRate();
    }

    public boolean setFrameRate(float frameRate) {
        return viewModel.setExpectedFrameRate(frameRate);
    }

    /** Drops the expected frame rate. */
    public void clearFrameRate() {
        viewModel.setExpectedFrameRate(0f);
    }

    /** Asks for the stream's own frame rate again. */
    public void resetFrameRate() {
        viewModel.setExpectedFrameRate(viewModel.getFrameRate());
    }

    public long getTotalTraffic() {
        return viewModel.getTotalTraffic();
    }

    public long getLastTotalTraffic() {
        return lastTotalTraffic;
    }

    public void setLastTotalTraffic(long traffic) {
        // Only stored for the caller, who can subtract it from getTotalTraffic; e.g. 5000 minus a
        // stored 3976 gives 1024 bytes since then.
        lastTotalTraffic = traffic;
    }

    public float getPrivateFatio() {
        return privateFatio;
    }

    public void setPrivateFatio(float ratio) {
        // Kept for getPrivateFatio and passed on to the model.
        privateFatio = ratio;
        viewModel.setPrivateRatio(ratio);
    }

    public void setSmartDetect(boolean detect) {
        viewModel.setPrivateDataFlag(detect);
    }

    public boolean isSound() {
        return sound;
    }

    /** Toggles the sound on and off. */
    public void openSound() {
        // Asks for the opposite of the current state; sound flips only if the model accepts.
        if (viewModel.enableAudio(!sound)) sound = !sound;
    }

    public boolean isRecording() {
        return recording;
    }

    public void stopRecord() {
        viewModel.stopRecord();
        // Cleared after the stop call whatever its outcome.
        recording = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The model gets the surface to draw on as soon as it exists.
        viewModel.setSurfaceTexture(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The model lets go of the surface first; returning true lets the TextureView release it.
        viewModel.setSurfaceTexture(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
