/*
 * Maps symbolic names to fixed int identifiers, one public static final field per name, so other
 * code can refer to a drawable entry by name instead of by raw number. Most fields carry a
 * constant initializer, while eight are blank finals filled in by the static initializer at the
 * end. No methods read or write shared state; the only ordering the code imposes is that those
 * eight fields get their values when the class is initialized. Across both groups the numbers rise
 * in step with declaration order.
 */
package support.resource;

/**
 * Holds only static fields, and being final it cannot be subclassed, so every reference by name
 * reaches exactly these fields.
 */
public final class DrawableIds {

    /**
     * Because this initializer is a constant expression, javac copies the value into each class
     * that reads the field; changing a number here only takes effect in those classes after they
     * are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    /**
     * Values from the previous line through abc_vector_test run without gaps, each one more than
     * the last: 2131230728, then 2131230729, up to 2131230813, which gives 86 names for 86
     * consecutive numbers.
     */
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * The run breaks here: abc_vector_test is 2131230813 and this is 2131230835, so the 21 values
     * in between are not declared in this class.
     */
    public static final int avd_hide_password = 2131230835;
    public static final int avd_show_password = 2131230836;
    /**
     * Another jump, from 2131230836 to 2131231027, with the 190 values in between left undeclared.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231027;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231028;
    public static final int btn_checkbox_unchecked_mtrl = 2131231029;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231030;
    /**
     * The checkbox group ends at 2131231030 and this starts at 2131231034, so 2131231031 through
     * 2131231033 are skipped.
     */
    public static final int btn_radio_off_mtrl = 2131231034;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231035;
    public static final int btn_radio_on_mtrl = 2131231036;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231037;
    /**
     * Declared without an initializer, so this blank final is not a constant expression. The
     * language requires it to be definitely assigned exactly once in the static initializer below,
     * where it gets 2131231114, one below design_fab_background on the next line.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131231115;
    public static final int design_ic_visibility = 2131231116;
    public static final int design_ic_visibility_off = 2131231117;
    /**
     * Another blank final; the static block gives it 2131231118, which fills the slot between
     * design_ic_visibility_off (2131231117) and design_snackbar_background (2131231119).
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231119;
    /**
     * The numbering jumps from 2131231119 to 2131231242 here, and again to 2131231279 on the next
     * line.
     */
    public static final int ic_clock_black_24dp = 2131231242;
    public static final int ic_keyboard_black_24dp = 2131231279;
    public static final int ic_mtrl_checked_circle = 2131231282;
    public static final int ic_mtrl_chip_checked_black = 2131231283;
    public static final int ic_mtrl_chip_checked_circle = 2131231284;
    public static final int ic_mtrl_chip_close_circle = 2131231285;
    public static final int material_cursor_drawable = 2131231629;
    /**
     * Assigned 2131231630 at class initialization, placing it between material_cursor_drawable
     * (2131231629) and material_ic_clear_black_24dp (2131231631); material_ic_edit_black_24dp
     * likewise takes 2131231632 two lines below.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231631;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231633;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231634;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231635;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231636;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231637;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231638;
    public static final int mtrl_dialog_background = 2131231649;
    /**
     * This field and the next get 2131231650 and 2131231651 at runtime, and mtrl_ic_cancel gets
     * 2131231653, so they interleave with the constants 2131231652 and 2131231654 around them.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131231652;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131231654;
    public static final int mtrl_popupmenu_background = 2131231655;
    public static final int mtrl_popupmenu_background_dark = 2131231656;
    public static final int mtrl_tabs_default_indicator = 2131231657;
    /**
     * Gets 2131231658 at runtime, one above mtrl_tabs_default_indicator on the previous line; the
     * next constant then jumps to 2131231665.
     */
    public static final int navigation_empty_icon;
    /**
     * The notification group from here to notify_panel_notification_icon_bg is a gapless run from
     * 2131231665 to 2131231676, twelve names for twelve numbers.
     */
    public static final int notification_action_background = 2131231665;
    public static final int notification_bg = 2131231666;
    public static final int notification_bg_low = 2131231667;
    public static final int notification_bg_low_normal = 2131231668;
    public static final int notification_bg_low_pressed = 2131231669;
    public static final int notification_bg_normal = 2131231670;
    public static final int notification_bg_normal_pressed = 2131231671;
    public static final int notification_icon_background = 2131231672;
    public static final int notification_template_icon_bg = 2131231673;
    public static final int notification_template_icon_low_bg = 2131231674;
    public static final int notification_tile_bg = 2131231675;
    public static final int notify_panel_notification_icon_bg = 2131231676;
    /**
     * A jump from 2131231676 to 2131231879 precedes this entry.
     */
    public static final int test_custom_background = 2131231879;
    public static final int tooltip_frame_dark = 2131231889;
    /**
     * Last field and highest value in the class, 2131231890, one above tooltip_frame_dark.
     */
    public static final int tooltip_frame_light = 2131231890;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Reading any field assigned here is a real field access that triggers this class's
        // initialization first, whereas reads of the constant fields above are replaced by their
        // values at compile time and do not. For the same reason these fields can't serve as
        // switch case labels or annotation element values, which require constant expressions.
        design_bottom_navigation_item_background = 2131231114;
        design_password_eye = 2131231118;
        material_ic_calendar_black_24dp = 2131231630;
        material_ic_edit_black_24dp = 2131231632;
        mtrl_dropdown_arrow = 2131231650;
        mtrl_ic_arrow_drop_down = 2131231651;
        mtrl_ic_cancel = 2131231653;
        // The assignments don't depend on one another, so their order here doesn't change any
        // value; each blank final is assigned exactly once, as a final field must be.
        navigation_empty_icon = 2131231658;
    }
}
