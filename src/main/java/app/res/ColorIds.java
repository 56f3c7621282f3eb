/*
 * Declares a final table of public static final int identifiers for color names, without methods
 * or instances. Every entry but blue and green is a compile-time constant initialized in place and
 * copied by Java into classes that read it. blue and green are blank finals assigned in the static
 * initializer, so their values come from this class at run time. Values climb with the
 * alphabetical order of the names, in consecutive runs separated by gaps.
 */
package app.res;

public final class ColorIds {
    /**
     * The twenty-five abc_ entries run consecutively from 2131099651 to 2131099675 in listed
     * order. No check here keeps values unique, so a reused number would make two names
     * indistinguishable.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * The accent and androidx entries continue the run through 2131099679. The value 2131099680 is
     * skipped before the background entries.
     */
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    /**
     * Blank final assigned 2131099696 in the static block, which places it in the gap between
     * background_material_light and the bright_ entries. Because it is not a constant expression,
     * it cannot be a switch case label or an annotation value.
     */
    public static final int blue;
    /**
     * The bright_ and button_ entries are consecutive from 2131099702 to 2131099709.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099702;
    public static final int bright_foreground_disabled_material_light = 2131099703;
    public static final int bright_foreground_inverse_material_dark = 2131099704;
    public static final int bright_foreground_inverse_material_light = 2131099705;
    public static final int bright_foreground_material_dark = 2131099706;
    public static final int bright_foreground_material_light = 2131099707;
    public static final int button_material_dark = 2131099708;
    public static final int button_material_light = 2131099709;
    /**
     * The eleven common_google_signin entries take 2131099753 through 2131099763 without gaps.
     */
    public static final int common_google_signin_btn_text_dark = 2131099753;
    public static final int common_google_signin_btn_text_dark_default = 2131099754;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099755;
    public static final int common_google_signin_btn_text_dark_focused = 2131099756;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099757;
    public static final int common_google_signin_btn_text_light = 2131099758;
    public static final int common_google_signin_btn_text_light_default = 2131099759;
    public static final int common_google_signin_btn_text_light_disabled = 2131099760;
    public static final int common_google_signin_btn_text_light_focused = 2131099761;
    public static final int common_google_signin_btn_text_light_pressed = 2131099762;
    public static final int common_google_signin_btn_tint = 2131099763;
    /**
     * From here the remaining constants form short runs, mostly light and dark pairs, with gaps
     * between groups.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099805;
    public static final int dim_foreground_disabled_material_light = 2131099806;
    public static final int dim_foreground_material_dark = 2131099807;
    public static final int dim_foreground_material_light = 2131099808;
    public static final int error_color_material_dark = 2131099815;
    public static final int error_color_material_light = 2131099816;
    public static final int foreground_material_dark = 2131099819;
    public static final int foreground_material_light = 2131099820;
    /**
     * Blank final set to 2131099864 in the static block, between foreground_material_light at
     * 2131099820 and highlighted_text_material_dark at 2131099869. Like blue, its value is fetched
     * from this class rather than copied into callers.
     */
    public static final int green;
    public static final int highlighted_text_material_dark = 2131099869;
    public static final int highlighted_text_material_light = 2131099870;
    /**
     * The material_ colors run from 2131099883 to 2131099895, skipping 2131099886 between the
     * blue-grey and deep-teal entries.
     */
    public static final int material_blue_grey_800 = 2131099883;
    public static final int material_blue_grey_900 = 2131099884;
    public static final int material_blue_grey_950 = 2131099885;
    public static final int material_deep_teal_200 = 2131099887;
    public static final int material_deep_teal_500 = 2131099888;
    public static final int material_grey_100 = 2131099889;
    public static final int material_grey_300 = 2131099890;
    public static final int material_grey_50 = 2131099891;
    public static final int material_grey_600 = 2131099892;
    public static final int material_grey_800 = 2131099893;
    public static final int material_grey_850 = 2131099894;
    public static final int material_grey_900 = 2131099895;
    public static final int notification_action_color_filter = 2131099969;
    public static final int notification_icon_bg_color = 2131099970;
    public static final int primary_dark_material_dark = 2131099991;
    public static final int primary_dark_material_light = 2131099992;
    public static final int primary_material_dark = 2131099993;
    public static final int primary_material_light = 2131099994;
    public static final int primary_text_default_material_dark = 2131099995;
    public static final int primary_text_default_material_light = 2131099996;
    public static final int primary_text_disabled_material_dark = 2131099997;
    public static final int primary_text_disabled_material_light = 2131099998;
    public static final int ripple_material_dark = 2131100015;
    public static final int ripple_material_light = 2131100016;
    public static final int secondary_text_default_material_dark = 2131100023;
    public static final int secondary_text_default_material_light = 2131100024;
    public static final int secondary_text_disabled_material_dark = 2131100025;
    public static final int secondary_text_disabled_material_light = 2131100026;
    public static final int switch_thumb_disabled_material_dark = 2131100039;
    public static final int switch_thumb_disabled_material_light = 2131100040;
    public static final int switch_thumb_material_dark = 2131100041;
    public static final int switch_thumb_material_light = 2131100042;
    public static final int switch_thumb_normal_material_dark = 2131100043;
    public static final int switch_thumb_normal_material_light = 2131100044;
    /**
     * The tooltip pair closes the table at 2131100057 and 2131100058.
     */
    public static final int tooltip_background_dark = 2131100057;
    public static final int tooltip_background_light = 2131100058;

    static {
        // Java requires each blank final to be assigned exactly once before initialization ends,
        // so removing either line is a compile error. The block runs when ColorIds is first
        // initialized, such as on the first read of blue or green, and not on reads of the inlined
        // constants.
        blue = 2131099696;
        green = 2131099864;
    }
}
