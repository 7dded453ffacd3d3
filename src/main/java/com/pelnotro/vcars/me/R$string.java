/*
 * Gives each named string resource a fixed int id, so other code can pass a constant checked by
 * name instead of a bare number. Every member is a public static final int with a literal
 * initializer, which makes each one a compile-time constant that Java copies into any class that
 * reads it. A changed value therefore reaches callers only once they are recompiled. There is no
 * state, no method and no call order to keep. Values rise strictly down the listing, following the
 * alphabetical order of the names.
 */
package com.pelnotro.vcars.me;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance holds nothing because every member is static. Access goes
 * through the class name: R$string.abandon yields 2131755008.
 */
public final class R$string {
    /**
     * Each constant is an identifier, not text: printing abandon gives 2131755008, not a word.
     * Getting display text takes a resource lookup keyed by this number.
     */
    public static final int abandon = 2131755008;
    /**
     * The abc_ entries from here through abc_toolbar_collapse_description take consecutive values,
     * 2131755009 up to 2131755047, one more per line. With abandon before them and action_done
     * after, 41 names cover 2131755008 through 2131755048 with no hole (48 minus 8, plus 1).
     */
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_font_family_body_1_material = 2131755017;
    public static final int abc_font_family_body_2_material = 2131755018;
    public static final int abc_font_family_button_material = 2131755019;
    public static final int abc_font_family_caption_material = 2131755020;
    public static final int abc_font_family_display_1_material = 2131755021;
    public static final int abc_font_family_display_2_material = 2131755022;
    public static final int abc_font_family_display_3_material = 2131755023;
    public static final int abc_font_family_display_4_material = 2131755024;
    public static final int abc_font_family_headline_material = 2131755025;
    public static final int abc_font_family_menu_material = 2131755026;
    public static final int abc_font_family_subhead_material = 2131755027;
    public static final int abc_font_family_title_material = 2131755028;
    public static final int abc_menu_alt_shortcut_label = 2131755029;
    public static final int abc_menu_ctrl_shortcut_label = 2131755030;
    public static final int abc_menu_delete_shortcut_label = 2131755031;
    public static final int abc_menu_enter_shortcut_label = 2131755032;
    public static final int abc_menu_function_shortcut_label = 2131755033;
    public static final int abc_menu_meta_shortcut_label = 2131755034;
    public static final int abc_menu_shift_shortcut_label = 2131755035;
    public static final int abc_menu_space_shortcut_label = 2131755036;
    public static final int abc_menu_sym_shortcut_label = 2131755037;
    public static final int abc_prepend_shortcut_label = 2131755038;
    public static final int abc_search_hint = 2131755039;
    public static final int abc_searchview_description_clear = 2131755040;
    public static final int abc_searchview_description_query = 2131755041;
    public static final int abc_searchview_description_search = 2131755042;
    public static final int abc_searchview_description_submit = 2131755043;
    public static final int abc_searchview_description_voice = 2131755044;
    public static final int abc_shareactionprovider_share_with = 2131755045;
    public static final int abc_shareactionprovider_share_with_application = 2131755046;
    public static final int abc_toolbar_collapse_description = 2131755047;
    public static final int action_done = 2131755048;
    /**
     * The run breaks here: action_done is 2131755048 and app_name is 2131755100, a jump of 52.
     * Never compute one constant from another by adding an offset, because the spacing is not
     * uniform across the listing.
     */
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int bottom_sheet_behavior = 2131755102;
    /**
     * button_ok is 2131755107, five above bottom_sheet_behavior at 2131755102, another uneven
     * step. Compare against the named constant, never against a neighbour plus one.
     */
    public static final int button_ok = 2131755107;
    /**
     * No two values repeat anywhere in the listing, so any set of these constants can serve as
     * case labels in one switch. Java accepts that only for distinct compile-time constants, so a
     * duplicated value would stop such a switch from compiling.
     */
    public static final int cancel = 2131755117;
    public static final int cancel_delete = 2131755119;
    public static final int car_wash = 2131755120;
    public static final int care_vehicle = 2131755121;
    public static final int carpark = 2131755122;
    public static final int character_counter_content_description = 2131755123;
    public static final int character_counter_pattern = 2131755124;
    public static final int close = 2131755125;
    public static final int common_no = 2131755126;
    public static final int confirm = 2131755127;
    public static final int confirm_check = 2131755128;
    public static final int confirm_delete = 2131755129;
    /**
     * create_company_hint at 2131755131 follows confirm_delete at 2131755129, skipping 2131755130,
     * so even neighbouring names in one alphabetical run can be two apart.
     */
    public static final int create_company_hint = 2131755131;
    public static final int cur_point_count = 2131755132;
    public static final int default_use_vehicle = 2131755133;
    public static final int delete = 2131755134;
    public static final int dissolve = 2131755136;
    /**
     * edit jumps to 2131755203 from dissolve at 2131755136, a step of 67 and the widest anywhere
     * in this listing.
     */
    public static final int edit = 2131755203;
    public static final int fab_transformation_scrim_behavior = 2131755204;
    public static final int fab_transformation_sheet_behavior = 2131755205;
    public static final int fault_desc_default = 2131755207;
    public static final int folder_all = 2131755210;
    public static final int gas_station = 2131755211;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755213;
    /**
     * home_drivingdata_oil is 2131755238, 25 above hide_bottom_view_on_scroll_behavior at
     * 2131755213. The names still sort alphabetically (h-i before h-o), so position in the list
     * predicts which value is larger but not by how much.
     */
    public static final int home_drivingdata_oil = 2131755238;
    /**
     * The let_out_ names keep suffixes such as _fp and _xj exactly as written. Callers refer to
     * these constants by name, so renaming one here breaks every caller at compile time.
     */
    public static final int let_out_month_count = 2131755241;
    public static final int let_out_month_count_current = 2131755242;
    public static final int let_out_month_fp = 2131755243;
    public static final int let_out_month_fp_current = 2131755244;
    public static final int let_out_month_xj = 2131755245;
    /**
     * let_out_tree_desc at 2131755247 follows let_out_month_xj at 2131755245, with one value
     * skipped between the month and week groups.
     */
    public static final int let_out_tree_desc = 2131755247;
    public static final int let_out_week_count = 2131755248;
    public static final int let_out_week_fp = 2131755249;
    public static final int let_out_week_xj = 2131755250;
    public static final int let_out_year_count = 2131755251;
    public static final int let_out_year_count_current = 2131755252;
    public static final int let_out_year_fp = 2131755253;
    public static final int let_out_year_fp_current = 2131755254;
    public static final int let_out_year_xj = 2131755255;
    public static final int line_product_price = 2131755256;
    public static final int maintenance = 2131755257;
    public static final int map_title_setcompany = 2131755260;
    public static final int map_title_sethome = 2131755261;
    public static final int map_title_showmap = 2131755262;
    /**
     * The me_ run starts at 2131755263 and climbs by one per line to me_is_driver at 2131755324,
     * 62 values in a row (324 minus 263, plus 1).
     */
    public static final int me_about = 2131755263;
    public static final int me_about_content = 2131755264;
    public static final int me_active_code_hint = 2131755265;
    public static final int me_active_code_not_null = 2131755266;
    public static final int me_add_vehicle = 2131755267;
    public static final int me_add_vehicle_description = 2131755268;
    public static final int me_address_detail = 2131755269;
    public static final int me_address_hint = 2131755270;
    public static final int me_admin = 2131755271;
    public static final int me_admin_list_title = 2131755272;
    public static final int me_app_version = 2131755273;
    public static final int me_auth_manager_title = 2131755274;
    public static final int me_box = 2131755275;
    public static final int me_btn_next = 2131755276;
    public static final int me_business = 2131755277;
    public static final int me_buy_box = 2131755278;
    public static final int me_call = 2131755279;
    public static final int me_call_phone_hint = 2131755280;
    public static final int me_car_arrange_manage = 2131755281;
    public static final int me_car_authorize = 2131755282;
    public static final int me_car_license = 2131755283;
    public static final int me_car_manage = 2131755284;
    public static final int me_care_car_permission = 2131755285;
    public static final int me_clear_cache = 2131755286;
    public static final int me_clear_cache_content = 2131755287;
    public static final int me_close = 2131755288;
    public static final int me_company_description = 2131755289;
    public static final int me_company_description_label = 2131755290;
    public static final int me_company_home = 2131755291;
    public static final int me_company_name_not_null = 2131755292;
    public static final int me_create_company = 2131755293;
    public static final int me_create_company_success = 2131755294;
    public static final int me_del_vehicle_hint = 2131755295;
    public static final int me_department = 2131755296;
    public static final int me_department_add = 2131755297;
    public static final int me_department_base = 2131755298;
    public static final int me_department_delete = 2131755299;
    public static final int me_department_head = 2131755300;
    public static final int me_department_name = 2131755301;
    public static final int me_department_select = 2131755302;
    public static final int me_department_settings = 2131755303;
    public static final int me_driver = 2131755304;
    public static final int me_driver_list_title = 2131755305;
    public static final int me_drivinglicence = 2131755306;
    public static final int me_edit = 2131755307;
    public static final int me_edit_box = 2131755308;
    public static final int me_email = 2131755309;
    public static final int me_feedback = 2131755310;
    /**
     * This name mixes case, and Java identifiers are case sensitive, so callers must write
     * plateNum exactly.
     */
    public static final int me_first_set_plateNum = 2131755311;
    public static final int me_fuel_num = 2131755312;
    public static final int me_give_up = 2131755313;
    public static final int me_industry = 2131755314;
    public static final int me_industry_hint = 2131755315;
    public static final int me_industry_to = 2131755316;
    public static final int me_info_edit = 2131755317;
    public static final int me_input_active_code = 2131755318;
    public static final int me_input_company_name = 2131755319;
    public static final int me_input_count = 2131755320;
    public static final int me_input_limit = 2131755321;
    public static final int me_input_six_active_code = 2131755322;
    public static final int me_invite = 2131755323;
    public static final int me_is_driver = 2131755324;
    /**
     * me_label_avatar is 2131755326, two above me_is_driver, so the me_ names fall into two
     * contiguous stretches. From here to me_vehicle_version at 2131755388, values again rise by
     * one per line, 63 in all.
     */
    public static final int me_label_avatar = 2131755326;
    public static final int me_label_nickname = 2131755327;
    public static final int me_license_check_checking = 2131755328;
    public static final int me_license_check_failture = 2131755329;
    public static final int me_license_check_success = 2131755330;
    public static final int me_license_check_uncheck = 2131755331;
    public static final int me_license_check_wait = 2131755332;
    public static final int me_limit_count = 2131755333;
    public static final int me_loginweb = 2131755334;
    public static final int me_logout = 2131755335;
    public static final int me_main_admin = 2131755336;
    public static final int me_model_not_set = 2131755337;
    public static final int me_move_car_permission = 2131755338;
    public static final int me_must_fill = 2131755339;
    public static final int me_new_func_introduce = 2131755340;
    public static final int me_no_business = 2131755341;
    public static final int me_no_car = 2131755342;
    public static final int me_no_personnel = 2131755343;
    public static final int me_no_set = 2131755344;
    public static final int me_not_bind_box = 2131755345;
    public static final int me_not_set_value = 2131755346;
    public static final int me_not_support_box = 2131755347;
    public static final int me_optional = 2131755348;
    public static final int me_ordinary_leaveenterprise_admin_describe = 2131755349;
    public static final int me_ordinary_leaveenterprise_describe = 2131755350;
    public static final int me_organization = 2131755351;
    public static final int me_organization_manage = 2131755352;
    public static final int me_partment = 2131755353;
    public static final int me_person_delete = 2131755354;
    public static final int me_personal_title = 2131755355;
    public static final int me_phone_invalidate = 2131755356;
    public static final int me_plate = 2131755357;
    public static final int me_please_input_box_num = 2131755358;
    public static final int me_please_input_plate = 2131755359;
    public static final int me_please_select_plate_prefix = 2131755360;
    public static final int me_private_car_admin = 2131755361;
    public static final int me_private_vehicle = 2131755362;
    public static final int me_private_vehicle_list = 2131755363;
    public static final int me_public_car_admin = 2131755364;
    public static final int me_save = 2131755365;
    public static final int me_secury = 2131755366;
    public static final int me_service_contract = 2131755367;
    public static final int me_settings = 2131755368;
    public static final int me_ta_personal = 2131755369;
    public static final int me_to_set = 2131755370;
    public static final int me_unbind_box_hint = 2131755371;
    public static final int me_update_company = 2131755372;
    public static final int me_update_plate = 2131755373;
    public static final int me_use_car_loginweb = 2131755374;
    public static final int me_use_car_setting_title = 2131755375;
    public static final int me_use_help = 2131755376;
    public static final int me_usecar_setting = 2131755377;
    public static final int me_user_add = 2131755378;
    public static final int me_user_email = 2131755379;
    public static final int me_user_home = 2131755380;
    public static final int me_user_name = 2131755381;
    public static final int me_user_phone = 2131755382;
    public static final int me_using_help = 2131755383;
    public static final int me_vehicle_detail = 2131755384;
    public static final int me_vehicle_licence_disc = 2131755385;
    public static final int me_vehicle_list = 2131755386;
    public static final int me_vehicle_mode = 2131755387;
    public static final int me_vehicle_version = 2131755388;
    public static final int menu_overflow = 2131755389;
    /**
     * mis_action_button_string at 2131755397 sits 8 above menu_overflow at 2131755389. The mis_
     * names then run consecutively to mis_tip_take_photo at 2131755411, 15 values.
     */
    public static final int mis_action_button_string = 2131755397;
    public static final int mis_action_done = 2131755398;
    public static final int mis_error_image_not_exist = 2131755399;
    public static final int mis_error_no_permission = 2131755400;
    public static final int mis_folder_all = 2131755401;
    public static final int mis_msg_amount_limit = 2131755402;
    public static final int mis_msg_no_camera = 2131755403;
    public static final int mis_permission_dialog_cancel = 2131755404;
    public static final int mis_permission_dialog_ok = 2131755405;
    public static final int mis_permission_dialog_title = 2131755406;
    public static final int mis_permission_rationale = 2131755407;
    public static final int mis_permission_rationale_write_storage = 2131755408;
    public static final int mis_photo_unit = 2131755409;
    public static final int mis_preview = 2131755410;
    public static final int mis_tip_take_photo = 2131755411;
    /**
     * msg_amount_limit (2131755413) and mis_msg_amount_limit (2131755402) are separate constants
     * with separate values, as are folder_all and mis_folder_all. Passing one where the other is
     * meant, or an id from R$xml, still compiles, since all are plain int.
     */
    public static final int msg_amount_limit = 2131755413;
    public static final int msg_camera_framework_bug = 2131755414;
    public static final int msg_no_camera = 2131755415;
    public static final int msglook = 2131755416;
    public static final int mtrl_chip_close_icon_content_description = 2131755417;
    public static final int navi_calute_error = 2131755418;
    public static final int navi_clear_address = 2131755419;
    public static final int navi_clear_addressconfirm = 2131755420;
    public static final int navi_clear_fav = 2131755421;
    public static final int navi_clear_favconfirm = 2131755422;
    public static final int navi_clear_search = 2131755423;
    public static final int navi_clear_searchconfirm = 2131755424;
    public static final int navi_goon = 2131755425;
    public static final int navi_gps_hint = 2131755426;
    public static final int navi_hint = 2131755427;
    public static final int navi_input_city = 2131755428;
    public static final int navi_input_key = 2131755429;
    public static final int navi_jphint_content = 2131755430;
    public static final int navi_jphint_title = 2131755431;
    public static final int navi_location_fail = 2131755432;
    public static final int navi_net_exception = 2131755433;
    public static final int navi_no_data = 2131755434;
    public static final int navi_reset = 2131755435;
    public static final int navi_search_start = 2131755436;
    public static final int new_version_hint = 2131755437;
    public static final int no_internet = 2131755438;
    /**
     * oil_cost_month_yf is 2131755440, skipping 2131755439 after no_internet. The oil_ names then
     * rise by one through oil_loss_year at 2131755451.
     */
    public static final int oil_cost_month_yf = 2131755440;
    public static final int oil_cost_month_yf_current = 2131755441;
    public static final int oil_cost_week_ds = 2131755442;
    public static final int oil_cost_week_yf = 2131755443;
    public static final int oil_cost_week_zb = 2131755444;
    public static final int oil_cost_year_yf = 2131755445;
    public static final int oil_cost_year_yf_current = 2131755446;
    public static final int oil_loss_history = 2131755447;
    public static final int oil_loss_model = 2131755448;
    public static final int oil_loss_month = 2131755449;
    public static final int oil_loss_week = 2131755450;
    public static final int oil_loss_year = 2131755451;
    /**
     * This run restarts at 2131755454, three above oil_loss_year.
     */
    public static final int password_toggle_content_description = 2131755454;
    public static final int path_password_eye = 2131755455;
    public static final int path_password_eye_mask_strike_through = 2131755456;
    public static final int path_password_eye_mask_visible = 2131755457;
    public static final int path_password_strike_through = 2131755458;
    public static final int personal_vehicle = 2131755459;
    public static final int photo_unit = 2131755463;
    public static final int picker_am = 2131755464;
    public static final int picker_pm = 2131755465;
    public static final int picker_today = 2131755466;
    public static final int please_input = 2131755467;
    public static final int please_install_email = 2131755468;
    public static final int please_open_gps = 2131755469;
    /**
     * preview at 2131755476 is seven above please_open_gps at 2131755469. The pull_to_refresh_
     * names follow one apart, with the from_bottom_ variants sorted ahead of the plain ones
     * because f comes before p.
     */
    public static final int preview = 2131755476;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131755477;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131755478;
    public static final int pull_to_refresh_from_bottom_release_label = 2131755479;
    public static final int pull_to_refresh_pull_label = 2131755480;
    public static final int pull_to_refresh_refreshing_label = 2131755481;
    public static final int pull_to_refresh_release_label = 2131755482;
    public static final int realtime_share_exprise = 2131755484;
    public static final int realtime_share_lose = 2131755485;
    public static final int realtime_share_pwd = 2131755486;
    /**
     * save and me_save are distinct values, 2131755490 and 2131755365, and the same holds for
     * delete and me_person_delete. Pick the constant by its name, since nothing in the type tells
     * them apart.
     */
    public static final int save = 2131755490;
    public static final int search_menu_title = 2131755491;
    public static final int share_copy_link = 2131755494;
    public static final int share_wechat_circle = 2131755495;
    public static final int share_wechat_friend = 2131755496;
    public static final int status_bar_notification_info_overflow = 2131755497;
    public static final int stop_navi = 2131755498;
    public static final int tip_take_photo = 2131755501;
    public static final int to_create = 2131755503;
    /**
     * The 401 is part of the identifier, not a value the constant holds; the constant itself is
     * 2131755504.
     */
    public static final int toast_network_401 = 2131755504;
    public static final int txt_navi_sreach = 2131755508;
    /**
     * vehicle_accelerateing is 2131755552, 44 above txt_navi_sreach at 2131755508, the third
     * widest step after 67 and 52.
     */
    public static final int vehicle_accelerateing = 2131755552;
    /**
     * The wxshare_ names run without a gap from 2131755560 to 2131755570, eleven values, the last
     * of which is the largest here.
     */
    public static final int wxshare_bestfriend = 2131755560;
    public static final int wxshare_cp_qq = 2131755561;
    public static final int wxshare_cp_url = 2131755562;
    public static final int wxshare_err_auth_denied = 2131755563;
    public static final int wxshare_err_default = 2131755564;
    public static final int wxshare_err_ok = 2131755565;
    public static final int wxshare_err_user_cancel = 2131755566;
    public static final int wxshare_morefriend = 2131755567;
    public static final int wxshare_show_track = 2131755568;
    public static final int wxshare_sms = 2131755569;
    /**
     * At 2131755570, this largest value is still 15,728,077 below Integer.MAX_VALUE (2147483647),
     * so it fits in an int. Adding an offset larger than that difference would overflow into
     * negative numbers.
     */
    public static final int wxshare_wx = 2131755570;
}
