package app.ids;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * Each constant is a compile-time constant, so its value is copied into any class that uses it
     * when that class is compiled, and it can serve as a switch case label. Values rise by one per
     * entry in declaration order, and entries follow plain character-code order with uppercase
     * before underscore before lowercase. For example, ALT is 2131296256, BLOCK is 2131296257 and
     * BOTH is 2131296258. Every value given here is positive and appears only once, so a check for
     * 0 or -1 as "no id" never matches one of them, and comparing two of them with == tells views
     * apart.
     */
    public static final int ALT = 2131296256;
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    /**
     * BOTTOM (2131296259) and bottom (2131296441) are separate constants because Java names are
     * case-sensitive. Passing one where the other is meant addresses a different view without any
     * compile error.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int CTRL = 2131296262;
    public static final int FUNCTION = 2131296263;
    /**
     * FixedBehind comes after FUNCTION because 'U' has a lower character code than 'i'. Any
     * uppercase letter sorts before any lowercase one, so mixed-case names do not sort
     * alphabetically.
     */
    public static final int FixedBehind = 2131296264;
    public static final int FixedFront = 2131296265;
    public static final int LEFT = 2131296266;
    public static final int META = 2131296267;
    /**
     * MatchLayout follows META for the same reason, since 'E' sorts before 'a'.
     */
    public static final int MatchLayout = 2131296268;
    /**
     * NONE (2131296269) is an ordinary id like its neighbours, not zero, so it cannot stand for
     * "no id".
     */
    public static final int NONE = 2131296269;
    public static final int NORMAL = 2131296270;
    public static final int NO_DEBUG = 2131296271;
    public static final int RIGHT = 2131296272;
    public static final int SELECT = 2131296273;
    public static final int SHIFT = 2131296274;
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    public static final int SYM = 2131296278;
    public static final int Scale = 2131296279;
    public static final int TOP = 2131296280;
    public static final int TOP_END = 2131296281;
    public static final int TOP_START = 2131296282;
    public static final int TRIANGLE = 2131296283;
    public static final int Translate = 2131296284;
    /**
     * Lowercase names start here with accelerate = 2131296285, just after the last uppercase name,
     * Translate = 2131296284.
     */
    public static final int accelerate = 2131296285;
    public static final int accessibility_action_clickable_span = 2131296286;
    /**
     * The 32 custom action ids run from 2131296287 to 2131296318, but in text order rather than
     * numeric order. Adding an index to the _0 value does not give that action. For example,
     * 2131296287 + 2 = 2131296289, which is accessibility_custom_action_10, not _2. Map an index
     * to an id through the named constants.
     */
    public static final int accessibility_custom_action_0 = 2131296287;
    public static final int accessibility_custom_action_1 = 2131296288;
    /**
     * _10 through _19 sit between _1 and _2 because they are ordered by text. So _10 is
     * 2131296289, directly after _1 at 2131296288.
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
     * _2 is 2131296299, eleven above _1, because the ten _1x entries come in between.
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
    /**
     * _3 (2131296310) follows _29, and _30 and _31 follow _3, so the numeric suffix does not
     * predict the offset from _0.
     */
    public static final int accessibility_custom_action_3 = 2131296310;
    public static final int accessibility_custom_action_30 = 2131296311;
    public static final int accessibility_custom_action_31 = 2131296312;
    /**
     * _4 through _9 close the run at 2131296313 to 2131296318, after the two-digit _3x entries.
     */
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    public static final int accessibility_custom_action_9 = 2131296318;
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
    /**
     * The app_detail_ ids run consecutively from 2131296377 to 2131296382. Their order comes from
     * the suffix text (cardview, check_version, complaint, update, update_log, version), not from
     * the layout.
     */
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
    /**
     * authentication_img_one (2131296396) is followed by _three and then _two. These ids are
     * ordered by the spelled-out word, not by the number it names.
     */
    public static final int authentication_img_one = 2131296396;
    public static final int authentication_img_three = 2131296397;
    public static final int authentication_img_two = 2131296398;
    /**
     * The same word ordering applies here: main_one is 2131296399, main_three is 2131296400 and
     * main_two is 2131296401.
     */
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
    /**
     * bannerContainer and the other camel-case banner names come before banner_ba and the other
     * underscore names, because uppercase letters sort before '_'.
     */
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
    /**
     * banner_title (2131296434) and bannerTitle (2131296425) are two distinct ids that differ only
     * in the underscore and the case. Use the one that matches the view being looked up.
     */
    public static final int banner_title = 2131296434;
    public static final int bar_code = 2131296435;
    public static final int barrier = 2131296436;
    public static final int baseline = 2131296437;
    public static final int beginOnFirstDraw = 2131296438;
    public static final int beginning = 2131296439;
    public static final int blocking = 2131296440;
    /**
     * bottom is distinct from BOTTOM (2131296259). The lowercase form sits among the other
     * lowercase names at 2131296441.
     */
    public static final int bottom = 2131296441;
    public static final int bottomScrollView;
    public static final int bounce = 2131296443;
    public static final int boxText = 2131296444;
    /**
     * btn (2131296445) precedes every longer btn name, because a name that is a prefix of another
     * sorts first.
     */
    public static final int btn = 2131296445;
    public static final int btnAdd = 2131296446;
    public static final int btnAuthByWX = 2131296447;
    public static final int btnAuthByWeb = 2131296448;
    public static final int btnAuthorize = 2131296449;
    public static final int btnBatchUpload = 2131296450;
    public static final int btnBuildCard = 2131296451;
    public static final int btnCancel;
    public static final int btnCancelDelivery = 2131296453;
    public static final int btnCommonBottomSheetNegative = 2131296454;
    public static final int btnCommonBottomSheetPositive = 2131296455;
    public static final int btnConfirm;
    public static final int btnEditExpressNumber = 2131296457;
    public static final int btnFinishScan;
    public static final int btnGoodsShelfNumberAdd;
    public static final int btnMerge = 2131296460;
    public static final int btnPrint = 2131296461;
    public static final int btnPrivacyAdd;
    public static final int btnPrivacyCommit;
    public static final int btnQuery;
    public static final int btnRecycle = 2131296465;
    public static final int btnReport = 2131296466;
    public static final int btnSave = 2131296467;
    public static final int btnSearch;
    public static final int btnStatus = 2131296469;
    public static final int btnSubmit = 2131296470;
    public static final int btnSwitchLight;
    public static final int btnUnAuth = 2131296472;
    public static final int btnUpload;
    /**
     * btn_accomplish2 follows all camel-case btnX names, because '_' sorts after every uppercase
     * letter but before lowercase ones.
     */
    public static final int btn_accomplish2 = 2131296474;
    public static final int btn_action = 2131296475;
    public static final int btn_add;
    public static final int btn_add_message = 2131296477;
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
     * btn_cancel (2131296490) and btnCancel are separate constants. Code handling clicks must
     * compare against the id actually used for the view.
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
     * btn_confirm (2131296506), btnConfirm and confirm are three separate constants. Each names a
     * different id, not aliases of one view.
     */
    public static final int btn_confirm = 2131296506;
    public static final int btn_create_link = 2131296507;
    public static final int btn_createorder = 2131296508;
    public static final int btn_deleteAll = 2131296509;
    public static final int btn_des = 2131296510;
    public static final int btn_downloadcode = 2131296511;
    public static final int btn_edit_deviceid = 2131296512;
    public static final int btn_enter;
    public static final int btn_express = 2131296514;
    public static final int btn_input_enter = 2131296515;
    public static final int btn_insert;
    public static final int btn_message = 2131296517;
    public static final int btn_multimode = 2131296518;
    public static final int btn_neg = 2131296519;
    /**
     * btn_next (2131296520) and btn_nextStep (2131296521) are adjacent but distinct. A prefix
     * match on the name would treat them as one.
     */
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
    public static final int btn_resend_message;
    public static final int btn_resend_msg = 2131296546;
    public static final int btn_reset;
    public static final int btn_reset_password = 2131296548;
    /**
     * btn_retry is 2131296549. The values around it stay consecutive, so each name keeps its own
     * slot in the sequence.
     */
    public static final int btn_retry = 2131296549;
    public static final int btn_save;
    public static final int btn_search_again = 2131296551;
    public static final int btn_search_other_station = 2131296552;
    public static final int btn_select = 2131296553;
    public static final int btn_send_again = 2131296554;
    public static final int btn_sender_all;
    public static final int btn_sender_box;
    public static final int btn_sender_out;
    public static final int btn_sender_people;
    public static final int btn_set_bad = 2131296559;
    public static final int btn_show_timetype;
    public static final int btn_smart_dialog_division_line = 2131296561;
    public static final int btn_start_ocr;
    public static final int btn_start_print = 2131296563;
    public static final int btn_start_scan = 2131296564;
    public static final int btn_submit = 2131296565;
    public static final int btn_time_all;
    public static final int btn_time_seven_day;
    public static final int btn_time_today;
    public static final int btn_time_user_day;
    public static final int btn_time_yesterday;
    public static final int btn_tookpicture = 2131296571;
    public static final int btn_transaction_date = 2131296572;
    public static final int btn_transaction_type = 2131296573;
    public static final int btn_upload = 2131296574;
    public static final int btn_withdarw_way_zfb = 2131296575;
    public static final int btn_withdraw_way_bank = 2131296576;
    /**
     * but1 through but5 are consecutive (2131296577 to 2131296581), so here the digit suffix does
     * match the offset from but1. With one-digit suffixes, text order and numeric order agree.
     */
    public static final int but1 = 2131296577;
    public static final int but2 = 2131296578;
    public static final int but3 = 2131296579;
    public static final int but4 = 2131296580;
    public static final int but5 = 2131296581;
    public static final int but_already_authentication = 2131296582;
    public static final int but_confirm_correct = 2131296583;
    public static final int but_go_authentication = 2131296584;
    public static final int but_shelf_inventory;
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
    /**
     * card (2131296599), cardView (2131296604) and card_view (2131296618) are three different ids.
     * Case and underscore are significant when choosing among them.
     */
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
    public static final int card_express_name;
    public static final int card_finish = 2131296612;
    public static final int card_phone;
    public static final int card_price = 2131296614;
    public static final int card_product = 2131296615;
    public static final int card_shelf;
    public static final int card_user_info = 2131296617;
    public static final int card_view = 2131296618;
    public static final int card_vis = 2131296619;
    public static final int card_wait = 2131296620;
    /**
     * castArkTime follows the card_ names because 's' sorts after 'r' at the third character.
     */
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
    /**
     * The charge_money_ ids are ordered by word: five 2131296637, four 2131296638, one 2131296639,
     * six 2131296640, three 2131296641, two 2131296642. An amount index cannot be turned into one
     * of these ids by adding to charge_money_one.
     */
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
    /**
     * chip1 to chip3 are consecutive (2131296654 to 2131296656) and directly follow chip
     * (2131296653). A single-digit suffix therefore matches the offset from chip1.
     */
    public static final int chip1 = 2131296654;
    public static final int chip2 = 2131296655;
    public static final int chip3 = 2131296656;
    public static final int chip_group = 2131296657;
    public static final int chronometer = 2131296658;
    public static final int circleIndicator = 2131296659;
    public static final int circle_center = 2131296660;
    public static final int civ_icon = 2131296661;
    /**
     * The camel-case cl names (clBottom to clWrapper) come before the cl_ names for the same
     * uppercase-before-underscore reason.
     */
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
    /**
     * cl_empty is 2131296675 and sits between cl_desk_info and cl_netProgress purely by text
     * order.
     */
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
    public static final int confirm;
    public static final int confirmTv = 2131296691;
    /**
     * confirm_button (2131296692) and confirmTv (2131296691) are separate ids, not alternate names
     * for one confirm control.
     */
    public static final int confirm_button = 2131296692;
    public static final int confirm_result_container = 2131296693;
    public static final int constraintLayout;
    public static final int constraintLayoutBottom;
    public static final int constraintSelect = 2131296696;
    public static final int contact_info_enter = 2131296697;
    public static final int contact_info_iv = 2131296698;
    public static final int contact_info_iv2 = 2131296699;
    public static final int contact_info_name = 2131296700;
    public static final int contact_info_phone = 2131296701;
    public static final int contact_info_rl_one = 2131296702;
    /**
     * contact_info_rl_one (2131296702) precedes contact_info_rl_two (2131296703) only because
     * "one" sorts before "two".
     */
    public static final int contact_info_rl_two = 2131296703;
    public static final int contact_info_time_end = 2131296704;
    public static final int contact_info_time_start = 2131296705;
    /**
     * contact_info_time_start (2131296705) is a different id from time_start_one (2131296706) and
     * time_start_two (2131296707). A shorter name that is a prefix of a longer one sorts first.
     */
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
    /**
     * coupon_five (2131296719) is the only coupon_ id here, so no coupon_one or other sibling
     * exists in this class to offset from.
     */
    public static final int coupon_five = 2131296719;
    public static final int courierCompany = 2131296720;
    public static final int courierLogo = 2131296721;
    public static final int courierName = 2131296722;
    public static final int coverView = 2131296723;
    public static final int creditTv = 2131296724;
    public static final int crop_container = 2131296725;
    public static final int crop_mask_view = 2131296726;
    /**
     * crop_view (2131296727) is the highest value in this class, still below the int maximum of
     * 2147483647, so it stays positive.
     */
    public static final int crop_view = 2131296727;
}
