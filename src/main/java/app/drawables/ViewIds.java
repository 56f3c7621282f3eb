/*
 * Holds named int constants whose values rise strictly in declaration order, so no two fields
 * share a value. Names are declared in ASCII order, where uppercase letters sort before the
 * underscore; that is why listMode precedes list_item and titleDividerNoCustom precedes
 * title_template. Most fields get their value where they are declared. The eight with print_lib in
 * their names are blank finals assigned in the static block at the end, so they are read at run
 * time rather than copied into other classes.
 */
package app.drawables;

/**
 * The class is final and has only static fields, so it works purely as a lookup table. Its
 * implicit public constructor still allows instances, but they carry no state.
 */
public final class ViewIds {
    /**
     * A field with an initializer like this one is a constant variable. Classes compiled against
     * it embed the number itself, so a changed value here reaches them only after they are
     * recompiled too.
     */
    public static final int accessibility_action_clickable_span = 0x7f09001e;
    /**
     * Numeric suffixes follow text order, not number order. _1 (0x7f090020) is followed by _10
     * (0x7f090021), and _2 (0x7f09002b) comes only after _19. A suffix therefore cannot be added
     * to a base value to reach its id; use the named field.
     */
    public static final int accessibility_custom_action_0 = 0x7f09001f;
    public static final int accessibility_custom_action_1 = 0x7f090020;
    public static final int accessibility_custom_action_10 = 0x7f090021;
    public static final int accessibility_custom_action_11 = 0x7f090022;
    public static final int accessibility_custom_action_12 = 0x7f090023;
    public static final int accessibility_custom_action_13 = 0x7f090024;
    public static final int accessibility_custom_action_14 = 0x7f090025;
    public static final int accessibility_custom_action_15 = 0x7f090026;
    public static final int accessibility_custom_action_16 = 0x7f090027;
    public static final int accessibility_custom_action_17 = 0x7f090028;
    public static final int accessibility_custom_action_18 = 0x7f090029;
    public static final int accessibility_custom_action_19 = 0x7f09002a;
    public static final int accessibility_custom_action_2 = 0x7f09002b;
    public static final int accessibility_custom_action_20 = 0x7f09002c;
    public static final int accessibility_custom_action_21 = 0x7f09002d;
    public static final int accessibility_custom_action_22 = 0x7f09002e;
    public static final int accessibility_custom_action_23 = 0x7f09002f;
    public static final int accessibility_custom_action_24 = 0x7f090030;
    public static final int accessibility_custom_action_25 = 0x7f090031;
    public static final int accessibility_custom_action_26 = 0x7f090032;
    public static final int accessibility_custom_action_27 = 0x7f090033;
    public static final int accessibility_custom_action_28 = 0x7f090034;
    public static final int accessibility_custom_action_29 = 0x7f090035;
    public static final int accessibility_custom_action_3 = 0x7f090036;
    public static final int accessibility_custom_action_30 = 0x7f090037;
    public static final int accessibility_custom_action_31 = 0x7f090038;
    public static final int accessibility_custom_action_4 = 0x7f090039;
    public static final int accessibility_custom_action_5 = 0x7f09003a;
    public static final int accessibility_custom_action_6 = 0x7f09003b;
    public static final int accessibility_custom_action_7 = 0x7f09003c;
    public static final int accessibility_custom_action_8 = 0x7f09003d;
    public static final int accessibility_custom_action_9 = 0x7f09003e;
    /**
     * The values skip 0x7f09003f between accessibility_custom_action_9 and action_bar. Ids are
     * unique and rising but not contiguous, so no code should step from one id to the next by
     * adding one.
     */
    public static final int action_bar = 0x7f090040;
    public static final int action_bar_activity_content = 0x7f090041;
    public static final int action_bar_container = 0x7f090042;
    public static final int action_bar_root = 0x7f090043;
    public static final int action_bar_spinner = 0x7f090044;
    public static final int action_bar_subtitle = 0x7f090045;
    public static final int action_bar_title = 0x7f090046;
    public static final int action_container = 0x7f090047;
    public static final int action_context_bar = 0x7f090048;
    public static final int action_divider = 0x7f090049;
    public static final int action_image = 0x7f09004a;
    public static final int action_menu_divider = 0x7f09004b;
    public static final int action_menu_presenter = 0x7f09004c;
    public static final int action_mode_bar = 0x7f09004d;
    public static final int action_mode_bar_stub = 0x7f09004e;
    public static final int action_mode_close_button = 0x7f09004f;
    public static final int action_text = 0x7f090050;
    /**
     * actions takes 0x7f090052 right after action_text at 0x7f090050. This is another skipped
     * value, so counting declarations does not give an id either.
     */
    public static final int actions = 0x7f090052;
    public static final int activity_chooser_view_content = 0x7f090053;
    public static final int add = 0x7f09005f;
    public static final int alertTitle = 0x7f09006e;
    public static final int async = 0x7f090081;
    public static final int blocking = 0x7f0900b8;
    /**
     * This is a blank final, set only in the static block below. Because it has no initializer it
     * is not a constant variable, so it cannot serve as a switch case label or an annotation
     * element value, and other classes read its current value when they run.
     */
    public static final int btn_print_lib_open_bluetooth;
    /**
     * buttonPanel (0x7f09014c) is declared after btn_print_lib_open_bluetooth, whose 0x7f090119 is
     * set in the static block. Sorting both places by the same order keeps the values rising
     * across them.
     */
    public static final int buttonPanel = 0x7f09014c;
    public static final int checkbox = 0x7f09018b;
    public static final int checked = 0x7f09018c;
    public static final int chronometer = 0x7f090192;
    public static final int content = 0x7f0901c7;
    public static final int contentPanel = 0x7f0901c9;
    public static final int custom = 0x7f0901da;
    public static final int customPanel = 0x7f0901db;
    public static final int decor_content_parent = 0x7f0901f0;
    public static final int default_activity_button = 0x7f0901f1;
    public static final int dialog_button = 0x7f0901fc;
    public static final int edit_query = 0x7f090244;
    public static final int expand_activities_button = 0x7f0902b6;
    public static final int expanded_menu = 0x7f0902b7;
    public static final int forever = 0x7f0902e4;
    public static final int group_divider = 0x7f090324;
    public static final int home = 0x7f09032c;
    public static final int icon = 0x7f090334;
    public static final int icon_group = 0x7f090337;
    public static final int image = 0x7f09033e;
    public static final int info = 0x7f090347;
    public static final int italic = 0x7f09035d;
    public static final int item_touch_helper_previous_elevation = 0x7f090390;
    /**
     * The value assigned later, 0x7f090433, is one below iv_print_lib_type's inline 0x7f090434.
     * Consecutive ids can thus be split between a declaration and the static block.
     */
    public static final int iv_print_lib_back;
    public static final int iv_print_lib_type = 0x7f090434;
    public static final int line1 = 0x7f09046a;
    public static final int line3 = 0x7f09046b;
    public static final int listMode = 0x7f090478;
    public static final int list_item = 0x7f09047a;
    /**
     * This is another blank final; its value, 0x7f09050a, lies between list_item (0x7f09047a) and
     * message (0x7f090564).
     */
    public static final int ll_print_lib_parent;
    public static final int message = 0x7f090564;
    public static final int multiply = 0x7f09059a;
    public static final int none = 0x7f0905a8;
    public static final int normal = 0x7f0905a9;
    public static final int notification_background = 0x7f0905aa;
    public static final int notification_main_column = 0x7f0905ab;
    public static final int notification_main_column_container = 0x7f0905ac;
    public static final int off = 0x7f0905af;
    public static final int on = 0x7f0905b0;
    public static final int parentPanel = 0x7f0905e8;
    public static final int progress_circular = 0x7f090623;
    public static final int progress_horizontal = 0x7f090624;
    public static final int radio = 0x7f090649;
    /**
     * Both recyclerview fields are blank finals that receive the adjacent values 0x7f090679 and
     * 0x7f09067a. Those values fall between radio (0x7f090649) and right_icon (0x7f090695).
     */
    public static final int recyclerview_print_lib_bluetooth_have;
    public static final int recyclerview_print_lib_bluetooth_new;
    public static final int right_icon = 0x7f090695;
    public static final int right_side = 0x7f090696;
    public static final int screen = 0x7f09071c;
    public static final int scrollIndicatorDown = 0x7f09071e;
    public static final int scrollIndicatorUp = 0x7f09071f;
    public static final int scrollView = 0x7f090721;
    public static final int search_badge = 0x7f090725;
    public static final int search_bar = 0x7f090726;
    public static final int search_button = 0x7f090729;
    public static final int search_close_btn = 0x7f09072a;
    public static final int search_edit_frame = 0x7f09072b;
    public static final int search_go_btn = 0x7f09072c;
    public static final int search_mag_icon = 0x7f09072d;
    public static final int search_plate = 0x7f09072e;
    public static final int search_src_text = 0x7f09072f;
    public static final int search_voice_btn = 0x7f090730;
    public static final int select_dialog_listview = 0x7f090738;
    public static final int shortcut = 0x7f090751;
    public static final int spacer = 0x7f090776;
    public static final int split_action_bar = 0x7f090780;
    public static final int src_atop = 0x7f090786;
    public static final int src_in = 0x7f090787;
    public static final int src_over = 0x7f090788;
    public static final int submenuarrow = 0x7f0907bc;
    public static final int submit_area = 0x7f0907c0;
    public static final int tabMode = 0x7f0907c5;
    public static final int tag_accessibility_actions = 0x7f0907c8;
    public static final int tag_accessibility_clickable_spans = 0x7f0907c9;
    public static final int tag_accessibility_heading = 0x7f0907ca;
    public static final int tag_accessibility_pane_title = 0x7f0907cb;
    public static final int tag_screen_reader_focusable = 0x7f0907cf;
    public static final int tag_transition_group = 0x7f0907d1;
    public static final int tag_unhandled_key_event_manager = 0x7f0907d2;
    public static final int tag_unhandled_key_listeners = 0x7f0907d3;
    public static final int text = 0x7f0907e2;
    public static final int text2 = 0x7f0907e3;
    public static final int textSpacerNoButtons = 0x7f0907e5;
    public static final int textSpacerNoTitle = 0x7f0907e6;
    public static final int time = 0x7f0907fe;
    public static final int title = 0x7f090802;
    public static final int titleDividerNoCustom = 0x7f090808;
    public static final int title_template = 0x7f09080b;
    public static final int topPanel = 0x7f090816;
    /**
     * The three tv_print_lib_ blank finals receive 0x7f090a66 to 0x7f090a68 in the static block.
     * That keeps them below unchecked (0x7f090b29).
     */
    public static final int tv_print_lib_device_address;
    public static final int tv_print_lib_device_name;
    public static final int tv_print_lib_refresh_list;
    public static final int unchecked = 0x7f090b29;
    public static final int uniform = 0x7f090b2a;
    public static final int up = 0x7f090b2c;
    public static final int wrap_content = 0x7f090b75;

    static {
        // This runs once, when the class is initialized. Each of the eight blank finals must be
        // assigned exactly once here; the compiler rejects the class if an assignment is removed
        // or repeated.
        btn_print_lib_open_bluetooth = 0x7f090119;
        iv_print_lib_back = 0x7f090433;
        ll_print_lib_parent = 0x7f09050a;
        recyclerview_print_lib_bluetooth_have = 0x7f090679;
        recyclerview_print_lib_bluetooth_new = 0x7f09067a;
        tv_print_lib_device_address = 0x7f090a66;
        tv_print_lib_device_name = 0x7f090a67;
        tv_print_lib_refresh_list = 0x7f090a68;
    }
}
