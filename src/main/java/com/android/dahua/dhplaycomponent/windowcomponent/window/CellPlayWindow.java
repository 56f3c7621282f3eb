/*
 * Builds one play cell as a FrameLayout that stacks a CellSurfaceView for video under overlay
 * views: a cover snapshot, a still window image, a loading indicator, open, refresh and replay
 * buttons, eight direction arrows and two zoom markers. The constructor creates every child but
 * adds only the cover. initViews, reached through attach, adds the rest on its first call and only
 * resets their layout on later calls; relayoutViews does nothing until that first call. Each
 * overlay image is handed to the LayoutHelper through setViewAt with a numeric id. onDirection and
 * onZoom share one animating flag, so only one flash runs per 500 ms. Button clicks go out through
 * onControl to the CellWindow, and measuring sizes the cover to the stream's aspect ratio.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.SnapshotManager;
import com.lechange.opensdk.LCOpenSDK_PlayWindow;

import app.playwindow.gesture.CellWindowListener;
import app.playwindow.gesture.LayoutHelper;

import java.util.HashMap;
import java.util.Map;

public class CellPlayWindow extends FrameLayout {
    private ImageView downView;
    private ImageView leftDownView;
    private ImageView leftUpView;
    private ImageView leftView;
    private ImageView rightDownView;
    private ImageView rightUpView;
    private ImageView rightView;
    private ImageView upView;
    private ImageView zoomInView;
    private ImageView zoomOutView;
    private LayoutHelper cusResource;
    /**
     * Set by the first initViews call. It keeps the children from being added twice and makes
     * relayoutViews a no-op before then.
     */
    private boolean layoutDone = false;
    private CellWindow cellWindow;
    private ImageView windowImageView;
    /**
     * The only child added in the constructor, so it sits below every view added by initViews
     * until showCoverViews raises it. onMeasure sizes it to the stream's aspect ratio.
     */
    private final ImageView coverView;
    private View loadingView;
    private ImageView refreshView;
    private ImageView replayView;
    private ImageView openView;
    private CellSurfaceView surfaceContainer;
    /**
     * Key passed to SnapshotManager by showCameraCover; while it is null, no snapshot is fetched.
     */
    private String cameraInfo;

    public CellPlayWindow(Context context, LayoutHelper layoutHelper, CellWindow cellWindow, int windowIndex) {
        super(context);
        // This must be set before the CellSurfaceView is created below. That constructor resets
        // the stream, which calls getCusResource() on this window.
        cusResource = layoutHelper;
        this.cellWindow = cellWindow;

        cellWindow.getEventHandle();

        zoomOutView = new ImageView(getContext());
        zoomInView = new ImageView(getContext());
        leftView = new ImageView(getContext());
        leftUpView = new ImageView(getContext());
        leftDownView = new ImageView(getContext());
        rightView = new ImageView(getContext());
        rightUpView = new ImageView(getContext());
        rightDownView = new ImageView(getContext());
        upView = new ImageView(getContext());
        downView = new ImageView(getContext());
        windowImageView = new ImageView(getContext());
        refreshView = new ImageView(getContext());
        // All three button listeners forward to onControl, which passes the type to the
        // CellWindow; refresh sends Control_Reflash.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onControl(ControlType.Control_Reflash);
            }
        });
        replayView = new ImageView(getContext());
        replayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onControl(ControlType.Control_Replay);
            }
        });
        openView = new ImageView(getContext());
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onControl(ControlType.Control_Open);
            }
        });

        surfaceContainer = new CellSurfaceView(getContext(), this, windowIndex);

        // Uses the helper's own view as the loading indicator when it supplies one, otherwise a
        // plain ProgressBar. Either way it is added to the layout only in initViews.
        if (layoutHelper.getCurrentView() == null) {
            loadingView = new ProgressBar(getContext());
        } else {
            loadingView = layoutHelper.getCurrentView();
        }
        coverView = new ImageView(context);
        FrameLayout.LayoutParams coverClp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coverClp.gravity = Gravity.CENTER;
        // Added now, before the surface container, so by child order it is drawn beneath every
        // later child.
        addView(coverView, coverClp);

        coverView.setVisibility(GONE);
    }

    /**
     * Prepares the cell for playback: hides the open button, makes the container and its
     * SurfaceView visible and marks it showing. Then, if cameraInfo is set, it fetches a snapshot
     * in the background and puts it on the cover. The cover's visibility is not changed here, and
     * a null bitmap leaves the previous image in place.
     */
    public void showCameraCover() {
        // 播放按钮隐藏
        hideOpenView();
        // 播放容器显示
        surfaceContainer.setVisibility(VISIBLE);
        surfaceContainer.showSurface();
        if (cameraInfo != null) {
            SnapshotManager.getInstance().fetchSnapshotAsync(cameraInfo, new SnapshotManager.SnapshotCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (bitmap != null) {
                        coverView.setImageBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * Replaces the layout helper and runs initViews, which adds the children only on its first
     * call and otherwise just resets the buttons.
     */
    public void attach(LayoutHelper layoutHelper, CellWindowListener cellWindowListener) {
        cusResource = layoutHelper;
        initViews();
    }

    /**
     * Removes each custom view from this layout and hides it, then empties the map and the
     * deprecated single-view reference, so dispatchTouch reaches none of them afterwards.
     */
    public void clearCustomViews() {
        for (Map.Entry<String, CustomBaseView> stringCustomBaseViewEntry : customViews.entrySet()) {
            CustomBaseView customBaseView = stringCustomBaseViewEntry.getValue();
            if (customBaseView != null) {
                removeView(customBaseView);
                customBaseView.setVisibility(GONE);
            }
        }
        customViews.clear();
        customView = null;
    }

    /**
     * Forwards the touch point unchanged to every custom view that is currently VISIBLE. Nothing
     * happens while no CellWindow is set or no custom view is registered.
     */
    public void dispatchTouch(float x, float y) {
        if (cellWindow != null) {
            for (Map.Entry<String, CustomBaseView> stringCustomBaseViewEntry : customViews.entrySet()) {
                CustomBaseView customBaseView = stringCustomBaseViewEntry.getValue();
                if (customBaseView != null) {
                    if (customBaseView.getVisibility() == View.VISIBLE) {
                        customBaseView.handleTouch(x, y);
                    }
                }
            }
        }
    }

    /**
     * When the helper's ratio is in (0, 1], the open button becomes a centered square with side =
     * min(w, h) * ratio. For example, 600x400 with ratio 0.25 gives min(150, 100) = 100, a 100x100
     * button. Any other ratio leaves it at wrap_content, and a zero width or height gives side 0.
     */
    public void resizeOpenView(int w, int h) {
        double ratio = cusResource.getRatio();
        if (ratio > 0 && ratio <= 1) {
            int sideLen = (int) Math.min(w * ratio, h * ratio);
            FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(sideLen, sideLen);
            clp.gravity = Gravity.CENTER;
            openView.setLayoutParams(clp);
        } else {
            FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            clp.gravity = Gravity.CENTER;
            openView.setLayoutParams(clp);
        }
    }

    /**
     * Shows the container and lets it set its SurfaceView's visibility from its showing and camera
     * flags.
     */
    protected void showSurface() {
        surfaceContainer.setVisibility(View.VISIBLE);
        surfaceContainer.refreshVisibility();
    }

    /**
     * Shared by onDirection and onZoom. It is set when a flash starts and cleared by the delayed
     * hide runnable, so a direction or zoom request arriving during those 500 ms is dropped.
     */
    boolean animating = false;

    /**
     * Re-registers the zoom-in marker with id 7, shows it above all siblings and hides it after
     * animDelay. It clears animating but does not set it; onZoom sets it before calling here.
     */
    public void showZoomInAnim() {
        cusResource.setViewAt(7, zoomInView);
        zoomInView.setVisibility(VISIBLE);
        zoomInView.bringToFront();
        handler.postDelayed(new Runnable() {
            public void run() {
                zoomInView.setVisibility(GONE);
                animating = false;
            }
        }, animDelay);
    }

    /**
     * Same steps as showZoomInAnim, for the zoom-out marker with id 8.
     */
    public void showZoomOutAnim() {
        cusResource.setViewAt(8, zoomOutView);
        zoomOutView.setVisibility(VISIBLE);
        zoomOutView.bringToFront();
        handler.postDelayed(new Runnable() {
            public void run() {
                zoomOutView.setVisibility(GONE);
                animating = false;
            }
        }, animDelay);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this view, normally the UI thread where the delayed runnables touch views.
     */
    final Handler handler = new Handler();
    /**
     * Milliseconds that each arrow or zoom marker stays visible.
     */
    private int animDelay = 500;

    /**
     * Resets the surface container and buttons to their idle layout. The open button is shown and
     * resized to the current size, refresh, replay and loading are hidden and centered, and open
     * is raised to the top. This matches the later-call branch of initViews except for the
     * padding. It is ignored before the first initViews because the children are not added yet.
     */
    public void relayoutViews() {
        if (!layoutDone) {
            return;
        }
        FrameLayout.LayoutParams surfaceParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceParams.gravity = Gravity.CENTER;
        surfaceContainer.setLayoutParams(surfaceParams);
        openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        resizeOpenView(getWidth(), getHeight());
        openView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams refreshParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        refreshParams.gravity = Gravity.CENTER;
        refreshView.setLayoutParams(refreshParams);
        refreshView.setVisibility(GONE);
        replayView.setLayoutParams(refreshParams);
        replayView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        loadingView.setLayoutParams(refreshParams);
        openView.bringToFront();
    }

    /**
     * Makes the container visible and lets it refresh its SurfaceView, then marks it detached,
     * which asks the helper to hide it. Only below API 19 are the four overlay controls raised
     * again, in the order refresh, open, loading, replay, so replay ends on top.
     */
    protected void bringChildrenToFront() {
        surfaceContainer.setVisibility(View.VISIBLE);
        surfaceContainer.refreshVisibility();
        surfaceContainer.detachFromWindow();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            refreshView.bringToFront();
            openView.bringToFront();
            loadingView.bringToFront();
            replayView.bringToFront();
        }
    }

    /**
     * Hides every arrow first so at most one shows at a time. It re-registers the view under its
     * id, using the same ids as the add methods (for example 16 with downView), shows it on top,
     * then hides it after animDelay and clears animating.
     */
    public void showArrow(int id, ImageView arrowView) {
        hideArrows();
        cusResource.setViewAt(id, arrowView);
        arrowView.setVisibility(View.VISIBLE);
        arrowView.bringToFront();
        handler.postDelayed(new Runnable() {
            public void run() {
                arrowView.setVisibility(View.GONE);
                animating = false;
            }
        }, animDelay);
    }

    public void showRefreshView() {
        refreshView.setVisibility(View.VISIBLE);
        refreshView.bringToFront();
    }

    /**
     * Raises the window image, the cover and the loading indicator in that order. The loading
     * indicator ends above the other two, and all three sit above the surface.
     */
    public void showCoverViews() {
        windowImageView.setVisibility(View.VISIBLE);
        windowImageView.bringToFront();
        coverView.setVisibility(View.VISIBLE);
        coverView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
    }

    /**
     * Clears the container's stream state before hiding the still image: not showing, opaque
     * background, stream size -1. The cover and surface then measure at full cell size.
     */
    public void hideWindowImage() {
        surfaceContainer.resetStream();
        windowImageView.setVisibility(View.GONE);
    }

    /**
     * Each add method gives its view layout params with an edge or centre gravity, starts it GONE,
     * registers it with the helper under a fixed id and adds it as a child.
     */
    public void addDownArrow() {
        FrameLayout.LayoutParams downClp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        downClp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        downView.setLayoutParams(downClp);
        downView.setVisibility(View.GONE);
        cusResource.setViewAt(16, downView);
        addView(downView);
    }

    /**
     * Zoom markers fill the whole cell, unlike the arrows, which wrap their content.
     */
    public void addZoomInView() {
        FrameLayout.LayoutParams zoomInClp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        zoomInView.setLayoutParams(zoomInClp);
        zoomInView.setVisibility(View.GONE);
        cusResource.setViewAt(7, zoomInView);
        addView(zoomInView);
    }

    public void addLeftDownArrow() {
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.gravity = Gravity.START | Gravity.BOTTOM;
        leftDownView.setLayoutParams(clp);
        leftDownView.setVisibility(View.GONE);
        cusResource.setViewAt(11, leftDownView);
        addView(leftDownView);
    }

    public void addLeftArrow() {
        FrameLayout.LayoutParams leftClp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftClp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        leftView.setLayoutParams(leftClp);
        leftView.setVisibility(View.GONE);
        cusResource.setViewAt(9, leftView);
        addView(leftView);
    }

    public void addLeftUpArrow() {
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.gravity = Gravity.START | Gravity.TOP;
        leftUpView.setLayoutParams(clp);
        leftUpView.setVisibility(View.GONE);
        cusResource.setViewAt(10, leftUpView);
        addView(leftUpView);
    }

    public void addZoomOutView() {
        FrameLayout.LayoutParams zoomOutClp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        zoomOutView.setLayoutParams(zoomOutClp);
        zoomOutView.setVisibility(View.GONE);
        cusResource.setViewAt(8, zoomOutView);
        addView(zoomOutView);
    }

    public void addRightDownArrow() {
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.gravity = Gravity.END | Gravity.BOTTOM;
        rightDownView.setLayoutParams(clp);
        rightDownView.setVisibility(View.GONE);
        cusResource.setViewAt(14, rightDownView);
        addView(rightDownView);
    }

    public void addRightArrow() {
        FrameLayout.LayoutParams rightClp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightClp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        rightView.setLayoutParams(rightClp);
        rightView.setVisibility(View.GONE);
        cusResource.setViewAt(12, rightView);
        addView(rightView);
    }

    public void addRightUpArrow() {
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.gravity = Gravity.END | Gravity.TOP;
        rightUpView.setLayoutParams(clp);
        rightUpView.setVisibility(View.GONE);
        cusResource.setViewAt(13, rightUpView);
        addView(rightUpView);
    }

    public void addUpArrow() {
        FrameLayout.LayoutParams upClp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        upClp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        upView.setLayoutParams(upClp);
        upView.setVisibility(View.GONE);
        cusResource.setViewAt(15, upView);
        addView(upView);
    }

    public LayoutHelper getCusResource() {
        return cusResource;
    }

    @Deprecated
    public CustomBaseView getCustomView() {
        return customView;
    }

    /**
     * Returns one sixth of the shorter side; for example, 600x400 gives 400 / 6 = 66 with integer
     * division. It returns 0 before the first layout.
     */
    public int getImageSize() {
        if (getHeight() > getWidth()) {
            return getWidth() / 6;
        }
        return getHeight() / 6;
    }

    public LCOpenSDK_PlayWindow getLCPlayWindow() {
        return surfaceContainer.getLCPlayWindow();
    }

    public ImageView getOpenView() {
        return openView;
    }

    public ImageView getRefrshView() {
        return refreshView;
    }

    public ImageView getReplayView() {
        return replayView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceContainer == null ? null : surfaceContainer.getSurfaceView();
    }

    private int viewWidth;
    private int viewHeight;

    /**
     * FrameLayout.onMeasure calls this for each child it measures. After super.onMeasure these
     * fields therefore hold this view's own spec sizes, which onMeasure uses for the cover; if no
     * child was measured, they keep older values.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        viewWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        viewHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * The last view passed to addCustomView, kept only for the deprecated getter.
     */
    private CustomBaseView customView;

    /**
     * Custom views keyed by label. Each label maps to at most one child, and a new view under an
     * existing label replaces the old one in the layout.
     */
    private Map<String, CustomBaseView> customViews = new HashMap<String, CustomBaseView>();


    /**
     * Registers a full-size custom view under label and adds it above the current children,
     * removing any view stored earlier under that label. A null view only clears the deprecated
     * single reference and leaves the map and layout unchanged.
     */
    public void addCustomView(CustomBaseView customView, String label, int... gravity) {
        this.customView = customView;
        if (customView != null) {
            FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.customView.setLayoutParams(clp);
            CustomBaseView previous = customViews.put(label, this.customView);
            if (previous != null) {
                removeView(previous);
            }
            addView(this.customView);
        }
    }

    /**
     * Hides both the container and its SurfaceView. The showing flag is untouched, so showSurface
     * can bring the video back.
     */
    protected void hideSurface() {
        surfaceContainer.setVisibility(View.GONE);
        surfaceContainer.hide();
    }

    /**
     * After the normal measure, this re-measures the cover only once the container has a stream
     * size, and the cover's CENTER gravity keeps it centered. For example, a 1080x1080 cell with a
     * 1920x1080 stream gives ratioStream 1.78 > 1, so height becomes (int) (1080 / 1.78) = 607 and
     * the cover is 1080x607. A 720x1280 stream (ratio 0.5625) instead keeps the height and narrows
     * the width to 607. After resetStream the size is -1 and the cover fills viewWidth by
     * viewHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (surfaceContainer.hasStreamSize()) {
            int streamen_w = surfaceContainer.getStreamWidth();
            int streamen_h = surfaceContainer.getStreamHeight();
            if (streamen_w != -1 && streamen_h != -1) {
                int width = viewWidth;
                int height = viewHeight;
                float ratioStream = (streamen_w * 1.0f) / streamen_h;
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
                int spec_w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int spec_h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                coverView.measure(spec_w, spec_h);
            } else {
                int spec_w = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
                int spec_h = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
                coverView.measure(spec_w, spec_h);
            }
        }
    }

    /**
     * Hides any arrow still visible; the zoom markers are left alone.
     */
    public void hideArrows() {
        if (leftView.getVisibility() == View.VISIBLE) {
            leftView.setVisibility(View.GONE);
        }
        if (leftDownView.getVisibility() == View.VISIBLE) {
            leftDownView.setVisibility(View.GONE);
        }
        if (leftUpView.getVisibility() == View.VISIBLE) {
            leftUpView.setVisibility(View.GONE);
        }
        if (rightView.getVisibility() == View.VISIBLE) {
            rightView.setVisibility(View.GONE);
        }
        if (rightDownView.getVisibility() == View.VISIBLE) {
            rightDownView.setVisibility(View.GONE);
        }
        if (rightUpView.getVisibility() == View.VISIBLE) {
            rightUpView.setVisibility(View.GONE);
        }
        if (upView.getVisibility() == View.VISIBLE) {
            upView.setVisibility(View.GONE);
        }
        if (downView.getVisibility() == View.VISIBLE) {
            downView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE. initViews or relayoutViews makes the button VISIBLE again.
     */
    public void hideOpenView() {
        openView.setVisibility(View.INVISIBLE);
    }

    public void hideRefreshView() {
        refreshView.setVisibility(View.GONE);
    }

    public void hideReplayView() {
        replayView.setVisibility(View.GONE);
    }

    /**
     * Must be set before showCameraCover for a snapshot to be fetched.
     */
    public void setCameraInfo(String cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Drops every custom view, including those under other labels, then adds this one under
     * "default".
     */
    @Deprecated
    public void setCustomView(CustomBaseView customView, int... gravity) {
        clearCustomViews();
        addCustomView(customView, "default", gravity);
    }

    public void setFormat(int format) {
        if (surfaceContainer != null) {
            surfaceContainer.setFormat(format);
        }
    }

    public void setHasCamera(boolean hasCamera) {
        surfaceContainer.setHasCamera(hasCamera);
    }

    /**
     * Resizes the view to a getImageSize() square. Its layout params must already be
     * FrameLayout.LayoutParams, and setLayoutParams is skipped when the size already matches,
     * which avoids an extra layout request.
     */
    public void setImageViewSize(ImageView imageView) {
        FrameLayout.LayoutParams clp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (clp.width != getImageSize() || clp.height != getImageSize()) {
            clp.width = getImageSize();
            clp.height = getImageSize();
            imageView.setLayoutParams(clp);
        }
    }

    /**
     * The container records the size and posts a layout request, which drives the aspect-ratio
     * sizing in both onMeasure methods.
     */
    public void setStreamSize(int w, int h) {
        surfaceContainer.setStreamSize(w, h);
    }

    /**
     * Only sets the bitmap; showCoverViews and hideCoverViews decide whether it is seen.
     */
    public void setWindowImage(Bitmap bitmap) {
        windowImageView.setImageBitmap(bitmap);
    }

    public void hideCoverViews() {
        loadingView.setVisibility(GONE);
        windowImageView.setVisibility(GONE);
        coverView.setVisibility(GONE);
    }

    // 初始化所有组件
    public void initViews() {
        FrameLayout.LayoutParams surfaceParams;
        FrameLayout.LayoutParams refreshParams;
        FrameLayout.LayoutParams windowClp;
        // On the first call, this sets each child's layout and state, then adds them bottom to
        // top: surface container, loading, open, replay, refresh, window image, then the arrows
        // and zoom markers. The cover from the constructor stays below all of them. Later calls
        // only reset the surface and buttons, as relayoutViews does.
        if (!layoutDone) {
            layoutDone = true;
            surfaceParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            surfaceParams.gravity = Gravity.CENTER;
            surfaceContainer.setLayoutParams(surfaceParams);
            surfaceContainer.setVisibility(View.GONE);

            openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            resizeOpenView(getWidth(), getHeight());
            openView.setVisibility(View.VISIBLE);
            cusResource.setViewAt(2, openView);

            refreshParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            refreshParams.gravity = Gravity.CENTER;
            refreshView.setLayoutParams(refreshParams);
            refreshView.setVisibility(View.GONE);
            cusResource.setViewAt(1, refreshView);

            // Replay and loading reuse the refresh params object, so all three are centered at
            // wrap_content.
            replayView.setLayoutParams(refreshParams);
            replayView.setVisibility(View.GONE);
            cusResource.setViewAt(3, replayView);

            loadingView.setVisibility(View.GONE);
            loadingView.setLayoutParams(refreshParams);

            windowClp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            windowImageView.setLayoutParams(windowClp);
            windowImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            cusResource.measureView(windowImageView);
            windowImageView.setVisibility(View.GONE);

            FrameLayout.LayoutParams clp;
            clp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            clp.gravity = Gravity.CENTER;
            addView(surfaceContainer, clp);
            addView(loadingView);
            addView(openView);
            addView(replayView);
            addView(refreshView);
            addView(windowImageView);
            cusResource.measureView(this);
            // Arrows and zoom markers are added after the window image, so when shown they draw
            // above it.
            addAllViews();
            // Raises the open button above everything just added, the arrows and zoom markers
            // included.
            openView.bringToFront();
            // Starts with no stream: not showing, opaque surface background, stream size -1, and
            // the helper's removeView applied to the container.
            surfaceContainer.resetStream();
        } else {
            surfaceParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            surfaceParams.gravity = Gravity.CENTER;
            surfaceContainer.setLayoutParams(surfaceParams);
            openView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            resizeOpenView(getWidth(), getHeight());
            openView.setVisibility(View.VISIBLE);
            refreshParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            refreshParams.gravity = Gravity.CENTER;
            refreshView.setLayoutParams(refreshParams);
            refreshView.setVisibility(GONE);
            replayView.setLayoutParams(refreshParams);
            replayView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
            loadingView.setLayoutParams(refreshParams);
            openView.bringToFront();
        }
        // Applied on every call; FrameLayout places its children inside the padding, leaving a
        // 1-pixel border.
        setPadding(1, 1, 1, 1);
    }

    /**
     * Each add method calls addView, and Android throws when a view that already has a parent is
     * added again, so this must run only once per window; initViews calls it only under the
     * layoutDone guard.
     */
    public void addAllViews() {
        addLeftArrow();
        addDownArrow();
        addZoomInView();
        addLeftDownArrow();
        addLeftUpArrow();
        addRightArrow();
        addRightUpArrow();
        addRightDownArrow();
        addUpArrow();
        addZoomOutView();
    }

    /**
     * Clears the container's detached flag and re-applies it, so the helper's removeView is called
     * instead of hideView.
     */
    protected void detachSurface() {
        surfaceContainer.attachToWindow();
    }

    /**
     * All three button clicks arrive here and are passed unchanged to the CellWindow.
     */
    public void onControl(ControlType controlType) {
        cellWindow.onControl(controlType);
    }

    /**
     * Ignored while another arrow or zoom flash is running. Otherwise it marks one as running and
     * shows the arrow for the direction; that arrow's delayed hide clears the flag.
     */
    public void onDirection(Direction direction) {
        if (animating) {
            return;
        }
        animating = true;
        switch (direction) {
            case Down:
                showArrow(16, downView);
                break;
            case Left: {
                showArrow(9, leftView);
            }
            break;
            case Left_down:
                showArrow(11, leftDownView);
                break;
            case Left_up:
                showArrow(10, leftUpView);
                break;
            case Right:
                showArrow(12, rightView);
                break;
            case Right_down:
                showArrow(14, rightDownView);
                break;
            case Right_up:
                showArrow(13, rightUpView);
                break;
            case Up:
                showArrow(15, upView);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same guard as onDirection; ZOOM_IN and ZOOM_OUT choose which marker is shown.
     */
    public void onZoom(ZoomType zoomType) {
        if (animating) {
            return;
        }
        animating = true;
        if (zoomType == ZoomType.ZOOM_IN) {
            showZoomInAnim();
        } else if (zoomType == ZoomType.ZOOM_OUT) {
            showZoomOutAnim();
        }
    }
}
