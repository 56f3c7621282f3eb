package app.ids;

// View ID constants for text views.
public final class ViewIds {
    /**
     * No two initialized fields here share a value. Keep it that way: two names with one number
     * cannot be told apart by any comparison on the value.
     */
    public static final int tvTop = 2131298558;
    public static final int tvTotalCount = 2131298559;
    /**
     * tvTotalNumber has no initializer, so it is a blank final, not a constant expression. It is
     * not inlined into callers and cannot label a switch case. The sequence skips 2131298560
     * between its neighbours at this position.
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
     * Like tvTotalNumber, this field is blank. Its neighbours are 2131298590 and 2131298592, so
     * 2131298591 does not appear in the run.
     */
    public static final int tv_all_status;
    public static final int tv_applyOrderNo = 2131298592;
    public static final int tv_applyOrderNoLabel = 2131298593;
    public static final int tv_appointOrder = 2131298594;
    public static final int tv_arrivalAmount = 2131298595;
    public static final int tv_arrivalAmountLabel = 2131298596;
    /**
     * The same holds for every field in this class declared without a value. Each one sits where
     * the numbering skips one value, here 2131298597.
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
    /**
     * tv_boxNo, tv_box_no and tv_box_number are three separate fields. Pick one by exact spelling,
     * because each is matched by its own value.
     */
    public static final int tv_boxNo = 2131298614;
    /**
     * tv_boxType and tv_box_type are separate fields with values 2131298615 and 2131298622.
     * Swapping one for the other changes which ID is used.
     */
    public static final int tv_boxType = 2131298615;
    public static final int tv_box_company = 2131298616;
    public static final int tv_box_no;
    public static final int tv_box_number = 2131298618;
    public static final int tv_box_number_info = 2131298619;
    public static final int tv_box_phone = 2131298620;
    public static final int tv_box_phone_info = 2131298621;
    public static final int tv_box_type = 2131298622;
    public static final int tv_call_title;
    public static final int tv_cameratip = 2131298624;
    public static final int tv_cancel = 2131298625;
    public static final int tv_cancel_pop = 2131298626;
    public static final int tv_cancel_save = 2131298627;
    public static final int tv_card_number_1 = 2131298628;
    public static final int tv_categoryKey = 2131298629;
    public static final int tv_categoryValue = 2131298630;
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
    /**
     * tv_endTime, tv_end_time and tv_endtime differ only in case and underscores but are three
     * separate fields. Only tv_endTime and tv_endtime carry constant values.
     */
    public static final int tv_endTime = 2131298705;
    public static final int tv_end_time;
    public static final int tv_endtime = 2131298707;
    public static final int tv_enter = 2131298708;
    public static final int tv_ep_no = 2131298709;
    public static final int tv_expatre_time = 2131298710;
    public static final int tv_expatre_user = 2131298711;
    public static final int tv_express = 2131298712;
    public static final int tv_expressCompany = 2131298713;
    /**
     * tv_expressNo, tv_express_no and tv_express_number are distinct fields. tv_express_no is
     * blank, so it is the only one of the three that is not inlined.
     */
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
     * tv_express_name and tv_express_no are two blank fields in a row. Between
     * tv_express_in_upload_time at 2131298724 and tv_express_number at 2131298727, the values
     * 2131298725 and 2131298726 are skipped.
     */
    public static final int tv_express_name;
    public static final int tv_express_no;
    public static final int tv_express_number = 2131298727;
    public static final int tv_express_out_error = 2131298728;
    public static final int tv_express_out_time = 2131298729;
    public static final int tv_express_out_upload_state = 2131298730;
    public static final int tv_express_out_upload_time = 2131298731;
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
    public static final int tv_linger_day;
    public static final int tv_lock_box = 2131298787;
    public static final int tv_login = 2131298788;
    public static final int tv_mark = 2131298789;
    public static final int tv_me_name = 2131298790;
    public static final int tv_merge_box = 2131298791;
    /**
     * tv_message_model and tv_message_status are both blank. The run jumps from 2131298791 to
     * 2131298794 around them.
     */
    public static final int tv_message_model;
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
    /**
     * tv_msgStatus holds a constant, while tv_msg_status is blank. Code that needs a constant
     * expression, such as a switch label, can use only the first.
     */
    public static final int tv_msgStatus = 2131298811;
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
    /**
     * tv_open_time and tv_opentime are different fields with values 2131298838 and 2131298840.
     */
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
     * tv_password is blank, while tv_passwordAgain and the label fields around it are constants.
     */
    public static final int tv_password;
    public static final int tv_passwordAgain = 2131298884;
    public static final int tv_passwordAgainLabel = 2131298885;
    public static final int tv_passwordLabel = 2131298886;
    public static final int tv_pay = 2131298887;
    public static final int tv_pay_style = 2131298888;
    public static final int tv_pay_title = 2131298889;
    public static final int tv_pca;
    public static final int tv_pda_phone = 2131298891;
    public static final int tv_phone = 2131298892;
    public static final int tv_phoneNumber = 2131298893;
    public static final int tv_phoneNumberLabel = 2131298894;
    public static final int tv_phone_identifyError = 2131298895;
    public static final int tv_phone_no = 2131298896;
    public static final int tv_phone_number = 2131298897;
    public static final int tv_photo = 2131298898;
    /**
     * tv_pick_code and tv_pickupCode are separate constants, 2131298899 and 2131298901. They are
     * not interchangeable.
     */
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
    public static final int tv_preview_one;
    public static final int tv_preview_two = 2131298914;
    public static final int tv_price = 2131298915;
    public static final int tv_price_one = 2131298916;
    public static final int tv_print = 2131298917;
    public static final int tv_print_lib_device_address = 2131298918;
    public static final int tv_print_lib_device_name = 2131298919;
    public static final int tv_print_lib_refresh_list = 2131298920;
    public static final int tv_print_no = 2131298921;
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
    /**
     * tv_receiveName and tv_receive_name are separate constants, as are tv_receivePhone and
     * tv_receive_phone. tv_receive_phone is blank.
     */
    public static final int tv_receiveName = 2131298944;
    public static final int tv_receivePhone = 2131298945;
    public static final int tv_receive_address = 2131298946;
    public static final int tv_receive_name = 2131298947;
    public static final int tv_receive_people = 2131298948;
    /**
     * tv_receive_phone and tv_receive_username are consecutive blank fields. The values 2131298949
     * and 2131298950 do not appear between tv_receive_people and tv_receiver_phone.
     */
    public static final int tv_receive_phone;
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
     * tv_result_count and tv_retention_status are both blank, so the run jumps from 2131298960 to
     * 2131298963.
     */
    public static final int tv_result_count;
    public static final int tv_retention_status;
    public static final int tv_return = 2131298963;
    public static final int tv_right = 2131298964;
    public static final int tv_save = 2131298965;
    public static final int tv_savetime = 2131298966;
    public static final int tv_scan_type;
    public static final int tv_scantip = 2131298968;
    public static final int tv_search;
    public static final int tv_search_content = 2131298970;
    public static final int tv_search_field_cc = 2131298971;
    public static final int tv_second = 2131298972;
    public static final int tv_selectType = 2131298973;
    public static final int tv_select_box = 2131298974;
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
     * tv_shelf_no is blank, while tv_shelf_number right after it is a constant.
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
    /**
     * This is the highest value in the class. A new constant placed after it keeps the
     * one-per-line pattern only if its value is 2131299006.
     */
    public static final int tv_smart_dialog_cancel = 2131299005;

}
