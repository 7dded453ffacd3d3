/*
 * Maps string names to fixed int identifiers, so other code can refer to a string by a named field
 * instead of a bare number. Every field but one is a compile-time constant, so javac copies its
 * value into each class that reads it, and changing a number here means recompiling those readers
 * as well. The class holds no state, has no methods and does no lookup; callers pass these ints on
 * to whatever does. Fields are declared in name order, and their values rise strictly in that same
 * order, with gaps between some neighbours.
 */
package com.pelnotro.vcars.health;

/**
 * Has only static fields and no instance members, so it acts purely as a holder of names. An
 * instance would carry nothing, and every field is read through the class itself.
 */
public final class R$string {
    /**
     * At 2131755008 this is the lowest value in the class. Each field in the run that follows is
     * exactly one higher than the field before it; for example, abc_action_bar_home_description is
     * 2131755009.
     */
    public static final int abandon = 2131755008;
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
    /**
     * This field (2131755048) and add (2131755049) close a run of 42 consecutive values starting
     * at abandon's 2131755008: 2131755049 minus 2131755008 plus one gives 42.
     */
    public static final int action_done = 2131755048;
    public static final int add = 2131755049;
    /**
     * The first gap: 2131755100 is 51 above add's 2131755049. Numbers in between belong to no
     * field here, so code must not assume that neighbouring fields differ by one.
     */
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int bottom_sheet_behavior = 2131755102;
    /**
     * Another gap: the value jumps from 2131755102 to 2131755107, skipping four numbers.
     */
    public static final int button_ok = 2131755107;
    public static final int cancel = 2131755117;
    public static final int cancel_delete = 2131755119;
    public static final int car_wash = 2131755120;
    public static final int carpark = 2131755122;
    public static final int character_counter_content_description = 2131755123;
    public static final int character_counter_pattern = 2131755124;
    public static final int close = 2131755125;
    public static final int common_no = 2131755126;
    public static final int confirm = 2131755127;
    public static final int confirm_check = 2131755128;
    public static final int confirm_delete = 2131755129;
    public static final int continue_add = 2131755130;
    /**
     * At 2131755132 this skips 2131755131, one above continue_add's 2131755130.
     */
    public static final int cur_point_count = 2131755132;
    public static final int delete = 2131755134;
    public static final int dialog_go_now = 2131755135;
    public static final int dissolve = 2131755136;
    /**
     * At 2131755203 this is 67 above dissolve's 2131755136, one of the wider gaps in the class.
     */
    public static final int edit = 2131755203;
    public static final int fab_transformation_scrim_behavior = 2131755204;
    public static final int fab_transformation_sheet_behavior = 2131755205;
    /**
     * At 2131755207 this is one above fault_desc's 2131755206. In value order, fault_desc
     * therefore sits just before this field, even though it is declared last and set in the static
     * block.
     */
    public static final int fault_desc_default = 2131755207;
    public static final int folder_all = 2131755210;
    public static final int gas_station = 2131755211;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755213;
    public static final int home_drivingdata_oil = 2131755238;
    public static final int later = 2131755240;
    public static final int let_out_month_count = 2131755241;
    public static final int let_out_month_count_current = 2131755242;
    public static final int let_out_month_fp = 2131755243;
    public static final int let_out_month_fp_current = 2131755244;
    public static final int let_out_month_xj = 2131755245;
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
     * The widest jump so far: 2131755365 is 103 above map_title_showmap's 2131755262.
     */
    public static final int me_save = 2131755365;
    public static final int menu_overflow = 2131755389;
    /**
     * The fields from here through mis_tip_take_photo form a block of fifteen consecutive values,
     * from 2131755397 to 2131755411.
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
    public static final int msg_amount_limit = 2131755413;
    public static final int msg_camera_framework_bug = 2131755414;
    public static final int msg_no_camera = 2131755415;
    public static final int msglook = 2131755416;
    public static final int mtrl_chip_close_icon_content_description = 2131755417;
    /**
     * The fields from here through navi_search_start are nineteen consecutive values, from
     * 2131755418 to 2131755436.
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
    public static final int no_internet = 2131755438;
    /**
     * The oil_cost_ and oil_loss_ fields run contiguously from 2131755440 to 2131755451, because
     * their names sort next to each other.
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
    public static final int password_toggle_content_description = 2131755454;
    public static final int path_password_eye = 2131755455;
    public static final int path_password_eye_mask_strike_through = 2131755456;
    public static final int path_password_eye_mask_visible = 2131755457;
    public static final int path_password_strike_through = 2131755458;
    public static final int photo_unit = 2131755463;
    public static final int picker_am = 2131755464;
    public static final int picker_pm = 2131755465;
    public static final int picker_today = 2131755466;
    public static final int please_open_gps = 2131755469;
    public static final int preview = 2131755476;
    /**
     * The six pull_to_refresh_ fields hold consecutive values from 2131755477 to 2131755482,
     * following their name order.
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
    public static final int save = 2131755490;
    public static final int search_menu_title = 2131755491;
    public static final int select_from_album = 2131755493;
    public static final int share_copy_link = 2131755494;
    public static final int share_wechat_circle = 2131755495;
    public static final int share_wechat_friend = 2131755496;
    public static final int status_bar_notification_info_overflow = 2131755497;
    public static final int stop_navi = 2131755498;
    public static final int take_photo = 2131755500;
    public static final int tip_take_photo = 2131755501;
    public static final int toast_network_401 = 2131755504;
    public static final int txt_navi_sreach = 2131755508;
    /**
     * At 2131755552 this is 44 above txt_navi_sreach's 2131755508.
     */
    public static final int vehicle_accelerateing = 2131755552;
    /**
     * The eleven wxshare_ fields are consecutive from 2131755560 to 2131755570. The last of them,
     * wxshare_wx, holds the highest value in the class.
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
    public static final int wxshare_wx = 2131755570;

    /**
     * This is a blank final with no initializer, so unlike the fields above it is not a
     * compile-time constant. Readers load it from this class at run time instead of inlining it,
     * so changing its value needs only this class recompiled. Java requires exactly one assignment
     * to it before static initialization finishes; that assignment is the block below, and without
     * it the class would not compile.
     */
    public static final int fault_desc;

    static {
        // Runs once, during class initialization. Reading this field can trigger that
        // initialization, but reading any constant above cannot, because those reads are inlined.
        // The value 2131755206 fits one below fault_desc_default's 2131755207 in the ascending
        // sequence.
        fault_desc = 2131755206;
    }
}
