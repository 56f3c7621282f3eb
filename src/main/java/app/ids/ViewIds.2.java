package app.ids;

// View resource ids.
public final class ViewIds {
  /**
   * The literal values rise by exactly one per field in declaration order, starting from
   * 2131296728 here. For example, cut is 2131296732, four above this field and four fields further
   * down. A field added in the middle with a literal needs a value that no other field uses.
   */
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
  /**
   * desTv (2131296756) and descTv (2131296757) are separate ids with adjacent values. Reading one
   * where the other was meant selects a different view without any compile error.
   */
  public static final int desTv = 2131296756;
  public static final int descTv = 2131296757;
  public static final int design_bottom_sheet = 2131296758;
  public static final int design_menu_item_action_area = 2131296759;
  public static final int design_menu_item_action_area_stub = 2131296760;
  public static final int design_menu_item_text = 2131296761;
  public static final int design_navigation_view = 2131296762;
  /**
   * The case of an identifier is significant in Java, so dialog_Group must be written exactly like
   * this at every use.
   */
  public static final int dialog_Group = 2131296763;
  public static final int dialog_button = 2131296764;
  public static final int dialog_cancel = 2131296765;
  public static final int dialog_cancel_time = 2131296766;
  public static final int dialog_content = 2131296767;
  public static final int dialog_content_main = 2131296768;
  public static final int dialog_content_view = 2131296769;
  /**
   * The dialog_ prefixed fields here and in the following lines each carry their own value. Fields
   * with similar names, such as dialog_msg_cancel (2131296777) and dialog_yw_cancel (2131296808),
   * are never interchangeable.
   */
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
  public static final int drawer_layout;
  public static final int dropdown_menu = 2131296827;
  public static final int dyDeskBoxView = 2131296828;
  public static final int dy_ocr_view;
  public static final int easeIn = 2131296830;
  public static final int easeInOut = 2131296831;
  public static final int easeOut = 2131296832;
  public static final int ed_content = 2131296833;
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
  public static final int etExpressNumber;
  public static final int etFirstWeightPrice = 2131296855;
  public static final int etGoodsShelfNumber;
  public static final int etId = 2131296857;
  /**
   * etOrderNo (2131296858) differs from editOrderNo. The two names are distinct fields, and code
   * must use the one whose view it means to look up.
   */
  public static final int etOrderNo = 2131296858;
  public static final int etPhone = 2131296859;
  /**
   * etPrinterName is 2131296860, two above etPhone's 2131296859 minus one. The step of one per
   * field holds here as well.
   */
  public static final int etPrinterName = 2131296860;
  public static final int etPrivacyExpressNumber;
  public static final int etPrivacyShelfNumber;
  public static final int etReason = 2131296863;
  public static final int etReportAccount = 2131296864;
  public static final int etReportAccountName = 2131296865;
  public static final int etReportJDAccount = 2131296866;
  public static final int etSearch;
  public static final int etSecondWeightPrice = 2131296868;
  public static final int etShelfNumber = 2131296869;
  /**
   * etUserName (2131296870) and et_username (2131296943) differ only in spelling style but are
   * distinct ids 73 apart. They are not aliases of one another.
   */
  public static final int etUserName = 2131296870;
  public static final int et_JdAccount = 2131296871;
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
  public static final int et_name;
  public static final int et_no = 2131296910;
  public static final int et_no_one = 2131296911;
  public static final int et_no_three = 2131296912;
  public static final int et_number_get = 2131296913;
  public static final int et_number_send = 2131296914;
  public static final int et_output_phone = 2131296915;
  public static final int et_packagePrice = 2131296916;
  public static final int et_package_code;
  public static final int et_password = 2131296918;
  public static final int et_phone;
  /**
   * et_phoneNumber (2131296920) and et_phone_number (2131296922) are separate ids two apart. Code
   * that looks up one will not find a view declared with the other.
   */
  public static final int et_phoneNumber = 2131296920;
  public static final int et_phone_no;
  public static final int et_phone_number = 2131296922;
  public static final int et_postage = 2131296923;
  public static final int et_print_count = 2131296924;
  public static final int et_print_num = 2131296925;
  public static final int et_quhuo_code = 2131296926;
  /**
   * et_realName (2131296927) and et_real_name (2131296928) are adjacent but distinct ids.
   */
  public static final int et_realName = 2131296927;
  public static final int et_real_name = 2131296928;
  public static final int et_receiver_phone;
  public static final int et_remark;
  /**
   * et_search (2131296931) is a different field from etSearch. Java treats the underscore and
   * camel-case spellings as unrelated names.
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
  /**
   * filled (2131296962) sits next to fill (2131296959) and its variants, but each has its own
   * value. The names are never matched by prefix.
   */
  public static final int filled = 2131296962;
  public static final int finderView;
  public static final int finderView2 = 2131296964;
  public static final int firstBindTipsTv = 2131296965;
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
  public static final int flow_view;
  public static final int forever = 2131296996;
  public static final int fr = 2131296997;
  public static final int fr_empty = 2131296998;
  public static final int fr_live_window = 2131296999;
  public static final int fr_live_window_content = 2131297000;
  /**
   * The fragment_ prefixed fields that follow run from 2131297001 to 2131297032 in one unbroken
   * block of 32 consecutive values, one per field.
   */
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
  /**
   * The item_ prefixed fields continue the same one-per-field sequence, from 2131297118 to
   * 2131297179. That is 62 values for 62 fields.
   */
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
  public static final int ivAllSelect;
  public static final int ivAppLogo = 2131297182;
  public static final int ivAppUseDesc = 2131297183;
  public static final int ivArrow = 2131297184;
  public static final int ivBack;
  public static final int ivCancel = 2131297186;
  public static final int ivCell = 2131297187;
  public static final int ivCheck = 2131297188;
  public static final int ivClose;
  public static final int ivCommonClose = 2131297190;
  public static final int ivConnectDeviceDetail = 2131297191;
  /**
   * This last field is 2131297192, which is 464 above the first field's 2131296728, matching its
   * position 464 fields further down. All values stay far below Integer.MAX_VALUE (2147483647), so
   * continuing the sequence cannot overflow an int.
   */
  public static final int ivConnectDeviceType = 2131297192;
}
