/*
 * Copies the ViewFinderView styleable array and the index of each of its attributes from the app's
 * R class. A view reads its XML attributes by passing the array to obtainStyledAttributes, then
 * passing each index to the returned TypedArray.
 */
package app.res.ids;

import com.brirafen.admin.R;

/** Styleable of the scan finder view (com.brirafen.ocr.ViewFinderView). */
public final class StyleIds {
    /**
     * Holds the attribute ids themselves, and its entry order is what the index constants below
     * point into.
     */
    public static final int[] ViewFinderView = R.styleable.ViewFinderView;
    /**
     * Each constant from here on is a position in the ViewFinderView array, not an attribute id.
     * It only has meaning on a TypedArray obtained with that array, so every value must come from
     * R rather than be written by hand.
     */
    public static final int ViewFinderView_topText = R.styleable.ViewFinderView_topText;
    public static final int ViewFinderView_topTextColor = R.styleable.ViewFinderView_topTextColor;
    public static final int ViewFinderView_topTextSize = R.styleable.ViewFinderView_topTextSize;
    public static final int ViewFinderView_outBackgroundColor = R.styleable.ViewFinderView_outBackgroundColor;
    public static final int ViewFinderView_wireframeColor = R.styleable.ViewFinderView_wireframeColor;
    public static final int ViewFinderView_wireframeWidth = R.styleable.ViewFinderView_wireframeWidth;
    public static final int ViewFinderView_topMargin = R.styleable.ViewFinderView_topMargin;
    public static final int ViewFinderView_leftMargin = R.styleable.ViewFinderView_leftMargin;
    public static final int ViewFinderView_rightMargin = R.styleable.ViewFinderView_rightMargin;
    public static final int ViewFinderView_wireframeScopeHeight = R.styleable.ViewFinderView_wireframeScopeHeight;
    public static final int ViewFinderView_wireframeScopeCenterInParent = R.styleable.ViewFinderView_wireframeScopeCenterInParent;
    public static final int ViewFinderView_onlyBarCode = R.styleable.ViewFinderView_onlyBarCode;
    public static final int ViewFinderView_isEnableScanLine = R.styleable.ViewFinderView_isEnableScanLine;
    public static final int ViewFinderView_scanLineSource = R.styleable.ViewFinderView_scanLineSource;
    public static final int ViewFinderView_isDrawMark = R.styleable.ViewFinderView_isDrawMark;
    public static final int ViewFinderView_scanLineAnimatorDuration = R.styleable.ViewFinderView_scanLineAnimatorDuration;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private StyleIds() {
    }
}
