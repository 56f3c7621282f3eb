package app.ids;

// Resource identifier constants for views.
public final class ViewIds {

    /**
     * The values go up by one for each declared field, in name order. For example,
     * moudle_one_article_number is 2131297661, and msg, four fields further down, is 2131297665. A
     * value typed in by hand out of that sequence can repeat one already used, and then two names
     * would match the same view.
     */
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

    /**
     * Short generic names like this, parent, none and position are separate constants from every
     * longer name that contains them. A lookup by name gets only this exact value.
     */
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

    public static final int reExpressInputOcr;

    public static final int realName = 2131297886;

    public static final int realname_head = 2131297887;

    public static final int receiverPhone = 2131297888;

    public static final int recordPathText = 2131297889;

    public static final int rectangles = 2131297890;

    /**
     * recycler, recyclerView, recyclerView1 and recyclerview (further down) all have different
     * values. Swapping one for another in a lookup finds a different view, or none, without any
     * compile error.
     */
    public static final int recycler = 2131297891;

    public static final int recyclerView = 2131297892;

    public static final int recyclerView1 = 2131297893;

    public static final int recyclerViewAreas = 2131297894;

    public static final int recyclerViewOrder;

    public static final int recyclerViewOrderGoodsShelf;

    public static final int recyclerViewOrderGoodsShelfNumberStatus;

    /**
     * The name order is by character code, so capitals sort before '_' and '_' sorts before lower
     * case. Here recyclerViewType comes before recycler_all_company, and that comes before
     * recyclerview. A new name has to follow the same order to keep the values rising.
     */
    public static final int recyclerViewParams = 2131297898;

    public static final int recyclerViewPrice = 2131297899;

    public static final int recyclerViewPrinter = 2131297900;

    public static final int recyclerViewPrivacy;

    public static final int recyclerViewSendSMSRecord;

    public static final int recyclerViewShelfNumberOutWarehouse;

    public static final int recyclerViewType = 2131297904;

    public static final int recycler_all_company;

    public static final int recycler_button;

    public static final int recycler_company;

    public static final int recycler_view;

    public static final int recycler_view_no_pair_device = 2131297909;

    public static final int recycler_view_pair_device = 2131297910;

    public static final int recyclerview = 2131297911;

    public static final int recyclerviewExpressInput;

    public static final int recyclerview_print_lib_bluetooth_have = 2131297913;

    public static final int recyclerview_print_lib_bluetooth_new = 2131297914;

    public static final int refreshLayout;

    public static final int refreshLayoutNumberOutWarehouse;

    public static final int refreshLayoutSms;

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

    /**
     * By the same character order, the rl-prefixed names in camel case (rlAliPay and on) all come
     * before the rl_ names (rl_add and on).
     */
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

    public static final int rlGoodsShelfBind;

    public static final int rlGoodsShelfParent = 2131297960;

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

    public static final int rl_print_setting;

    public static final int rl_rate = 2131298030;

    public static final int rl_resend_message;

    public static final int rl_reset_password = 2131298032;

    public static final int rl_scan = 2131298033;

    public static final int rl_search = 2131298034;

    public static final int rl_search_list = 2131298035;

    public static final int rl_send = 2131298036;

    public static final int rl_shelf_setting = 2131298037;

    public static final int rl_station_send = 2131298038;

    public static final int rl_style_one;

    public static final int rl_style_two;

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

    public static final int rv_expressphotos;

    public static final int rv_function = 2131298060;

    public static final int rv_list = 2131298061;

    public static final int rv_photolist = 2131298062;

    public static final int rv_premissions = 2131298063;

    public static final int rv_print = 2131298064;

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

    /**
     * scrollView and scrollview differ only in letter case, and they are two constants with values
     * 2131298081 and 2131298083. Java names are case-sensitive, so one cannot stand in for the
     * other.
     */
    public static final int scrollView = 2131298081;

    public static final int scrollable = 2131298082;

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

    /**
     * seekBar, seek_bar and seekbar are three separate constants with the values 2131298098,
     * 2131298099 and 2131298100. Code that finds a view by one of them does not match a layout
     * that uses either of the others.
     */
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
}
