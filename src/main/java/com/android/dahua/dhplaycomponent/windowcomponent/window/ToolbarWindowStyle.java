/*
 * Builds the look of a play window and its tool bar from XML attributes and hands it out through
 * the LayoutHelper callbacks. The constructor reads each string attribute via ResourceUtils. It
 * first tries the string as a resource name, and otherwise parses it as a literal color, number or
 * dip/dp size, keeping both a resource id and a literal fallback for most settings. A non-zero
 * resource id always wins when a value is later read through resolveInteger, resolveDimension or
 * resolveColor, so the literal only matters while the id is 0. Image ids are looked up by numeric
 * type code in getImageResource, which setViewAt, createDeleteView and getCurrentView share, and
 * bindPlayWindow must be called before setToolbarImage can request a relayout.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.dahua.dhplaycomponent.windowcomponent.utils.BackgroundHelper;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.ResourceUtils;

import playsdk.core.module.base.R;
import app.playwindow.gesture.LayoutHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName ToolbarWindowStyle
 * @Description 解析 Style 属性
 */
public class ToolbarWindowStyle implements LayoutHelper {

    /**
     * Resource ids resolved from names in the attributes; each stays 0 when its attribute is
     * missing or names no resource.
     */
    int reflashImage;
    int openImage;
    /**
     * Parsed from Open_Image_Scaling as a plain double; 0 when missing or unparsable, and returned
     * by getRatio.
     */
    double openImageScaling;
    int replayImage;
    int progressView;

    /**
     * Ids for the ten direction and zoom images that setViewAt applies for type codes 7 to 16.
     */
    int cloudLeftImage;
    int cloudLeftUpImage;
    int cloudLeftDownImage;
    int cloudRightImage;
    int cloudRightUpImage;
    int cloudRightDownImage;
    int cloudUpImage;
    int cloudDownImage;
    int cloudInImage;
    int cloudOutImage;

    /**
     * Image ids keyed by attribute name. loadImageButtons always fills the six DH_ImageBtn keys,
     * using 0 when unset, and registerImageButtonId can add or replace entries that parseValue
     * then finds by name.
     */
    Map<String, Integer> imageButtonIds;

    /**
     * Each setting below pairs a resource id with a literal: when the id is non-zero, the resolve
     * helpers read the resource and the literal is ignored.
     */
    int toolbarTextColorRes = 0;
    int toolbarTextColor = Color.BLACK;

    int toolbarTextSizeRes = 0;
    /**
     * The default of 8 is treated as SP by styleText unless the attribute gave a dip or dp size.
     */
    float toolbarTextSize = 8;
    /**
     * True only when the literal size had a dip or dp suffix, meaning toolbarTextSize already
     * holds pixels and must be set with COMPLEX_UNIT_PX.
     */
    private boolean toolbarTextSizeInPx = false;

    int toolbarHeightRes = 0;
    /**
     * 22 is also the fallback in loadText when DH_Toolbar_Height is absent or does not parse.
     */
    int toolbarHeight = 22;

    int imageBtnPaddingRightRes = 0;
    int imageBtnPaddingRight = 0;

    int textPaddingLeftRes = 0;
    int textPaddingLeft = 0;

    int imageBtnGapRes = 0;
    int imageBtnGap = 0;

    /**
     * Integer from Win_MoveFlag, default 0, returned unchanged by getTop.
     */
    int moveFlag = 0;
    boolean toolbarOnTop = false;
    boolean textMarquee = false;

    /**
     * The literal default is the blue rgb(56, 149, 253) set in loadBackgrounds; getOrientation
     * returns the resolved value.
     */
    int cellBorderColorRes;
    int cellBorderColor;

    /**
     * Each helper holds a normal and a focus background; the LayoutHelper callbacks choose which
     * helper and which state to apply to a view.
     */
    BackgroundHelper surfaceBg = new BackgroundHelper();
    BackgroundHelper toolbarBg = new BackgroundHelper();
    BackgroundHelper playWinBg = new BackgroundHelper();

    /**
     * Default delete-view resource, replaced in the constructor when the theme sets
     * play_com_style_delete_view.
     */
    int deleteViewImage = R.drawable.play_com_default_delete_view;

    /**
     * Stored context used for every resource lookup, including in methods that take their own
     * Context argument.
     */
    Context context;

    ToolbarWindowStyle(Context context, AttributeSet attrs) {
        this.context = context;

        // Must exist before loadImageButtons and registerImageButtonId write into it.
        imageButtonIds = new HashMap<>();

        loadImages(context, attrs);
        loadProgressView(context, attrs);
        loadCloudImages(context, attrs);
        loadBackgrounds(context, attrs);
        loadImageButtons(context, attrs);
        loadText(context, attrs);
        loadWindowFlags(context, attrs);

        // -1 marks the attribute as unset, so a missing theme value keeps the default; the
        // TypedArray is recycled right after the single read.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.play_com_style, 0, 0);
        int resId = ta.getResourceId(R.styleable.play_com_style_delete_view, -1);
        ta.recycle();
        if (resId != -1) {
            deleteViewImage = resId;
        }
    }

    /**
     * Calls getIdentifier with no default type, so the name has to carry its type, such as
     * drawable/icon. Null short-circuits to 0, and a name with no matching resource also gives 0,
     * which sends callers on to literal parsing.
     */
    public int getResourceIdByName(String drawableName, Context context) {
        if (drawableName == null) {
            return 0;
        }

        return this.context.getResources().getIdentifier(drawableName, null, this.context.getPackageName());
    }

    /**
     * Uses the string only if BackgroundHelper recognizes it as a color; otherwise returns
     * defColor.
     */
    protected int parseColorOr(String color, int defColor) {
        if (BackgroundHelper.isColorString(color)) {
            return BackgroundHelper.parseColorString(color);
        }
        return defColor;
    }

    /**
     * Converts a dip or dp value to pixels, strips an sp suffix and keeps the bare number, and
     * parses anything else as a float. Only the plain branch catches NumberFormatException, so a
     * bad number before dip or dp throws to the caller. For example, 12dip at density 2.0 gives
     * 24, while 12sp gives 12, still in SP units.
     */
    protected float parseDimensionOr(String dimension, float defDimension) {

        float ret = defDimension;
        if (dimension != null) {
            if (dimension.indexOf("dip") != -1) {
                ret = dipToPx(context, Float.valueOf(dimension.replace("dip", "")));
            } else if (dimension.indexOf("dp") != -1) {
                ret = dpToPx(context, Float.valueOf(dimension.replace("dp", "")));
            } else {
                if (dimension.indexOf("sp") != -1) {
                    dimension = dimension.replace("sp", "");
                }

                try {
                    ret = Float.valueOf(dimension);
                } catch (NumberFormatException ex) {
                }
            }
        }

        return ret;
    }

    /**
     * Same unit handling as parseDimensionOr but for ints. Plain values are parsed as float and
     * truncated, so 3.9 gives 3. An sp suffix is not stripped, so 8sp fails to parse and yields
     * defVlaue.
     */
    protected int parseIntegerOr(String value, int defVlaue) {

        int ret = defVlaue;
        if (value != null) {
            if (value.indexOf("dip") != -1) {
                ret = dipToPx(context, Float.valueOf(value.replace("dip", "")));
            } else if (value.indexOf("dp") != -1) {
                ret = dpToPx(context, Float.valueOf(value.replace("dp", "")));
            } else {
                try {
                    ret = (int) Float.valueOf(value).floatValue();
                } catch (NumberFormatException ex) {
                }
            }
        }

        return ret;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 7dip at density 1.5 gives 10.5
     * + 0.5 = 11.
     */
    public int dipToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Uses densityDpi / 160 and truncates without rounding: 7dp at 240 dpi gives 7 * 1.5 = 10.5,
     * stored as 10, one less than dipToPx gives.
     */
    public int dpToPx(Context context, float dpValue) {
        float f = context.getResources().getDisplayMetrics().densityDpi / 160.0F;
        return (int) (dpValue * f);
    }

    /**
     * Inflates the type-18 resource with no parent, so the root's layout params are not applied
     * and the caller must attach the view; returns null only when that id is 0.
     */
    public View createDeleteView(){
        if (getImageResource(18) != 0) {
            return LayoutInflater.from(context).inflate(getImageResource(18), null);
        }
        return null;
    }

    /**
     * Clears the resource id so resolveInteger, and thus getWidth, returns the given value instead
     * of reading a resource.
     */
    protected void setToolbarHeight(int btnID) {
        toolbarHeightRes = 0;
        toolbarHeight = btnID;
    }

    /**
     * Window to relayout when toolbar images change; null until bindPlayWindow is called.
     */
    View playWindow;
    /**
     * Image paths keyed by button position; a later call for the same position replaces the
     * earlier path.
     */
    Map<Integer, String> toolbarImages = new HashMap<>();

    void bindPlayWindow(View playWindow) {
        this.playWindow = playWindow;
    }

    /** Puts the image at path on button position of every cell's tool bar (applied on the next layout). */
    void setToolbarImage(String path, int position) {
        toolbarImages.put(position, path);
        // Without a bound window the path is only stored and no layout is requested.
        if (playWindow != null) playWindow.requestLayout();
    }

    /**
     * Can replace one of the six built-in keys as well as add new ones; parseValue returns this id
     * whenever asked for that name.
     */
    public void registerImageButtonId(String btnStyle, int resourceId) {
        imageButtonIds.put(btnStyle, resourceId);
    }

    /**
     * An attribute that is missing or names no resource leaves its id at 0, which the apply
     * methods then skip.
     */
    public void loadCloudImages(Context context, AttributeSet attrs) {
        cloudLeftImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_LeftImage"), context);
        cloudLeftUpImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_LeftUpImage"), context);
        cloudLeftDownImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_LeftDownImage"), context);
        cloudRightImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_RightImage"), context);
        cloudRightUpImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_RightUpImage"), context);
        cloudRightDownImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_RightDownImage"), context);
        cloudUpImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_UpImage"), context);
        cloudDownImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_DownImage"), context);
        cloudInImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_InImage"), context);
        cloudOutImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Cloud_OutImage"), context);
    }

    public void loadImages(Context context, AttributeSet attrs) {
        reflashImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Reflash_Image"), context);
        openImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Open_Image"), context);

        // Any parse failure leaves the scaling at 0, the same as a missing attribute.
        String text = ResourceUtils.getAttribute(attrs, "Open_Image_Scaling");
        if (text == null) {
            openImageScaling = 0;
        } else {
            openImageScaling = 0;
            try {
                openImageScaling = Double.parseDouble(text);
            } catch (Exception e) {
                openImageScaling = 0;
            }
        }

        replayImage = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Replay_Image"), context);
    }

    public void loadProgressView(Context context, AttributeSet attrs) {
        // Layout id that getCurrentView inflates for type code 4.
        progressView = getResourceIdByName(ResourceUtils.getAttribute(attrs, "Progress_View"), context);
    }

    public void loadImageButtons(Context context, AttributeSet attrs) {
        // All six keys are stored even when unset, so later lookups by these keys always find an
        // entry to unbox.
        imageButtonIds.put(
                "DH_ImageBtn1_Normal",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn1_Normal"), context));
        imageButtonIds.put(
                "DH_ImageBtn1_Focus",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn1_Focus"), context));
        imageButtonIds.put(
                "DH_ImageBtn2_Normal",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn2_Normal"), context));
        imageButtonIds.put(
                "DH_ImageBtn2_Focus",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn2_Focus"), context));
        imageButtonIds.put(
                "DH_ImageBtn3_Normal",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn3_Normal"), context));
        imageButtonIds.put(
                "DH_ImageBtn3_Focus",
                getResourceIdByName(ResourceUtils.getAttribute(attrs, "DH_ImageBtn3_Focus"), context));

        // For padding and gap, a resource name wins; only when none matches is the text parsed as
        // an int or a dip/dp size, defaulting to 0.
        String text = ResourceUtils.getAttribute(attrs, "DH_ImageBtn_PaddingRight");

        if ((imageBtnPaddingRightRes = getResourceIdByName(text, context)) == 0) {
            imageBtnPaddingRight = parseIntegerOr(text, 0);
        }

        text = ResourceUtils.getAttribute(attrs, "DH_ImageBtn_Gap");

        if ((imageBtnGapRes = getResourceIdByName(text, context)) == 0) {
            imageBtnGap = parseIntegerOr(text, 0);
        }
    }

    public void loadText(Context context, AttributeSet attrs) {
        String text;
        text = ResourceUtils.getAttribute(attrs, "DH_Text");
        int textId = getResourceIdByName(text, context);

        text = ResourceUtils.getAttribute(attrs, "DH_Toolbar_TextColor");
        // Resource lookup first, then a literal color, falling back to black.
        if ((toolbarTextColorRes = getResourceIdByName(text, context)) == 0) {
            toolbarTextColor = parseColorOr(text, Color.BLACK);
        }

        text = ResourceUtils.getAttribute(attrs, "DH_Toolbar_Height");
        if ((toolbarHeightRes = getResourceIdByName(text, context)) == 0) {
            toolbarHeight = parseIntegerOr(text, 22);
        }

        text = ResourceUtils.getAttribute(attrs, "DH_Toolbar_TextSize");
        // Dip or dp literals are converted to pixels here and flagged, while sp or plain values
        // stay as SP numbers. For example, 10dp at 320 dpi stores 20 and sets the flag, and 10sp
        // stores 10 with the flag left false.
        if ((toolbarTextSizeRes = getResourceIdByName(text, context)) == 0) {
            toolbarTextSize = parseDimensionOr(text, 8);
            toolbarTextSizeInPx = text != null && (text.indexOf("dip") != -1 || text.indexOf("dp") != -1);
        }

        text = ResourceUtils.getAttribute(attrs, "DH_Toolbar_TextMarquee");
        // Defaults to 1, so marquee is on unless the attribute parses to 0 or less; isVisible
        // returns this flag.
        textMarquee = parseIntegerOr(text, 1) > 0;

        text = ResourceUtils.getAttribute(attrs, "DH_Text_PaddingLeft");
        if ((textPaddingLeftRes = getResourceIdByName(text, context)) == 0) {
            textPaddingLeft = parseIntegerOr(text, 0);
        }
    }

    public void loadBackgrounds(Context context, AttributeSet attrs) {
        String text;
        // Surface and toolbar each get separate normal and focus values with gray as the default,
        // while the play window background passes the same PlayWinBG value for both states.
        surfaceBg.loadStyle(
                context,
                ResourceUtils.getAttribute(attrs, "Normal_SurfaceBG"),
                ResourceUtils.getAttribute(attrs, "Focus_SurfaceBG"),
                Color.GRAY);
        toolbarBg.loadStyle(
                context,
                ResourceUtils.getAttribute(attrs, "Normal_ToolbarBG"),
                ResourceUtils.getAttribute(attrs, "Focus_ToolbarBG"),
                Color.GRAY);
        playWinBg.loadStyle(
                context,
                ResourceUtils.getAttribute(attrs, "PlayWinBG"),
                ResourceUtils.getAttribute(attrs, "PlayWinBG"),
                Color.LTGRAY);

        text = ResourceUtils.getAttribute(attrs, "CellBorderColor");
        // Resource first, otherwise a literal color or the default blue.
        if ((cellBorderColorRes = getResourceIdByName(text, context)) == 0) {
            cellBorderColor = parseColorOr(text, Color.rgb(56, 149, 253));
        }
    }

    public void loadWindowFlags(Context context, AttributeSet attrs) {
        String text = ResourceUtils.getAttribute(attrs, "Win_MoveFlag");
        moveFlag = parseIntegerOr(text, 0);

        text = ResourceUtils.getAttribute(attrs, "Win_ToolbarPos");
        // Any other value, or a missing one, leaves toolbarOnTop false; the match ignores case.
        if (text != null && text.compareToIgnoreCase("top") == 0) {
            toolbarOnTop = true;
        } else {
            toolbarOnTop = false;
        }
    }

    @Override
    public void hideView(View view) {
        surfaceBg.applyFocusBackground(view);
    }

    @Override
    public void showView(View view) {
        toolbarBg.applyNormalBackground(view);
    }

    @Override
    public boolean isVisible() {
        return textMarquee;
    }

    @Override
    public void layoutView(View view) {
        toolbarBg.applyFocusBackground(view);
    }

    @Override
    public void measureView(View view) {
        playWinBg.applyNormalBackground(view);
    }

    @Override
    public boolean isLoaded() {
        return toolbarOnTop;
    }

    /**
     * Reads the toolbar height setting, preferring the integer resource when one was found.
     */
    @Override
    public int getWidth() {
        return resolveInteger(toolbarHeightRes, toolbarHeight);
    }

    /**
     * Reads the image button right padding, resource first.
     */
    @Override
    public int getHeight() {
        return resolveInteger(imageBtnPaddingRightRes, imageBtnPaddingRight);
    }

    @Override
    public double getRatio() {
        return openImageScaling;
    }

    @Override
    public int getOrientation() {
        // With no resource the literal is returned directly; otherwise the color resource is read,
        // and the 0 default passed to resolveColor never applies because the id is non-zero there.
        if (cellBorderColorRes == 0) {
            return cellBorderColor;
        }
        return resolveColor(cellBorderColorRes, 0);
    }

    @Override
    public int parseValue(int index, String name, boolean isFocus) {
        // Index 0 to 2 picks a button pair; any other index gives 0. For example, parseValue(1,
        // null, true) returns the DH_ImageBtn2_Focus id and parseValue(1, null, false) the Normal
        // one, while a name present in imageButtonIds wins over the pair.
        if (index == 0) {
            return resolveImageButtonId(
                    name, isFocus, "DH_ImageBtn1_Normal", "DH_ImageBtn1_Focus");
        } else if (index == 1) {
            return resolveImageButtonId(
                    name, isFocus, "DH_ImageBtn2_Normal", "DH_ImageBtn2_Focus");
        } else if (index == 2) {
            return resolveImageButtonId(
                    name, isFocus, "DH_ImageBtn3_Normal", "DH_ImageBtn3_Focus");
        }
        return 0;
    }

    @Override
    public void setViewAt(int id, View view) {
        // Codes 4, 18 and unlisted codes are ignored here; for a listed code whose id is 0, the
        // view background is left untouched.
        switch (id) {
            case 9:
                applyCloudLeftBackground(view);
                break;
            case 11:
                applyCloudLeftDownBackground(view);
                break;
            case 10:
                applyCloudLeftUpBackground(view);
                break;
            case 12:
                applyCloudRightBackground(view);
                break;
            case 13:
                applyCloudRightUpBackground(view);
                break;
            case 14:
                applyCloudRightDownBackground(view);
                break;
            case 15:
                applyCloudUpBackground(view);
                break;
            case 16:
                applyCloudDownBackground(view);
                break;
            case 7:
                applyCloudInBackground(view);
                break;
            case 8:
                applyCloudOutBackground(view);
                break;
            case 2:
                applyOpenBackground(view);
                break;
            case 1:
                applyReflashBackground(view);
                break;
            case 3:
                applyReplayBackground(view);
                break;
        }
    }

    private void applyCloudDownBackground(View view) {
        // Each apply method skips an unset image because setBackgroundResource(0) would remove the
        // view's existing background.
        if (getImageResource(16) != 0) {
            view.setBackgroundResource(getImageResource(16));
        }
    }

    private void applyCloudInBackground(View view) {
        if (getImageResource(7) != 0) {
            view.setBackgroundResource(getImageResource(7));
        }
    }

    private void applyCloudLeftDownBackground(View view) {
        if (getImageResource(11) != 0) {
            view.setBackgroundResource(getImageResource(11));
        }
    }

    private void applyCloudLeftBackground(View view) {
        if (getImageResource(9) != 0) {
            view.setBackgroundResource(getImageResource(9));
        }
    }

    private void applyCloudLeftUpBackground(View view) {
        if (getImageResource(10) != 0) {
            view.setBackgroundResource(getImageResource(10));
        }
    }

    private void applyOpenBackground(View view) {
        if (getImageResource(2) != 0) {
            view.setBackgroundResource(getImageResource(2));
        }
    }

    private void applyCloudOutBackground(View view) {
        if (getImageResource(8) != 0) {
            view.setBackgroundResource(getImageResource(8));
        }
    }

    private void applyReflashBackground(View view) {
        if (getImageResource(1) != 0) {
            view.setBackgroundResource(getImageResource(1));
        }
    }

    private void applyReplayBackground(View view) {
        if (getImageResource(3) != 0) {
            view.setBackgroundResource(getImageResource(3));
        }
    }

    private void applyCloudRightDownBackground(View view) {
        if (getImageResource(14) != 0) {
            view.setBackgroundResource(getImageResource(14));
        }
    }

    private void applyCloudRightBackground(View view) {
        if (getImageResource(12) != 0) {
            view.setBackgroundResource(getImageResource(12));
        }
    }

    private void applyCloudRightUpBackground(View view) {
        if (getImageResource(13) != 0) {
            view.setBackgroundResource(getImageResource(13));
        }
    }

    private void applyCloudUpBackground(View view) {
        if (getImageResource(15) != 0) {
            view.setBackgroundResource(getImageResource(15));
        }
    }

    private int resolveInteger(int res_int, int def_value) {
        // 0 means no resource was found, so the literal is used; otherwise the id is read as an
        // integer resource.
        if (res_int == 0) {
            return def_value;
        }
        return context.getResources().getInteger(res_int);
    }

    private float resolveDimension(int res_dim, float def_value) {
        if (res_dim == 0) {
            return def_value;
        }
        // Reads with getDimensionPixelSize, so the result is in pixels; this is why styleText
        // switches to COMPLEX_UNIT_PX whenever a size resource id is set.
        return context.getResources().getDimensionPixelSize(res_dim);
    }

    private int resolveColor(int res_color, int def_value) {
        // Same zero rule as resolveInteger, applied to color resources.
        if (res_color == 0) {
            return def_value;
        }
        return context.getResources().getColor(res_color);
    }

    private int resolveImageButtonId(
            String mode, boolean isPortrait, String focus_tag, String normal_tag) {
        // A null or unregistered mode falls back to the tag pair. When the flag is true the fourth
        // argument is returned, otherwise the third. parseValue passes the Normal key third. The
        // six built-in keys are always present after loadImageButtons, so unboxing them never
        // meets a missing entry.
        if (mode == null || !imageButtonIds.containsKey(mode)) {
            if (!isPortrait) {
                return imageButtonIds.get(focus_tag);
            } else {
                return imageButtonIds.get(normal_tag);
            }
        }
        return imageButtonIds.get(mode);
    }

    @Override
    public int getIndex() {
        // Returns the text left padding, resource first.
        return resolveInteger(textPaddingLeftRes, textPaddingLeft);
    }

    @Override
    public void removeView(View view) {
        surfaceBg.applyNormalBackground(view);
    }

    @Override
    public void styleText(TextView view) {
        // The pixel unit is used when the size came from a dimension resource or from a dip/dp
        // literal already converted; otherwise setTextSize(float) treats the stored number as SP.
        if (toolbarTextSizeRes != 0 || toolbarTextSizeInPx) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resolveDimension(toolbarTextSizeRes, toolbarTextSize));
        } else {
            view.setTextSize(toolbarTextSize);
        }
        view.setTextColor(resolveColor(toolbarTextColorRes, toolbarTextColor));
    }

    @Override
    public View getCurrentView() {

        // Inflates the type-4 progress layout with no parent; returns null when none is
        // configured.
        if (getImageResource(4) != 0) {
            return LayoutInflater.from(context).inflate(getImageResource(4), null);
        }
        return null;
    }

    @Override
    public int getLeft() {
        // Returns the image button gap, resource first.
        return resolveInteger(imageBtnGapRes, imageBtnGap);
    }

    @Override
    public int getTop() {
        return moveFlag;
    }

    // Maps a button/view type code to its configured resource id
    public int getImageResource(int type_res) {
        // Codes 5, 6, 17 and any unlisted value give 0, which every caller in this class treats as
        // not configured.
        switch (type_res) {
            case 9:
                return cloudLeftImage;
            case 10:
                return cloudLeftUpImage;
            case 11:
                return cloudLeftDownImage;
            case 12:
                return cloudRightImage;
            case 13:
                return cloudRightUpImage;
            case 14:
                return cloudRightDownImage;
            case 15:
                return cloudUpImage;
            case 16:
                return cloudDownImage;
            case 7:
                return cloudInImage;
            case 8:
                return cloudOutImage;
            case 2:
                return openImage;
            case 1:
                return reflashImage;
            case 3:
                return replayImage;
            case 4:
                return progressView;
            case 18:
                return deleteViewImage;
        }
        return 0;
    }
}
