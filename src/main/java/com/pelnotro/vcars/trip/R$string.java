/*
 * Maps each string resource name the app uses to the int id that Android resource calls such as
 * Context.getString(int) or TextView.setText(int) take to look up text. The class keeps no state
 * and has no methods. Every field is a public static final int set from a literal, so Java treats
 * it as a compile-time constant and copies the value into each class that reads it. A value edited
 * here therefore reaches only code recompiled against it. Values rise steadily down the list, but
 * several numbers between neighbours are skipped.
 */
package com.pelnotro.vcars.trip;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$string is a top-level final
 * class that other code refers to by that full name. It declares no constructor, so the implicit
 * public one exists, but an instance would carry nothing because every field is static.
 */
public final class R$string {
    /**
     * From abandon at 2131755008, the next 40 constants, through action_done, take every number up
     * to 2131755048 with none skipped. Inside this run, each value is exactly one more than the
     * line before it.
     */
    public static final int abandon = 2131755008;
    /**
     * Every id is a plain int, so passing the wrong constant, or an id from another resource
     * class, still compiles. The mistake shows only at run time, as the wrong text or, if the
     * number is not in the app's resource table at all, as a Resources.NotFoundException from
     * getString.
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
    /**
     * The nine abc_menu_*_shortcut_label constants hold the consecutive ids 2131755029 through
     * 2131755037. Nothing in the class groups them beyond their shared prefix and adjacent values.
     */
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
    /**
     * Being constant variables, these fields can serve as case labels in a switch on an int id.
     * Such a switch compiles only if no two labels share a value, and here every value is distinct
     * because the numbers strictly increase.
     */
    public static final int action_done = 2131755048;
    /**
     * The value jumps from 2131755048 to 2131755089 here, a step of 41. An id therefore cannot be
     * found by adding one to a neighbour and must always be read by its name.
     */
    public static final int analyze_month_total_count = 2131755089;
    public static final int analyze_month_total_count2 = 2131755090;
    /**
     * The count2 forms sort before count_current because the character 2 comes before the
     * underscore in ASCII. So the month run goes count 2131755089, count2 2131755090,
     * count2_current 2131755091, count_current 2131755092, following names, not pairings.
     */
    public static final int analyze_month_total_count2_current = 2131755091;
    public static final int analyze_month_total_count_current = 2131755092;
    public static final int analyze_time_count = 2131755093;
    public static final int analyze_time_total_count = 2131755094;
    public static final int analyze_time_total_count2 = 2131755095;
    public static final int analyze_year_total_count = 2131755096;
    public static final int analyze_year_total_count2 = 2131755097;
    public static final int analyze_year_total_count2_currnet = 2131755098;
    public static final int analyze_year_total_count_current = 2131755099;
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int bottom_sheet_behavior = 2131755102;
    /**
     * button_ok is 2131755107, five above bottom_sheet_behavior's 2131755102, so 2131755103
     * through 2131755106 belong to no constant here.
     */
    public static final int button_ok = 2131755107;
    public static final int calendar_affair_inspact = 2131755108;
    public static final int calendar_affair_insurance = 2131755109;
    public static final int calendar_affair_maintenance = 2131755110;
    public static final int calendar_affair_oil = 2131755111;
    public static final int calendar_affair_other = 2131755112;
    public static final int calendar_affair_repair = 2131755113;
    public static final int calendar_monthyear_distance = 2131755114;
    public static final int calendar_monthyear_oil = 2131755115;
    public static final int calendar_monthyear_price = 2131755116;
    public static final int cancel = 2131755117;
    /**
     * cancel_delete is 2131755119 while cancel is 2131755117, and no constant here holds
     * 2131755118. Names that look paired still do not sit at fixed offsets from each other.
     */
    public static final int cancel_delete = 2131755119;
    public static final int car_wash = 2131755120;
    /**
     * car_wash sorts before carpark because the underscore precedes p in ASCII, and 2131755121 is
     * skipped between them.
     */
    public static final int carpark = 2131755122;
    public static final int character_counter_content_description = 2131755123;
    public static final int character_counter_pattern = 2131755124;
    public static final int close = 2131755125;
    public static final int common_no = 2131755126;
    public static final int confirm = 2131755127;
    public static final int confirm_check = 2131755128;
    public static final int confirm_delete = 2131755129;
    /**
     * cur_point_count at 2131755132 sits three above confirm_delete's 2131755129 and two below
     * delete's 2131755134, with a gap on either side.
     */
    public static final int cur_point_count = 2131755132;
    public static final int delete = 2131755134;
    public static final int dialog_go_now = 2131755135;
    public static final int dissolve = 2131755136;
    /**
     * The driving_analysis_ constants form one unbroken run of 66 ids, 2131755137 through
     * 2131755202. Within it, each value is one above the previous line.
     */
    public static final int driving_analysis_acute_addspeed = 2131755137;
    public static final int driving_analysis_acute_cutspeed = 2131755138;
    public static final int driving_analysis_acute_defaddspeed = 2131755139;
    public static final int driving_analysis_acute_defcutspeed = 2131755140;
    public static final int driving_analysis_acute_deftrun = 2131755141;
    public static final int driving_analysis_acute_title = 2131755142;
    public static final int driving_analysis_acute_trun = 2131755143;
    public static final int driving_analysis_avgspeed = 2131755144;
    public static final int driving_analysis_currsourcehint = 2131755145;
    public static final int driving_analysis_date = 2131755146;
    public static final int driving_analysis_date_format = 2131755147;
    public static final int driving_analysis_day_track_greeting = 2131755148;
    public static final int driving_analysis_day_track_title = 2131755149;
    public static final int driving_analysis_decent = 2131755150;
    public static final int driving_analysis_dedollor = 2131755151;
    public static final int driving_analysis_def_dedollor = 2131755152;
    public static final int driving_analysis_def_defcent = 2131755153;
    public static final int driving_analysis_def_defdistance = 2131755154;
    public static final int driving_analysis_defaultoil = 2131755155;
    public static final int driving_analysis_defcent = 2131755156;
    public static final int driving_analysis_defdistance = 2131755157;
    public static final int driving_analysis_defstarleval = 2131755158;
    public static final int driving_analysis_distance = 2131755159;
    public static final int driving_analysis_distance_format = 2131755160;
    public static final int driving_analysis_distance_title = 2131755161;
    public static final int driving_analysis_green = 2131755162;
    public static final int driving_analysis_maxspeed = 2131755163;
    public static final int driving_analysis_nearsource = 2131755164;
    public static final int driving_analysis_nobinddrivice = 2131755165;
    public static final int driving_analysis_nobinddrivicetoast = 2131755166;
    public static final int driving_analysis_nodata = 2131755167;
    public static final int driving_analysis_nodatadohint = 2131755168;
    public static final int driving_analysis_nopoi = 2131755169;
    public static final int driving_analysis_nosource = 2131755170;
    public static final int driving_analysis_npercent = 2131755171;
    public static final int driving_analysis_obdtime = 2131755172;
    public static final int driving_analysis_oil = 2131755173;
    public static final int driving_analysis_oil_average = 2131755174;
    public static final int driving_analysis_oil_currday = 2131755175;
    public static final int driving_analysis_oil_format = 2131755176;
    public static final int driving_analysis_oil_title = 2131755177;
    public static final int driving_analysis_oilparcent = 2131755178;
    public static final int driving_analysis_oilunit = 2131755179;
    public static final int driving_analysis_pay = 2131755180;
    public static final int driving_analysis_percent = 2131755181;
    public static final int driving_analysis_position_title = 2131755182;
    public static final int driving_analysis_ranking = 2131755183;
    public static final int driving_analysis_safe = 2131755184;
    public static final int driving_analysis_sharenodata = 2131755185;
    public static final int driving_analysis_simulation_notfav = 2131755186;
    public static final int driving_analysis_simulation_notnav = 2131755187;
    public static final int driving_analysis_simulationnodata = 2131755188;
    public static final int driving_analysis_sorce_hint = 2131755189;
    public static final int driving_analysis_sorcecent = 2131755190;
    public static final int driving_analysis_sorcedistance = 2131755191;
    public static final int driving_analysis_sorcemin = 2131755192;
    public static final int driving_analysis_sorcesecond = 2131755193;
    public static final int driving_analysis_speed_title = 2131755194;
    public static final int driving_analysis_speedavg = 2131755195;
    public static final int driving_analysis_speedmax = 2131755196;
    public static final int driving_analysis_srocedollar = 2131755197;
    public static final int driving_analysis_starleval = 2131755198;
    public static final int driving_analysis_time_title = 2131755199;
    public static final int driving_analysis_track_pay = 2131755200;
    public static final int driving_analysis_track_title = 2131755201;
    /**
     * This closes the driving_analysis_ run; edit must follow at 2131755203 for the run to stay
     * unbroken, and it does.
     */
    public static final int driving_analysis_unkonw = 2131755202;
    public static final int edit = 2131755203;
    public static final int fab_transformation_scrim_behavior = 2131755204;
    public static final int fab_transformation_sheet_behavior = 2131755205;
    /**
     * fault_desc_default takes 2131755207, skipping 2131755206, and folder_all then jumps to
     * 2131755210.
     */
    public static final int fault_desc_default = 2131755207;
    public static final int folder_all = 2131755210;
    public static final int gas_station = 2131755211;
    public static final int hello_blank_fragment = 2131755212;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755213;
    /**
     * home_drivingdata_oil is 2131755238, 25 above hide_bottom_view_on_scroll_behavior's
     * 2131755213.
     */
    public static final int home_drivingdata_oil = 2131755238;
    public static final int later = 2131755240;
    /**
     * The let_out_ constants fill 2131755241 through 2131755255 with no gap, 15 in all. Because
     * order follows names, let_out_month_count_current at 2131755242 sits between
     * let_out_month_count and let_out_month_fp.
     */
    public static final int let_out_month_count = 2131755241;
    public static final int let_out_month_count_current = 2131755242;
    public static final int let_out_month_fp = 2131755243;
    public static final int let_out_month_fp_current = 2131755244;
    public static final int let_out_month_xj = 2131755245;
    public static final int let_out_tree = 2131755246;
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
     * me_save at 2131755365 is 103 above map_title_showmap's 2131755262, the widest step in this
     * list.
     */
    public static final int me_save = 2131755365;
    public static final int menu_overflow = 2131755389;
    public static final int message_setting_not_open = 2131755391;
    public static final int message_setting_open = 2131755392;
    /**
     * The four mileage_ ids run 2131755393 to 2131755396 in name order: long, mezzo, short, zero.
     */
    public static final int mileage_long_count = 2131755393;
    public static final int mileage_mezzo_count = 2131755394;
    public static final int mileage_short_count = 2131755395;
    public static final int mileage_zero_count = 2131755396;
    /**
     * The mis_ constants take 2131755397 through 2131755411, 15 in a row. mis_action_done,
     * mis_folder_all, mis_preview, mis_photo_unit and mis_msg_no_camera are each distinct ids from
     * action_done, folder_all, preview, photo_unit and msg_no_camera, so swapping one for its
     * look-alike compiles but reads a different entry.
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
     * Java names are case-sensitive, so this constant must be written with capital V and P as
     * monthViewPager_scroll_behavior. Its id 2131755412 continues the count from the mis_ run.
     */
    public static final int monthViewPager_scroll_behavior = 2131755412;
    public static final int msg_amount_limit = 2131755413;
    public static final int msg_camera_framework_bug = 2131755414;
    public static final int msg_no_camera = 2131755415;
    public static final int msglook = 2131755416;
    public static final int mtrl_chip_close_icon_content_description = 2131755417;
    /**
     * The navi_ constants fill 2131755418 through 2131755436 without a gap, 19 ids.
     */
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
    /**
     * no_internet at 2131755438 has a skipped number on each side, 2131755437 and 2131755439.
     */
    public static final int no_internet = 2131755438;
    /**
     * The oil_cost_ and oil_loss_ constants together fill 2131755440 through 2131755451, 12 ids in
     * a row.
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
     * password_toggle_content_description jumps to 2131755454, three above oil_loss_year.
     */
    public static final int password_toggle_content_description = 2131755454;
    public static final int path_password_eye = 2131755455;
    public static final int path_password_eye_mask_strike_through = 2131755456;
    public static final int path_password_eye_mask_visible = 2131755457;
    public static final int path_password_strike_through = 2131755458;
    public static final int photo_unit = 2131755463;
    public static final int picker_am = 2131755464;
    public static final int picker_pm = 2131755465;
    public static final int picker_today = 2131755466;
    /**
     * please_open_gps is 2131755469, and preview then jumps to 2131755476.
     */
    public static final int please_open_gps = 2131755469;
    public static final int preview = 2131755476;
    /**
     * The six pull_to_refresh_ ids run 2131755477 to 2131755482. The from_bottom forms come first
     * because f precedes p in the names.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131755477;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131755478;
    public static final int pull_to_refresh_from_bottom_release_label = 2131755479;
    public static final int pull_to_refresh_pull_label = 2131755480;
    public static final int pull_to_refresh_refreshing_label = 2131755481;
    public static final int pull_to_refresh_release_label = 2131755482;
    public static final int realtime_share_exprise = 2131755484;
    public static final int realtime_share_lose = 2131755485;
    public static final int realtime_share_pwd = 2131755486;
    public static final int sans_serif = 2131755489;
    public static final int save = 2131755490;
    public static final int search_menu_title = 2131755491;
    public static final int share_copy_link = 2131755494;
    public static final int share_wechat_circle = 2131755495;
    public static final int share_wechat_friend = 2131755496;
    public static final int status_bar_notification_info_overflow = 2131755497;
    public static final int stop_navi = 2131755498;
    public static final int tip_take_photo = 2131755501;
    /**
     * The 401 is part of the identifier, not the value. The id itself is 2131755504.
     */
    public static final int toast_network_401 = 2131755504;
    public static final int trip_permission = 2131755506;
    public static final int txt_navi_sreach = 2131755508;
    /**
     * vehicle_accelerateing at 2131755552 is 44 above txt_navi_sreach's 2131755508.
     */
    public static final int vehicle_accelerateing = 2131755552;
    /**
     * The wxshare_ constants fill 2131755560 through 2131755570, 11 consecutive ids.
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
     * The largest value here, 2131755570, is 15728077 below Integer.MAX_VALUE, so every id fits a
     * Java int.
     */
    public static final int wxshare_wx = 2131755570;
}
