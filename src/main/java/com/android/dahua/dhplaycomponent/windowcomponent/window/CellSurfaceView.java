/*
 * Hosts the SurfaceView created by the LCOpenSDK play window for one cell and controls when that
 * surface can be seen. A showing flag, set by showSurface and cleared by resetStream, works with a
 * hasCamera flag to decide whether the surface stays visible. A detached flag chooses whether the
 * LayoutHelper hides or removes this container. setStreamSize stores the stream's dimensions and
 * posts a relayout, so onMeasure sizes the surface to the stream's aspect ratio.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lechange.opensdk.LCOpenSDK_PlayWindow;

public class CellSurfaceView extends FrameLayout {
    private Context context;
    private CellPlayWindow playWindow;
    private int streamHeight = -1;
    private int streamWidth = -1;
    private SurfaceView surfaceView;
    private LCOpenSDK_PlayWindow player;
    private boolean hasStreamSize = false;
    private int windowIndex;
    boolean hasCamera = false;

    /**
     * initPlayer runs before the pixel format is set because the SurfaceView exists only after the
     * SDK creates it. It also reaches updateAttach, so the owning window's LayoutHelper must
     * already be set.
     */
    public CellSurfaceView(Context context, CellPlayWindow playWindow, int windowIndex) {
        super(context);
        this.context = context;
        this.playWindow = playWindow;
        this.windowIndex = windowIndex;
        initPlayer();
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    protected void hide() {
        surfaceView.setVisibility(View.GONE);
    }

    public void initPlayer() {
        player = new LCOpenSDK_PlayWindow();
        player.initPlayWindow(context, this, windowIndex);
        // The SDK's window view is cast to SurfaceView, and every other method here relies on that
        // type.
        surfaceView = (SurfaceView) player.getWindowView();
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        }
        resetStream();
        showing = false;
    }

    public boolean hasStreamSize() {
        return hasStreamSize;
    }

    boolean detached = false;

    public void attachToWindow() {
        detached = false;
        updateAttach();
    }

    boolean showing;

    /**
     * Background alpha 0 lets the surface's frames show through its background drawable;
     * resetStream sets the alpha back to 255.
     */
    public void showSurface() {
        surfaceView.setVisibility(VISIBLE);
        if (surfaceView.getBackground() != null) {
            surfaceView.getBackground().setAlpha(0);
        }
        showing = true;
    }

    /**
     * When detached, this asks the helper to hide the container, otherwise to remove it. A surface
     * with no stream showing and no camera is then made INVISIBLE.
     */
    protected void updateAttach() {
        if (detached) {
            playWindow.getCusResource().hideView(this);
        } else {
            playWindow.getCusResource().removeView(this);
        }
        if (!showing && surfaceView != null && !hasCamera) {
            surfaceView.setVisibility(View.INVISIBLE);
        }
    }

    protected void refreshVisibility() {
        if (showing) {
            surfaceView.setVisibility(VISIBLE);
            if (surfaceView.getBackground() != null) {
                surfaceView.getBackground().setAlpha(0);
            }
        } else {
            if (!hasCamera) {
                surfaceView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return player;
    }

    public int getStreamHeight() {
        return streamHeight;
    }

    public int getStreamWidth() {
        return streamWidth;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void detachFromWindow() {
        detached = true;
        updateAttach();
    }

    /**
     * Puts the surface back to its no-stream state: opaque background over it, helper updated,
     * size -1. hasStreamSize stays true, so onMeasure then gives the surface the full size.
     */
    public void resetStream() {
        showing = false;
        if (surfaceView != null && surfaceView.getBackground() != null) {
            surfaceView.getBackground().setAlpha(255);
        }
        updateAttach();
        streamWidth = -1;
        streamHeight = -1;
    }

    private int measuredWidth;
    private int measuredHeight;

    @Override
    protected void measureChildWithMargins(
            View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // 获取宽高
        measuredWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(parentHeightMeasureSpec);

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Uses the same aspect-ratio rule as the cell: sizes 1080x1080 and a 1920x1080 stream make the
     * surface 1080x607. Until a stream size arrives, the surface keeps its default measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (hasStreamSize) {
            if (streamWidth == -1 || streamHeight == -1) {
                int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
                surfaceView.measure(widthSpec, heightSpec);
                return;
            }

            int width = measuredWidth;
            int height = measuredHeight;
            float ratioStream = (streamWidth * 1.0f) / streamHeight;
            float ratio = (width * 1.0f) / height;

            if (ratioStream > ratio) {
                int h = (int) (width / ratioStream);
                if (h != height) {
                    height = h;
                }
            } else {
                int w = (int) (height * ratioStream);
                if (width != w) {
                    width = w;
                }
            }

            // 设定为画面宽高比展示
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            surfaceView.measure(widthSpec, heightSpec);
        }
    }

    /**
     * A format of -1 puts the surface above the window and as a media overlay, so sibling views
     * cannot draw over it; any other format keeps it below.
     */
    public void setFormat(int format) {
        if (surfaceView != null) {
            if (format != -1) {
                surfaceView.getHolder().setFormat(format);
                surfaceView.setZOrderOnTop(false);
                surfaceView.setZOrderMediaOverlay(false);
            } else {
                // 设置顶层,上层
                surfaceView.getHolder().setFormat(format);
                surfaceView.setZOrderOnTop(true);
                surfaceView.setZOrderMediaOverlay(true);
            }
        }
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    /**
     * requestLayout is posted to the view's message queue, so it runs on the UI thread after this
     * call returns.
     */
    public void setStreamSize(int w, int h) {
        streamWidth = w;
        streamHeight = h;
        hasStreamSize = true;
        // 触发重新测量布局
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }
}
