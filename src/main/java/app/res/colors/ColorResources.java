/*
 * Holds named int constants whose values rise strictly in declaration order, with names in ASCII
 * order, so no two fields share a value. The values are not contiguous, so none can be computed
 * from a neighbour. Seven fields named after plain colours are blank finals assigned in the static
 * block at the end. Every other field has an inline value that other classes embed when they are
 * compiled.
 */
package app.res.colors;

/**
 * The class is final and has only static fields. Its implicit public constructor yields instances
 * that hold nothing.
 */
public final class ColorResources {
    /**
     * The 25 abc_ fields take the unbroken run 0x7f060003 through 0x7f06001b. They are one of the
     * few stretches where adjacent names differ by exactly one.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    /**
     * The run continues without a break through accent_ and androidx_ up to 0x7f06001f.
     */
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int androidx_core_ripple_material_light = 0x7f06001e;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001f;
    /**
     * 0x7f060020 is skipped, so background_floating_material_dark starts a new run at 0x7f060021.
     */
    public static final int background_floating_material_dark = 0x7f060021;
    public static final int background_floating_material_light = 0x7f060022;
    public static final int background_material_dark = 0x7f060023;
    public static final int background_material_light = 0x7f060024;
    /**
     * This is a blank final, set to 0x7f060029 in the static block. It is not a constant variable,
     * so it cannot appear as a case label or annotation value, and callers read it at run time.
     */
    public static final int black;
    /**
     * This is also a blank final. Its later value, 0x7f060030, stays below
     * bright_foreground_disabled_material_dark at 0x7f060036, which keeps the rising order.
     */
    public static final int blue;
    public static final int bright_foreground_disabled_material_dark = 0x7f060036;
    public static final int bright_foreground_disabled_material_light = 0x7f060037;
    public static final int bright_foreground_inverse_material_dark = 0x7f060038;
    public static final int bright_foreground_inverse_material_light = 0x7f060039;
    public static final int bright_foreground_material_dark = 0x7f06003a;
    public static final int bright_foreground_material_light = 0x7f06003b;
    public static final int button_material_dark = 0x7f06003c;
    public static final int button_material_light = 0x7f06003d;
    public static final int cardview_dark_background = 0x7f06003e;
    public static final int cardview_light_background = 0x7f06003f;
    public static final int cardview_shadow_end_color = 0x7f060040;
    public static final int cardview_shadow_start_color = 0x7f060041;
    /**
     * 0x7f060042 is skipped here, after cardview_shadow_start_color at 0x7f060041.
     */
    public static final int checkbox_themeable_attribute_color = 0x7f060043;
    public static final int colorAccent = 0x7f060044;
    /**
     * colorPrimary jumps from colorAccent's 0x7f060044 to 0x7f060048, skipping three values.
     */
    public static final int colorPrimary = 0x7f060048;
    public static final int colorPrimaryDark = 0x7f060049;
    /**
     * The design_ fields skip 0x7f06004a through 0x7f060076 and resume at 0x7f060077 after
     * colorPrimaryDark.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060077;
    public static final int design_box_stroke_color = 0x7f060078;
    public static final int design_dark_default_color_background = 0x7f060079;
    public static final int design_dark_default_color_error = 0x7f06007a;
    public static final int design_dark_default_color_on_background = 0x7f06007b;
    public static final int design_dark_default_color_on_error = 0x7f06007c;
    public static final int design_dark_default_color_on_primary = 0x7f06007d;
    public static final int design_dark_default_color_on_secondary = 0x7f06007e;
    public static final int design_dark_default_color_on_surface = 0x7f06007f;
    public static final int design_dark_default_color_primary = 0x7f060080;
    public static final int design_dark_default_color_primary_dark = 0x7f060081;
    public static final int design_dark_default_color_primary_variant = 0x7f060082;
    public static final int design_dark_default_color_secondary = 0x7f060083;
    public static final int design_dark_default_color_secondary_variant = 0x7f060084;
    public static final int design_dark_default_color_surface = 0x7f060085;
    public static final int design_default_color_background = 0x7f060086;
    public static final int design_default_color_error = 0x7f060087;
    public static final int design_default_color_on_background = 0x7f060088;
    public static final int design_default_color_on_error = 0x7f060089;
    public static final int design_default_color_on_primary = 0x7f06008a;
    public static final int design_default_color_on_secondary = 0x7f06008b;
    public static final int design_default_color_on_surface = 0x7f06008c;
    public static final int design_default_color_primary = 0x7f06008d;
    public static final int design_default_color_primary_dark = 0x7f06008e;
    public static final int design_default_color_primary_variant = 0x7f06008f;
    public static final int design_default_color_secondary = 0x7f060090;
    public static final int design_default_color_secondary_variant = 0x7f060091;
    public static final int design_default_color_surface = 0x7f060092;
    public static final int design_error = 0x7f060093;
    public static final int design_fab_shadow_end_color = 0x7f060094;
    public static final int design_fab_shadow_mid_color = 0x7f060095;
    public static final int design_fab_shadow_start_color = 0x7f060096;
    public static final int design_fab_stroke_end_inner_color = 0x7f060097;
    public static final int design_fab_stroke_end_outer_color = 0x7f060098;
    public static final int design_fab_stroke_top_inner_color = 0x7f060099;
    public static final int design_fab_stroke_top_outer_color = 0x7f06009a;
    public static final int design_icon_tint = 0x7f06009b;
    public static final int design_snackbar_background_color = 0x7f06009c;
    public static final int dim_foreground_disabled_material_dark = 0x7f06009d;
    public static final int dim_foreground_disabled_material_light = 0x7f06009e;
    public static final int dim_foreground_material_dark = 0x7f06009f;
    public static final int dim_foreground_material_light = 0x7f0600a0;
    public static final int error_color_material_dark = 0x7f0600a7;
    public static final int error_color_material_light = 0x7f0600a8;
    public static final int foreground_material_dark = 0x7f0600ab;
    public static final int foreground_material_light = 0x7f0600ac;
    /**
     * gray and green are blank finals assigned 0x7f0600d1 and 0x7f0600d8. Both sit between
     * foreground_material_light (0x7f0600ac) and highlighted_text_material_dark (0x7f0600dd).
     */
    public static final int gray;
    public static final int green;
    public static final int highlighted_text_material_dark = 0x7f0600dd;
    public static final int highlighted_text_material_light = 0x7f0600de;
    /**
     * The material_ fields start at 0x7f0600eb, well above highlighted_text_material_light at
     * 0x7f0600de.
     */
    public static final int material_blue_grey_800 = 0x7f0600eb;
    public static final int material_blue_grey_900 = 0x7f0600ec;
    public static final int material_blue_grey_950 = 0x7f0600ed;
    /**
     * 0x7f0600ee is skipped between material_blue_grey_950 and material_deep_teal_200. Names with
     * number suffixes sort as text here too, so material_grey_50 follows material_grey_300.
     */
    public static final int material_deep_teal_200 = 0x7f0600ef;
    public static final int material_deep_teal_500 = 0x7f0600f0;
    public static final int material_grey_100 = 0x7f0600f1;
    public static final int material_grey_300 = 0x7f0600f2;
    public static final int material_grey_50 = 0x7f0600f3;
    public static final int material_grey_600 = 0x7f0600f4;
    public static final int material_grey_800 = 0x7f0600f5;
    public static final int material_grey_850 = 0x7f0600f6;
    public static final int material_grey_900 = 0x7f0600f7;
    public static final int material_on_background_disabled = 0x7f0600f8;
    public static final int material_on_background_emphasis_high_type = 0x7f0600f9;
    public static final int material_on_background_emphasis_medium = 0x7f0600fa;
    public static final int material_on_primary_disabled = 0x7f0600fb;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600fc;
    public static final int material_on_primary_emphasis_medium = 0x7f0600fd;
    public static final int material_on_surface_disabled = 0x7f0600fe;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600ff;
    public static final int material_on_surface_emphasis_medium = 0x7f060100;
    public static final int material_on_surface_stroke = 0x7f060101;
    public static final int material_slider_active_tick_marks_color = 0x7f060102;
    public static final int material_slider_active_track_color = 0x7f060103;
    public static final int material_slider_halo_color = 0x7f060104;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060105;
    public static final int material_slider_inactive_track_color = 0x7f060106;
    public static final int material_slider_thumb_color = 0x7f060107;
    /**
     * The mtrl_ fields start at 0x7f06010d, after material_slider_thumb_color at 0x7f060107.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06010d;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06010e;
    public static final int mtrl_bottom_nav_item_tint = 0x7f06010f;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f060110;
    public static final int mtrl_btn_bg_color_selector = 0x7f060111;
    public static final int mtrl_btn_ripple_color = 0x7f060112;
    public static final int mtrl_btn_stroke_color_selector = 0x7f060113;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060114;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f060115;
    public static final int mtrl_btn_text_color_disabled = 0x7f060116;
    public static final int mtrl_btn_text_color_selector = 0x7f060117;
    public static final int mtrl_btn_transparent_bg_color = 0x7f060118;
    public static final int mtrl_calendar_item_stroke_color = 0x7f060119;
    public static final int mtrl_calendar_selected_range = 0x7f06011a;
    public static final int mtrl_card_view_foreground = 0x7f06011b;
    public static final int mtrl_card_view_ripple = 0x7f06011c;
    public static final int mtrl_chip_background_color = 0x7f06011d;
    public static final int mtrl_chip_close_icon_tint = 0x7f06011e;
    public static final int mtrl_chip_surface_color = 0x7f06011f;
    public static final int mtrl_chip_text_color = 0x7f060120;
    public static final int mtrl_choice_chip_background_color = 0x7f060121;
    public static final int mtrl_choice_chip_ripple_color = 0x7f060122;
    public static final int mtrl_choice_chip_text_color = 0x7f060123;
    public static final int mtrl_error = 0x7f060124;
    public static final int mtrl_fab_bg_color_selector = 0x7f060125;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f060126;
    public static final int mtrl_fab_ripple_color = 0x7f060127;
    public static final int mtrl_filled_background_color = 0x7f060128;
    public static final int mtrl_filled_icon_tint = 0x7f060129;
    public static final int mtrl_filled_stroke_color = 0x7f06012a;
    public static final int mtrl_indicator_text_color = 0x7f06012b;
    public static final int mtrl_navigation_item_background_color = 0x7f06012c;
    public static final int mtrl_navigation_item_icon_tint = 0x7f06012d;
    public static final int mtrl_navigation_item_text_color = 0x7f06012e;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06012f;
    /**
     * 0x7f060130 is skipped, so mtrl_outlined_icon_tint is two above the selector declared before
     * it.
     */
    public static final int mtrl_outlined_icon_tint = 0x7f060131;
    public static final int mtrl_outlined_stroke_color = 0x7f060132;
    public static final int mtrl_popupmenu_overlay_color = 0x7f060133;
    public static final int mtrl_scrim_color = 0x7f060134;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060135;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060136;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060137;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060138;
    public static final int mtrl_tabs_ripple_color = 0x7f060139;
    public static final int mtrl_text_btn_text_color_selector = 0x7f06013a;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06013b;
    public static final int mtrl_textinput_disabled_color = 0x7f06013c;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06013d;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06013e;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06013f;
    /**
     * 0x7f060140 is skipped between mtrl_textinput_hovered_box_stroke_color and
     * notification_action_color_filter.
     */
    public static final int notification_action_color_filter = 0x7f060141;
    public static final int notification_icon_bg_color = 0x7f060142;
    public static final int primary_dark_material_dark = 0x7f060157;
    public static final int primary_dark_material_light = 0x7f060158;
    public static final int primary_material_dark = 0x7f060159;
    public static final int primary_material_light = 0x7f06015a;
    public static final int primary_text_default_material_dark = 0x7f06015b;
    public static final int primary_text_default_material_light = 0x7f06015c;
    public static final int primary_text_disabled_material_dark = 0x7f06015d;
    public static final int primary_text_disabled_material_light = 0x7f06015e;
    /**
     * This blank final is set to 0x7f060162, below radiobutton_themeable_attribute_color at
     * 0x7f060166.
     */
    public static final int purple;
    public static final int radiobutton_themeable_attribute_color = 0x7f060166;
    /**
     * This blank final gets 0x7f060167, one above radiobutton_themeable_attribute_color, because
     * "ra" sorts before "re".
     */
    public static final int red;
    public static final int ripple_material_dark = 0x7f06016f;
    public static final int ripple_material_light = 0x7f060170;
    public static final int secondary_text_default_material_dark = 0x7f060177;
    public static final int secondary_text_default_material_light = 0x7f060178;
    public static final int secondary_text_disabled_material_dark = 0x7f060179;
    public static final int secondary_text_disabled_material_light = 0x7f06017a;
    public static final int switch_thumb_disabled_material_dark = 0x7f060187;
    public static final int switch_thumb_disabled_material_light = 0x7f060188;
    public static final int switch_thumb_material_dark = 0x7f060189;
    public static final int switch_thumb_material_light = 0x7f06018a;
    public static final int switch_thumb_normal_material_dark = 0x7f06018b;
    public static final int switch_thumb_normal_material_light = 0x7f06018c;
    /**
     * The two test_mtrl_calendar_ fields take 0x7f060190 and 0x7f060191, separated by gaps from
     * switch_thumb_normal_material_light (0x7f06018c) and tooltip_background_dark (0x7f060199).
     */
    public static final int test_mtrl_calendar_day = 0x7f060190;
    public static final int test_mtrl_calendar_day_selected = 0x7f060191;
    public static final int tooltip_background_dark = 0x7f060199;
    public static final int tooltip_background_light = 0x7f06019a;
    /**
     * This is the last declaration. Its value, 0x7f0601a0 from the static block, is the highest in
     * the class.
     */
    public static final int white;

    static {
        // This runs once at class initialization and assigns all seven blank finals. The compiler
        // rejects the class if any of them is left unassigned or assigned twice.
        black = 0x7f060029;
        blue = 0x7f060030;
        gray = 0x7f0600d1;
        green = 0x7f0600d8;
        purple = 0x7f060162;
        red = 0x7f060167;
        white = 0x7f0601a0;
    }
}
