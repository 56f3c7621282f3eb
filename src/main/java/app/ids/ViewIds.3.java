package app.ids;

/**
 * View resource id constants.
 */
public final class ViewIds {
    /**
     * Every value here is a compile-time constant, so Java copies it into each class that reads
     * it. A changed number reaches those callers only when they are recompiled too; until then
     * they keep comparing against the old value.
     */
    public static final int ivCurrentStatus = 2131297193;

    /**
     * ivDelete (2131297194), iv_delete (2131297279), llDelete (2131297407) and ll_delete
     * (2131297473) are four separate ids. Each names a different view, so they are not
     * interchangeable spellings.
     */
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

    /**
     * ivIcon (2131297204) and iv_icon (2131297298) differ only in naming style, but they hold
     * different numbers. Looking up the wrong one targets another view or finds nothing.
     */
    public static final int ivIcon = 2131297204;

    public static final int ivIsClosedJDSync = 2131297205;

    public static final int ivLine = 2131297206;

    public static final int ivOpenCamera = 2131297207;

    public static final int ivOpenLight = 2131297208;

    public static final int ivPda;

    /**
     * ivPhone is 2131297210 and iv_phone is 2131297326. Code that picks one spelling binds to a
     * single view only.
     */
    public static final int ivPhone = 2131297210;

    public static final int ivPriceTag = 2131297211;

    public static final int ivPrinter = 2131297212;

    public static final int ivPrinterName = 2131297213;

    public static final int ivPrivacyDelete = 2131297214;

    public static final int ivPrivacyScan;

    public static final int ivPrivacySmsRecordDataSelect;

    public static final int ivPull = 2131297217;

    /**
     * ivQR and the next field ivQr differ only in letter case. Java names are case-sensitive, so
     * these are two fields with two values, 2131297218 and 2131297219.
     */
    public static final int ivQR = 2131297218;

    /**
     * ivQr sits one above ivQR. Swapping the two names silently points at the neighbouring view
     * rather than failing.
     */
    public static final int ivQr = 2131297219;

    public static final int ivQrBg = 2131297220;

    /**
     * ivRight (2131297221), iv_right (2131297339) and iv_right1 (2131297340) are three distinct
     * ids.
     */
    public static final int ivRight = 2131297221;

    public static final int ivSearch;

    /**
     * ivSelect (2131297223), iv_select (2131297348) and ivTypeSelect (2131297241) are distinct.
     * Similar names do not share a number.
     */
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

    public static final int iv_audio;

    public static final int iv_authentication_back = 2131297250;

    /**
     * 返回
     */
    public static final int iv_back;

    public static final int iv_back_in;

    public static final int iv_back_search;

    public static final int iv_back_this;

    public static final int iv_background = 2131297255;

    public static final int iv_barcode = 2131297256;

    public static final int iv_call_back;

    public static final int iv_callphone;

    public static final int iv_camera = 2131297259;

    /**
     * iv_cancel (2131297260) and iv_cancel_x (2131297261) are adjacent but separate. Each compares
     * equal only to its own value.
     */
    public static final int iv_cancel = 2131297260;

    public static final int iv_cancel_x = 2131297261;

    public static final int iv_change_screen = 2131297262;

    /**
     * iv_check (2131297263) and iv_checked (2131297266) are different ids, as are ivSelector and
     * ivSelectorSelected.
     */
    public static final int iv_check = 2131297263;

    public static final int iv_check_default;

    public static final int iv_check_phone;

    public static final int iv_checked = 2131297266;

    public static final int iv_choose = 2131297267;

    public static final int iv_choose_character = 2131297268;

    public static final int iv_clean = 2131297269;

    public static final int iv_clear;

    public static final int iv_clear_order;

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

    public static final int iv_express_logo;

    public static final int iv_face = 2131297292;

    public static final int iv_fixexpress = 2131297293;

    public static final int iv_fixexpress_mode = 2131297294;

    public static final int iv_function_message = 2131297295;

    public static final int iv_function_scan = 2131297296;

    public static final int iv_get_address_list = 2131297297;

    /**
     * iv_icon (2131297298) and iv_icon_logo (2131297299) are neighbours with separate values.
     */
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

    public static final int iv_light_right;

    public static final int iv_listen;

    public static final int iv_location_icon = 2131297311;

    public static final int iv_lock = 2131297312;

    public static final int iv_logo = 2131297313;

    public static final int iv_mark = 2131297314;

    public static final int iv_maskLine = 2131297315;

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

    public static final int iv_print_first;

    public static final int iv_print_lib_back = 2131297331;

    public static final int iv_print_lib_type = 2131297332;

    public static final int iv_print_result;

    public static final int iv_print_second;

    public static final int iv_qr_code = 2131297335;

    public static final int iv_reduceWeight = 2131297336;

    public static final int iv_remember = 2131297337;

    public static final int iv_retention_status;

    /**
     * iv_right and iv_right1 are consecutive, 2131297339 and 2131297340. A trailing digit in a
     * name marks a different id, not a variant of the same one.
     */
    public static final int iv_right = 2131297339;

    public static final int iv_right1 = 2131297340;

    public static final int iv_route = 2131297341;

    public static final int iv_scan;

    public static final int iv_scan_black = 2131297343;

    public static final int iv_scan_ex = 2131297344;

    public static final int iv_scan_one = 2131297345;

    public static final int iv_scan_two = 2131297346;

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

    public static final int iv_waybill_status;

    public static final int iv_wifi = 2131297366;

    public static final int iv_xia1 = 2131297367;

    public static final int jd_stationName = 2131297368;

    public static final int jumpToEnd = 2131297369;

    public static final int jumpToStart = 2131297370;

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

    /**
     * llBottom (2131297404) and ll_bottom (2131297453) are separate ids, in the same way as llTop
     * (2131297432) and ll_top (2131297593).
     */
    public static final int llBottom = 2131297404;

    public static final int llBox = 2131297405;

    /**
     * llContent (2131297406) and ll_content (2131297468) do not refer to the same number.
     */
    public static final int llContent = 2131297406;

    public static final int llDelete = 2131297407;

    public static final int llDeliveryAutoTimeOutSignTime = 2131297408;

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

    public static final int llSearchEmpty;

    public static final int llSelectDeliveryAddress;

    public static final int llSelectTip = 2131297425;

    public static final int llSendCompany = 2131297426;

    public static final int llSendPrinter = 2131297427;

    public static final int llSendType = 2131297428;

    public static final int llShelfNumberStatusEmpty;

    public static final int llTatalStatistics = 2131297430;

    public static final int llToolbar = 2131297431;

    public static final int llTop = 2131297432;

    public static final int llUpload = 2131297433;

    public static final int llWaitExpressOutCount = 2131297434;

    public static final int llWarehouseIn = 2131297435;

    public static final int llWarehouseOut = 2131297436;

    public static final int ll_IdCard = 2131297437;

    public static final int ll_TodayAbnormalCount = 2131297438;

    public static final int ll_TodayArrivalCount = 2131297439;

    public static final int ll_TodayExpressInCount = 2131297440;

    public static final int ll_TodaySignInCount = 2131297441;

    public static final int ll_addTeam = 2131297442;

    public static final int ll_add_address = 2131297443;

    public static final int ll_add_express = 2131297444;

    public static final int ll_add_id_card = 2131297445;

    public static final int ll_all_status;

    public static final int ll_amountstat = 2131297447;

    public static final int ll_back_last_page;

    public static final int ll_bankL2 = 2131297449;

    public static final int ll_bar_code = 2131297450;

    public static final int ll_big = 2131297451;

    public static final int ll_big_super_zhu = 2131297452;

    /**
     * ll_bottom is 2131297453, not llBottom's 2131297404. Choosing between them decides which view
     * is matched.
     */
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

    public static final int ll_come_ocr;

    public static final int ll_company = 2131297464;

    public static final int ll_company_choose;

    public static final int ll_confirm;

    public static final int ll_contactsName = 2131297467;

    /**
     * ll_content differs from llContent by 62 (2131297468 against 2131297406).
     */
    public static final int ll_content = 2131297468;

    public static final int ll_courier_phone = 2131297469;

    public static final int ll_dateSelect = 2131297470;

    public static final int ll_dateTopLabel = 2131297471;

    public static final int ll_delay_detail = 2131297472;

    /**
     * ll_delete (2131297473) is neither llDelete (2131297407) nor iv_delete (2131297279).
     */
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

    public static final int ll_drawer_main;

    public static final int ll_edit = 2131297482;

    public static final int ll_edit_personal_info = 2131297483;

    /**
     * ll_eidt (2131297484) and ll_edit (2131297482) are two different ids. Treat each name exactly
     * as spelled.
     */
    public static final int ll_eidt = 2131297484;

    public static final int ll_expressNo = 2131297485;

    public static final int ll_express_id = 2131297486;

    public static final int ll_express_title = 2131297487;

    /**
     * ll_expressno (2131297488) and ll_expressNo (2131297485) differ only in case. They hold
     * different values.
     */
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

    public static final int ll_message_status;

    public static final int ll_mid = 2131297513;

    public static final int ll_msg_type = 2131297514;

    public static final int ll_my_company = 2131297515;

    public static final int ll_my_wallet_price = 2131297516;

    public static final int ll_name = 2131297517;

    public static final int ll_name_region = 2131297518;

    public static final int ll_newbind = 2131297519;

    public static final int ll_noOrder = 2131297520;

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

    public static final int ll_pca;

    public static final int ll_pdaType = 2131297540;

    public static final int ll_pdfcontent = 2131297541;

    public static final int ll_per = 2131297542;

    public static final int ll_phoneNumber = 2131297543;

    public static final int ll_phoneType = 2131297544;

    public static final int ll_phone_identifyError = 2131297545;

    public static final int ll_print_lib_parent = 2131297546;

    public static final int ll_print_style;

    public static final int ll_print_style_one;

    public static final int ll_pulllight = 2131297549;

    public static final int ll_pulllight_time = 2131297550;

    public static final int ll_pulllight_way = 2131297551;

    public static final int ll_pushlight = 2131297552;

    public static final int ll_pushlight_time = 2131297553;

    public static final int ll_pushlight_way = 2131297554;

    public static final int ll_realName = 2131297555;

    /**
     * ll_real_name (2131297556) and ll_realName (2131297555) are adjacent, separate ids.
     */
    public static final int ll_real_name = 2131297556;

    public static final int ll_receiver_phone = 2131297557;

    public static final int ll_result = 2131297558;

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

    /**
     * ll_top is 2131297593, while llTop is 2131297432.
     */
    public static final int ll_top = 2131297593;

    public static final int ll_topTip = 2131297594;

    public static final int ll_totalPrice = 2131297595;

    public static final int ll_totalPriceItem = 2131297596;

    public static final int ll_typeSelect = 2131297597;

    public static final int ll_up = 2131297598;

    public static final int ll_use_fugui_sum = 2131297599;

    public static final int ll_view = 2131297600;

    public static final int ll_wait_page = 2131297601;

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

    /**
     * This is the largest value here, 2131297660. It lies 16185987 below Integer.MAX_VALUE
     * (2147483647), so these ids fit in a signed int with room to spare.
     */
    public static final int moudle_four_huojiahao = 2131297660;
}
