package app.ids;

/**
 * Table of integer IDs, one public static final int per name. Two kinds of field sit side by side.
 * Fields given a literal where they are declared are compile-time constants. Fields declared bare
 * are blank finals, filled in by the static block at the end. Callers see the difference: a
 * constant is copied into every class file that uses it, while a blank final is read from this
 * class at run time.
 */
public final class ViewIds {
    /**
     * Blank final: its value comes only from the static block. It is not a constant expression, so
     * it cannot be used as a case label in a switch. Because callers read it at run time, they
     * pick up a new value when only this class is rebuilt. Every bare declaration needs exactly
     * one assignment in the static block, or the class does not compile.
     */
    public static final int bottomScrollView;
    public static final int btnCancel;
    public static final int btnConfirm;
    public static final int btnFinishScan;
    public static final int btnGoodsShelfNumberAdd;
    public static final int btnPrivacyAdd;
    public static final int btnPrivacyCommit;
    public static final int btnQuery;
    public static final int btnSearch;
    public static final int btnSwitchLight;
    public static final int btnUpload;
    public static final int btn_add;
    public static final int btn_add_two;
    public static final int btn_enter;
    public static final int btn_insert;
    public static final int btn_resend_message;
    public static final int btn_reset;
    public static final int btn_save;
    public static final int btn_sender_all;
    public static final int btn_sender_box;
    public static final int btn_sender_out;
    public static final int btn_sender_people;
    public static final int btn_show_timetype;
    public static final int btn_start_ocr;
    public static final int btn_time_all;
    public static final int btn_time_seven_day;
    public static final int btn_time_today;
    public static final int btn_time_user_day;
    public static final int btn_time_yesterday;
    public static final int but_shelf_inventory;
    public static final int but_single_inventory;
    public static final int card_express_name;
    public static final int card_phone;
    public static final int card_shelf;
    public static final int confirm;
    public static final int constraintLayout;
    public static final int constraintLayoutBottom;
    public static final int dialog_select_pca_main;
    public static final int drawer_layout;
    public static final int dy_ocr_view;
    public static final int editOrderNo;
    public static final int etExpressNumber;
    public static final int etGoodsShelfNumber;
    public static final int etPrivacyExpressNumber;
    public static final int etPrivacyShelfNumber;
    public static final int etSearch;
    public static final int et_address;
    public static final int et_express_no;
    public static final int et_name;
    public static final int et_package_code;
    public static final int et_phone;
    public static final int et_phone_no;
    public static final int et_receiver_phone;
    public static final int et_remark;
    public static final int finderView;
    public static final int flow_view;
    public static final int grop_main;
    public static final int ivAllSelect;
    /**
     * ivBack (2131297185) and iv_back (2131297251) are different IDs despite the near-identical
     * names. The same holds for ivClose/iv_close, ivSearch/iv_search, refreshLayout/refresh_layout
     * and similar pairs. Swapping one for the other refers to a different element.
     */
    public static final int ivBack;
    public static final int ivClose;
    public static final int ivPda;
    public static final int ivPrivacyScan;
    public static final int ivPrivacySmsRecordDataSelect;
    public static final int ivSearch;
    public static final int ivSetting;
    public static final int iv_audio;
    public static final int iv_back;
    public static final int iv_back_in;
    public static final int iv_back_search;
    public static final int iv_back_this;
    public static final int iv_call_back;
    public static final int iv_callphone;
    public static final int iv_check_default;
    public static final int iv_check_phone;
    public static final int iv_clear;
    public static final int iv_clear_order;
    public static final int iv_close;
    public static final int iv_express_logo;
    public static final int iv_light_right;
    public static final int iv_listen;
    public static final int iv_message_status;
    public static final int iv_print_first;
    public static final int iv_print_result;
    public static final int iv_print_second;
    public static final int iv_retention_status;
    public static final int iv_scan;
    public static final int iv_search;
    public static final int iv_waybill_status;
    public static final int llEmpty;
    public static final int llSearchEmpty;
    public static final int llSelectDeliveryAddress;
    public static final int llShelfNumberStatusEmpty;
    public static final int ll_all_status;
    public static final int ll_back_last_page;
    public static final int ll_come_ocr;
    public static final int ll_company_choose;
    public static final int ll_confirm;
    public static final int ll_drawer_layout;
    public static final int ll_drawer_main;
    public static final int ll_message_status;
    public static final int ll_no_data;
    public static final int ll_pca;
    public static final int ll_print_style;
    public static final int ll_print_style_one;
    public static final int ll_retention_status;
    public static final int ll_waybill_status;
    public static final int reExpressInputOcr;
    public static final int recyclerViewOrder;
    public static final int recyclerViewOrderGoodsShelf;
    public static final int recyclerViewOrderGoodsShelfNumberStatus;
    public static final int recyclerViewPrivacy;
    public static final int recyclerViewSendSMSRecord;
    public static final int recyclerViewShelfNumberOutWarehouse;
    public static final int recycler_all_company;
    public static final int recycler_button;
    public static final int recycler_company;
    public static final int recycler_view;
    public static final int recyclerviewExpressInput;
    public static final int refreshLayout;
    public static final int refreshLayoutNumberOutWarehouse;
    public static final int refreshLayoutSms;
    public static final int refresh_layout;
    public static final int rlGoodsShelfBind;
    public static final int rlGoodsShelfStatus;
    public static final int rl_bind_dividertags;
    public static final int rl_linger;
    public static final int rl_print_setting;
    public static final int rl_resend_message;
    public static final int rl_style_one;
    public static final int rl_style_two;
    public static final int rl_title;
    public static final int rv_expressphotos;
    public static final int rv_print_list;
    public static final int sideBar;
    public static final int tab_layout;
    public static final int tgbSetting;
    public static final int til_phone_error;
    public static final int toggleFastWareHouse;
    public static final int tvAllSelect;
    public static final int tvCommit;
    public static final int tvDeliveryAddress;
    /**
     * From here on, literal values rise by exactly one per line in declaration order, from
     * 2131299006 up to 2131299203. That is 198 lines for 198 values. These literals are
     * compile-time constants, so code that uses one keeps its own copy of the number. A changed
     * literal only takes effect in callers that are recompiled.
     */
    public static final int tv_smart_dialog_content = 2131299006;
    public static final int tv_smart_dialog_submit = 2131299007;
    public static final int tv_smart_dialog_title = 2131299008;
    public static final int tv_sms_state = 2131299009;
    public static final int tv_startTime = 2131299010;
    /**
     * Bare declaration inside the literal run; the static block sets it to 2131299011. That value
     * sits between tv_startTime (2131299010) and tv_start_time1 (2131299012), so the run has no
     * gap. tv_startTime, tv_start_time and tv_start_time1 are three distinct IDs.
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
     * Bare slot for 2131299055, between tv_title (2131299054) and tv_title_jd (2131299056).
     */
    public static final int tv_title_company;
    public static final int tv_title_jd = 2131299056;
    public static final int tv_title_phone = 2131299057;
    /**
     * Bare slot for 2131299058. tv_today_wait_inventory below takes 2131299061, on the other side
     * of tv_today_money (2131299059) and tv_today_send (2131299060).
     */
    public static final int tv_today_finish_inventory;
    public static final int tv_today_money = 2131299059;
    public static final int tv_today_send = 2131299060;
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
     * Bare slot for 2131299090, between tv_usernamer (2131299089) and tv_value (2131299091).
     */
    public static final int tv_userset;
    public static final int tv_value = 2131299091;
    public static final int tv_verify_code = 2131299092;
    public static final int tv_videospeed = 2131299093;
    /**
     * Bare slot for 2131299094, between tv_videospeed (2131299093) and tv_voice_price
     * (2131299095).
     */
    public static final int tv_voice_model;
    public static final int tv_voice_price = 2131299095;
    public static final int tv_wait = 2131299096;
    /**
     * Bare slot for 2131299097, between tv_wait (2131299096) and tv_weight (2131299098). The
     * related waybill fields elsewhere in this class are bare as well, so all of them are read at
     * run time.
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
     * Bare slot for 2131299109, between tv_zhuyi (2131299108) and txt_msg (2131299110).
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
     * Bare slot for 2131299162, between view_offset_helper (2131299161) and
     * view_smart_dialog_bottom_line (2131299163). view_pager, viewpager (2131299171) and vp
     * (2131299174) are three separate IDs.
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
     * Highest value in the class, 2131299203, which closes the contiguous literal run.
     */
    public static final int zoomText = 2131299203;

    static {
        // Runs once, when the class is first initialised, and assigns every blank final before any
        // outside code can read it. Assignments follow declaration order with rising values, from
        // bottomScrollView (2131296442) up to view_pager (2131299162). No assignment reads another
        // field, so the order has no effect on the results. Unlike the literal run, these values
        // skip, for example from 2131296442 straight to 2131296452. A rise between neighbours
        // therefore does not mean they are adjacent. Values still never repeat.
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
        // This assignment and the eight after it fill the single-value gaps in the literal run
        // that starts at tv_smart_dialog_content. For example, tv_start_time takes 2131299011,
        // between tv_startTime (2131299010) and tv_start_time1 (2131299012). If one of these
        // fields were given a literal instead, it would become a compile-time constant, and its
        // assignment here would then fail to compile.
        tv_start_time = 2131299011;
        tv_title_company = 2131299055;
        tv_today_finish_inventory = 2131299058;
        tv_today_wait_inventory = 2131299061;
        tv_userset = 2131299090;
        tv_voice_model = 2131299094;
        tv_waybill_status = 2131299097;
        txtNumMsg = 2131299109;
        view_pager = 2131299162;
    }
}
