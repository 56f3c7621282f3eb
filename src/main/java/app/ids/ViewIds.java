/*
 * Holds 2948 int constants, from ALT = 2131296256 up to zoomText = 2131299203, each one greater
 * than the one declared before it, so no two names share a value. The names are laid out in
 * character-code order: digits come before capital letters, capitals before the underscore, and
 * the underscore before lowercase letters, while a name that another name extends comes first.
 * Most fields get their value where they are declared. The rest are declared final with no value
 * and get theirs from the static block at the end of the class, in the same running sequence.
 * There are no methods, and nothing changes once the class is initialized.
 */
package app.ids;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * ALT holds the lowest value. Counting up by one per declaration, including the fields left
     * without a value here and set in the static block, reaches zoomText = 2131299203 at the end,
     * 2947 steps later. A field initialized in place like this one is a constant variable, so it
     * may be used as a switch case label or an annotation element.
     */
    public static final int ALT = 2131296256;
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    /**
     * BOTTOM and bottom (2131296441) are separate fields because Java names are case-sensitive.
     * All-capital names sort ahead of lowercase ones, which is why BOTTOM's value is 182 lower
     * than bottom's.
     */
    public static final int BOTTOM = 2131296259;
    /**
     * BOTTOM_END comes right after BOTTOM because a name that extends another sorts after it.
     * BOTTOM_START follows it, since E precedes S.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int CTRL = 2131296262;
    public static final int FUNCTION = 2131296263;
    /**
     * FixedBehind lands after FUNCTION because capital U has a lower character code than lowercase
     * i. Here a mixed-case name therefore follows the all-capital name that shares its first
     * letter.
     */
    public static final int FixedBehind = 2131296264;
    public static final int FixedFront = 2131296265;
    /**
     * LEFT and left (2131297382) are distinct fields with distinct values; only the letter case
     * separates the names.
     */
    public static final int LEFT = 2131296266;
    public static final int META = 2131296267;
    public static final int MatchLayout = 2131296268;
    /**
     * NONE is a separate field from none (2131297704); the lowercase name sorts far later.
     */
    public static final int NONE = 2131296269;
    /**
     * NORMAL (2131296270) and normal (2131297705) are two fields; changing one does not affect the
     * other.
     */
    public static final int NORMAL = 2131296270;
    public static final int NO_DEBUG = 2131296271;
    /**
     * RIGHT is distinct from right (2131297939), which is placed among the lowercase names.
     */
    public static final int RIGHT = 2131296272;
    public static final int SELECT = 2131296273;
    public static final int SHIFT = 2131296274;
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    public static final int SYM = 2131296278;
    /**
     * Scale follows SYM because capital Y sorts before lowercase c. It is also a different field
     * from scale (2131298074).
     */
    public static final int Scale = 2131296279;
    /**
     * TOP and top (2131298325) are separate fields, told apart only by case.
     */
    public static final int TOP = 2131296280;
    public static final int TOP_END = 2131296281;
    public static final int TOP_START = 2131296282;
    public static final int TRIANGLE = 2131296283;
    public static final int Translate = 2131296284;
    /**
     * accelerate is the first name here starting with a lowercase letter, so its value 2131296285
     * sits just above Translate. The names before it, each starting with a capital, take
     * 2131296256 through 2131296284.
     */
    public static final int accelerate = 2131296285;
    public static final int accessibility_action_clickable_span = 2131296286;
    public static final int accessibility_custom_action_0 = 2131296287;
    public static final int accessibility_custom_action_1 = 2131296288;
    /**
     * Numbered suffixes sort as text, not as numbers. Suffixes _10 through _19 come right after
     * _1, so accessibility_custom_action_10 is 2131296289, while accessibility_custom_action_2
     * (2131296299) is ten higher.
     */
    public static final int accessibility_custom_action_10 = 2131296289;
    public static final int accessibility_custom_action_11 = 2131296290;
    public static final int accessibility_custom_action_12 = 2131296291;
    public static final int accessibility_custom_action_13 = 2131296292;
    public static final int accessibility_custom_action_14 = 2131296293;
    public static final int accessibility_custom_action_15 = 2131296294;
    public static final int accessibility_custom_action_16 = 2131296295;
    public static final int accessibility_custom_action_17 = 2131296296;
    public static final int accessibility_custom_action_18 = 2131296297;
    public static final int accessibility_custom_action_19 = 2131296298;
    /**
     * Suffix _2 arrives only after _19. In the same way, _3 (2131296310) follows _29, and _4
     * (2131296313) follows _31.
     */
    public static final int accessibility_custom_action_2 = 2131296299;
    public static final int accessibility_custom_action_20 = 2131296300;
    public static final int accessibility_custom_action_21 = 2131296301;
    public static final int accessibility_custom_action_22 = 2131296302;
    public static final int accessibility_custom_action_23 = 2131296303;
    public static final int accessibility_custom_action_24 = 2131296304;
    public static final int accessibility_custom_action_25 = 2131296305;
    public static final int accessibility_custom_action_26 = 2131296306;
    public static final int accessibility_custom_action_27 = 2131296307;
    public static final int accessibility_custom_action_28 = 2131296308;
    public static final int accessibility_custom_action_29 = 2131296309;
    public static final int accessibility_custom_action_3 = 2131296310;
    public static final int accessibility_custom_action_30 = 2131296311;
    public static final int accessibility_custom_action_31 = 2131296312;
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    public static final int accessibility_custom_action_9 = 2131296318;
    /**
     * action0 precedes action_bar (2131296320) because the digit 0 has a lower character code than
     * the underscore.
     */
    public static final int action0 = 2131296319;
    public static final int action_bar = 2131296320;
    public static final int action_bar_activity_content = 2131296321;
    public static final int action_bar_container = 2131296322;
    public static final int action_bar_root = 2131296323;
    public static final int action_bar_spinner = 2131296324;
    public static final int action_bar_subtitle = 2131296325;
    public static final int action_bar_title = 2131296326;
    public static final int action_container = 2131296327;
    public static final int action_context_bar = 2131296328;
    public static final int action_divider = 2131296329;
    public static final int action_image = 2131296330;
    public static final int action_menu_divider = 2131296331;
    public static final int action_menu_presenter = 2131296332;
    public static final int action_mode_bar = 2131296333;
    public static final int action_mode_bar_stub = 2131296334;
    public static final int action_mode_close_button = 2131296335;
    public static final int action_text = 2131296336;
    /**
     * actionbarLayoutId comes after action_text because the underscore sorts before lowercase b.
     */
    public static final int actionbarLayoutId = 2131296337;
    public static final int actions = 2131296338;
    public static final int activity_chooser_view_content = 2131296339;
    public static final int activity_main = 2131296340;
    public static final int activity_package_deliver_main = 2131296341;
    public static final int activity_second = 2131296342;
    public static final int activity_transaction_date = 2131296343;
    public static final int activity_transaction_datetime = 2131296344;
    public static final int activity_transaction_in = 2131296345;
    public static final int activity_transaction_out = 2131296346;
    public static final int activity_transaction_recy = 2131296347;
    public static final int activity_transaction_refresh = 2131296348;
    public static final int activity_transaction_top = 2131296349;
    public static final int activity_transaction_type = 2131296350;
    public static final int add = 2131296351;
    public static final int addBankRl = 2131296352;
    public static final int addNameTv = 2131296353;
    public static final int address = 2131296354;
    public static final int address_input_address = 2131296355;
    public static final int address_input_enter = 2131296356;
    public static final int address_input_pca = 2131296357;
    public static final int address_input_tv = 2131296358;
    public static final int adjust_height = 2131296359;
    public static final int adjust_width = 2131296360;
    public static final int agreeImg = 2131296361;
    public static final int agreePickTv = 2131296362;
    public static final int agreementIv = 2131296363;
    public static final int agreementTv = 2131296364;
    public static final int album_button = 2131296365;
    public static final int alertTitle = 2131296366;
    public static final int aligned = 2131296367;
    public static final int all = 2131296368;
    public static final int always = 2131296369;
    public static final int amtEt = 2131296370;
    public static final int amtTv = 2131296371;
    public static final int androidx_window_activity_scope = 2131296372;
    public static final int animateToEnd = 2131296373;
    public static final int animateToStart = 2131296374;
    public static final int appCompatImageView = 2131296375;
    public static final int appCompatImageView2 = 2131296376;
    public static final int app_detail_cardview = 2131296377;
    public static final int app_detail_check_version = 2131296378;
    public static final int app_detail_complaint = 2131296379;
    public static final int app_detail_update = 2131296380;
    public static final int app_detail_update_log = 2131296381;
    public static final int app_detail_version = 2131296382;
    public static final int arrow_right = 2131296383;
    public static final int asConfigured = 2131296384;
    public static final int async = 2131296385;
    public static final int audioPermission = 2131296386;
    public static final int audioStatus = 2131296387;
    public static final int auth_result_again = 2131296388;
    public static final int auth_result_enter = 2131296389;
    public static final int auth_result_fail_content = 2131296390;
    public static final int auth_result_goto_home = 2131296391;
    public static final int auth_result_page_fail = 2131296392;
    public static final int auth_result_page_loading = 2131296393;
    public static final int auth_result_page_success = 2131296394;
    public static final int authentication_idcard = 2131296395;
    public static final int authentication_img_one = 2131296396;
    public static final int authentication_img_three = 2131296397;
    public static final int authentication_img_two = 2131296398;
    public static final int authentication_main_one = 2131296399;
    public static final int authentication_main_three = 2131296400;
    public static final int authentication_main_two = 2131296401;
    public static final int authentication_name = 2131296402;
    public static final int authentication_next = 2131296403;
    public static final int authentication_page_one = 2131296404;
    public static final int authentication_page_two = 2131296405;
    public static final int authentication_submit = 2131296406;
    public static final int auto = 2131296407;
    public static final int autoComplete = 2131296408;
    public static final int autoCompleteToEnd = 2131296409;
    public static final int autoCompleteToStart = 2131296410;
    public static final int auto_focus = 2131296411;
    public static final int backIv = 2131296412;
    public static final int backRl = 2131296413;
    public static final int bankAgreementTv = 2131296414;
    public static final int bankBgLl = 2131296415;
    public static final int bankCardEt = 2131296416;
    public static final int bankCardLl = 2131296417;
    public static final int bankIv = 2131296418;
    public static final int bankNameTv = 2131296419;
    public static final int bankXykLl = 2131296420;
    public static final int banner = 2131296421;
    public static final int bannerContainer = 2131296422;
    public static final int bannerDefaultImage = 2131296423;
    public static final int bannerParent = 2131296424;
    public static final int bannerTitle = 2131296425;
    public static final int bannerViewPager = 2131296426;
    public static final int banner_ba = 2131296427;
    public static final int banner_body = 2131296428;
    public static final int banner_content_root = 2131296429;
    public static final int banner_image = 2131296430;
    public static final int banner_image_only = 2131296431;
    public static final int banner_root = 2131296432;
    public static final int banner_text_container = 2131296433;
    public static final int banner_title = 2131296434;
    public static final int bar_code = 2131296435;
    public static final int barrier = 2131296436;
    public static final int baseline = 2131296437;
    public static final int beginOnFirstDraw = 2131296438;
    public static final int beginning = 2131296439;
    public static final int blocking = 2131296440;
    public static final int bottom = 2131296441;
    /**
     * Declared final with no value here. The static block gives it 2131296442, the one integer
     * between bottom (2131296441) and bounce (2131296443). Because it is not a constant variable,
     * it cannot label a switch case. A read from another class first runs this class's
     * initialization, so such a read sees the assigned value, not zero.
     */
    public static final int bottomScrollView;
    public static final int bounce = 2131296443;
    public static final int boxText = 2131296444;
    public static final int btn = 2131296445;
    public static final int btnAdd = 2131296446;
    public static final int btnAuthByWX = 2131296447;
    public static final int btnAuthByWeb = 2131296448;
    public static final int btnAuthorize = 2131296449;
    public static final int btnBatchUpload = 2131296450;
    public static final int btnBuildCard = 2131296451;
    /**
     * Left without an initializer and set to 2131296452 in the static block, filling the gap
     * between btnBuildCard (2131296451) and btnCancelDelivery (2131296453). btn_cancel is a
     * different field with 2131296490, placed later because the underscore sorts after capital
     * letters.
     */
    public static final int btnCancel;
    public static final int btnCancelDelivery = 2131296453;
    public static final int btnCommonBottomSheetNegative = 2131296454;
    public static final int btnCommonBottomSheetPositive = 2131296455;
    /**
     * Receives 2131296456 from the static block, between btnCommonBottomSheetPositive (2131296455)
     * and btnEditExpressNumber (2131296457). btn_confirm further down is a separate field with
     * 2131296506.
     */
    public static final int btnConfirm;
    public static final int btnEditExpressNumber = 2131296457;
    /**
     * Set later to 2131296458, one past btnEditExpressNumber. Together with btnGoodsShelfNumberAdd
     * on the next line, it covers 2131296458 and 2131296459, ending just before btnMerge
     * (2131296460).
     */
    public static final int btnFinishScan;
    /**
     * Gets 2131296459 in the static block. As a final field without a constant initializer, it
     * cannot be used where Java demands a constant expression, such as a case label, even though
     * its value never changes after initialization.
     */
    public static final int btnGoodsShelfNumberAdd;
    public static final int btnMerge = 2131296460;
    public static final int btnPrint = 2131296461;
    /**
     * Starts a run of three fields without initializers. The static block gives it 2131296462,
     * right after btnPrint (2131296461), since after btnPri the letter n sorts before v.
     */
    public static final int btnPrivacyAdd;
    /**
     * Follows btnPrivacyAdd because A sorts before C, and gets 2131296463 from the static block.
     */
    public static final int btnPrivacyCommit;
    /**
     * Ends the run of three with 2131296464. btnRecycle then continues at 2131296465 with an
     * inline value.
     */
    public static final int btnQuery;
    public static final int btnRecycle = 2131296465;
    public static final int btnReport = 2131296466;
    public static final int btnSave = 2131296467;
    /**
     * Assigned 2131296468 in the static block, between btnSave (2131296467) and btnStatus
     * (2131296469). A static final field without an initializer must be definitely assigned
     * exactly once in static initialization. Dropping its assignment, or adding a second one,
     * stops the class from compiling.
     */
    public static final int btnSearch;
    public static final int btnStatus = 2131296469;
    public static final int btnSubmit = 2131296470;
    /**
     * Gets 2131296471 from the static block, between btnSubmit (2131296470) and btnUnAuth
     * (2131296472).
     */
    public static final int btnSwitchLight;
    public static final int btnUnAuth = 2131296472;
    /**
     * Receives 2131296473 in the static block. It is the last of the names with a capital right
     * after btn; btn_accomplish2 follows with 2131296474 because the underscore outranks capital
     * letters in character order.
     */
    public static final int btnUpload;
    /**
     * btn_accomplish2 opens the btn_ names, placed after btnUpload because the underscore has a
     * higher character code than any capital letter.
     */
    public static final int btn_accomplish2 = 2131296474;
    public static final int btn_action = 2131296475;
    /**
     * Set to 2131296476 in the static block, just above btn_action (2131296475). btn_add_message
     * (2131296477) comes next because it extends this name.
     */
    public static final int btn_add;
    public static final int btn_add_message = 2131296477;
    /**
     * Gets 2131296478. It follows btn_add_message because m precedes t, and it precedes
     * btn_add_view (2131296479) because t precedes v.
     */
    public static final int btn_add_two;
    public static final int btn_add_view = 2131296479;
    public static final int btn_add_voice = 2131296480;
    public static final int btn_admin_out = 2131296481;
    public static final int btn_bankinfo_change = 2131296482;
    public static final int btn_bankinfo_setedit = 2131296483;
    public static final int btn_banklist = 2131296484;
    public static final int btn_banklistv2 = 2131296485;
    public static final int btn_bind = 2131296486;
    public static final int btn_bindbank = 2131296487;
    public static final int btn_box_cancel = 2131296488;
    public static final int btn_call = 2131296489;
    /**
     * btn_cancel (2131296490) and btnCancel (2131296452) are two fields. The one with the capital
     * C sorts earlier because C precedes the underscore.
     */
    public static final int btn_cancel = 2131296490;
    public static final int btn_cancel_loading = 2131296491;
    public static final int btn_cancel_search = 2131296492;
    public static final int btn_cancelbind = 2131296493;
    public static final int btn_cancelorder = 2131296494;
    public static final int btn_change_company = 2131296495;
    public static final int btn_change_company_commit = 2131296496;
    public static final int btn_change_phone = 2131296497;
    public static final int btn_change_phone_commit = 2131296498;
    public static final int btn_check_box = 2131296499;
    public static final int btn_check_boxno = 2131296500;
    public static final int btn_chose_banklist = 2131296501;
    public static final int btn_clear = 2131296502;
    public static final int btn_close = 2131296503;
    public static final int btn_collect = 2131296504;
    public static final int btn_commit = 2131296505;
    /**
     * btn_confirm is a distinct field from btnConfirm (2131296456); the two values differ by 50.
     */
    public static final int btn_confirm = 2131296506;
    public static final int btn_create_link = 2131296507;
    public static final int btn_createorder = 2131296508;
    public static final int btn_deleteAll = 2131296509;
    public static final int btn_des = 2131296510;
    public static final int btn_downloadcode = 2131296511;
    public static final int btn_edit_deviceid = 2131296512;
    /**
     * Assigned 2131296513 by the static block, between btn_edit_deviceid (2131296512) and
     * btn_express (2131296514). Outside this class the value can be read only after class
     * initialization, which Java runs on the first such access.
     */
    public static final int btn_enter;
    public static final int btn_express = 2131296514;
    public static final int btn_input_enter = 2131296515;
    /**
     * Assigned 2131296516, between btn_input_enter (2131296515) and btn_message (2131296517).
     * After btn_in, input sorts before insert because p precedes s.
     */
    public static final int btn_insert;
    public static final int btn_message = 2131296517;
    public static final int btn_multimode = 2131296518;
    public static final int btn_neg = 2131296519;
    public static final int btn_next = 2131296520;
    public static final int btn_nextStep = 2131296521;
    public static final int btn_ok = 2131296522;
    public static final int btn_open_box = 2131296523;
    public static final int btn_open_finish = 2131296524;
    public static final int btn_open_nextdesk = 2131296525;
    public static final int btn_opencheck = 2131296526;
    public static final int btn_opendoor = 2131296527;
    public static final int btn_out_money = 2131296528;
    public static final int btn_out_once = 2131296529;
    public static final int btn_package_all_package = 2131296530;
    public static final int btn_package_re_send = 2131296531;
    public static final int btn_package_sign = 2131296532;
    public static final int btn_phone_edit = 2131296533;
    public static final int btn_picture_next = 2131296534;
    public static final int btn_pos = 2131296535;
    public static final int btn_print = 2131296536;
    public static final int btn_print_lib_open_bluetooth = 2131296537;
    public static final int btn_reUpload = 2131296538;
    public static final int btn_realname_check = 2131296539;
    public static final int btn_realname_recheck = 2131296540;
    public static final int btn_reject = 2131296541;
    public static final int btn_rejection = 2131296542;
    public static final int btn_remove = 2131296543;
    public static final int btn_reopen_all = 2131296544;
    /**
     * Gets 2131296545 from the static block and sits directly before btn_resend_msg (2131296546).
     * After the shared btn_resend_m, the letter e comes before s.
     */
    public static final int btn_resend_message;
    public static final int btn_resend_msg = 2131296546;
    /**
     * Receives 2131296547. It follows btn_resend_msg because n precedes t after the shared
     * btn_rese, and btn_reset_password (2131296548) extends it.
     */
    public static final int btn_reset;
    public static final int btn_reset_password = 2131296548;
    public static final int btn_retry = 2131296549;
    /**
     * Receives 2131296550 in the static block, between btn_retry (2131296549) and btn_search_again
     * (2131296551).
     */
    public static final int btn_save;
    public static final int btn_search_again = 2131296551;
    public static final int btn_search_other_station = 2131296552;
    public static final int btn_select = 2131296553;
    public static final int btn_send_again = 2131296554;
    /**
     * First of four consecutive fields without initializers, 2131296555 through 2131296558. The
     * static block assigns them in the same order, all, box, out, people, as they are declared
     * here.
     */
    public static final int btn_sender_all;
    /**
     * Takes 2131296556, the second of the four btn_sender names.
     */
    public static final int btn_sender_box;
    /**
     * Takes 2131296557. Like its neighbours it is not a compile-time constant, so code that
     * branches on these values cannot use them as switch case labels.
     */
    public static final int btn_sender_out;
    /**
     * Closes the run at 2131296558, leaving btn_set_bad to resume the inline values at 2131296559.
     */
    public static final int btn_sender_people;
    public static final int btn_set_bad = 2131296559;
    /**
     * Set to 2131296560 in the static block, between btn_set_bad (2131296559) and
     * btn_smart_dialog_division_line (2131296561).
     */
    public static final int btn_show_timetype;
    public static final int btn_smart_dialog_division_line = 2131296561;
    /**
     * Gets 2131296562. It precedes btn_start_print (2131296563) because o comes before p.
     */
    public static final int btn_start_ocr;
    public static final int btn_start_print = 2131296563;
    public static final int btn_start_scan = 2131296564;
    public static final int btn_submit = 2131296565;
    /**
     * Opens a run of five fields without initializers, 2131296566 to 2131296570. The suffixes all,
     * seven_day, today, user_day and yesterday are in character order.
     */
    public static final int btn_time_all;
    /**
     * Receives 2131296567 in the static block, the second value of the btn_time run.
     */
    public static final int btn_time_seven_day;
    /**
     * Receives 2131296568. The letter t sorts after s, which places it after btn_time_seven_day.
     */
    public static final int btn_time_today;
    /**
     * Receives 2131296569 in the static block, since u follows t.
     */
    public static final int btn_time_user_day;
    /**
     * Receives 2131296570, ending the run just before btn_tookpicture (2131296571).
     */
    public static final int btn_time_yesterday;
    public static final int btn_tookpicture = 2131296571;
    public static final int btn_transaction_date = 2131296572;
    public static final int btn_transaction_type = 2131296573;
    public static final int btn_upload = 2131296574;
    public static final int btn_withdarw_way_zfb = 2131296575;
    public static final int btn_withdraw_way_bank = 2131296576;
    public static final int but1 = 2131296577;
    public static final int but2 = 2131296578;
    public static final int but3 = 2131296579;
    public static final int but4 = 2131296580;
    public static final int but5 = 2131296581;
    public static final int but_already_authentication = 2131296582;
    public static final int but_confirm_correct = 2131296583;
    public static final int but_go_authentication = 2131296584;
    /**
     * Given 2131296585 by the static block, right after but_go_authentication (2131296584). The
     * but names sort after the btn names because t precedes u.
     */
    public static final int but_shelf_inventory;
    /**
     * Given 2131296586, before but_submit (2131296587); after but_s, i sorts before u.
     */
    public static final int but_single_inventory;
    public static final int but_submit = 2131296587;
    public static final int buttonPanel = 2131296588;
    public static final int cameraPermission = 2131296589;
    public static final int cameraStatus = 2131296590;
    public static final int camera_view = 2131296591;
    public static final int cancel = 2131296592;
    public static final int cancelTv = 2131296593;
    public static final int cancel_action = 2131296594;
    public static final int cancel_button = 2131296595;
    public static final int cancel_login = 2131296596;
    public static final int captureButton = 2131296597;
    public static final int captureText = 2131296598;
    public static final int card = 2131296599;
    public static final int cardBottom = 2131296600;
    public static final int cardExpressCompany = 2131296601;
    public static final int cardNoEt = 2131296602;
    public static final int cardPhone = 2131296603;
    public static final int cardView = 2131296604;
    public static final int cardViewRealName = 2131296605;
    public static final int cardViewSelectArea = 2131296606;
    public static final int card_button_info = 2131296607;
    public static final int card_code = 2131296608;
    public static final int card_company = 2131296609;
    public static final int card_express_info = 2131296610;
    /**
     * Assigned 2131296611 in the static block, between card_express_info (2131296610) and
     * card_finish (2131296612).
     */
    public static final int card_express_name;
    public static final int card_finish = 2131296612;
    /**
     * Assigned 2131296613, between card_finish and card_price (2131296614). cardPhone above
     * (2131296603) is a different field.
     */
    public static final int card_phone;
    public static final int card_price = 2131296614;
    public static final int card_product = 2131296615;
    /**
     * Assigned 2131296616, between card_product (2131296615) and card_user_info (2131296617).
     */
    public static final int card_shelf;
    public static final int card_user_info = 2131296617;
    public static final int card_view = 2131296618;
    public static final int card_vis = 2131296619;
    public static final int card_wait = 2131296620;
    public static final int castArkTime = 2131296621;
    public static final int cb_accept_condition = 2131296622;
    public static final int cb_autoprint = 2131296623;
    public static final int cb_check_permission = 2131296624;
    public static final int cb_paywaycheck = 2131296625;
    public static final int cdPrentView = 2131296626;
    public static final int cellPhoneStatus = 2131296627;
    public static final int center = 2131296628;
    public static final int center_crop = 2131296629;
    public static final int center_horizontal = 2131296630;
    public static final int center_inside = 2131296631;
    public static final int center_vertical = 2131296632;
    public static final int chain = 2131296633;
    public static final int chains = 2131296634;
    public static final int changeOtherType = 2131296635;
    public static final int charge_enter = 2131296636;
    public static final int charge_money_five = 2131296637;
    public static final int charge_money_four = 2131296638;
    public static final int charge_money_one = 2131296639;
    public static final int charge_money_six = 2131296640;
    public static final int charge_money_three = 2131296641;
    public static final int charge_money_two = 2131296642;
    public static final int charge_recycler = 2131296643;
    public static final int charge_user = 2131296644;
    public static final int charge_wx = 2131296645;
    public static final int charge_zfb = 2131296646;
    public static final int checkCourierExpressFour = 2131296647;
    public static final int checkImg = 2131296648;
    public static final int checkImg2 = 2131296649;
    public static final int checkIv = 2131296650;
    public static final int checkbox = 2131296651;
    public static final int checked = 2131296652;
    public static final int chip = 2131296653;
    public static final int chip1 = 2131296654;
    public static final int chip2 = 2131296655;
    public static final int chip3 = 2131296656;
    public static final int chip_group = 2131296657;
    public static final int chronometer = 2131296658;
    public static final int circleIndicator = 2131296659;
    public static final int circle_center = 2131296660;
    public static final int civ_icon = 2131296661;
    public static final int clBottom = 2131296662;
    public static final int clCard = 2131296663;
    public static final int clConnectDevice = 2131296664;
    public static final int clFaceSheet = 2131296665;
    public static final int clPrinterName = 2131296666;
    public static final int clReportAccount = 2131296667;
    public static final int clReportAccountName = 2131296668;
    public static final int clReportJDAccount = 2131296669;
    public static final int clSendPrice = 2131296670;
    public static final int clWrapper = 2131296671;
    public static final int cl_confirm_page = 2131296672;
    public static final int cl_desk_detail = 2131296673;
    public static final int cl_desk_info = 2131296674;
    public static final int cl_empty = 2131296675;
    public static final int cl_netProgress = 2131296676;
    public static final int cl_orderinfo = 2131296677;
    public static final int clear_text = 2131296678;
    public static final int clip_horizontal = 2131296679;
    public static final int clip_vertical = 2131296680;
    public static final int clockwise = 2131296681;
    public static final int close = 2131296682;
    public static final int closeHardDecodeButton = 2131296683;
    public static final int closeImageView = 2131296684;
    public static final int closeSmartButton = 2131296685;
    public static final int closeSoundButton = 2131296686;
    public static final int cloth = 2131296687;
    public static final int collapseActionView = 2131296688;
    public static final int completeOrderTime = 2131296689;
    /**
     * Set to 2131296690 in the static block, after completeOrderTime (2131296689). confirmTv
     * (2131296691) and confirm_button (2131296692) extend this name and so follow it, with T
     * before the underscore.
     */
    public static final int confirm;
    public static final int confirmTv = 2131296691;
    public static final int confirm_button = 2131296692;
    public static final int confirm_result_container = 2131296693;
    /**
     * Gets 2131296694. With constraintLayoutBottom on the next line, it takes the two values
     * between confirm_result_container (2131296693) and constraintSelect (2131296696).
     */
    public static final int constraintLayout;
    /**
     * Gets 2131296695, one above constraintLayout, whose name it extends.
     */
    public static final int constraintLayoutBottom;
    public static final int constraintSelect = 2131296696;
    public static final int contact_info_enter = 2131296697;
    public static final int contact_info_iv = 2131296698;
    public static final int contact_info_iv2 = 2131296699;
    public static final int contact_info_name = 2131296700;
    public static final int contact_info_phone = 2131296701;
    public static final int contact_info_rl_one = 2131296702;
    public static final int contact_info_rl_two = 2131296703;
    public static final int contact_info_time_end = 2131296704;
    public static final int contact_info_time_start = 2131296705;
    public static final int contact_info_time_start_one = 2131296706;
    public static final int contact_info_time_start_two = 2131296707;
    public static final int contact_info_tv = 2131296708;
    public static final int contact_info_tv2 = 2131296709;
    public static final int container = 2131296710;
    public static final int content = 2131296711;
    public static final int contentLl = 2131296712;
    public static final int contentPanel = 2131296713;
    public static final int content_container = 2131296714;
    public static final int controlLayout = 2131296715;
    public static final int coordinator = 2131296716;
    public static final int cos = 2131296717;
    public static final int counterclockwise = 2131296718;
    public static final int coupon_five = 2131296719;
    public static final int courierCompany = 2131296720;
    public static final int courierLogo = 2131296721;
    public static final int courierName = 2131296722;
    public static final int coverView = 2131296723;
    public static final int creditTv = 2131296724;
    public static final int crop_container = 2131296725;
    public static final int crop_mask_view = 2131296726;
    public static final int crop_view = 2131296727;

  public static final int crop_view_container = 2131296728;
  public static final int ctReasonSelect = 2131296729;
  public static final int custom = 2131296730;
  public static final int customPanel = 2131296731;
  public static final int cut = 2131296732;
  public static final int cvDay = 2131296733;
  public static final int cvDeliveryAddress = 2131296734;
  public static final int cvShelfNumber = 2131296735;
  public static final int cv_card_view = 2131296736;
  public static final int cv_order_type = 2131296737;
  /**
   * cvnEt follows cv_order_type because lowercase n has a higher character code than the
   * underscore.
   */
  public static final int cvnEt = 2131296738;
  public static final int cvnLl = 2131296739;
  public static final int dark = 2131296740;
  public static final int dataBinding = 2131296741;
  public static final int dateLine = 2131296742;
  public static final int date_picker_actions = 2131296743;
  public static final int day = 2131296744;
  public static final int debitTv = 2131296745;
  public static final int decelerate = 2131296746;
  public static final int decelerateAndComplete = 2131296747;
  public static final int decode = 2131296748;
  public static final int decodeButton = 2131296749;
  public static final int decode_failed = 2131296750;
  public static final int decode_succeeded = 2131296751;
  public static final int decor_content_parent = 2131296752;
  public static final int default_activity_button = 2131296753;
  public static final int delete = 2131296754;
  public static final int deltaRelative = 2131296755;
  public static final int desTv = 2131296756;
  public static final int descTv = 2131296757;
  public static final int design_bottom_sheet = 2131296758;
  public static final int design_menu_item_action_area = 2131296759;
  public static final int design_menu_item_action_area_stub = 2131296760;
  public static final int design_menu_item_text = 2131296761;
  public static final int design_navigation_view = 2131296762;
  /**
   * dialog_Group precedes dialog_button (2131296764) because capital G sorts before lowercase b.
   */
  public static final int dialog_Group = 2131296763;
  public static final int dialog_button = 2131296764;
  public static final int dialog_cancel = 2131296765;
  public static final int dialog_cancel_time = 2131296766;
  public static final int dialog_content = 2131296767;
  public static final int dialog_content_main = 2131296768;
  public static final int dialog_content_view = 2131296769;
  public static final int dialog_enter = 2131296770;
  public static final int dialog_marBottom = 2131296771;
  public static final int dialog_message_model_cancel = 2131296772;
  public static final int dialog_message_model_content = 2131296773;
  public static final int dialog_message_model_count = 2131296774;
  public static final int dialog_message_model_save = 2131296775;
  public static final int dialog_message_model_size = 2131296776;
  public static final int dialog_msg_cancel = 2131296777;
  public static final int dialog_msg_close = 2131296778;
  public static final int dialog_msg_content = 2131296779;
  public static final int dialog_msg_content_2 = 2131296780;
  public static final int dialog_msg_enter = 2131296781;
  public static final int dialog_msg_ignore = 2131296782;
  public static final int dialog_msg_title = 2131296783;
  public static final int dialog_nig = 2131296784;
  public static final int dialog_pos = 2131296785;
  public static final int dialog_pro_main = 2131296786;
  public static final int dialog_pro_title = 2131296787;
  public static final int dialog_progressbar = 2131296788;
  public static final int dialog_progressbar_speed = 2131296789;
  /**
   * Assigned 2131296790 in the static block, between dialog_progressbar_speed (2131296789) and
   * dialog_title (2131296791).
   */
  public static final int dialog_select_pca_main;
  public static final int dialog_title = 2131296791;
  public static final int dialog_transaction_all = 2131296792;
  public static final int dialog_transaction_c = 2131296793;
  public static final int dialog_transaction_cancel = 2131296794;
  public static final int dialog_transaction_day = 2131296795;
  public static final int dialog_transaction_end = 2131296796;
  public static final int dialog_transaction_hour = 2131296797;
  public static final int dialog_transaction_left = 2131296798;
  public static final int dialog_transaction_main = 2131296799;
  public static final int dialog_transaction_method = 2131296800;
  public static final int dialog_transaction_minute = 2131296801;
  public static final int dialog_transaction_month = 2131296802;
  public static final int dialog_transaction_query = 2131296803;
  public static final int dialog_transaction_recy = 2131296804;
  public static final int dialog_transaction_right = 2131296805;
  public static final int dialog_transaction_start = 2131296806;
  public static final int dialog_transaction_year = 2131296807;
  public static final int dialog_yw_cancel = 2131296808;
  public static final int dialog_yw_close = 2131296809;
  public static final int dialog_yw_enter = 2131296810;
  public static final int dialog_yw_phone = 2131296811;
  public static final int dialog_yw_title = 2131296812;
  public static final int dimensions = 2131296813;
  public static final int direct = 2131296814;
  public static final int disableHome = 2131296815;
  public static final int disablePostScroll = 2131296816;
  public static final int disableScroll = 2131296817;
  public static final int display_image_view = 2131296818;
  public static final int door_send_time = 2131296819;
  public static final int dragDown = 2131296820;
  public static final int dragEnd = 2131296821;
  public static final int dragLeft = 2131296822;
  public static final int dragRight = 2131296823;
  public static final int dragStart = 2131296824;
  public static final int dragUp = 2131296825;
  /**
   * Receives 2131296826, between dragUp (2131296825) and dropdown_menu (2131296827). dragUp
   * precedes it because g sorts before w.
   */
  public static final int drawer_layout;
  public static final int dropdown_menu = 2131296827;
  public static final int dyDeskBoxView = 2131296828;
  /**
   * Receives 2131296829, following dyDeskBoxView (2131296828), since capital D sorts before the
   * underscore.
   */
  public static final int dy_ocr_view;
  public static final int easeIn = 2131296830;
  public static final int easeInOut = 2131296831;
  public static final int easeOut = 2131296832;
  public static final int ed_content = 2131296833;
  /**
   * Receives 2131296834. After edit, capital O sorts before T, which places it ahead of editText
   * (2131296835).
   */
  public static final int editOrderNo;
  public static final int editText = 2131296835;
  public static final int edit_query = 2131296836;
  public static final int edittxt_result = 2131296837;
  public static final int elastic = 2131296838;
  public static final int empty = 2131296839;
  public static final int emptyLayout = 2131296840;
  public static final int encode_failed = 2131296841;
  public static final int encode_succeeded = 2131296842;
  public static final int end = 2131296843;
  public static final int endToStart = 2131296844;
  public static final int end_padder = 2131296845;
  public static final int enterAlways = 2131296846;
  public static final int enterAlwaysCollapsed = 2131296847;
  public static final int et = 2131296848;
  public static final int etBoxPriceByLevel1 = 2131296849;
  public static final int etBoxPriceByLevel2 = 2131296850;
  public static final int etBoxPriceByLevel3 = 2131296851;
  public static final int etBoxPriceByLevel4 = 2131296852;
  public static final int etDay = 2131296853;
  /**
   * Assigned 2131296854 in the static block, between etDay (2131296853) and etFirstWeightPrice
   * (2131296855).
   */
  public static final int etExpressNumber;
  public static final int etFirstWeightPrice = 2131296855;
  /**
   * Assigned 2131296856, between etFirstWeightPrice and etId (2131296857).
   */
  public static final int etGoodsShelfNumber;
  public static final int etId = 2131296857;
  public static final int etOrderNo = 2131296858;
  public static final int etPhone = 2131296859;
  public static final int etPrinterName = 2131296860;
  /**
   * Assigned 2131296861, one above etPrinterName (2131296860); after etPri, n sorts before v.
   */
  public static final int etPrivacyExpressNumber;
  /**
   * Assigned 2131296862, just before etReason (2131296863).
   */
  public static final int etPrivacyShelfNumber;
  public static final int etReason = 2131296863;
  public static final int etReportAccount = 2131296864;
  public static final int etReportAccountName = 2131296865;
  public static final int etReportJDAccount = 2131296866;
  /**
   * Assigned 2131296867. et_search further down is a separate field with 2131296931, placed later
   * because the underscore sorts after capital S.
   */
  public static final int etSearch;
  public static final int etSecondWeightPrice = 2131296868;
  public static final int etShelfNumber = 2131296869;
  public static final int etUserName = 2131296870;
  public static final int et_JdAccount = 2131296871;
  /**
   * Given 2131296872 by the static block, directly after et_JdAccount (2131296871), since capital
   * J sorts ahead of lowercase a.
   */
  public static final int et_address;
  public static final int et_bank_name = 2131296873;
  public static final int et_bank_number = 2131296874;
  public static final int et_banktitle = 2131296875;
  public static final int et_baojia = 2131296876;
  public static final int et_conent = 2131296877;
  public static final int et_contactsName = 2131296878;
  public static final int et_content = 2131296879;
  public static final int et_dabao = 2131296880;
  public static final int et_daofujine = 2131296881;
  public static final int et_deliver_code = 2131296882;
  public static final int et_detail_address = 2131296883;
  public static final int et_detail_address_get = 2131296884;
  public static final int et_discountPrice = 2131296885;
  public static final int et_distribute_way = 2131296886;
  public static final int et_end = 2131296887;
  public static final int et_express_come = 2131296888;
  /**
   * Given 2131296889, between et_express_come (2131296888) and et_express_number (2131296890). It
   * comes first of the two because et_express_no is a prefix of the latter.
   */
  public static final int et_express_no;
  public static final int et_express_number = 2131296890;
  public static final int et_get_address = 2131296891;
  public static final int et_get_name = 2131296892;
  public static final int et_get_people = 2131296893;
  public static final int et_id_card = 2131296894;
  public static final int et_id_card_name = 2131296895;
  public static final int et_id_card_number = 2131296896;
  public static final int et_idcard = 2131296897;
  public static final int et_input = 2131296898;
  public static final int et_input_box_no = 2131296899;
  public static final int et_input_info = 2131296900;
  public static final int et_input_no = 2131296901;
  public static final int et_input_number = 2131296902;
  public static final int et_input_phone = 2131296903;
  public static final int et_jdBranchId = 2131296904;
  public static final int et_jijian = 2131296905;
  public static final int et_loginuser = 2131296906;
  public static final int et_message = 2131296907;
  public static final int et_money = 2131296908;
  /**
   * Given 2131296909, between et_money (2131296908) and et_no (2131296910).
   */
  public static final int et_name;
  public static final int et_no = 2131296910;
  public static final int et_no_one = 2131296911;
  public static final int et_no_three = 2131296912;
  public static final int et_number_get = 2131296913;
  public static final int et_number_send = 2131296914;
  public static final int et_output_phone = 2131296915;
  public static final int et_packagePrice = 2131296916;
  /**
   * Given 2131296917, after et_packagePrice (2131296916), because capital P sorts before the
   * underscore.
   */
  public static final int et_package_code;
  public static final int et_password = 2131296918;
  /**
   * Given 2131296919. et_phoneNumber (2131296920) and et_phone_no (2131296921) extend this name
   * and follow it.
   */
  public static final int et_phone;
  public static final int et_phoneNumber = 2131296920;
  /**
   * Given 2131296921, between et_phoneNumber and et_phone_number (2131296922), which extends it.
   */
  public static final int et_phone_no;
  public static final int et_phone_number = 2131296922;
  public static final int et_postage = 2131296923;
  public static final int et_print_count = 2131296924;
  public static final int et_print_num = 2131296925;
  public static final int et_quhuo_code = 2131296926;
  public static final int et_realName = 2131296927;
  public static final int et_real_name = 2131296928;
  /**
   * Given 2131296929, after et_real_name (2131296928).
   */
  public static final int et_receiver_phone;
  /**
   * Given 2131296930. It follows et_receiver_phone because c sorts before m, and it precedes
   * et_search (2131296931).
   */
  public static final int et_remark;
  /**
   * et_search is a different field from etSearch (2131296867); the two names differ only in the
   * underscore and case.
   */
  public static final int et_search = 2131296931;
  public static final int et_search_black = 2131296932;
  public static final int et_send_address = 2131296933;
  public static final int et_sms_company = 2131296934;
  public static final int et_sms_number = 2131296935;
  public static final int et_start = 2131296936;
  public static final int et_station = 2131296937;
  public static final int et_stationName = 2131296938;
  public static final int et_supportPrice = 2131296939;
  public static final int et_three_huohao = 2131296940;
  public static final int et_three_other = 2131296941;
  public static final int et_three_title = 2131296942;
  public static final int et_username = 2131296943;
  public static final int et_value = 2131296944;
  public static final int et_weight = 2131296945;
  public static final int et_weight_dianzi = 2131296946;
  public static final int et_youhui = 2131296947;
  public static final int exitFishEyeButton = 2131296948;
  public static final int exitUntilCollapsed = 2131296949;
  public static final int expand_activities_button = 2131296950;
  public static final int expanded_menu = 2131296951;
  public static final int expressCheck = 2131296952;
  public static final int express_company_me_add_tv = 2131296953;
  public static final int express_company_me_bottom = 2131296954;
  public static final int express_company_me_recy = 2131296955;
  public static final int fade = 2131296956;
  public static final int feeTv = 2131296957;
  public static final int fen_pei = 2131296958;
  public static final int fill = 2131296959;
  public static final int fill_horizontal = 2131296960;
  public static final int fill_vertical = 2131296961;
  public static final int filled = 2131296962;
  /**
   * Receives 2131296963 from the static block. finderView2 (2131296964) extends the name and
   * follows.
   */
  public static final int finderView;
  public static final int finderView2 = 2131296964;
  public static final int firstBindTipsTv = 2131296965;
  /**
   * Digits sort before capital letters, so fish180Button and fish360Button (2131296967) come ahead
   * of fishCycButton (2131296968).
   */
  public static final int fish180Button = 2131296966;
  public static final int fish360Button = 2131296967;
  public static final int fishCycButton = 2131296968;
  public static final int fishCycSplButton = 2131296969;
  public static final int fishEyeTitleText = 2131296970;
  public static final int fishOriginButton = 2131296971;
  public static final int fishPlaButton = 2131296972;
  public static final int fishPtzButton = 2131296973;
  public static final int fishSemButton = 2131296974;
  public static final int fitToContents = 2131296975;
  public static final int fit_center = 2131296976;
  public static final int fit_end = 2131296977;
  public static final int fit_start = 2131296978;
  public static final int fit_xy = 2131296979;
  public static final int fixed = 2131296980;
  public static final int flCommonBottomSheetContent = 2131296981;
  public static final int flContainer = 2131296982;
  public static final int flTopBg = 2131296983;
  public static final int fl_companySelect = 2131296984;
  public static final int fl_container = 2131296985;
  public static final int fl_dateSelect = 2131296986;
  public static final int fl_deviceSelect = 2131296987;
  public static final int fl_empty = 2131296988;
  public static final int fl_gate_empty = 2131296989;
  public static final int fl_layout = 2131296990;
  public static final int fl_zxing_container = 2131296991;
  public static final int flip = 2131296992;
  public static final int floating = 2131296993;
  public static final int flowView = 2131296994;
  /**
   * Receives 2131296995. flowView (2131296994) is a separate field just below it, because V sorts
   * before the underscore.
   */
  public static final int flow_view;
  public static final int forever = 2131296996;
  public static final int fr = 2131296997;
  public static final int fr_empty = 2131296998;
  public static final int fr_live_window = 2131296999;
  public static final int fr_live_window_content = 2131297000;
  public static final int fragment_container_view_tag = 2131297001;
  public static final int fragment_deliver_back_fialing = 2131297002;
  public static final int fragment_deliver_back_list = 2131297003;
  public static final int fragment_deliver_back_stop = 2131297004;
  public static final int fragment_deliver_back_waiting = 2131297005;
  public static final int fragment_deliver_open_finish = 2131297006;
  public static final int fragment_deliver_open_main = 2131297007;
  public static final int fragment_deliver_open_waiting = 2131297008;
  public static final int fragment_deliver_search_main = 2131297009;
  public static final int fragment_deliver_search_result = 2131297010;
  public static final int fragment_huishou_caozuo = 2131297011;
  public static final int fragment_package_big = 2131297012;
  public static final int fragment_package_big_super = 2131297013;
  public static final int fragment_package_big_super_zhu = 2131297014;
  public static final int fragment_package_big_zhu = 2131297015;
  public static final int fragment_package_fugui = 2131297016;
  public static final int fragment_package_fugui_sum = 2131297017;
  public static final int fragment_package_mid = 2131297018;
  public static final int fragment_package_mid_zhu = 2131297019;
  public static final int fragment_package_open_box = 2131297020;
  public static final int fragment_package_open_tishi = 2131297021;
  public static final int fragment_package_small = 2131297022;
  public static final int fragment_package_small_zhu = 2131297023;
  public static final int fragment_package_view_one = 2131297024;
  public static final int fragment_package_view_one_info = 2131297025;
  public static final int fragment_package_view_three = 2131297026;
  public static final int fragment_package_view_three_info = 2131297027;
  public static final int fragment_package_view_two = 2131297028;
  public static final int fragment_package_zhugui = 2131297029;
  public static final int fragment_tougui_search_progress = 2131297030;
  public static final int fragment_tougui_search_progress_bar = 2131297031;
  public static final int fragment_tougui_search_title = 2131297032;
  public static final int frame = 2131297033;
  public static final int frame1 = 2131297034;
  public static final int frame_layout = 2131297035;
  public static final int fullBase_content = 2131297036;
  public static final int fullWebView = 2131297037;
  public static final int function_head_data = 2131297038;
  public static final int function_head_fail = 2131297039;
  public static final int function_head_img = 2131297040;
  public static final int function_head_in_money = 2131297041;
  public static final int function_head_me_money = 2131297042;
  public static final int function_head_no_qiandan = 2131297043;
  public static final int function_head_paijian = 2131297044;
  public static final int function_head_shoujian = 2131297045;
  public static final int fyLl = 2131297046;
  public static final int gekouDesc = 2131297047;
  public static final int getRateButton = 2131297048;
  public static final int getSmsCodeTv = 2131297049;
  public static final int get_code = 2131297050;
  public static final int ghost_view = 2131297051;
  public static final int ghost_view_holder = 2131297052;
  public static final int goSqTv = 2131297053;
  public static final int gone = 2131297054;
  public static final int goodsNameTv = 2131297055;
  public static final int goodsTv = 2131297056;
  public static final int graph = 2131297057;
  public static final int graph_wrap = 2131297058;
  /**
   * Receives 2131297059, between graph_wrap (2131297058) and group_divider (2131297060). grop
   * sorts before group because p precedes u.
   */
  public static final int grop_main;
  public static final int group_divider = 2131297060;
  public static final int groups = 2131297061;
  public static final int guideline = 2131297062;
  public static final int halfRateButton = 2131297063;
  public static final int headerView = 2131297064;
  public static final int header_title = 2131297065;
  public static final int hideable = 2131297066;
  public static final int hintText = 2131297067;
  public static final int home = 2131297068;
  public static final int homeAsUp = 2131297069;
  public static final int honorRequest = 2131297070;
  public static final int hour = 2131297071;
  public static final int htmlTv = 2131297072;
  public static final int icBack = 2131297073;
  public static final int ic_scan = 2131297074;
  public static final int ic_search = 2131297075;
  public static final int icon = 2131297076;
  public static final int iconIv = 2131297077;
  public static final int icon_frame = 2131297078;
  public static final int icon_group = 2131297079;
  public static final int icon_only = 2131297080;
  public static final int idCardEt = 2131297081;
  public static final int ifRoom = 2131297082;
  public static final int ifly_mnotice_image_container = 2131297083;
  public static final int ignore = 2131297084;
  public static final int ignoreRequest = 2131297085;
  public static final int image = 2131297086;
  public static final int imageView = 2131297087;
  public static final int img = 2131297088;
  public static final int imgRichpushBtnBack = 2131297089;
  public static final int imgView = 2131297090;
  public static final int img_bg = 2131297091;
  public static final int img_line = 2131297092;
  public static final int include = 2131297093;
  public static final int indicatorInside = 2131297094;
  public static final int info = 2131297095;
  public static final int infoState = 2131297096;
  public static final int input_IdCard = 2131297097;
  public static final int input_Name = 2131297098;
  public static final int installAmtFeeTipsTv = 2131297099;
  public static final int installAmtFeeTv = 2131297100;
  public static final int installAmtTipsTv = 2131297101;
  public static final int installAmtTv = 2131297102;
  public static final int installGridView = 2131297103;
  public static final int installLl = 2131297104;
  public static final int installMchntFeeTipsTv = 2131297105;
  public static final int installMchntFeeTv = 2131297106;
  public static final int installModeTipsTv = 2131297107;
  public static final int installModeTv = 2131297108;
  public static final int installNumTipsTv = 2131297109;
  public static final int installNumTv = 2131297110;
  public static final int installRateTipsTv = 2131297111;
  public static final int installRateTv = 2131297112;
  public static final int installUserFeeTipsTv = 2131297113;
  public static final int installUserFeeTv = 2131297114;
  public static final int invisible = 2131297115;
  public static final int inward = 2131297116;
  public static final int italic = 2131297117;
  public static final int item_charge_money_input = 2131297118;
  public static final int item_charge_money_name = 2131297119;
  public static final int item_dialog_transaction_iv = 2131297120;
  public static final int item_dialog_transaction_tv = 2131297121;
  public static final int item_express_company_detail_tv = 2131297122;
  public static final int item_express_company_price_name = 2131297123;
  public static final int item_express_company_price_price = 2131297124;
  public static final int item_me_arrow = 2131297125;
  public static final int item_me_icon = 2131297126;
  public static final int item_me_line = 2131297127;
  public static final int item_me_right_tv = 2131297128;
  public static final int item_me_view = 2131297129;
  public static final int item_message_add_flow_tv = 2131297130;
  public static final int item_message_method_iv = 2131297131;
  public static final int item_message_method_name = 2131297132;
  public static final int item_message_method_one_select = 2131297133;
  public static final int item_message_method_subname = 2131297134;
  public static final int item_message_model_content = 2131297135;
  public static final int item_message_model_icon = 2131297136;
  public static final int item_message_model_name = 2131297137;
  public static final int item_message_model_read = 2131297138;
  public static final int item_message_model_time = 2131297139;
  public static final int item_recycler_no = 2131297140;
  public static final int item_recycler_phone = 2131297141;
  public static final int item_recycler_yundan = 2131297142;
  public static final int item_register_express_iv = 2131297143;
  public static final int item_register_express_name = 2131297144;
  public static final int item_short_message_content = 2131297145;
  public static final int item_short_message_edit = 2131297146;
  public static final int item_short_message_iv = 2131297147;
  public static final int item_short_message_no = 2131297148;
  public static final int item_short_message_remove = 2131297149;
  public static final int item_short_message_select = 2131297150;
  public static final int item_short_message_select_iv = 2131297151;
  public static final int item_short_message_tv = 2131297152;
  public static final int item_short_message_type = 2131297153;
  public static final int item_signle_express_no = 2131297154;
  public static final int item_signle_num_out_company = 2131297155;
  public static final int item_signle_num_out_company_one = 2131297156;
  public static final int item_signle_num_out_logo = 2131297157;
  public static final int item_signle_num_out_no = 2131297158;
  public static final int item_signle_num_out_photo = 2131297159;
  public static final int item_signle_num_out_state = 2131297160;
  public static final int item_signle_num_out_state_desc = 2131297161;
  public static final int item_signle_num_out_state_iv = 2131297162;
  public static final int item_spinner_name = 2131297163;
  public static final int item_spinner_phone = 2131297164;
  public static final int item_text_left = 2131297165;
  public static final int item_text_right = 2131297166;
  public static final int item_time = 2131297167;
  public static final int item_touch_helper_previous_elevation = 2131297168;
  public static final int item_transaction_icon = 2131297169;
  public static final int item_transaction_money = 2131297170;
  public static final int item_transaction_name = 2131297171;
  public static final int item_transaction_time = 2131297172;
  public static final int item_version_content = 2131297173;
  public static final int item_version_date = 2131297174;
  public static final int item_version_name = 2131297175;
  public static final int item_version_title = 2131297176;
  public static final int item_view = 2131297177;
  public static final int item_yellow_white_cb = 2131297178;
  public static final int item_yellow_white_tv = 2131297179;
  public static final int ivAdd = 2131297180;
  /**
   * Assigned 2131297181 in the static block, after ivAdd (2131297180), since d sorts before l.
   */
  public static final int ivAllSelect;
  public static final int ivAppLogo = 2131297182;
  public static final int ivAppUseDesc = 2131297183;
  public static final int ivArrow = 2131297184;
  /**
   * Assigned 2131297185. iv_back, declared much later with its own comment, is a different field
   * set to 2131297251.
   */
  public static final int ivBack;
  public static final int ivCancel = 2131297186;
  public static final int ivCell = 2131297187;
  public static final int ivCheck = 2131297188;
  /**
   * Assigned 2131297189, between ivCheck (2131297188) and ivCommonClose (2131297190). iv_close
   * further down gets 2131297272.
   */
  public static final int ivClose;
  public static final int ivCommonClose = 2131297190;
  public static final int ivConnectDeviceDetail = 2131297191;
  public static final int ivConnectDeviceType = 2131297192;

    public static final int ivCurrentStatus = 2131297193;

    public static final int ivDelete = 2131297194;

    public static final int ivDeliveryAutoTimeOutCancel = 2131297195;

    public static final int ivDeliveryAutoTimeOutSignTime = 2131297196;

    public static final int ivDeliveryReportState = 2131297197;

    public static final int ivExpressCompanyEnable = 2131297198;

    public static final int ivExpressCompanyLogo = 2131297199;

    public static final int ivFaceSheet = 2131297200;

    public static final int ivFullBack = 2131297201;

    public static final int ivFunctionTop = 2131297202;

    public static final int ivGuide = 2131297203;

    public static final int ivIcon = 2131297204;

    public static final int ivIsClosedJDSync = 2131297205;

    public static final int ivLine = 2131297206;

    public static final int ivOpenCamera = 2131297207;

    public static final int ivOpenLight = 2131297208;

    /**
     * Assigned 2131297209, between ivOpenLight (2131297208) and ivPhone (2131297210); after ivP, d
     * sorts before h.
     */
    public static final int ivPda;

    public static final int ivPhone = 2131297210;

    public static final int ivPriceTag = 2131297211;

    public static final int ivPrinter = 2131297212;

    public static final int ivPrinterName = 2131297213;

    public static final int ivPrivacyDelete = 2131297214;

    /**
     * Assigned 2131297215, after ivPrivacyDelete (2131297214), since D precedes S.
     */
    public static final int ivPrivacyScan;

    /**
     * Assigned 2131297216, one below ivPull (2131297217).
     */
    public static final int ivPrivacySmsRecordDataSelect;

    public static final int ivPull = 2131297217;

    public static final int ivQR = 2131297218;

    /**
     * ivQr and ivQR (2131297218) are separate fields. The capital R sorts first, and ivQrBg
     * (2131297220) extends this name.
     */
    public static final int ivQr = 2131297219;

    public static final int ivQrBg = 2131297220;

    public static final int ivRight = 2131297221;

    /**
     * Assigned 2131297222, between ivRight (2131297221) and ivSelect (2131297223). iv_search is a
     * separate field with 2131297347.
     */
    public static final int ivSearch;

    public static final int ivSelect = 2131297223;

    public static final int ivSelectArea = 2131297224;

    public static final int ivSelector = 2131297225;

    public static final int ivSelectorSelected = 2131297226;

    public static final int ivSendCompany = 2131297227;

    public static final int ivSendCompanyTag = 2131297228;

    public static final int ivSendCount = 2131297229;

    public static final int ivSendMoney = 2131297230;

    public static final int ivSendPrice = 2131297231;

    public static final int ivSendPrinter = 2131297232;

    public static final int ivSendPrinterTag = 2131297233;

    public static final int ivSendType = 2131297234;

    public static final int ivSendTypeTag = 2131297235;

    /**
     * Assigned 2131297236, between ivSendTypeTag (2131297235) and ivSort (2131297237).
     */
    public static final int ivSetting;

    public static final int ivSort = 2131297237;

    public static final int ivStatusIcon = 2131297238;

    public static final int ivStayTime = 2131297239;

    public static final int ivTop = 2131297240;

    public static final int ivTypeSelect = 2131297241;

    public static final int ivWarehouseIn = 2131297242;

    public static final int ivWarehouseOut = 2131297243;

    public static final int iv_accept_condition = 2131297244;

    public static final int iv_addWeight = 2131297245;

    public static final int iv_add_reduce = 2131297246;

    public static final int iv_all = 2131297247;

    public static final int iv_arrow_right = 2131297248;

    /**
     * Set in the static block to 2131297249, between iv_arrow_right (2131297248) and
     * iv_authentication_back (2131297250).
     */
    public static final int iv_audio;

    public static final int iv_authentication_back = 2131297250;

    /**
     * 返回
     */
    public static final int iv_back;

    /**
     * Starts a run of three fields without initializers after iv_back, taking 2131297252; iv_back
     * itself gets 2131297251.
     */
    public static final int iv_back_in;

    /**
     * Takes 2131297253 from the static block, since s follows i after iv_back_.
     */
    public static final int iv_back_search;

    /**
     * Takes 2131297254. iv_background follows at 2131297255 because, after iv_back, the underscore
     * sorts before g.
     */
    public static final int iv_back_this;

    public static final int iv_background = 2131297255;

    public static final int iv_barcode = 2131297256;

    /**
     * Gets 2131297257 from the static block, after iv_barcode (2131297256).
     */
    public static final int iv_call_back;

    /**
     * Gets 2131297258. It comes after iv_call_back because the underscore sorts before p.
     */
    public static final int iv_callphone;

    public static final int iv_camera = 2131297259;

    public static final int iv_cancel = 2131297260;

    public static final int iv_cancel_x = 2131297261;

    public static final int iv_change_screen = 2131297262;

    public static final int iv_check = 2131297263;

    /**
     * Gets 2131297264, after iv_check (2131297263), whose name it extends.
     */
    public static final int iv_check_default;

    /**
     * Gets 2131297265. iv_checked (2131297266) follows because the underscore sorts before e.
     */
    public static final int iv_check_phone;

    public static final int iv_checked = 2131297266;

    public static final int iv_choose = 2131297267;

    public static final int iv_choose_character = 2131297268;

    public static final int iv_clean = 2131297269;

    /**
     * Gets 2131297270, after iv_clean (2131297269), since n sorts before r.
     */
    public static final int iv_clear;

    /**
     * Gets 2131297271, right after iv_clear, whose name it extends.
     */
    public static final int iv_clear_order;

    /**
     * Gets 2131297272, before iv_code (2131297273). ivClose is a distinct field with 2131297189.
     */
    public static final int iv_close;

    public static final int iv_code = 2131297273;

    public static final int iv_companyLogo = 2131297274;

    public static final int iv_content = 2131297275;

    public static final int iv_dateArrow = 2131297276;

    public static final int iv_dateSelectArrow = 2131297277;

    public static final int iv_default = 2131297278;

    public static final int iv_delete = 2131297279;

    public static final int iv_delete_phone = 2131297280;

    public static final int iv_deviceArrow = 2131297281;

    public static final int iv_deviceLogo = 2131297282;

    public static final int iv_diss_miss = 2131297283;

    public static final int iv_edit = 2131297284;

    public static final int iv_editMobile = 2131297285;

    public static final int iv_empty = 2131297286;

    public static final int iv_endTimeLabel = 2131297287;

    public static final int iv_ep_icom = 2131297288;

    public static final int iv_expressCompanyArrow = 2131297289;

    public static final int iv_express_icon_sms = 2131297290;

    /**
     * Assigned 2131297291, between iv_express_icon_sms (2131297290) and iv_face (2131297292).
     */
    public static final int iv_express_logo;

    public static final int iv_face = 2131297292;

    public static final int iv_fixexpress = 2131297293;

    public static final int iv_fixexpress_mode = 2131297294;

    public static final int iv_function_message = 2131297295;

    public static final int iv_function_scan = 2131297296;

    public static final int iv_get_address_list = 2131297297;

    public static final int iv_icon = 2131297298;

    public static final int iv_icon_logo = 2131297299;

    public static final int iv_image = 2131297300;

    public static final int iv_image_close = 2131297301;

    public static final int iv_image_one = 2131297302;

    public static final int iv_img = 2131297303;

    public static final int iv_input_listen = 2131297304;

    public static final int iv_itemIcon = 2131297305;

    public static final int iv_itemTypeArrow = 2131297306;

    public static final int iv_jiantou_setting2 = 2131297307;

    public static final int iv_label = 2131297308;

    /**
     * Assigned 2131297309, after iv_label (2131297308).
     */
    public static final int iv_light_right;

    /**
     * Assigned 2131297310, before iv_location_icon (2131297311), since s precedes o... after
     * iv_li, s sorts before o only as listen against location differ at the third letter.
     */
    public static final int iv_listen;

    public static final int iv_location_icon = 2131297311;

    public static final int iv_lock = 2131297312;

    public static final int iv_logo = 2131297313;

    public static final int iv_mark = 2131297314;

    public static final int iv_maskLine = 2131297315;

    /**
     * Assigned 2131297316, between iv_maskLine (2131297315) and iv_new (2131297317).
     */
    public static final int iv_message_status;

    public static final int iv_new = 2131297317;

    public static final int iv_normal = 2131297318;

    public static final int iv_old = 2131297319;

    public static final int iv_open_gone = 2131297320;

    public static final int iv_out_once = 2131297321;

    public static final int iv_paly_pause = 2131297322;

    public static final int iv_pay = 2131297323;

    public static final int iv_payway = 2131297324;

    public static final int iv_permission_icon = 2131297325;

    public static final int iv_phone = 2131297326;

    public static final int iv_photo = 2131297327;

    public static final int iv_portrait = 2131297328;

    public static final int iv_priceArrow = 2131297329;

    /**
     * Assigned 2131297330, after iv_priceArrow (2131297329), since c sorts before n.
     */
    public static final int iv_print_first;

    public static final int iv_print_lib_back = 2131297331;

    public static final int iv_print_lib_type = 2131297332;

    /**
     * Assigned 2131297333, after iv_print_lib_type (2131297332).
     */
    public static final int iv_print_result;

    /**
     * Assigned 2131297334, just before iv_qr_code (2131297335).
     */
    public static final int iv_print_second;

    public static final int iv_qr_code = 2131297335;

    public static final int iv_reduceWeight = 2131297336;

    public static final int iv_remember = 2131297337;

    /**
     * Assigned 2131297338, between iv_remember (2131297337) and iv_right (2131297339).
     */
    public static final int iv_retention_status;

    public static final int iv_right = 2131297339;

    public static final int iv_right1 = 2131297340;

    public static final int iv_route = 2131297341;

    /**
     * Assigned 2131297342. iv_scan_black (2131297343) and the other iv_scan_ names extend it and
     * follow.
     */
    public static final int iv_scan;

    public static final int iv_scan_black = 2131297343;

    public static final int iv_scan_ex = 2131297344;

    public static final int iv_scan_one = 2131297345;

    public static final int iv_scan_two = 2131297346;

    /**
     * Assigned 2131297347, between iv_scan_two (2131297346) and iv_select (2131297348). ivSearch
     * is a different field with 2131297222.
     */
    public static final int iv_search;

    public static final int iv_select = 2131297348;

    public static final int iv_send_address_list = 2131297349;

    public static final int iv_setting8 = 2131297350;

    public static final int iv_signType1 = 2131297351;

    public static final int iv_signType2 = 2131297352;

    public static final int iv_signType3 = 2131297353;

    public static final int iv_single_back = 2131297354;

    public static final int iv_single_change = 2131297355;

    public static final int iv_single_rejection = 2131297356;

    public static final int iv_single_sign = 2131297357;

    public static final int iv_startTimeLabel = 2131297358;

    public static final int iv_state = 2131297359;

    public static final int iv_status = 2131297360;

    public static final int iv_tab_icon = 2131297361;

    public static final int iv_time = 2131297362;

    public static final int iv_video = 2131297363;

    public static final int iv_voice = 2131297364;

    /**
     * Assigned 2131297365, between iv_voice (2131297364) and iv_wifi (2131297366).
     */
    public static final int iv_waybill_status;

    public static final int iv_wifi = 2131297366;

    public static final int iv_xia1 = 2131297367;

    public static final int jd_stationName = 2131297368;

    public static final int jumpToEnd = 2131297369;

    public static final int jumpToStart = 2131297370;

    /**
     * lLayout_bg sits between jumpToStart (2131297370) and labelGroup (2131297372), because
     * capital L sorts before lowercase a.
     */
    public static final int lLayout_bg = 2131297371;

    public static final int labelGroup = 2131297372;

    public static final int labeled = 2131297373;

    public static final int lanShouTime = 2131297374;

    public static final int largeLabel = 2131297375;

    public static final int launch_product_query = 2131297376;

    public static final int layout = 2131297377;

    public static final int layout_dianzi = 2131297378;

    public static final int layout_paper = 2131297379;

    public static final int layout_version_2 = 2131297380;

    public static final int lead_item_img = 2131297381;

    public static final int left = 2131297382;

    public static final int leftToRight = 2131297383;

    public static final int light = 2131297384;

    public static final int light_button = 2131297385;

    public static final int line1 = 2131297386;

    public static final int line3 = 2131297387;

    public static final int lineTv = 2131297388;

    public static final int lineTv2 = 2131297389;

    public static final int lineView = 2131297390;

    public static final int linear = 2131297391;

    public static final int linear1 = 2131297392;

    public static final int linear2 = 2131297393;

    public static final int linear3 = 2131297394;

    public static final int linearLayout = 2131297395;

    public static final int linearLayout3 = 2131297396;

    public static final int linearLayout4 = 2131297397;

    public static final int linearLayoutCommonBottomSheetButtonParent = 2131297398;

    public static final int listLl = 2131297399;

    public static final int listMode = 2131297400;

    public static final int listView = 2131297401;

    public static final int list_item = 2131297402;

    public static final int llAddPrice = 2131297403;

    public static final int llBottom = 2131297404;

    public static final int llBox = 2131297405;

    public static final int llContent = 2131297406;

    public static final int llDelete = 2131297407;

    public static final int llDeliveryAutoTimeOutSignTime = 2131297408;

    /**
     * Receives 2131297409 from the static block, between llDeliveryAutoTimeOutSignTime
     * (2131297408) and llGoodsShelfDelete (2131297410).
     */
    public static final int llEmpty;

    public static final int llGoodsShelfDelete = 2131297410;

    public static final int llLogisticsException = 2131297411;

    public static final int llMarqueeView = 2131297412;

    public static final int llMessageMode = 2131297413;

    public static final int llMessageSuccessTime = 2131297414;

    public static final int llNoSelectFaceSheet = 2131297415;

    public static final int llParent = 2131297416;

    public static final int llPddFaceType = 2131297417;

    public static final int llPhone = 2131297418;

    public static final int llRemember = 2131297419;

    public static final int llScanModeByHeight = 2131297420;

    public static final int llScanModeByLow = 2131297421;

    public static final int llSearch = 2131297422;

    /**
     * Receives 2131297423, after llSearch (2131297422), whose name it extends.
     */
    public static final int llSearchEmpty;

    /**
     * Receives 2131297424, before llSelectTip (2131297425), since D sorts before T.
     */
    public static final int llSelectDeliveryAddress;

    public static final int llSelectTip = 2131297425;

    public static final int llSendCompany = 2131297426;

    public static final int llSendPrinter = 2131297427;

    public static final int llSendType = 2131297428;

    /**
     * Receives 2131297429, between llSendType (2131297428) and llTatalStatistics (2131297430).
     */
    public static final int llShelfNumberStatusEmpty;

    public static final int llTatalStatistics = 2131297430;

    public static final int llToolbar = 2131297431;

    public static final int llTop = 2131297432;

    public static final int llUpload = 2131297433;

    public static final int llWaitExpressOutCount = 2131297434;

    public static final int llWarehouseIn = 2131297435;

    public static final int llWarehouseOut = 2131297436;

    /**
     * ll_IdCard and ll_TodayAbnormalCount precede ll_addTeam (2131297442), because capitals sort
     * before lowercase letters after the shared ll_.
     */
    public static final int ll_IdCard = 2131297437;

    public static final int ll_TodayAbnormalCount = 2131297438;

    public static final int ll_TodayArrivalCount = 2131297439;

    public static final int ll_TodayExpressInCount = 2131297440;

    public static final int ll_TodaySignInCount = 2131297441;

    public static final int ll_addTeam = 2131297442;

    public static final int ll_add_address = 2131297443;

    public static final int ll_add_express = 2131297444;

    public static final int ll_add_id_card = 2131297445;

    /**
     * Receives 2131297446, after ll_add_id_card (2131297445).
     */
    public static final int ll_all_status;

    public static final int ll_amountstat = 2131297447;

    /**
     * Receives 2131297448, after ll_amountstat (2131297447).
     */
    public static final int ll_back_last_page;

    public static final int ll_bankL2 = 2131297449;

    public static final int ll_bar_code = 2131297450;

    public static final int ll_big = 2131297451;

    public static final int ll_big_super_zhu = 2131297452;

    public static final int ll_bottom = 2131297453;

    public static final int ll_btn_container1 = 2131297454;

    public static final int ll_btn_container2 = 2131297455;

    public static final int ll_btn_idle = 2131297456;

    public static final int ll_btn_opening = 2131297457;

    public static final int ll_btns = 2131297458;

    public static final int ll_categoryKeySelect = 2131297459;

    public static final int ll_categorySelect = 2131297460;

    public static final int ll_categoryValueSelect = 2131297461;

    public static final int ll_checkAll = 2131297462;

    /**
     * Begins a run of three fields without initializers with 2131297463, after ll_checkAll
     * (2131297462).
     */
    public static final int ll_come_ocr;

    public static final int ll_company = 2131297464;

    /**
     * Gets 2131297465, after ll_company (2131297464), whose name it extends.
     */
    public static final int ll_company_choose;

    /**
     * Gets 2131297466, before ll_contactsName (2131297467), since f sorts before t.
     */
    public static final int ll_confirm;

    public static final int ll_contactsName = 2131297467;

    public static final int ll_content = 2131297468;

    public static final int ll_courier_phone = 2131297469;

    public static final int ll_dateSelect = 2131297470;

    public static final int ll_dateTopLabel = 2131297471;

    public static final int ll_delay_detail = 2131297472;

    public static final int ll_delete = 2131297473;

    public static final int ll_deviceName = 2131297474;

    public static final int ll_deviceopen = 2131297475;

    public static final int ll_dianzi_buttom = 2131297476;

    public static final int ll_dianzi_foot = 2131297477;

    public static final int ll_door_vector = 2131297478;

    public static final int ll_doortype = 2131297479;

    /**
     * 抽屉布局
     */
    public static final int ll_drawer_layout;

    /**
     * Gets 2131297481 from the static block, one above ll_drawer_layout (2131297480) and one below
     * ll_edit (2131297482).
     */
    public static final int ll_drawer_main;

    public static final int ll_edit = 2131297482;

    public static final int ll_edit_personal_info = 2131297483;

    public static final int ll_eidt = 2131297484;

    public static final int ll_expressNo = 2131297485;

    public static final int ll_express_id = 2131297486;

    public static final int ll_express_title = 2131297487;

    public static final int ll_expressno = 2131297488;

    public static final int ll_fixexpress = 2131297489;

    public static final int ll_fullscreen = 2131297490;

    public static final int ll_gate_info = 2131297491;

    public static final int ll_get = 2131297492;

    public static final int ll_get_info = 2131297493;

    public static final int ll_go_file = 2131297494;

    public static final int ll_have_next = 2131297495;

    public static final int ll_id_card_type = 2131297496;

    public static final int ll_infopage = 2131297497;

    public static final int ll_input_page = 2131297498;

    public static final int ll_item = 2131297499;

    public static final int ll_itemType = 2131297500;

    public static final int ll_jdAccount = 2131297501;

    public static final int ll_jdBranchId = 2131297502;

    public static final int ll_jd_send = 2131297503;

    public static final int ll_label = 2131297504;

    public static final int ll_last_package = 2131297505;

    public static final int ll_left = 2131297506;

    public static final int ll_list_search = 2131297507;

    public static final int ll_lunbo_ll = 2131297508;

    public static final int ll_main = 2131297509;

    public static final int ll_main_input_package = 2131297510;

    public static final int ll_message_field = 2131297511;

    /**
     * Assigned 2131297512, between ll_message_field (2131297511) and ll_mid (2131297513).
     */
    public static final int ll_message_status;

    public static final int ll_mid = 2131297513;

    public static final int ll_msg_type = 2131297514;

    public static final int ll_my_company = 2131297515;

    public static final int ll_my_wallet_price = 2131297516;

    public static final int ll_name = 2131297517;

    public static final int ll_name_region = 2131297518;

    public static final int ll_newbind = 2131297519;

    public static final int ll_noOrder = 2131297520;

    /**
     * Assigned 2131297521, after ll_noOrder (2131297520), because capital O sorts before the
     * underscore.
     */
    public static final int ll_no_data;

    public static final int ll_normal = 2131297522;

    public static final int ll_opentime = 2131297523;

    public static final int ll_optionWeight = 2131297524;

    public static final int ll_option_desk = 2131297525;

    public static final int ll_option_pull = 2131297526;

    public static final int ll_option_push = 2131297527;

    public static final int ll_orderNo_identifyError = 2131297528;

    public static final int ll_order_state = 2131297529;

    public static final int ll_orderin = 2131297530;

    public static final int ll_orderout = 2131297531;

    public static final int ll_out_once = 2131297532;

    public static final int ll_pac_number = 2131297533;

    public static final int ll_packagePassword = 2131297534;

    public static final int ll_package_in_number = 2131297535;

    public static final int ll_package_top = 2131297536;

    public static final int ll_package_type = 2131297537;

    public static final int ll_paly_pause = 2131297538;

    /**
     * Assigned 2131297539, between ll_paly_pause (2131297538) and ll_pdaType (2131297540).
     */
    public static final int ll_pca;

    public static final int ll_pdaType = 2131297540;

    public static final int ll_pdfcontent = 2131297541;

    public static final int ll_per = 2131297542;

    public static final int ll_phoneNumber = 2131297543;

    public static final int ll_phoneType = 2131297544;

    public static final int ll_phone_identifyError = 2131297545;

    public static final int ll_print_lib_parent = 2131297546;

    /**
     * Assigned 2131297547, after ll_print_lib_parent (2131297546).
     */
    public static final int ll_print_style;

    /**
     * Assigned 2131297548, right after ll_print_style, whose name it extends.
     */
    public static final int ll_print_style_one;

    public static final int ll_pulllight = 2131297549;

    public static final int ll_pulllight_time = 2131297550;

    public static final int ll_pulllight_way = 2131297551;

    public static final int ll_pushlight = 2131297552;

    public static final int ll_pushlight_time = 2131297553;

    public static final int ll_pushlight_way = 2131297554;

    public static final int ll_realName = 2131297555;

    public static final int ll_real_name = 2131297556;

    public static final int ll_receiver_phone = 2131297557;

    public static final int ll_result = 2131297558;

    /**
     * Assigned 2131297559, between ll_result (2131297558) and ll_savetime (2131297560).
     */
    public static final int ll_retention_status;

    public static final int ll_savetime = 2131297560;

    public static final int ll_scan_order = 2131297561;

    public static final int ll_search_send = 2131297562;

    public static final int ll_select_express_company = 2131297563;

    public static final int ll_select_express_company2 = 2131297564;

    public static final int ll_select_head = 2131297565;

    public static final int ll_select_pay_way = 2131297566;

    public static final int ll_select_province = 2131297567;

    public static final int ll_selection1 = 2131297568;

    public static final int ll_send = 2131297569;

    public static final int ll_send_info = 2131297570;

    public static final int ll_sender_phone = 2131297571;

    public static final int ll_show_dialog = 2131297572;

    public static final int ll_signType1 = 2131297573;

    public static final int ll_signType2 = 2131297574;

    public static final int ll_signType3 = 2131297575;

    public static final int ll_single_main = 2131297576;

    public static final int ll_small = 2131297577;

    public static final int ll_smart_dialog_bottom_parent = 2131297578;

    public static final int ll_smart_dialog_content = 2131297579;

    public static final int ll_stationAddress = 2131297580;

    public static final int ll_stationAddressDetail = 2131297581;

    public static final int ll_stationName = 2131297582;

    public static final int ll_super_big = 2131297583;

    public static final int ll_super_small = 2131297584;

    public static final int ll_tab = 2131297585;

    public static final int ll_tableValue = 2131297586;

    public static final int ll_tags_info = 2131297587;

    public static final int ll_tap = 2131297588;

    public static final int ll_time_in = 2131297589;

    public static final int ll_title = 2131297590;

    public static final int ll_title_ss = 2131297591;

    public static final int ll_titles = 2131297592;

    public static final int ll_top = 2131297593;

    public static final int ll_topTip = 2131297594;

    public static final int ll_totalPrice = 2131297595;

    public static final int ll_totalPriceItem = 2131297596;

    public static final int ll_typeSelect = 2131297597;

    public static final int ll_up = 2131297598;

    public static final int ll_use_fugui_sum = 2131297599;

    public static final int ll_view = 2131297600;

    public static final int ll_wait_page = 2131297601;

    /**
     * Assigned 2131297602, between ll_wait_page (2131297601) and loadingView (2131297603).
     */
    public static final int ll_waybill_status;

    public static final int loadingView = 2131297603;

    public static final int localPermission = 2131297604;

    public static final int localStatus = 2131297605;

    public static final int locale = 2131297606;

    public static final int lookPrivacy = 2131297607;

    public static final int ltr = 2131297608;

    public static final int lv_list = 2131297609;

    public static final int lv_refresh = 2131297610;

    public static final int main = 2131297611;

    public static final int main_fragment_container = 2131297612;

    public static final int masked = 2131297613;

    public static final int material_clock_display = 2131297614;

    public static final int material_clock_face = 2131297615;

    public static final int material_clock_hand = 2131297616;

    public static final int material_clock_period_am_button = 2131297617;

    public static final int material_clock_period_pm_button = 2131297618;

    public static final int material_clock_period_toggle = 2131297619;

    public static final int material_hour_text_input = 2131297620;

    public static final int material_hour_tv = 2131297621;

    public static final int material_label = 2131297622;

    public static final int material_minute_text_input = 2131297623;

    public static final int material_minute_tv = 2131297624;

    public static final int material_textinput_timepicker = 2131297625;

    public static final int material_timepicker_cancel_button = 2131297626;

    public static final int material_timepicker_container = 2131297627;

    public static final int material_timepicker_edit_text = 2131297628;

    public static final int material_timepicker_mode_button = 2131297629;

    public static final int material_timepicker_ok_button = 2131297630;

    public static final int material_timepicker_view = 2131297631;

    public static final int material_value_index = 2131297632;

    public static final int matrix = 2131297633;

    public static final int media_actions = 2131297634;

    public static final int menu = 2131297635;

    public static final int message = 2131297636;

    public static final int message_model_add_button = 2131297637;

    public static final int message_model_add_edittext = 2131297638;

    public static final int message_model_add_flowview = 2131297639;

    public static final int message_model_add_limit = 2131297640;

    public static final int message_model_recy = 2131297641;

    public static final int message_notice_method_recy = 2131297642;

    public static final int middle = 2131297643;

    public static final int min = 2131297644;

    public static final int mine_frag_name = 2131297645;

    public static final int mini = 2131297646;

    public static final int mobile = 2131297647;

    public static final int moneySignTv = 2131297648;

    public static final int month = 2131297649;

    public static final int month_grid = 2131297650;

    public static final int month_navigation_bar = 2131297651;

    public static final int month_navigation_fragment_toggle = 2131297652;

    public static final int month_navigation_next = 2131297653;

    public static final int month_navigation_previous = 2131297654;

    public static final int month_title = 2131297655;

    public static final int moreLl = 2131297656;

    public static final int motion_base = 2131297657;

    public static final int moudle_four_day = 2131297658;

    public static final int moudle_four_huohao = 2131297659;

    public static final int moudle_four_huojiahao = 2131297660;


    public static final int moudle_one_article_number = 2131297661;

    public static final int moudle_three_qr_code = 2131297662;

    public static final int moudle_two_article_number = 2131297663;

    public static final int moudle_two_name = 2131297664;

    public static final int msg = 2131297665;

    public static final int msgStatusCn = 2131297666;

    public static final int mtrl_anchor_parent = 2131297667;

    public static final int mtrl_calendar_day_selector_frame = 2131297668;

    public static final int mtrl_calendar_days_of_week = 2131297669;

    public static final int mtrl_calendar_frame = 2131297670;

    public static final int mtrl_calendar_main_pane = 2131297671;

    public static final int mtrl_calendar_months = 2131297672;

    public static final int mtrl_calendar_selection_frame = 2131297673;

    public static final int mtrl_calendar_text_input_frame = 2131297674;

    public static final int mtrl_calendar_year_selector_frame = 2131297675;

    public static final int mtrl_card_checked_layer_id = 2131297676;

    public static final int mtrl_child_content_container = 2131297677;

    public static final int mtrl_internal_children_alpha_tag = 2131297678;

    public static final int mtrl_motion_snapshot_view = 2131297679;

    public static final int mtrl_picker_fullscreen = 2131297680;

    public static final int mtrl_picker_header = 2131297681;

    public static final int mtrl_picker_header_selection_text = 2131297682;

    public static final int mtrl_picker_header_title_and_selection = 2131297683;

    public static final int mtrl_picker_header_toggle = 2131297684;

    public static final int mtrl_picker_text_input_date = 2131297685;

    public static final int mtrl_picker_text_input_range_end = 2131297686;

    public static final int mtrl_picker_text_input_range_start = 2131297687;

    public static final int mtrl_picker_title_text = 2131297688;

    public static final int mtrl_view_tag_bottom_padding = 2131297689;

    public static final int multiply = 2131297690;

    public static final int my_wallet_out_money = 2131297691;

    public static final int my_wallet_recharge = 2131297692;

    public static final int my_wallet_sms_price = 2131297693;

    public static final int name = 2131297694;

    public static final int nameEt = 2131297695;

    public static final int nameTv = 2131297696;

    public static final int navigation_header_container = 2131297697;

    public static final int networkView = 2131297698;

    public static final int never = 2131297699;

    public static final int nextBtn = 2131297700;

    public static final int noScroll = 2131297701;

    public static final int no_realName_prompt1 = 2131297702;

    public static final int no_realName_prompt2 = 2131297703;

    public static final int none = 2131297704;

    public static final int normal = 2131297705;

    public static final int notification_background = 2131297706;

    public static final int notification_main_column = 2131297707;

    public static final int notification_main_column_container = 2131297708;

    public static final int numIndicator = 2131297709;

    public static final int numIndicatorInside = 2131297710;

    public static final int off = 2131297711;

    public static final int on = 2131297712;

    public static final int onAttachStateChangeListener = 2131297713;

    public static final int onDateChanged = 2131297714;

    public static final int onlineAgreeLl = 2131297715;

    public static final int onlineAgreeTv = 2131297716;

    public static final int openAllBox = 2131297717;

    public static final int openAllFailedBox = 2131297718;

    public static final int openAllOccupyBox = 2131297719;

    public static final int openCamera = 2131297720;

    public static final int openFishEyeButton = 2131297721;

    public static final int openHardDecodeButton = 2131297722;

    public static final int openSmartButton = 2131297723;

    public static final int openSoundButton = 2131297724;

    public static final int open_box_cancel = 2131297725;

    public static final int open_box_company = 2131297726;

    public static final int open_box_count = 2131297727;

    public static final int open_box_input_company = 2131297728;

    public static final int open_box_input_enter = 2131297729;

    public static final int open_box_input_listen = 2131297730;

    public static final int open_box_input_no = 2131297731;

    public static final int open_box_input_phone = 2131297732;

    public static final int open_box_input_scan = 2131297733;

    public static final int open_box_input_scan_img = 2131297734;

    public static final int open_box_name = 2131297735;

    public static final int open_box_no = 2131297736;

    public static final int open_box_number = 2131297737;

    public static final int open_box_output_company = 2131297738;

    public static final int open_box_output_number = 2131297739;

    public static final int open_box_output_phone = 2131297740;

    public static final int open_box_phone = 2131297741;

    public static final int open_light = 2131297742;

    public static final int options1 = 2131297743;

    public static final int options2 = 2131297744;

    public static final int options3 = 2131297745;

    public static final int optionspicker = 2131297746;

    public static final int orderAmtTipsTv = 2131297747;

    public static final int orderAmtTv = 2131297748;

    public static final int orderIdTv = 2131297749;

    public static final int orderNo = 2131297750;

    public static final int orderTime = 2131297751;

    public static final int orderTv = 2131297752;

    public static final int order_search_clear = 2131297753;

    public static final int order_search_et = 2131297754;

    public static final int order_search_foot = 2131297755;

    public static final int order_search_his = 2131297756;

    public static final int order_search_line2 = 2131297757;

    public static final int orgzTv = 2131297758;

    public static final int other_desc_Text = 2131297759;

    public static final int outline = 2131297760;

    public static final int outmost_container = 2131297761;

    public static final int outward = 2131297762;

    public static final int overlay_view = 2131297763;

    public static final int packageNum = 2131297764;

    public static final int packed = 2131297765;

    public static final int parallax = 2131297766;

    public static final int parent = 2131297767;

    public static final int parentPanel = 2131297768;

    public static final int parentRelative = 2131297769;

    public static final int parentView = 2131297770;

    public static final int parent_matrix = 2131297771;

    public static final int password_enter = 2131297772;

    public static final int password_new_one = 2131297773;

    public static final int password_new_one_eye = 2131297774;

    public static final int password_new_two = 2131297775;

    public static final int password_new_two_eye = 2131297776;

    public static final int password_old = 2131297777;

    public static final int password_old_eye = 2131297778;

    public static final int password_toggle = 2131297779;

    public static final int path = 2131297780;

    public static final int pathRelative = 2131297781;

    public static final int pauseButton = 2131297782;

    public static final int payBankCardTv = 2131297783;

    public static final int payBankIv = 2131297784;

    public static final int payBankNameTv = 2131297785;

    public static final int pdfView = 2131297786;

    public static final int peekHeight = 2131297787;

    public static final int percent = 2131297788;

    public static final int personIdEt = 2131297789;

    public static final int personNameEt = 2131297790;

    public static final int personPhoneEt = 2131297791;

    public static final int phoneCheck = 2131297792;

    public static final int phoneEt = 2131297793;

    public static final int phonePermission = 2131297794;

    public static final int phoneStatus = 2131297795;

    public static final int phoneStatusPermission = 2131297796;

    public static final int photo_item = 2131297797;

    public static final int picIv = 2131297798;

    public static final int pickUpCode = 2131297799;

    public static final int pin = 2131297800;

    public static final int playTitleText = 2131297801;

    public static final int play_window = 2131297802;

    public static final int playbackControlView = 2131297803;

    public static final int playbackUrlEdit = 2131297804;

    public static final int playbackUrlTitleText = 2131297805;

    public static final int popLayoutId = 2131297806;

    public static final int pop_photo_count = 2131297807;

    public static final int pop_photo_viewpager = 2131297808;

    public static final int pop_recyclerview = 2131297809;

    public static final int position = 2131297810;

    public static final int postLayout = 2131297811;

    public static final int preferences_detail = 2131297812;

    public static final int preferences_header = 2131297813;

    public static final int preferences_sliding_pane_layout = 2131297814;

    public static final int prentView = 2131297815;

    public static final int previewUrlEdit = 2131297816;

    public static final int previewUrlTitleText = 2131297817;

    public static final int preview_view = 2131297818;

    public static final int print_order_cardview = 2131297819;

    public static final int print_order_erweima = 2131297820;

    public static final int privacyPolicy = 2131297821;

    public static final int privacySettings = 2131297822;

    public static final int problem = 2131297823;

    public static final int progress = 2131297824;

    public static final int progressBar = 2131297825;

    public static final int progressStatusIcon = 2131297826;

    public static final int progress_circular = 2131297827;

    public static final int progress_horizontal = 2131297828;

    public static final int prompt = 2131297829;

    public static final int pushPrograssBar = 2131297830;

    public static final int push_notification_banner_icon = 2131297831;

    public static final int push_notification_banner_img = 2131297832;

    public static final int push_notification_banner_layout = 2131297833;

    public static final int push_notification_big_icon = 2131297834;

    public static final int push_notification_content = 2131297835;

    public static final int push_notification_content_one_line = 2131297836;

    public static final int push_notification_date = 2131297837;

    public static final int push_notification_dot = 2131297838;

    public static final int push_notification_fb_content = 2131297839;

    public static final int push_notification_fb_content_no_like1 = 2131297840;

    public static final int push_notification_fb_content_no_like2 = 2131297841;

    public static final int push_notification_fb_content_no_like3 = 2131297842;

    public static final int push_notification_fb_content_no_like4 = 2131297843;

    public static final int push_notification_for_bottom_margin = 2131297844;

    public static final int push_notification_header_expand = 2131297845;

    public static final int push_notification_header_neg_fb = 2131297846;

    public static final int push_notification_layout_lefttop = 2131297847;

    public static final int push_notification_layout_time = 2131297848;

    public static final int push_notification_main_layout = 2131297849;

    public static final int push_notification_null = 2131297850;

    public static final int push_notification_small_icon = 2131297851;

    public static final int push_notification_style_1 = 2131297852;

    public static final int push_notification_style_1_banner_icon = 2131297853;

    public static final int push_notification_style_1_big_icon = 2131297854;

    public static final int push_notification_style_1_content = 2131297855;

    public static final int push_notification_style_1_date = 2131297856;

    public static final int push_notification_style_1_main_layout = 2131297857;

    public static final int push_notification_style_1_title = 2131297858;

    public static final int push_notification_style_default = 2131297859;

    public static final int push_notification_sub_title = 2131297860;

    public static final int push_notification_title = 2131297861;

    public static final int push_root_view = 2131297862;

    public static final int quickpayWebView = 2131297863;

    public static final int quit = 2131297864;

    public static final int radio = 2131297865;

    public static final int radioButton = 2131297866;

    public static final int radioGroup = 2131297867;

    public static final int rateEdit = 2131297868;

    public static final int rateText = 2131297869;

    public static final int rateTipText = 2131297870;

    public static final int rateTv = 2131297871;

    public static final int ratio = 2131297872;

    public static final int rb_fixexpressmode = 2131297873;

    public static final int rb_fixmode_1 = 2131297874;

    public static final int rb_fixmode_2 = 2131297875;

    public static final int rb_jdStation = 2131297876;

    public static final int rb_lock0 = 2131297877;

    public static final int rb_lock1 = 2131297878;

    public static final int rb_lock2 = 2131297879;

    public static final int rb_message = 2131297880;

    public static final int rb_normalStation = 2131297881;

    public static final int rb_package = 2131297882;

    public static final int rb_personal = 2131297883;

    public static final int rb_work = 2131297884;

    /**
     * Set to 2131297885 in the static block, between rb_work (2131297884) and realName
     * (2131297886), since capital E sorts before a.
     */
    public static final int reExpressInputOcr;

    public static final int realName = 2131297886;

    public static final int realname_head = 2131297887;

    public static final int receiverPhone = 2131297888;

    public static final int recordPathText = 2131297889;

    public static final int rectangles = 2131297890;

    public static final int recycler = 2131297891;

    public static final int recyclerView = 2131297892;

    public static final int recyclerView1 = 2131297893;

    public static final int recyclerViewAreas = 2131297894;

    /**
     * Opens three fields without initializers that share the recyclerViewOrder prefix, taking
     * 2131297895 to 2131297897. Each longer name follows the shorter one it extends.
     */
    public static final int recyclerViewOrder;

    /**
     * Takes 2131297896, extending recyclerViewOrder.
     */
    public static final int recyclerViewOrderGoodsShelf;

    /**
     * Takes 2131297897, extending recyclerViewOrderGoodsShelf.
     */
    public static final int recyclerViewOrderGoodsShelfNumberStatus;

    public static final int recyclerViewParams = 2131297898;

    public static final int recyclerViewPrice = 2131297899;

    public static final int recyclerViewPrinter = 2131297900;

    /**
     * Opens three more fields without initializers, 2131297901 to 2131297903, after
     * recyclerViewPrinter (2131297900).
     */
    public static final int recyclerViewPrivacy;

    /**
     * Takes 2131297902 from the static block.
     */
    public static final int recyclerViewSendSMSRecord;

    /**
     * Takes 2131297903. recyclerViewType then resumes the inline values at 2131297904.
     */
    public static final int recyclerViewShelfNumberOutWarehouse;

    public static final int recyclerViewType = 2131297904;

    /**
     * Takes 2131297905, the first name with recycler followed by an underscore. It lands after the
     * recyclerView names because capital V sorts before the underscore.
     */
    public static final int recycler_all_company;

    /**
     * Takes 2131297906 from the static block.
     */
    public static final int recycler_button;

    /**
     * Takes 2131297907 from the static block, as u of button precedes o... b precedes c after
     * recycler_.
     */
    public static final int recycler_company;

    /**
     * Takes 2131297908. recycler_view_no_pair_device (2131297909) extends it and follows.
     */
    public static final int recycler_view;

    public static final int recycler_view_no_pair_device = 2131297909;

    public static final int recycler_view_pair_device = 2131297910;

    /**
     * recyclerView (2131297892), recycler_view (2131297908) and recyclerview are three distinct
     * fields. They fall in that order because V ranks below the underscore, which ranks below v.
     */
    public static final int recyclerview = 2131297911;

    /**
     * Assigned 2131297912, after recyclerview (2131297911), whose name it extends.
     */
    public static final int recyclerviewExpressInput;

    public static final int recyclerview_print_lib_bluetooth_have = 2131297913;

    public static final int recyclerview_print_lib_bluetooth_new = 2131297914;

    /**
     * Opens four fields without initializers, 2131297915 to 2131297918. refreshLayout, its two
     * longer forms and refresh_layout are all distinct fields.
     */
    public static final int refreshLayout;

    /**
     * Takes 2131297916 from the static block.
     */
    public static final int refreshLayoutNumberOutWarehouse;

    /**
     * Takes 2131297917; S sorts after N, so it follows refreshLayoutNumberOutWarehouse.
     */
    public static final int refreshLayoutSms;

    /**
     * Takes 2131297918. It follows the refreshLayout names because the underscore sorts after
     * capital L.
     */
    public static final int refresh_layout;

    public static final int relative1 = 2131297919;

    public static final int relative2 = 2131297920;

    public static final int relative3 = 2131297921;

    public static final int relative4 = 2131297922;

    public static final int relative5 = 2131297923;

    public static final int relativeLayout = 2131297924;

    public static final int relativeLayout1 = 2131297925;

    public static final int relativeLayout2 = 2131297926;

    public static final int relativeLayout3 = 2131297927;

    public static final int reset_psw_code = 2131297928;

    public static final int reset_psw_password_one = 2131297929;

    public static final int reset_psw_password_two = 2131297930;

    public static final int reset_psw_phone = 2131297931;

    public static final int restart_preview = 2131297932;

    public static final int resultDesIv = 2131297933;

    public static final int resultDesTv = 2131297934;

    public static final int resumeButton = 2131297935;

    public static final int return_scan_result = 2131297936;

    public static final int reverseSawtooth = 2131297937;

    public static final int rg_locktype = 2131297938;

    public static final int right = 2131297939;

    public static final int rightToLeft = 2131297940;

    public static final int right_icon = 2131297941;

    public static final int right_side = 2131297942;

    public static final int rlAliPay = 2131297943;

    public static final int rlAuthByWX = 2131297944;

    public static final int rlAuthByWeb = 2131297945;

    public static final int rlAutoSetting = 2131297946;

    public static final int rlBottom = 2131297947;

    public static final int rlCastArkTime = 2131297948;

    public static final int rlCompleteOrderTime = 2131297949;

    public static final int rlDelayPickupConditionSetting = 2131297950;

    public static final int rlDelayPickupEnable = 2131297951;

    public static final int rlDeliverAddress = 2131297952;

    public static final int rlDeliveryAutoTimeOutCancel = 2131297953;

    public static final int rlDeliveryAutoTimeOutSignTime = 2131297954;

    public static final int rlDeliveryEnable = 2131297955;

    public static final int rlDeviceType = 2131297956;

    public static final int rlDoorEnable = 2131297957;

    public static final int rlFullSetting = 2131297958;

    /**
     * Assigned 2131297959, between rlFullSetting (2131297958) and rlGoodsShelfParent (2131297960).
     */
    public static final int rlGoodsShelfBind;

    public static final int rlGoodsShelfParent = 2131297960;

    /**
     * Assigned 2131297961, between rlGoodsShelfParent and rlIsClosedJDSync (2131297962).
     */
    public static final int rlGoodsShelfStatus;

    public static final int rlIsClosedJDSync = 2131297962;

    public static final int rlLanShouTime = 2131297963;

    public static final int rlMessageNoticeMethod = 2131297964;

    public static final int rlMessageSMSModel = 2131297965;

    public static final int rlMessageSendTime = 2131297966;

    public static final int rlMessageVoiceModel = 2131297967;

    public static final int rlNumber = 2131297968;

    public static final int rlPrint = 2131297969;

    public static final int rlPrintCount = 2131297970;

    public static final int rlPrintSetting = 2131297971;

    public static final int rlReportStatus = 2131297972;

    public static final int rlRichpushTitleBar = 2131297973;

    public static final int rlShelfNumber = 2131297974;

    public static final int rlStationEnable = 2131297975;

    public static final int rlStayTime = 2131297976;

    public static final int rlToolbar = 2131297977;

    public static final int rlToolbarTop = 2131297978;

    public static final int rlUnAuth = 2131297979;

    public static final int rl_add = 2131297980;

    public static final int rl_add_message = 2131297981;

    public static final int rl_add_voice = 2131297982;

    public static final int rl_auto_number = 2131297983;

    /**
     * Assigned 2131297984, between rl_auto_number (2131297983) and rl_box (2131297985).
     */
    public static final int rl_bind_dividertags;

    public static final int rl_box = 2131297985;

    public static final int rl_cancel = 2131297986;

    public static final int rl_choose_area_jiajin = 2131297987;

    public static final int rl_choose_express = 2131297988;

    public static final int rl_choose_mould = 2131297989;

    public static final int rl_choose_pay_type = 2131297990;

    public static final int rl_choose_product = 2131297991;

    public static final int rl_choose_remember = 2131297992;

    public static final int rl_choose_station = 2131297993;

    public static final int rl_choose_time = 2131297994;

    public static final int rl_code_one = 2131297995;

    public static final int rl_default = 2131297996;

    public static final int rl_delay = 2131297997;

    public static final int rl_deliver_code = 2131297998;

    public static final int rl_deliver_fee_setting = 2131297999;

    public static final int rl_deliver_rule = 2131298000;

    public static final int rl_deliver_size = 2131298001;

    public static final int rl_edit = 2131298002;

    public static final int rl_expressInfo = 2131298003;

    public static final int rl_expressNo = 2131298004;

    public static final int rl_fixexpress = 2131298005;

    public static final int rl_fixexpress_mode = 2131298006;

    public static final int rl_get_area = 2131298007;

    public static final int rl_get_choose = 2131298008;

    public static final int rl_gruopmain = 2131298009;

    public static final int rl_in_send = 2131298010;

    public static final int rl_is_phone = 2131298011;

    /**
     * Assigned 2131298012, between rl_is_phone (2131298011) and rl_main (2131298013).
     */
    public static final int rl_linger;

    public static final int rl_main = 2131298013;

    public static final int rl_moudle_fore = 2131298014;

    public static final int rl_moudle_three = 2131298015;

    public static final int rl_moudle_two = 2131298016;

    public static final int rl_mould_one = 2131298017;

    public static final int rl_number = 2131298018;

    public static final int rl_package_bind = 2131298019;

    public static final int rl_package_huojia = 2131298020;

    public static final int rl_package_state = 2131298021;

    public static final int rl_page = 2131298022;

    public static final int rl_paper_choose = 2131298023;

    public static final int rl_phone = 2131298024;

    public static final int rl_picture = 2131298025;

    public static final int rl_picture_success = 2131298026;

    public static final int rl_pop = 2131298027;

    public static final int rl_print_auto = 2131298028;

    /**
     * Assigned 2131298029, after rl_print_auto (2131298028).
     */
    public static final int rl_print_setting;

    public static final int rl_rate = 2131298030;

    /**
     * Assigned 2131298031, before rl_reset_password (2131298032).
     */
    public static final int rl_resend_message;

    public static final int rl_reset_password = 2131298032;

    public static final int rl_scan = 2131298033;

    public static final int rl_search = 2131298034;

    public static final int rl_search_list = 2131298035;

    public static final int rl_send = 2131298036;

    public static final int rl_shelf_setting = 2131298037;

    public static final int rl_station_send = 2131298038;

    /**
     * Assigned 2131298039. With rl_style_two and rl_title, it forms a run of three fields without
     * initializers up to 2131298041.
     */
    public static final int rl_style_one;

    /**
     * Assigned 2131298040 from the static block.
     */
    public static final int rl_style_two;

    /**
     * Assigned 2131298041. rl_title_layout (2131298042) extends it and follows.
     */
    public static final int rl_title;

    public static final int rl_title_layout = 2131298042;

    public static final int rl_title_layout2 = 2131298043;

    public static final int rl_top = 2131298044;

    public static final int rl_type_choose = 2131298045;

    public static final int rl_warehouseToolbar = 2131298046;

    public static final int rotate_button = 2131298047;

    public static final int rounded = 2131298048;

    public static final int row = 2131298049;

    public static final int row_index_key = 2131298050;

    public static final int rtl = 2131298051;

    public static final int rtv_msg_tip = 2131298052;

    public static final int rv = 2131298053;

    public static final int rv_address_list = 2131298054;

    public static final int rv_chargeways = 2131298055;

    public static final int rv_company_list = 2131298056;

    public static final int rv_datas = 2131298057;

    public static final int rv_dateList = 2131298058;

    /**
     * Set to 2131298059 in the static block, between rv_dateList (2131298058) and rv_function
     * (2131298060).
     */
    public static final int rv_expressphotos;

    public static final int rv_function = 2131298060;

    public static final int rv_list = 2131298061;

    public static final int rv_photolist = 2131298062;

    public static final int rv_premissions = 2131298063;

    public static final int rv_print = 2131298064;

    /**
     * Set to 2131298065, after rv_print (2131298064), whose name it extends.
     */
    public static final int rv_print_list;

    public static final int rv_search = 2131298066;

    public static final int rv_single_order = 2131298067;

    public static final int rv_stationList = 2131298068;

    public static final int rv_tags = 2131298069;

    public static final int rv_topbar = 2131298070;

    public static final int save_non_transition_alpha = 2131298071;

    public static final int save_overlay_view = 2131298072;

    public static final int sawtooth = 2131298073;

    public static final int scale = 2131298074;

    public static final int scanDropBox = 2131298075;

    public static final int screen = 2131298076;

    public static final int scroll = 2131298077;

    public static final int scrollIndicatorDown = 2131298078;

    public static final int scrollIndicatorUp = 2131298079;

    public static final int scrollSideBar = 2131298080;

    public static final int scrollView = 2131298081;

    public static final int scrollable = 2131298082;

    /**
     * scrollview is distinct from scrollView (2131298081); scrollable (2131298082) sits between
     * them because capital V sorts before a and a before v.
     */
    public static final int scrollview = 2131298083;

    public static final int seamless = 2131298084;

    public static final int search_badge = 2131298085;

    public static final int search_bar = 2131298086;

    public static final int search_book_contents_failed = 2131298087;

    public static final int search_book_contents_succeeded = 2131298088;

    public static final int search_button = 2131298089;

    public static final int search_close_btn = 2131298090;

    public static final int search_edit_frame = 2131298091;

    public static final int search_go_btn = 2131298092;

    public static final int search_mag_icon = 2131298093;

    public static final int search_plate = 2131298094;

    public static final int search_src_text = 2131298095;

    public static final int search_voice_btn = 2131298096;

    public static final int second = 2131298097;

    public static final int seekBar = 2131298098;

    public static final int seek_bar = 2131298099;

    public static final int seekbar = 2131298100;

    public static final int seekbar_value = 2131298101;

    public static final int selectMonth = 2131298102;

    public static final int selectTimeLayout = 2131298103;

    public static final int select_dialog_listview = 2131298104;

    public static final int select_errorType = 2131298105;

    public static final int selected = 2131298106;

    public static final int selection_type = 2131298107;

    public static final int send_time = 2131298108;

    public static final int serviceAgreement = 2131298109;

    public static final int settingShelfCode = 2131298110;

    public static final int settingTitleText = 2131298111;

    public static final int setting_advert = 2131298112;

    public static final int setting_autoSaveScanPic = 2131298113;

    public static final int setting_auto_company = 2131298114;

    public static final int setting_auto_voice = 2131298115;
    public static final int setting_autoup_photo = 2131298116;
    public static final int setting_batch_upload = 2131298117;
    public static final int setting_enableMultiplePackageMerge = 2131298118;
    public static final int setting_enablePrivacyOrderDetect = 2131298119;
    public static final int setting_fast_warehouse_in = 2131298120;
    public static final int setting_fast_warehouse_out = 2131298121;
    public static final int setting_jd_package_compulsory_arrival = 2131298122;
    public static final int setting_jd_package_shelf = 2131298123;
    public static final int setting_must_arrival = 2131298124;
    public static final int setting_out_photo = 2131298125;
    public static final int setting_real_name = 2131298126;
    public static final int settings = 2131298127;
    public static final int shelfNo = 2131298128;
    public static final int shortcut = 2131298129;
    public static final int showCustom = 2131298130;
    public static final int showHome = 2131298131;
    public static final int showTitle = 2131298132;
    /**
     * Set to 2131298133 in the static block, after showTitle (2131298132).
     */
    public static final int sideBar;
    public static final int simpleMarqueeView = 2131298134;
    public static final int sin = 2131298135;
    public static final int single_select_content = 2131298136;
    public static final int single_select_et = 2131298137;
    public static final int single_select_title = 2131298138;
    public static final int single_select_xiala = 2131298139;
    public static final int skipCollapsed = 2131298140;
    public static final int slEmpty = 2131298141;
    public static final int sl_refresh = 2131298142;
    public static final int slide = 2131298143;
    public static final int smallLabel = 2131298144;
    public static final int smi_button_right = 2131298145;
    public static final int smi_content = 2131298146;
    public static final int smi_icon = 2131298147;
    public static final int smi_icon_two = 2131298148;
    public static final int smi_money = 2131298149;
    public static final int smi_name = 2131298150;
    public static final int smi_name_two = 2131298151;
    public static final int smi_page_one = 2131298152;
    public static final int smi_page_three = 2131298153;
    public static final int smi_page_two = 2131298154;
    public static final int smi_state = 2131298155;
    public static final int smi_time = 2131298156;
    public static final int smi_update_state = 2131298157;
    public static final int smsCodeEt = 2131298158;
    public static final int smsEt = 2131298159;
    public static final int snackbar_action = 2131298160;
    public static final int snackbar_text = 2131298161;
    public static final int snap = 2131298162;
    public static final int snapMargins = 2131298163;
    public static final int soundTitleText = 2131298164;
    public static final int sp_nullbox = 2131298165;
    public static final int spacer = 2131298166;
    public static final int spacing = 2131298167;
    public static final int special_effects_controller_view_tag = 2131298168;
    public static final int speedEightButton = 2131298169;
    public static final int speedFourButton = 2131298170;
    public static final int speedOneButton = 2131298171;
    public static final int speedTitleText = 2131298172;
    public static final int speedTwoButton = 2131298173;
    public static final int spinner = 2131298174;
    public static final int spline = 2131298175;
    public static final int split_action_bar = 2131298176;
    public static final int spread = 2131298177;
    public static final int spread_inside = 2131298178;
    public static final int sqLl = 2131298179;
    public static final int square = 2131298180;
    public static final int sr_refresh = 2131298181;
    public static final int src_atop = 2131298182;
    public static final int src_in = 2131298183;
    public static final int src_over = 2131298184;
    public static final int srl_datas = 2131298185;
    public static final int srl_state = 2131298186;
    public static final int stagesTv = 2131298187;
    public static final int standard = 2131298188;
    public static final int star = 2131298189;
    public static final int start = 2131298190;
    public static final int startHorizontal = 2131298191;
    public static final int startPlaybackButton = 2131298192;
    public static final int startPreviewButton = 2131298193;
    public static final int startRecordButton = 2131298194;
    public static final int startTalkButton = 2131298195;
    public static final int startToEnd = 2131298196;
    public static final int startVertical = 2131298197;
    public static final int start_up = 2131298198;
    public static final int state_detail = 2131298199;
    public static final int staticLayout = 2131298200;
    public static final int staticPostLayout = 2131298201;
    public static final int station_info_address = 2131298202;
    public static final int station_info_address_tv = 2131298203;
    public static final int station_info_iv0 = 2131298204;
    public static final int station_info_iv1 = 2131298205;
    public static final int station_info_iv2 = 2131298206;
    public static final int station_info_iv3 = 2131298207;
    public static final int station_info_name = 2131298208;
    public static final int station_info_name_tv = 2131298209;
    public static final int station_info_phone = 2131298210;
    public static final int station_info_phone_tv = 2131298211;
    public static final int station_info_time = 2131298212;
    public static final int station_info_time_tv = 2131298213;
    public static final int station_info_tv0 = 2131298214;
    public static final int station_info_tv1 = 2131298215;
    public static final int station_info_tv2 = 2131298216;
    public static final int station_info_tv3 = 2131298217;
    public static final int station_manage_address = 2131298218;
    public static final int station_manage_company = 2131298219;
    public static final int station_manage_company_post = 2131298220;
    public static final int station_manage_info = 2131298221;
    public static final int statusLayout = 2131298222;
    public static final int statusLayoutQuick = 2131298223;
    public static final int status_bar_latest_event_content = 2131298224;
    public static final int stl = 2131298225;
    public static final int stl_message = 2131298226;
    public static final int stl_tab = 2131298227;
    public static final int stop = 2131298228;
    public static final int stopPlaybackButton = 2131298229;
    public static final int stopPreviewButton = 2131298230;
    public static final int stopRecordButton = 2131298231;
    public static final int stopTalkButton = 2131298232;
    public static final int storagePermission = 2131298233;
    public static final int storageStatus = 2131298234;
    public static final int stretch = 2131298235;
    public static final int submenuarrow = 2131298236;
    public static final int submit = 2131298237;
    public static final int submitAuthentication = 2131298238;
    public static final int submitBtn = 2131298239;
    public static final int submit_area = 2131298240;
    public static final int supportCardTv = 2131298241;
    public static final int switchWidget = 2131298242;
    public static final int switch_screen_view = 2131298243;
    public static final int tabLayoutOutWareHouse = 2131298244;
    public static final int tabMode = 2131298245;
    public static final int tabView = 2131298246;
    /**
     * Set to 2131298247, after tabView (2131298246), because capital V sorts before the
     * underscore.
     */
    public static final int tab_layout;
    public static final int tag_accessibility_actions = 2131298248;
    public static final int tag_accessibility_clickable_spans = 2131298249;
    public static final int tag_accessibility_heading = 2131298250;
    public static final int tag_accessibility_pane_title = 2131298251;
    public static final int tag_on_apply_window_listener = 2131298252;
    public static final int tag_on_receive_content_listener = 2131298253;
    public static final int tag_on_receive_content_mime_types = 2131298254;
    public static final int tag_screen_reader_focusable = 2131298255;
    public static final int tag_state_description = 2131298256;
    public static final int tag_transition_group = 2131298257;
    public static final int tag_unhandled_key_event_manager = 2131298258;
    public static final int tag_unhandled_key_listeners = 2131298259;
    public static final int tag_window_insets_animation_callback = 2131298260;
    public static final int take_photo_button = 2131298261;
    public static final int take_picture_container = 2131298262;
    public static final int talkHintText = 2131298263;
    public static final int talkUrlEdit = 2131298264;
    public static final int talkUrlTitleText = 2131298265;
    public static final int tbDelayPickupEnable = 2131298266;
    public static final int tbDoorEnable = 2131298267;
    public static final int tbStationEnable = 2131298268;
    public static final int tb_inventory_auto = 2131298269;
    public static final int test_checkbox_android_button_tint = 2131298270;
    public static final int test_checkbox_app_button_tint = 2131298271;
    public static final int test_radiobutton_android_button_tint = 2131298272;
    public static final int test_radiobutton_app_button_tint = 2131298273;
    public static final int text = 2131298274;
    public static final int text2 = 2131298275;
    public static final int textEnd = 2131298276;
    public static final int textSpacerNoButtons = 2131298277;
    public static final int textSpacerNoTitle = 2131298278;
    public static final int textStart = 2131298279;
    public static final int textTop = 2131298280;
    public static final int textView = 2131298281;
    public static final int textView2 = 2131298282;
    public static final int textView3 = 2131298283;
    public static final int textView5 = 2131298284;
    public static final int textView7 = 2131298285;
    public static final int textView8 = 2131298286;
    public static final int textView9 = 2131298287;
    public static final int textWatcher = 2131298288;
    public static final int text_input_end_icon = 2131298289;
    public static final int text_input_error_icon = 2131298290;
    public static final int text_input_start_icon = 2131298291;
    public static final int textinput_counter = 2131298292;
    public static final int textinput_error = 2131298293;
    public static final int textinput_helper_text = 2131298294;
    public static final int textinput_placeholder = 2131298295;
    public static final int textinput_prefix_text = 2131298296;
    public static final int textinput_suffix_text = 2131298297;
    public static final int textureView = 2131298298;
    /**
     * Set to 2131298299, between textureView (2131298298) and til_bankl2 (2131298300).
     */
    public static final int tgbSetting;
    public static final int til_bankl2 = 2131298300;
    /**
     * Set to 2131298301, between til_bankl2 and time (2131298302).
     */
    public static final int til_phone_error;
    public static final int time = 2131298302;
    public static final int timeTv = 2131298303;
    public static final int timepicker = 2131298304;
    public static final int tipsTv = 2131298305;
    public static final int title = 2131298306;
    public static final int title1 = 2131298307;
    public static final int title2 = 2131298308;
    public static final int title3 = 2131298309;
    public static final int title4 = 2131298310;
    public static final int title5 = 2131298311;
    public static final int titleDividerNoCustom = 2131298312;
    public static final int titleTv = 2131298313;
    public static final int titleView = 2131298314;
    public static final int title_template = 2131298315;
    public static final int tl_choose_area_get = 2131298316;
    public static final int tl_company_choose_package = 2131298317;
    public static final int tlbar = 2131298318;
    public static final int to_company = 2131298319;
    public static final int toggle = 2131298320;
    public static final int toggleBtn = 2131298321;
    /**
     * Set to 2131298322, between toggleBtn (2131298321) and toggleOutWareHouseTakePicture
     * (2131298323).
     */
    public static final int toggleFastWareHouse;
    public static final int toggleOutWareHouseTakePicture = 2131298323;
    public static final int toggle_button = 2131298324;
    public static final int top = 2131298325;
    public static final int topPanel = 2131298326;
    public static final int topTipsTv = 2131298327;
    public static final int topTitleTv = 2131298328;
    public static final int touch_outside = 2131298329;
    public static final int trafficText = 2131298330;
    public static final int transitionToEnd = 2131298331;
    public static final int transitionToStart = 2131298332;
    public static final int transition_current_scene = 2131298333;
    public static final int transition_layout_save = 2131298334;
    public static final int transition_position = 2131298335;
    public static final int transition_scene_layoutid_cache = 2131298336;
    public static final int transition_transform = 2131298337;
    public static final int triangle = 2131298338;
    public static final int tv = 2131298339;
    public static final int tv1 = 2131298340;
    public static final int tv2 = 2131298341;
    public static final int tv3 = 2131298342;
    public static final int tvAddBluetoothPrinter = 2131298343;
    public static final int tvAddCloudPrinter = 2131298344;
    public static final int tvAddress = 2131298345;
    public static final int tvAgree = 2131298346;
    /**
     * Assigned 2131298347, between tvAgree (2131298346) and tvAllowUnbound (2131298348); after
     * tvAll, S sorts before o.
     */
    public static final int tvAllSelect;
    public static final int tvAllowUnbound = 2131298348;
    public static final int tvArea = 2131298349;
    public static final int tvAreasHint = 2131298350;
    public static final int tvBack = 2131298351;
    public static final int tvBoxNo = 2131298352;
    public static final int tvBoxPrice = 2131298353;
    public static final int tvCancel = 2131298354;
    public static final int tvCancleMerge = 2131298355;
    public static final int tvCell = 2131298356;
    public static final int tvCellTypeName = 2131298357;
    /**
     * Assigned 2131298358. tvCommitFaceSheet (2131298359) extends it and follows.
     */
    public static final int tvCommit;
    public static final int tvCommitFaceSheet = 2131298359;
    public static final int tvCommonBottomSheetContent = 2131298360;
    public static final int tvCommonBottomSheetTitle = 2131298361;
    public static final int tvConnectDeviceHint = 2131298362;
    public static final int tvConnectDeviceName = 2131298363;
    public static final int tvContent = 2131298364;
    public static final int tvCopy = 2131298365;
    public static final int tvCount = 2131298366;
    public static final int tvCountCount = 2131298367;
    public static final int tvCurrentStatus = 2131298368;
    public static final int tvDay = 2131298369;
    public static final int tvDefault = 2131298370;
    public static final int tvDelayPickupCondition = 2131298371;
    public static final int tvDelayPickupConditionSettingHint = 2131298372;
    public static final int tvDelete = 2131298373;
    public static final int tvDeliverAddress = 2131298374;
    public static final int tvDeliverAddressHint = 2131298375;
    public static final int tvDeliverFeeUnit = 2131298376;
    public static final int tvDeliverFeeUnitHint = 2131298377;
    /**
     * Assigned 2131298378, after tvDeliverFeeUnitHint (2131298377), because after tvDeliver, F
     * sorts before y.
     */
    public static final int tvDeliveryAddress;
    public static final int tvDeliveryAutoTimeOutSignTime = 2131298379;
    public static final int tvDeliveryAutoTimeOutSignTimeTag = 2131298380;
    public static final int tvDeliveryReportSetting = 2131298381;
    public static final int tvDeliveryReportState = 2131298382;
    public static final int tvDeliveryReportStateHint = 2131298383;
    public static final int tvDeliveryState = 2131298384;
    /**
     * Assigned 2131298385, between tvDeliveryState (2131298384) and tvDesc (2131298386).
     */
    public static final int tvDepositLongTime;
    public static final int tvDesc = 2131298386;
    public static final int tvDeskTips = 2131298387;
    public static final int tvDeviceName = 2131298388;
    public static final int tvDeviceStatus = 2131298389;
    public static final int tvDeviceType = 2131298390;
    public static final int tvDownDesc = 2131298391;
    public static final int tvDownLoad = 2131298392;
    public static final int tvDownloadHint = 2131298393;
    /**
     * Assigned 2131298394, the first of two fields without initializers; tvEmptyNumber takes
     * 2131298395.
     */
    public static final int tvEmployNumber;
    /**
     * Assigned 2131298395; after tvEmp, l sorts before t.
     */
    public static final int tvEmptyNumber;
    public static final int tvEndTime = 2131298396;
    public static final int tvErrorMessage = 2131298397;
    public static final int tvExpressCompany = 2131298398;
    public static final int tvExpressCompanyName = 2131298399;
    public static final int tvExpressCompanySetting = 2131298400;
    public static final int tvExpressIn = 2131298401;
    public static final int tvExpressNo = 2131298402;
    /**
     * Assigned 2131298403, after tvExpressNo (2131298402) because o sorts before u, and before
     * tvExpressOnStation (2131298404) because N precedes O.
     */
    public static final int tvExpressNumber;
    public static final int tvExpressOnStation = 2131298404;
    public static final int tvExpressOut = 2131298405;
    public static final int tvExpressTypeCn = 2131298406;
    public static final int tvFaceSheet = 2131298407;
    public static final int tvFaceSheetHint = 2131298408;
    public static final int tvFaceSheetTag = 2131298409;
    public static final int tvFaceSheetType = 2131298410;
    public static final int tvFailCount = 2131298411;
    public static final int tvFailCountName = 2131298412;
    public static final int tvFastInWarehouseSetting = 2131298413;
    public static final int tvFullOut = 2131298414;
    public static final int tvGoodsShelfNumber = 2131298415;
    public static final int tvGoodsShelfNumberStatusItemTitle;
    public static final int tvGoodsShelfNumberStatusTop = 2131298417;
    public static final int tvGoodsShelfSerialNumber = 2131298418;
    public static final int tvGroupName = 2131298419;
    public static final int tvHintTitle = 2131298420;
    public static final int tvHistoryTitle = 2131298421;
    public static final int tvIDCard = 2131298422;
    public static final int tvIDHint = 2131298423;
    public static final int tvInSendCount = 2131298424;
    public static final int tvInStation = 2131298425;
    public static final int tvInWarehouseTime = 2131298426;
    public static final int tvInWarehouseTimeTitle = 2131298427;
    public static final int tvIsClosedJDSyncHint = 2131298428;
    public static final int tvIsCurrentDevice = 2131298429;
    public static final int tvJumpOver = 2131298430;
    public static final int tvJumpOverStationCurrentStep = 2131298431;
    public static final int tvLabel = 2131298432;
    public static final int tvLeft = 2131298433;
    /**
     * Assigned 2131298434, between tvLeft (2131298433) and tvLogisticsExceptionCount (2131298435).
     */
    public static final int tvLingerNumber;
    public static final int tvLogisticsExceptionCount = 2131298435;
    public static final int tvMerge = 2131298436;
    public static final int tvMessage = 2131298437;
    public static final int tvMessageChannelType = 2131298438;
    public static final int tvMessageHint = 2131298439;
    public static final int tvMessageModeByText = 2131298440;
    public static final int tvMessageNoticeType = 2131298441;
    public static final int tvMessageNoticeTypeHint = 2131298442;
    public static final int tvMessageSMSModel = 2131298443;
    public static final int tvMessageSendTime = 2131298444;
    public static final int tvMessageSendTimeHint = 2131298445;
    public static final int tvMessageSetting = 2131298446;
    public static final int tvMessageStatus = 2131298447;
    public static final int tvMessageSuccessTime = 2131298448;
    public static final int tvMessageSuccessTimeHint = 2131298449;
    public static final int tvMessageTime = 2131298450;
    public static final int tvMessageVoiceModel = 2131298451;
    /**
     * Assigned 2131298452. tvMoney takes 2131298453 next, since b sorts before n.
     */
    public static final int tvMobile;
    /**
     * Assigned 2131298453, just before tvName (2131298454).
     */
    public static final int tvMoney;
    public static final int tvName = 2131298454;
    public static final int tvNegative = 2131298455;
    public static final int tvNextStep = 2131298456;
    public static final int tvOperation1 = 2131298457;
    public static final int tvOperation2 = 2131298458;
    public static final int tvOperation3 = 2131298459;
    public static final int tvOperation4 = 2131298460;
    public static final int tvOperationTime = 2131298461;
    public static final int tvOutStation = 2131298462;
    public static final int tvOutWarehouseReason = 2131298463;
    public static final int tvOutWarehouseReason2 = 2131298464;
    public static final int tvOutWarehouseReason3 = 2131298465;
    public static final int tvOutWarehouseTakePicture = 2131298466;
    public static final int tvOutWarehouseTakePictureTitle = 2131298467;
    public static final int tvOutWarehouseType = 2131298468;
    public static final int tvParamInput = 2131298469;
    public static final int tvParamName = 2131298470;
    public static final int tvPersonCode = 2131298471;
    public static final int tvPhone = 2131298472;
    public static final int tvPickUpNumber = 2131298473;
    public static final int tvPickUpNumberTitle = 2131298474;
    public static final int tvPostByArtificial = 2131298475;
    public static final int tvPostByArtificialStep = 2131298476;
    public static final int tvPostByBox = 2131298477;
    public static final int tvPostByBoxStep = 2131298478;
    public static final int tvPostByDoor = 2131298479;
    public static final int tvPostByDoorStep = 2131298480;
    public static final int tvPrinterIgnore = 2131298481;
    public static final int tvPrinterName = 2131298482;
    public static final int tvPrinterNameHint = 2131298483;
    public static final int tvPrinterUnConnect = 2131298484;
    /**
     * Assigned 2131298485, just below tvPrivacyExpressNumber (2131298486), since C precedes N.
     */
    public static final int tvPrivacyExpressCompany;
    public static final int tvPrivacyExpressNumber = 2131298486;
    public static final int tvPrivacyShelfNumber = 2131298487;
    /**
     * Assigned 2131298488. The tvPrivacySmsRecord names alternate between fields set in the static
     * block and inline values, covering 2131298488 through 2131298492.
     */
    public static final int tvPrivacySmsRecordCount;
    public static final int tvPrivacySmsRecordCountHint = 2131298489;
    /**
     * Assigned 2131298490, between tvPrivacySmsRecordCountHint (2131298489) and
     * tvPrivacySmsRecordDataMonthHint (2131298491).
     */
    public static final int tvPrivacySmsRecordDataMonth;
    public static final int tvPrivacySmsRecordDataMonthHint = 2131298491;
    /**
     * Assigned 2131298492, after tvPrivacySmsRecordDataMonthHint (2131298491).
     */
    public static final int tvPrivacySmsRecordDataYear;
    public static final int tvProvince = 2131298493;
    public static final int tvProvinces = 2131298494;
    public static final int tvRealName = 2131298495;
    public static final int tvReasonIcon = 2131298496;
    public static final int tvReasonIcon2 = 2131298497;
    public static final int tvReasonIcon3 = 2131298498;
    /**
     * Assigned 2131298499, after tvReasonIcon3 (2131298498).
     */
    public static final int tvReceiverMobile;
    public static final int tvRefresh = 2131298500;
    public static final int tvRegisterCode = 2131298501;
    public static final int tvRemark = 2131298502;
    public static final int tvReport = 2131298503;
    public static final int tvReportAccount = 2131298504;
    public static final int tvReportAccountName = 2131298505;
    public static final int tvReportJDAccount = 2131298506;
    public static final int tvRichpushTitle = 2131298507;
    public static final int tvRight = 2131298508;
    public static final int tvSaveCard = 2131298509;
    public static final int tvSearchDate = 2131298510;
    public static final int tvSearchTime = 2131298511;
    public static final int tvSelectBoxTitle = 2131298512;
    public static final int tvSelectorTag = 2131298513;
    public static final int tvSelectorTitle = 2131298514;
    public static final int tvSendOrderCount = 2131298515;
    public static final int tvSendPrice = 2131298516;
    public static final int tvSendPriceHint = 2131298517;
    public static final int tvSendPriceTag = 2131298518;
    public static final int tvSendStatus = 2131298519;
    public static final int tvSendTime = 2131298520;
    /**
     * Assigned 2131298521, between tvSendTime (2131298520) and tvSetting (2131298522).
     */
    public static final int tvSenderMobile;
    public static final int tvSetting = 2131298522;
    public static final int tvShelf = 2131298523;
    public static final int tvShelfCodeHint = 2131298524;
    public static final int tvShelfCodeName = 2131298525;
    public static final int tvShelfCodeTitle = 2131298526;
    /**
     * Assigned 2131298527. tvShelfNumberTitle (2131298528) extends it and follows.
     */
    public static final int tvShelfNumber;
    public static final int tvShelfNumberTitle = 2131298528;
    public static final int tvShelfNumberType = 2131298529;
    public static final int tvShelfTitle = 2131298530;
    public static final int tvSmartBoxLevel1Price = 2131298531;
    public static final int tvSmartBoxLevel2Price = 2131298532;
    public static final int tvSmartBoxLevel3Price = 2131298533;
    public static final int tvSmartBoxLevel4Price = 2131298534;
    /**
     * Assigned 2131298535, between tvSmartBoxLevel4Price (2131298534) and tvSort (2131298536).
     */
    public static final int tvSmsStatus;
    public static final int tvSort = 2131298536;
    /**
     * Assigned 2131298537, before tvStationName (2131298538); after tvSta, r sorts before t.
     */
    public static final int tvStartTime;
    public static final int tvStationName = 2131298538;
    public static final int tvStationNameTop = 2131298539;
    public static final int tvStationPhone = 2131298540;
    public static final int tvStationSendCount = 2131298541;
    public static final int tvStatisticsHint = 2131298542;
    public static final int tvStatus = 2131298543;
    public static final int tvStatusMessage = 2131298544;
    public static final int tvStayTime = 2131298545;
    public static final int tvTag = 2131298546;
    public static final int tvTime = 2131298547;
    public static final int tvTitle = 2131298548;
    public static final int tvToastMessage = 2131298549;
    public static final int tvTodayAbnormalCount = 2131298550;
    public static final int tvTodayArrivalCount = 2131298551;
    public static final int tvTodayArrivalCountHint = 2131298552;
    public static final int tvTodayExpressInCount = 2131298553;
    public static final int tvTodayProblemCount = 2131298554;
    public static final int tvTodaySignInCount = 2131298555;
    public static final int tvTodaySignInCountHint = 2131298556;
    public static final int tvTodayWarehouseInCount = 2131298557;

    public static final int tvTop = 2131298558;
    public static final int tvTotalCount = 2131298559;
    /**
     * Assigned 2131298560, after tvTotalCount (2131298559).
     */
    public static final int tvTotalNumber;
    public static final int tvType = 2131298561;
    public static final int tvTypeSelectTitle = 2131298562;
    public static final int tvTypeTitle = 2131298563;
    public static final int tvUnit = 2131298564;
    public static final int tvUserBalance = 2131298565;
    public static final int tvUserBalanceHint = 2131298566;
    public static final int tvUserName = 2131298567;
    public static final int tvUserNameHint = 2131298568;
    public static final int tvUserPhone = 2131298569;
    public static final int tvUserPhoneHint = 2131298570;
    public static final int tvWaitCount = 2131298571;
    public static final int tvWaitCountName = 2131298572;
    public static final int tvWaitExpressOutCount = 2131298573;
    public static final int tvWarehouseIn = 2131298574;
    public static final int tvWarehouseOut = 2131298575;
    public static final int tvWeightPrice = 2131298576;
    public static final int tv_JdAccountLabel = 2131298577;
    public static final int tv_accompany_first = 2131298578;
    public static final int tv_accompany_second = 2131298579;
    public static final int tv_accompany_third = 2131298580;
    public static final int tv_account = 2131298581;
    public static final int tv_accountLabel = 2131298582;
    public static final int tv_accountStatus = 2131298583;
    public static final int tv_add = 2131298584;
    public static final int tv_add_1 = 2131298585;
    public static final int tv_add_get = 2131298586;
    public static final int tv_address = 2131298587;
    public static final int tv_address_location = 2131298588;
    public static final int tv_address_title = 2131298589;
    public static final int tv_all = 2131298590;
    /**
     * Set in the static block to 2131298591, after tv_all (2131298590), whose name it extends.
     */
    public static final int tv_all_status;
    public static final int tv_applyOrderNo = 2131298592;
    public static final int tv_applyOrderNoLabel = 2131298593;
    public static final int tv_appointOrder = 2131298594;
    public static final int tv_arrivalAmount = 2131298595;
    public static final int tv_arrivalAmountLabel = 2131298596;
    /**
     * Set to 2131298597, after tv_arrivalAmountLabel (2131298596), because arriva sorts before
     * arrive.
     */
    public static final int tv_arrive_money;
    public static final int tv_autoSaveScanPic1 = 2131298598;
    public static final int tv_autoSaveScanPic2 = 2131298599;
    public static final int tv_auto_number = 2131298600;
    public static final int tv_back = 2131298601;
    public static final int tv_back_close = 2131298602;
    public static final int tv_balance = 2131298603;
    public static final int tv_bank_number = 2131298604;
    public static final int tv_bank_title = 2131298605;
    public static final int tv_batch_upload = 2131298606;
    public static final int tv_batch_upload1 = 2131298607;
    public static final int tv_begintime = 2131298608;
    public static final int tv_big = 2131298609;
    public static final int tv_big_number = 2131298610;
    public static final int tv_big_zhu = 2131298611;
    public static final int tv_big_zhu_info = 2131298612;
    public static final int tv_box = 2131298613;
    public static final int tv_boxNo = 2131298614;
    public static final int tv_boxType = 2131298615;
    public static final int tv_box_company = 2131298616;
    /**
     * Set to 2131298617, between tv_box_company (2131298616) and tv_box_number (2131298618).
     */
    public static final int tv_box_no;
    public static final int tv_box_number = 2131298618;
    public static final int tv_box_number_info = 2131298619;
    public static final int tv_box_phone = 2131298620;
    public static final int tv_box_phone_info = 2131298621;
    public static final int tv_box_type = 2131298622;
    /**
     * Set to 2131298623, after tv_box_type (2131298622).
     */
    public static final int tv_call_title;
    public static final int tv_cameratip = 2131298624;
    public static final int tv_cancel = 2131298625;
    public static final int tv_cancel_pop = 2131298626;
    public static final int tv_cancel_save = 2131298627;
    public static final int tv_card_number_1 = 2131298628;
    public static final int tv_categoryKey = 2131298629;
    public static final int tv_categoryValue = 2131298630;
    /**
     * Set to 2131298631, between tv_categoryValue (2131298630) and tv_chan_ping (2131298632).
     */
    public static final int tv_center_time;
    public static final int tv_chan_ping = 2131298632;
    public static final int tv_check = 2131298633;
    public static final int tv_checkall = 2131298634;
    public static final int tv_choose_input = 2131298635;
    public static final int tv_code = 2131298636;
    public static final int tv_code_one = 2131298637;
    public static final int tv_code_title = 2131298638;
    public static final int tv_comment = 2131298639;
    public static final int tv_company = 2131298640;
    public static final int tv_companyName = 2131298641;
    public static final int tv_company_choose = 2131298642;
    public static final int tv_company_name = 2131298643;
    public static final int tv_company_one = 2131298644;
    public static final int tv_confirmOut = 2131298645;
    public static final int tv_content = 2131298646;
    public static final int tv_content_jd = 2131298647;
    public static final int tv_copy = 2131298648;
    public static final int tv_count = 2131298649;
    public static final int tv_count_one = 2131298650;
    public static final int tv_courier_phone = 2131298651;
    public static final int tv_createTime = 2131298652;
    public static final int tv_createTimeLabel = 2131298653;
    public static final int tv_current_time = 2131298654;
    public static final int tv_dabao = 2131298655;
    public static final int tv_daifu_title = 2131298656;
    public static final int tv_daishoukuan_money = 2131298657;
    public static final int tv_daofu = 2131298658;
    public static final int tv_daofu_title = 2131298659;
    public static final int tv_data = 2131298660;
    public static final int tv_dataSelect = 2131298661;
    public static final int tv_dateLabel = 2131298662;
    public static final int tv_dateSelect = 2131298663;
    public static final int tv_datetime = 2131298664;
    public static final int tv_dayType = 2131298665;
    public static final int tv_default = 2131298666;
    public static final int tv_delayTime = 2131298667;
    public static final int tv_deliver_printer = 2131298668;
    public static final int tv_deliver_rule = 2131298669;
    public static final int tv_deliver_rule_hint = 2131298670;
    public static final int tv_delliver_status = 2131298671;
    public static final int tv_desc = 2131298672;
    public static final int tv_desk_big_num_info = 2131298673;
    public static final int tv_desk_mid_num_info = 2131298674;
    public static final int tv_desk_small_num_info = 2131298675;
    public static final int tv_desk_super_big_num_info = 2131298676;
    public static final int tv_desk_super_small_num_info = 2131298677;
    public static final int tv_detailed = 2131298678;
    public static final int tv_details = 2131298679;
    public static final int tv_deviceCode = 2131298680;
    public static final int tv_deviceModel = 2131298681;
    public static final int tv_deviceName = 2131298682;
    public static final int tv_deviceSelect = 2131298683;
    public static final int tv_deviceopendate = 2131298684;
    public static final int tv_devicestate = 2131298685;
    public static final int tv_dialog_title = 2131298686;
    public static final int tv_diandan_time = 2131298687;
    public static final int tv_diandan_user = 2131298688;
    public static final int tv_discountPrice = 2131298689;
    public static final int tv_discountPriceLabel = 2131298690;
    public static final int tv_divider_count = 2131298691;
    public static final int tv_divider_tagnumber = 2131298692;
    public static final int tv_dividergate_id = 2131298693;
    public static final int tv_dividergate_name = 2131298694;
    public static final int tv_door_vector = 2131298695;
    public static final int tv_doortype = 2131298696;
    public static final int tv_duanxin_status = 2131298697;
    public static final int tv_edit = 2131298698;
    public static final int tv_edit_personal_info = 2131298699;
    public static final int tv_electricquantity = 2131298700;
    public static final int tv_empty = 2131298701;
    public static final int tv_enableMultiplePackageMerge_hint = 2131298702;
    public static final int tv_enablePrivacyOrderDetect = 2131298703;
    public static final int tv_enablePrivacyOrderDetect_hint = 2131298704;
    public static final int tv_endTime = 2131298705;
    /**
     * Set to 2131298706, after tv_endTime (2131298705) and before tv_endtime (2131298707). These
     * are three distinct fields, ordered by T, then the underscore, then t.
     */
    public static final int tv_end_time;
    public static final int tv_endtime = 2131298707;
    public static final int tv_enter = 2131298708;
    public static final int tv_ep_no = 2131298709;
    public static final int tv_expatre_time = 2131298710;
    public static final int tv_expatre_user = 2131298711;
    public static final int tv_express = 2131298712;
    public static final int tv_expressCompany = 2131298713;
    public static final int tv_expressNo = 2131298714;
    public static final int tv_expressNoLabel = 2131298715;
    public static final int tv_express_code = 2131298716;
    public static final int tv_express_com = 2131298717;
    public static final int tv_express_company = 2131298718;
    public static final int tv_express_companys = 2131298719;
    public static final int tv_express_content = 2131298720;
    public static final int tv_express_in_error = 2131298721;
    public static final int tv_express_in_time = 2131298722;
    public static final int tv_express_in_upload_state = 2131298723;
    public static final int tv_express_in_upload_time = 2131298724;
    /**
     * Set to 2131298725; tv_express_no follows with 2131298726.
     */
    public static final int tv_express_name;
    /**
     * Set to 2131298726; tv_express_number (2131298727) extends it.
     */
    public static final int tv_express_no;
    public static final int tv_express_number = 2131298727;
    public static final int tv_express_out_error = 2131298728;
    public static final int tv_express_out_time = 2131298729;
    public static final int tv_express_out_upload_state = 2131298730;
    public static final int tv_express_out_upload_time = 2131298731;
    /**
     * Set to 2131298732, after tv_express_out_upload_time (2131298731).
     */
    public static final int tv_express_status;
    public static final int tv_express_title = 2131298733;
    public static final int tv_field = 2131298734;
    public static final int tv_field_name = 2131298735;
    public static final int tv_file_error = 2131298736;
    public static final int tv_file_name = 2131298737;
    public static final int tv_first = 2131298738;
    public static final int tv_fixexpress_mode = 2131298739;
    public static final int tv_fixexpress_mode_tag = 2131298740;
    public static final int tv_footer = 2131298741;
    public static final int tv_fugui = 2131298742;
    public static final int tv_fugui_sum = 2131298743;
    public static final int tv_get_address = 2131298744;
    public static final int tv_get_address_1 = 2131298745;
    public static final int tv_get_head = 2131298746;
    public static final int tv_get_info_dian = 2131298747;
    public static final int tv_get_name = 2131298748;
    public static final int tv_go_file = 2131298749;
    public static final int tv_head = 2131298750;
    public static final int tv_head_get = 2131298751;
    public static final int tv_hint = 2131298752;
    public static final int tv_huohao = 2131298753;
    public static final int tv_huohao_out = 2131298754;
    public static final int tv_huohao_tilte = 2131298755;
    public static final int tv_hush_count = 2131298756;
    public static final int tv_hush_money = 2131298757;
    public static final int tv_icon = 2131298758;
    public static final int tv_id = 2131298759;
    public static final int tv_id_no = 2131298760;
    public static final int tv_inTime = 2131298761;
    public static final int tv_inTimeLabel = 2131298762;
    public static final int tv_in_send = 2131298763;
    /**
     * Set to 2131298764, between tv_in_send (2131298763) and tv_input_company (2131298765).
     */
    public static final int tv_index;
    public static final int tv_input_company = 2131298765;
    public static final int tv_input_info = 2131298766;
    public static final int tv_inventory_auto = 2131298767;
    public static final int tv_itemLabel = 2131298768;
    public static final int tv_itemNumber = 2131298769;
    public static final int tv_itemType = 2131298770;
    public static final int tv_item_number = 2131298771;
    public static final int tv_jdStation = 2131298772;
    public static final int tv_jd_package_compulsory_arrival = 2131298773;
    public static final int tv_jd_package_compulsory_arrival1 = 2131298774;
    public static final int tv_jd_package_shelf = 2131298775;
    public static final int tv_jd_package_shelf2 = 2131298776;
    public static final int tv_kehu_choose = 2131298777;
    public static final int tv_key = 2131298778;
    public static final int tv_label = 2131298779;
    public static final int tv_label_one = 2131298780;
    public static final int tv_label_three = 2131298781;
    public static final int tv_label_two = 2131298782;
    public static final int tv_lanjan_type = 2131298783;
    public static final int tv_large = 2131298784;
    public static final int tv_last_index = 2131298785;
    /**
     * Set to 2131298786, after tv_last_index (2131298785).
     */
    public static final int tv_linger_day;
    public static final int tv_lock_box = 2131298787;
    public static final int tv_login = 2131298788;
    public static final int tv_mark = 2131298789;
    public static final int tv_me_name = 2131298790;
    public static final int tv_merge_box = 2131298791;
    /**
     * Set to 2131298792; tv_message_status takes 2131298793.
     */
    public static final int tv_message_model;
    /**
     * Set to 2131298793, just before tv_miandan_style (2131298794).
     */
    public static final int tv_message_status;
    public static final int tv_miandan_style = 2131298794;
    public static final int tv_miandan_title = 2131298795;
    public static final int tv_mid = 2131298796;
    public static final int tv_mid_number = 2131298797;
    public static final int tv_mid_zhu = 2131298798;
    public static final int tv_mid_zhu_info = 2131298799;
    public static final int tv_middle = 2131298800;
    public static final int tv_mobile = 2131298801;
    public static final int tv_mobileLabel = 2131298802;
    public static final int tv_modelRemark = 2131298803;
    public static final int tv_modelStatus = 2131298804;
    public static final int tv_modelType = 2131298805;
    public static final int tv_money = 2131298806;
    public static final int tv_money_in = 2131298807;
    public static final int tv_money_out = 2131298808;
    public static final int tv_monthType = 2131298809;
    public static final int tv_mould = 2131298810;
    public static final int tv_msgStatus = 2131298811;
    /**
     * Set to 2131298812, after tv_msgStatus (2131298811). That is a distinct field, which sorts
     * first because capital S precedes the underscore.
     */
    public static final int tv_msg_status;
    public static final int tv_msg_type = 2131298813;
    public static final int tv_must_arrival = 2131298814;
    public static final int tv_must_arrival1 = 2131298815;
    public static final int tv_my_data_sycn = 2131298816;
    public static final int tv_my_recy = 2131298817;
    public static final int tv_name = 2131298818;
    public static final int tv_nameLabel = 2131298819;
    public static final int tv_new_dividerid = 2131298820;
    public static final int tv_new_gatename = 2131298821;
    public static final int tv_new_shelfcode = 2131298822;
    public static final int tv_next_index = 2131298823;
    public static final int tv_no = 2131298824;
    public static final int tv_no_four = 2131298825;
    public static final int tv_no_pair_refresh = 2131298826;
    public static final int tv_no_pair_title = 2131298827;
    public static final int tv_no_three = 2131298828;
    public static final int tv_no_two = 2131298829;
    public static final int tv_normalStation = 2131298830;
    public static final int tv_notice = 2131298831;
    public static final int tv_num = 2131298832;
    public static final int tv_number_1 = 2131298833;
    public static final int tv_number_in = 2131298834;
    public static final int tv_ok = 2131298835;
    public static final int tv_oneKeyOut = 2131298836;
    public static final int tv_open_box_count = 2131298837;
    public static final int tv_open_time = 2131298838;
    public static final int tv_openbox_num = 2131298839;
    public static final int tv_opentime = 2131298840;
    public static final int tv_operate_people = 2131298841;
    public static final int tv_option_desk = 2131298842;
    public static final int tv_option_pull = 2131298843;
    public static final int tv_option_push = 2131298844;
    public static final int tv_orderCount = 2131298845;
    public static final int tv_orderNo_identifyError = 2131298846;
    public static final int tv_order_state = 2131298847;
    public static final int tv_order_type = 2131298848;
    public static final int tv_out_name = 2131298849;
    public static final int tv_output_company = 2131298850;
    public static final int tv_output_number = 2131298851;
    public static final int tv_output_phone_title = 2131298852;
    public static final int tv_outtype = 2131298853;
    public static final int tv_pac_number = 2131298854;
    public static final int tv_pac_pwd = 2131298855;
    public static final int tv_pac_type = 2131298856;
    public static final int tv_packagePicture = 2131298857;
    public static final int tv_packagePrice = 2131298858;
    public static final int tv_packagePriceLabel = 2131298859;
    public static final int tv_packageStatus = 2131298860;
    public static final int tv_packageTime = 2131298861;
    public static final int tv_packageType = 2131298862;
    public static final int tv_package_in_type = 2131298863;
    public static final int tv_package_info = 2131298864;
    public static final int tv_package_no = 2131298865;
    public static final int tv_package_other = 2131298866;
    public static final int tv_package_out_type = 2131298867;
    public static final int tv_package_password = 2131298868;
    public static final int tv_package_phone = 2131298869;
    public static final int tv_package_retention = 2131298870;
    public static final int tv_package_sms_type = 2131298871;
    public static final int tv_package_time = 2131298872;
    public static final int tv_package_tip = 2131298873;
    public static final int tv_package_type = 2131298874;
    public static final int tv_package_type_first = 2131298875;
    public static final int tv_package_type_second = 2131298876;
    public static final int tv_package_type_third = 2131298877;
    public static final int tv_package_username = 2131298878;
    public static final int tv_packetLossRate = 2131298879;
    public static final int tv_pager_size = 2131298880;
    public static final int tv_pair_title = 2131298881;
    public static final int tv_paper_choose = 2131298882;
    /**
     * Set to 2131298883. tv_passwordAgain (2131298884) and tv_passwordLabel extend it and follow.
     */
    public static final int tv_password;
    public static final int tv_passwordAgain = 2131298884;
    public static final int tv_passwordAgainLabel = 2131298885;
    public static final int tv_passwordLabel = 2131298886;
    public static final int tv_pay = 2131298887;
    public static final int tv_pay_style = 2131298888;
    public static final int tv_pay_title = 2131298889;
    /**
     * Set to 2131298890, between tv_pay_title (2131298889) and tv_pda_phone (2131298891).
     */
    public static final int tv_pca;
    public static final int tv_pda_phone = 2131298891;
    public static final int tv_phone = 2131298892;
    public static final int tv_phoneNumber = 2131298893;
    public static final int tv_phoneNumberLabel = 2131298894;
    public static final int tv_phone_identifyError = 2131298895;
    public static final int tv_phone_no = 2131298896;
    public static final int tv_phone_number = 2131298897;
    public static final int tv_photo = 2131298898;
    public static final int tv_pick_code = 2131298899;
    public static final int tv_pick_status = 2131298900;
    public static final int tv_pickupCode = 2131298901;
    public static final int tv_pickupCodeLabel = 2131298902;
    public static final int tv_picture = 2131298903;
    public static final int tv_playcontainer = 2131298904;
    public static final int tv_pmoney = 2131298905;
    public static final int tv_point = 2131298906;
    public static final int tv_postPrice = 2131298907;
    public static final int tv_postPriceLabel = 2131298908;
    public static final int tv_post_count = 2131298909;
    public static final int tv_post_money = 2131298910;
    public static final int tv_postage = 2131298911;
    public static final int tv_poundage = 2131298912;
    /**
     * Set to 2131298913, just before tv_preview_two (2131298914).
     */
    public static final int tv_preview_one;
    public static final int tv_preview_two = 2131298914;
    public static final int tv_price = 2131298915;
    public static final int tv_price_one = 2131298916;
    public static final int tv_print = 2131298917;
    public static final int tv_print_lib_device_address = 2131298918;
    public static final int tv_print_lib_device_name = 2131298919;
    public static final int tv_print_lib_refresh_list = 2131298920;
    public static final int tv_print_no = 2131298921;
    /**
     * Set to 2131298922, after tv_print_no (2131298921).
     */
    public static final int tv_print_second;
    public static final int tv_print_state = 2131298923;
    public static final int tv_print_style = 2131298924;
    public static final int tv_print_tem = 2131298925;
    public static final int tv_profit_tv = 2131298926;
    public static final int tv_progress = 2131298927;
    public static final int tv_protect_price = 2131298928;
    public static final int tv_province_new = 2131298929;
    public static final int tv_pulllight_time = 2131298930;
    public static final int tv_pulllight_way = 2131298931;
    public static final int tv_pushlight_time = 2131298932;
    public static final int tv_pushlight_way = 2131298933;
    public static final int tv_put = 2131298934;
    public static final int tv_qiandan_user = 2131298935;
    public static final int tv_qidandan_time = 2131298936;
    public static final int tv_qidandan_type = 2131298937;
    public static final int tv_question_name = 2131298938;
    public static final int tv_quhuo_code = 2131298939;
    public static final int tv_quhuo_ma = 2131298940;
    public static final int tv_read = 2131298941;
    public static final int tv_receiveAddress = 2131298942;
    public static final int tv_receiveLabel = 2131298943;
    public static final int tv_receiveName = 2131298944;
    public static final int tv_receivePhone = 2131298945;
    public static final int tv_receive_address = 2131298946;
    public static final int tv_receive_name = 2131298947;
    public static final int tv_receive_people = 2131298948;
    /**
     * Set to 2131298949; tv_receive_username follows at 2131298950.
     */
    public static final int tv_receive_phone;
    /**
     * Set to 2131298950, before tv_receiver_phone (2131298951), because after tv_receive the
     * underscore sorts before r.
     */
    public static final int tv_receive_username;
    public static final int tv_receiver_phone = 2131298951;
    public static final int tv_recharge_tv = 2131298952;
    public static final int tv_refuse = 2131298953;
    public static final int tv_register_line = 2131298954;
    public static final int tv_register_privacy = 2131298955;
    public static final int tv_remain_profit = 2131298956;
    public static final int tv_remain_recharge = 2131298957;
    public static final int tv_remain_sum = 2131298958;
    public static final int tv_remark = 2131298959;
    public static final int tv_resendAll = 2131298960;
    /**
     * Set to 2131298961; tv_retention_status takes 2131298962.
     */
    public static final int tv_result_count;
    /**
     * Set to 2131298962, just before tv_return (2131298963).
     */
    public static final int tv_retention_status;
    public static final int tv_return = 2131298963;
    public static final int tv_right = 2131298964;
    public static final int tv_save = 2131298965;
    public static final int tv_savetime = 2131298966;
    /**
     * Set to 2131298967, after tv_savetime (2131298966).
     */
    public static final int tv_scan_type;
    public static final int tv_scantip = 2131298968;
    /**
     * Set to 2131298969. tv_search_content (2131298970) extends it and follows.
     */
    public static final int tv_search;
    public static final int tv_search_content = 2131298970;
    public static final int tv_search_field_cc = 2131298971;
    public static final int tv_second = 2131298972;
    public static final int tv_selectType = 2131298973;
    public static final int tv_select_box = 2131298974;
    /**
     * Set to 2131298975, after tv_select_box (2131298974).
     */
    public static final int tv_select_company;
    public static final int tv_sendAddress = 2131298976;
    public static final int tv_sendLabel = 2131298977;
    public static final int tv_sendName = 2131298978;
    public static final int tv_sendPhone = 2131298979;
    public static final int tv_send_address = 2131298980;
    public static final int tv_send_info = 2131298981;
    public static final int tv_send_name = 2131298982;
    public static final int tv_send_people = 2131298983;
    public static final int tv_send_phone = 2131298984;
    public static final int tv_send_time = 2131298985;
    public static final int tv_sender_count = 2131298986;
    public static final int tv_sender_money = 2131298987;
    public static final int tv_sender_phone = 2131298988;
    public static final int tv_sendinfo = 2131298989;
    public static final int tv_serviceCharge = 2131298990;
    public static final int tv_serviceChargeLabel = 2131298991;
    public static final int tv_shelfType = 2131298992;
    /**
     * Set to 2131298993, before tv_shelf_number (2131298994), which extends it.
     */
    public static final int tv_shelf_no;
    public static final int tv_shelf_number = 2131298994;
    public static final int tv_shelves = 2131298995;
    public static final int tv_shi_jian = 2131298996;
    public static final int tv_show_state = 2131298997;
    public static final int tv_showtip = 2131298998;
    public static final int tv_sign_name = 2131298999;
    public static final int tv_small = 2131299000;
    public static final int tv_small_no = 2131299001;
    public static final int tv_small_number = 2131299002;
    public static final int tv_small_zhu = 2131299003;
    public static final int tv_small_zhu_info = 2131299004;
    public static final int tv_smart_dialog_cancel = 2131299005;

    public static final int tv_smart_dialog_content = 2131299006;
    public static final int tv_smart_dialog_submit = 2131299007;
    public static final int tv_smart_dialog_title = 2131299008;
    public static final int tv_sms_state = 2131299009;
    public static final int tv_startTime = 2131299010;
    /**
     * Set to 2131299011. tv_startTime (2131299010) above is a separate field that comes first,
     * since capital T sorts before the underscore; tv_start_time1 (2131299012) extends this name.
     */
    public static final int tv_start_time;
    public static final int tv_start_time1 = 2131299012;
    public static final int tv_state = 2131299013;
    public static final int tv_stationAddress = 2131299014;
    public static final int tv_stationAddressDetail = 2131299015;
    public static final int tv_station_mannager = 2131299016;
    public static final int tv_station_name = 2131299017;
    public static final int tv_station_send = 2131299018;
    public static final int tv_status = 2131299019;
    public static final int tv_stay_type = 2131299020;
    public static final int tv_submit = 2131299021;
    public static final int tv_subtitle = 2131299022;
    public static final int tv_super_big = 2131299023;
    public static final int tv_super_big_number = 2131299024;
    public static final int tv_super_small = 2131299025;
    public static final int tv_super_small_number = 2131299026;
    public static final int tv_super_small_zhu = 2131299027;
    public static final int tv_super_small_zhu_info = 2131299028;
    public static final int tv_superbig = 2131299029;
    public static final int tv_supersmall = 2131299030;
    public static final int tv_supper_big_zhu = 2131299031;
    public static final int tv_supper_big_zhu_info = 2131299032;
    public static final int tv_supportPrice = 2131299033;
    public static final int tv_supportPriceLabel = 2131299034;
    public static final int tv_switchtype = 2131299035;
    public static final int tv_syscode = 2131299036;
    public static final int tv_tab_title = 2131299037;
    public static final int tv_tagcount = 2131299038;
    public static final int tv_take = 2131299039;
    public static final int tv_telephone = 2131299040;
    public static final int tv_telephone_number = 2131299041;
    public static final int tv_testRecord = 2131299042;
    public static final int tv_text_count = 2131299043;
    public static final int tv_ti = 2131299044;
    public static final int tv_time = 2131299045;
    public static final int tv_time_desc = 2131299046;
    public static final int tv_time_in = 2131299047;
    public static final int tv_time_sms = 2131299048;
    public static final int tv_tip = 2131299049;
    public static final int tv_tip_smart = 2131299050;
    public static final int tv_tips = 2131299051;
    public static final int tv_tips_content = 2131299052;
    public static final int tv_tips_title = 2131299053;
    public static final int tv_title = 2131299054;
    /**
     * Set to 2131299055, after tv_title (2131299054).
     */
    public static final int tv_title_company;
    public static final int tv_title_jd = 2131299056;
    public static final int tv_title_phone = 2131299057;
    /**
     * Set to 2131299058, after tv_title_phone (2131299057).
     */
    public static final int tv_today_finish_inventory;
    public static final int tv_today_money = 2131299059;
    public static final int tv_today_send = 2131299060;
    /**
     * Set to 2131299061, after tv_today_send (2131299060).
     */
    public static final int tv_today_wait_inventory;
    public static final int tv_topContent = 2131299062;
    public static final int tv_topSearch = 2131299063;
    public static final int tv_total = 2131299064;
    public static final int tv_totalPrice = 2131299065;
    public static final int tv_totalPriceTip = 2131299066;
    public static final int tv_total_cost = 2131299067;
    public static final int tv_total_desk_info = 2131299068;
    public static final int tv_total_money_weight = 2131299069;
    public static final int tv_total_time = 2131299070;
    public static final int tv_totalbox_num_info = 2131299071;
    public static final int tv_towerAddress = 2131299072;
    public static final int tv_towerName = 2131299073;
    public static final int tv_transaction_datetime = 2131299074;
    public static final int tv_tv_enableMultiplePackageMerge = 2131299075;
    public static final int tv_type = 2131299076;
    public static final int tv_typeName = 2131299077;
    public static final int tv_type_1 = 2131299078;
    public static final int tv_type_name = 2131299079;
    public static final int tv_type_one = 2131299080;
    public static final int tv_unbind = 2131299081;
    public static final int tv_uploadFail = 2131299082;
    public static final int tv_uploadFailReason = 2131299083;
    public static final int tv_upload_time = 2131299084;
    public static final int tv_upload_title = 2131299085;
    public static final int tv_uploading = 2131299086;
    public static final int tv_user_img = 2131299087;
    public static final int tv_user_name = 2131299088;
    public static final int tv_usernamer = 2131299089;
    /**
     * Set to 2131299090, after tv_usernamer (2131299089).
     */
    public static final int tv_userset;
    public static final int tv_value = 2131299091;
    public static final int tv_verify_code = 2131299092;
    public static final int tv_videospeed = 2131299093;
    /**
     * Set to 2131299094, after tv_videospeed (2131299093).
     */
    public static final int tv_voice_model;
    public static final int tv_voice_price = 2131299095;
    public static final int tv_wait = 2131299096;
    /**
     * Set to 2131299097, after tv_wait (2131299096).
     */
    public static final int tv_waybill_status;
    public static final int tv_weight = 2131299098;
    public static final int tv_weight_1 = 2131299099;
    public static final int tv_wifi = 2131299100;
    public static final int tv_withdrawAmount = 2131299101;
    public static final int tv_withdrawType = 2131299102;
    public static final int tv_withdrawTypeLabel = 2131299103;
    public static final int tv_zfb_number = 2131299104;
    public static final int tv_zhan_dian = 2131299105;
    public static final int tv_zhuang_tai = 2131299106;
    public static final int tv_zhugui = 2131299107;
    public static final int tv_zhuyi = 2131299108;
    /**
     * Set to 2131299109, after tv_zhuyi (2131299108). The txt names come after the tv ones because
     * v precedes x.
     */
    public static final int txtNumMsg;
    public static final int txt_msg = 2131299110;
    public static final int txt_title = 2131299111;
    public static final int typeTv = 2131299112;
    public static final int unchecked = 2131299113;
    public static final int uniform = 2131299114;
    public static final int unlabeled = 2131299115;
    public static final int up = 2131299116;
    public static final int useLogo = 2131299117;
    public static final int v = 2131299118;
    public static final int v21 = 2131299119;
    public static final int v_div = 2131299120;
    public static final int v_handler = 2131299121;
    public static final int v_line = 2131299122;
    public static final int v_line1 = 2131299123;
    public static final int v_line2 = 2131299124;
    public static final int v_line3 = 2131299125;
    public static final int v_line4 = 2131299126;
    public static final int v_line5 = 2131299127;
    public static final int v_modelRemarkLine = 2131299128;
    public static final int v_out = 2131299129;
    public static final int v_top = 2131299130;
    public static final int v_topLine = 2131299131;
    public static final int v_topTip = 2131299132;
    public static final int vailDateEt = 2131299133;
    public static final int vailDateLl = 2131299134;
    public static final int view = 2131299135;
    public static final int view2 = 2131299136;
    public static final int view3 = 2131299137;
    public static final int view4 = 2131299138;
    public static final int view5 = 2131299139;
    public static final int view6 = 2131299140;
    public static final int viewCardLine = 2131299141;
    public static final int viewDetectLine = 2131299142;
    public static final int viewDownLoad = 2131299143;
    public static final int viewExpend = 2131299144;
    public static final int viewLine = 2131299145;
    public static final int viewLine1 = 2131299146;
    public static final int viewPadding = 2131299147;
    public static final int viewSelector = 2131299148;
    public static final int viewSmsRecordLine = 2131299149;
    public static final int viewStub = 2131299150;
    public static final int viewTop = 2131299151;
    public static final int viewWarehouse = 2131299152;
    public static final int viewWarehouseLine = 2131299153;
    public static final int view_bottom = 2131299154;
    public static final int view_desk_super_big_num_info = 2131299155;
    public static final int view_desk_super_small_num_info = 2131299156;
    public static final int view_line = 2131299157;
    public static final int view_link = 2131299158;
    public static final int view_mid = 2131299159;
    public static final int view_number_in = 2131299160;
    public static final int view_offset_helper = 2131299161;
    /**
     * Set to 2131299162, between view_offset_helper (2131299161) and view_smart_dialog_bottom_line
     * (2131299163).
     */
    public static final int view_pager;
    public static final int view_smart_dialog_bottom_line = 2131299163;
    public static final int view_smart_dialog_top_line = 2131299164;
    public static final int view_top = 2131299165;
    public static final int view_tree_lifecycle_owner = 2131299166;
    public static final int view_tree_saved_state_registry_owner = 2131299167;
    public static final int view_tree_view_model_store_owner = 2131299168;
    public static final int view_two = 2131299169;
    public static final int viewfinder_view = 2131299170;
    public static final int viewpager = 2131299171;
    public static final int visible = 2131299172;
    public static final int visible_removing_fragment_view_tag = 2131299173;
    public static final int vp = 2131299174;
    public static final int vp_launch = 2131299175;
    public static final int vp_resendList = 2131299176;
    public static final int vp_retention = 2131299177;
    public static final int warnIv = 2131299178;
    public static final int web_view = 2131299179;
    /**
     * webview and web_view (2131299179) are distinct fields. The underscore sorts before v, so
     * web_view comes first.
     */
    public static final int webview = 2131299180;
    public static final int wheelView1 = 2131299181;
    public static final int wheelView2 = 2131299182;
    public static final int wide = 2131299183;
    public static final int windowBg = 2131299184;
    public static final int windowGroup = 2131299185;
    public static final int withText = 2131299186;
    public static final int withinBounds = 2131299187;
    public static final int wrap = 2131299188;
    public static final int wrap_content = 2131299189;
    public static final int wvPopwin = 2131299190;
    public static final int wv_day = 2131299191;
    public static final int wv_hour1 = 2131299192;
    public static final int wv_hour2 = 2131299193;
    public static final int wv_minute1 = 2131299194;
    public static final int wv_minute2 = 2131299195;
    public static final int wv_month = 2131299196;
    public static final int wv_package = 2131299197;
    public static final int wv_product = 2131299198;
    public static final int wv_timetype = 2131299199;
    public static final int wv_year = 2131299200;
    public static final int year = 2131299201;
    public static final int zero_corner_chip = 2131299202;
    /**
     * zoomText holds the highest value, 2131299203, which is ALT's 2131296256 plus 2947.
     */
    public static final int zoomText = 2131299203;

    static {
        // Runs once, when the class is initialized, and assigns each field declared without a
        // value, in the same order as the declarations. Each assignment fills the single gap left
        // between its declared neighbours; for example, bottomScrollView = 2131296442 sits between
        // bottom (2131296441) and bounce (2131296443). Leaving out an assignment here, or writing
        // one twice, stops the class from compiling.
        bottomScrollView = 2131296442;
        btnCancel = 2131296452;
        btnConfirm = 2131296456;
        btnFinishScan = 2131296458;
        btnGoodsShelfNumberAdd = 2131296459;
        btnPrivacyAdd = 2131296462;
        btnPrivacyCommit = 2131296463;
        btnQuery = 2131296464;
        btnSearch = 2131296468;
        btnSwitchLight = 2131296471;
        btnUpload = 2131296473;
        btn_add = 2131296476;
        btn_add_two = 2131296478;
        btn_enter = 2131296513;
        btn_insert = 2131296516;
        btn_resend_message = 2131296545;
        btn_reset = 2131296547;
        btn_save = 2131296550;
        btn_sender_all = 2131296555;
        btn_sender_box = 2131296556;
        btn_sender_out = 2131296557;
        btn_sender_people = 2131296558;
        btn_show_timetype = 2131296560;
        btn_start_ocr = 2131296562;
        btn_time_all = 2131296566;
        btn_time_seven_day = 2131296567;
        btn_time_today = 2131296568;
        btn_time_user_day = 2131296569;
        btn_time_yesterday = 2131296570;
        but_shelf_inventory = 2131296585;
        but_single_inventory = 2131296586;
        card_express_name = 2131296611;
        card_phone = 2131296613;
        card_shelf = 2131296616;
        confirm = 2131296690;
        constraintLayout = 2131296694;
        constraintLayoutBottom = 2131296695;
        dialog_select_pca_main = 2131296790;
        drawer_layout = 2131296826;
        dy_ocr_view = 2131296829;
        editOrderNo = 2131296834;
        etExpressNumber = 2131296854;
        etGoodsShelfNumber = 2131296856;
        etPrivacyExpressNumber = 2131296861;
        etPrivacyShelfNumber = 2131296862;
        etSearch = 2131296867;
        et_address = 2131296872;
        et_express_no = 2131296889;
        et_name = 2131296909;
        et_package_code = 2131296917;
        et_phone = 2131296919;
        et_phone_no = 2131296921;
        et_receiver_phone = 2131296929;
        et_remark = 2131296930;
        finderView = 2131296963;
        flow_view = 2131296995;
        grop_main = 2131297059;
        ivAllSelect = 2131297181;
        ivBack = 2131297185;
        ivClose = 2131297189;
        ivPda = 2131297209;
        ivPrivacyScan = 2131297215;
        ivPrivacySmsRecordDataSelect = 2131297216;
        ivSearch = 2131297222;
        ivSetting = 2131297236;
        iv_audio = 2131297249;
        // iv_back gets 2131297251, one above iv_authentication_back (2131297250) and one below
        // iv_back_in (2131297252).
        iv_back = 2131297251;
        iv_back_in = 2131297252;
        iv_back_search = 2131297253;
        iv_back_this = 2131297254;
        iv_call_back = 2131297257;
        iv_callphone = 2131297258;
        iv_check_default = 2131297264;
        iv_check_phone = 2131297265;
        iv_clear = 2131297270;
        iv_clear_order = 2131297271;
        iv_close = 2131297272;
        iv_express_logo = 2131297291;
        iv_light_right = 2131297309;
        iv_listen = 2131297310;
        iv_message_status = 2131297316;
        iv_print_first = 2131297330;
        iv_print_result = 2131297333;
        iv_print_second = 2131297334;
        iv_retention_status = 2131297338;
        iv_scan = 2131297342;
        iv_search = 2131297347;
        iv_waybill_status = 2131297365;
        llEmpty = 2131297409;
        llSearchEmpty = 2131297423;
        llSelectDeliveryAddress = 2131297424;
        llShelfNumberStatusEmpty = 2131297429;
        ll_all_status = 2131297446;
        ll_back_last_page = 2131297448;
        ll_come_ocr = 2131297463;
        ll_company_choose = 2131297465;
        ll_confirm = 2131297466;
        // ll_drawer_layout gets 2131297480, one above ll_doortype (2131297479) and one below
        // ll_drawer_main (2131297481).
        ll_drawer_layout = 2131297480;
        ll_drawer_main = 2131297481;
        ll_message_status = 2131297512;
        ll_no_data = 2131297521;
        ll_pca = 2131297539;
        ll_print_style = 2131297547;
        ll_print_style_one = 2131297548;
        ll_retention_status = 2131297559;
        ll_waybill_status = 2131297602;
        reExpressInputOcr = 2131297885;
        recyclerViewOrder = 2131297895;
        recyclerViewOrderGoodsShelf = 2131297896;
        recyclerViewOrderGoodsShelfNumberStatus = 2131297897;
        recyclerViewPrivacy = 2131297901;
        recyclerViewSendSMSRecord = 2131297902;
        recyclerViewShelfNumberOutWarehouse = 2131297903;
        recycler_all_company = 2131297905;
        recycler_button = 2131297906;
        recycler_company = 2131297907;
        recycler_view = 2131297908;
        recyclerviewExpressInput = 2131297912;
        refreshLayout = 2131297915;
        refreshLayoutNumberOutWarehouse = 2131297916;
        refreshLayoutSms = 2131297917;
        refresh_layout = 2131297918;
        rlGoodsShelfBind = 2131297959;
        rlGoodsShelfStatus = 2131297961;
        rl_bind_dividertags = 2131297984;
        rl_linger = 2131298012;
        rl_print_setting = 2131298029;
        rl_resend_message = 2131298031;
        rl_style_one = 2131298039;
        rl_style_two = 2131298040;
        rl_title = 2131298041;
        rv_expressphotos = 2131298059;
        rv_print_list = 2131298065;
        sideBar = 2131298133;
        tab_layout = 2131298247;
        tgbSetting = 2131298299;
        til_phone_error = 2131298301;
        toggleFastWareHouse = 2131298322;
        tvAllSelect = 2131298347;
        tvCommit = 2131298358;
        tvDeliveryAddress = 2131298378;
        tvDepositLongTime = 2131298385;
        tvEmployNumber = 2131298394;
        tvEmptyNumber = 2131298395;
        tvExpressNumber = 2131298403;
        tvGoodsShelfNumberStatusItemTitle = 2131298416;
        tvLingerNumber = 2131298434;
        tvMobile = 2131298452;
        tvMoney = 2131298453;
        tvPrivacyExpressCompany = 2131298485;
        tvPrivacySmsRecordCount = 2131298488;
        tvPrivacySmsRecordDataMonth = 2131298490;
        tvPrivacySmsRecordDataYear = 2131298492;
        tvReceiverMobile = 2131298499;
        tvSenderMobile = 2131298521;
        tvShelfNumber = 2131298527;
        tvSmsStatus = 2131298535;
        tvStartTime = 2131298537;
        tvTotalNumber = 2131298560;
        tv_all_status = 2131298591;
        tv_arrive_money = 2131298597;
        tv_box_no = 2131298617;
        tv_call_title = 2131298623;
        tv_center_time = 2131298631;
        tv_end_time = 2131298706;
        tv_express_name = 2131298725;
        tv_express_no = 2131298726;
        tv_express_status = 2131298732;
        tv_index = 2131298764;
        tv_linger_day = 2131298786;
        tv_message_model = 2131298792;
        tv_message_status = 2131298793;
        tv_msg_status = 2131298812;
        tv_password = 2131298883;
        tv_pca = 2131298890;
        tv_preview_one = 2131298913;
        tv_print_second = 2131298922;
        tv_receive_phone = 2131298949;
        tv_receive_username = 2131298950;
        tv_result_count = 2131298961;
        tv_retention_status = 2131298962;
        tv_scan_type = 2131298967;
        tv_search = 2131298969;
        tv_select_company = 2131298975;
        tv_shelf_no = 2131298993;
        tv_start_time = 2131299011;
        tv_title_company = 2131299055;
        tv_today_finish_inventory = 2131299058;
        tv_today_wait_inventory = 2131299061;
        tv_userset = 2131299090;
        tv_voice_model = 2131299094;
        tv_waybill_status = 2131299097;
        txtNumMsg = 2131299109;
        // view_pager's 2131299162 is the last value the block assigns; the inline values that
        // follow it in declaration order run on to zoomText.
        view_pager = 2131299162;
    }
}
