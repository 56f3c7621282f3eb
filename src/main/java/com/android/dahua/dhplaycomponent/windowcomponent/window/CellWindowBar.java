/*
 * Builds a cell's tool bar: a single-line text view anchored left and a horizontal row of image
 * buttons anchored right. Buttons are created lazily by index and kept in a SparseArray, so the
 * first call for an unused index appends a new button. bind applies a LayoutHelper style and
 * resets state. refreshLayout shows the bar and redraws its text and, for a ToolbarWindowStyle,
 * its images. The bar's selected state decides whether hideIfNeeded hides it.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.FlashMode;

import app.playwindow.gesture.LayoutHelper;

/**
 * Tool bar of one cell: the stream text on the left, the image buttons (by index) on the right.
 */
public class CellWindowBar extends RelativeLayout {
    private final CellWindow cellWindow;
    private LayoutHelper resource;
    private final TextView textView;
    private final LinearLayout buttons;
    private final SparseArray<ImageView> images = new SparseArray<>();
    private String exInfo;
    private FlashMode flashMode;
    private int flashIcon;

    public CellWindowBar(Context context, CellWindow cellWindow) {
        super(context);
        this.cellWindow = cellWindow;
        textView = new TextView(context);
        textView.setSingleLine();
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tp.addRule(ALIGN_PARENT_LEFT);
        addView(textView, tp);
        buttons = new LinearLayout(context);
        LayoutParams bp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        bp.addRule(ALIGN_PARENT_RIGHT);
        addView(buttons, bp);
        // Styles the bar from the cell's custom resource at once; bind also resets the text, extra
        // info and flash state.
        bind(context, cellWindow.cusResource);
    }

    public void bind(Context context, LayoutHelper resWrapper) {
        this.resource = resWrapper;
        if (resWrapper != null) {
            resWrapper.styleText(textView);
            // isVisible() carries the text-marquee flag.
            textView.setEllipsize(resWrapper.isVisible() ? android.text.TextUtils.TruncateAt.MARQUEE : null);
            textView.setSelected(resWrapper.isVisible());
        }
        // Clears text, extra info and flash state, so a rebound bar shows nothing from before.
        resetState();
    }

    private ImageView image(int idx) {
        ImageView view = images.get(idx);
        // Buttons are appended in the order their indices are first used, not sorted by index:
        // index 3 used before index 1 sits to its left.
        if (view == null) {
            view = new ImageView(getContext());
            images.put(idx, view);
            buttons.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public void setToolbarImage(int idx, String path) {
        // decodeFile returns null for an unreadable path, which leaves the button without an
        // image.
        image(idx).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public void setToolbarImageVisible(int idx, int visible) {
        // visible is a View visibility constant such as VISIBLE or GONE.
        image(idx).setVisibility(visible);
    }

    public void setToolbarExInfo(String arg) {
        exInfo = arg;
        refreshText();
    }

    public boolean setFlashMode(int icon, FlashMode mode) {
        flashIcon = icon;
        flashMode = mode;
        // The flash button shows as selected while a mode is set; a null mode deselects it.
        image(icon).setSelected(mode != null);
        return true;
    }

    public boolean updateFlashMode(int icon, FlashMode mode) {
        // Only updates the button the flash mode was last set on, and only while a mode is active;
        // in any other case it returns false and nothing changes.
        if (flashMode == null || flashIcon != icon) return false;
        return setFlashMode(icon, mode);
    }

    public void refreshText() {
        // Stream info is only asked for while the cell window has a parent; otherwise it counts as
        // null.
        String text = cellWindow.getParent() == null ? null : cellWindow.getPageHandle().getStreamInfo(cellWindow.getPosition());
        // Joins stream info and extra info with a space, so "A" and "B" give "A B". When either is
        // null only the other shows, and when both are null the text is cleared.
        textView.setText(exInfo == null ? text : (text == null ? exInfo : text + " " + exInfo));
    }

    public void onEnabled() {
        // Being selected marks the bar as in use, which keeps hideIfNeeded from hiding it.
        setSelected(true);
        refreshLayout();
    }

    public void onDisabled() {
        setSelected(false);
    }

    public void refreshLayout() {
        {
            setVisibility(View.VISIBLE);
            refreshText();
            if (resource instanceof ToolbarWindowStyle) {
                // Each entry maps a button index to an image file path.
                for (java.util.Map.Entry<Integer, String> e : ((ToolbarWindowStyle) resource).toolbarImages.entrySet())
                    setToolbarImage(e.getKey(), e.getValue());
            }
        }
    }

    public void hideIfNeeded() {
        if (!isSelected()) setVisibility(View.GONE);
    }

    public void resetState() {
        exInfo = null;
        flashMode = null;
        textView.setText(null);
        // Deselecting also lets a later hideIfNeeded hide the bar.
        setSelected(false);
    }
}
