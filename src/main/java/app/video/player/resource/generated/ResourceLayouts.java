/*
 * Copies four layout resource ids from the app's R class under unchanged names.
 */
package app.video.player.resource.generated;

import com.brirafen.admin.R;

/** Layouts of the Hikvision player views. */
public final class ResourceLayouts {
    public static final int view_auto_hide = R.layout.view_auto_hide;
    public static final int view_play_window = R.layout.view_play_window;
    public static final int view_playback_control = R.layout.view_playback_control;
    public static final int view_preview_control = R.layout.view_preview_control;

    /**
     * Private constructor: the class only holds constants.
     */
    private ResourceLayouts() {
    }
}
