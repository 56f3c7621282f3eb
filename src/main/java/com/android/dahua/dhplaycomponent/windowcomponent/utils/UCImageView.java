/*
 * An ImageView that switches between a normal image and a focused image, each given as a resource
 * id or a bitmap. It shows the focused image while a finger is down or moving. The normal_src and
 * focus_src attributes are read at construction, and a name that is not a resource is loaded as a
 * PNG file. Each state falls back to the other state's image when its own is missing.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class UCImageView extends ImageView {

    int normalSrcId = 0;

    int focusSrcId = 0;

    Bitmap normalBitmap = null;

    Bitmap focusBitmap = null;

    Context context = null;

    boolean touchEnabled = true;

    boolean focused = false;

    /**
     * This constructor reads no attributes, so both images stay empty until a setter runs.
     */
    public UCImageView(Context context) {
        super(context, null, 0);
        this.context = context;
    }

    /**
     * Preference order is focus id, focus bitmap, normal id, normal bitmap. If none is set the
     * shown image is left as it is, but focused still becomes true.
     */
    private void applyFocusState() {
        if (focusSrcId != 0) {
            setImageResource(focusSrcId);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        } else if (normalSrcId != 0) {
            setImageResource(normalSrcId);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        }

        focused = true;
    }

    /**
     * The mirror of applyFocusState: the normal images come first, then the focus images. focused
     * always ends false.
     */
    private void applyNormalState() {
        if (normalSrcId != 0) {
            setImageResource(normalSrcId);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        } else if (focusSrcId != 0) {
            setImageResource(focusSrcId);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        }

        focused = false;
    }

    private void setAtrributes(AttributeSet attrs) {

        String attribute = ResourceUtils
                .getAttribute(attrs, "normal_src");
        normalSrcId = ResourceUtils.getResourceId(attribute, context);
        // An id of 0 means no resource has that name, so the name is tried as a file with .png
        // appended. A missing attribute stays null all the way through, leaving both id and bitmap
        // empty.
        if (normalSrcId == 0) {
            attribute = ResourceUtils.withPngExtension(attribute);
            normalBitmap = ResourceUtils.loadBitmap(context, attribute);
        }

        attribute = ResourceUtils.getAttribute(attrs, "focus_src");
        this.focusSrcId = ResourceUtils.getResourceId(attribute, context);
        if (this.focusSrcId == 0) {
            attribute = ResourceUtils.withPngExtension(attribute);
            focusBitmap = ResourceUtils.loadBitmap(context, attribute);
        }

        // Shows the normal image as soon as both attributes are read.
        applyNormalState();
    }

    public boolean isFocusState() {
        return focused;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch off, the event goes back to the parent and the image does not change.
        if (!touchEnabled) {
            return false;
        }
        // Any action other than down and move, including up, cancel and pointer changes, restores
        // the normal image.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                applyFocusState();
                break;
            case MotionEvent.ACTION_MOVE:
                applyFocusState();
                break;
            default:
                applyNormalState();
        }
        postInvalidate();
        // The super call still runs so click handling happens, but true is returned whatever it
        // says.
        super.onTouchEvent(event);
        return true;
    }

    public void setFocusSrc(int resourceId) {
        // Clearing the bitmap lets the id take effect. The view then returns to the normal state,
        // even if it was focused.
        this.focusSrcId = resourceId;
        focusBitmap = null;
        applyNormalState();
    }

    public void setFocusState() {
        this.applyFocusState();
    }

    public void setNormalSrc(int resourceId) {
        this.normalSrcId = resourceId;
        normalBitmap = null;
        applyNormalState();
    }

    public void setNormalState() {
        this.applyNormalState();
    }

    public void setTouchEnable(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Unlike the other setters, this one does not redraw. The new bitmap appears on the next
     * switch to the focused state.
     */
    public void setFocusSrc(Bitmap bitmap) {
        this.focusBitmap = bitmap;
        focusSrcId = 0;
    }

    public void setNormalSrc(Bitmap bitmap) {
        normalSrcId = 0;
        normalBitmap = bitmap;
        applyNormalState();
    }

    public UCImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setAtrributes(attrs);
    }

    public UCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAtrributes(attrs);
        // Of the three constructors, only this one calls setWillNotDraw(false).
        this.setWillNotDraw(false);
    }
}
