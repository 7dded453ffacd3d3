/*
 * Declares int constants, one per mipmap image resource, which other classes read to pick an image
 * by ID. The values rise by one per field in alphabetical order of the names. Each is a static
 * final literal, so Java copies it into any class that reads it, and callers see a new value only
 * after they are recompiled. Neighbouring values reflect only name order, so code that works out
 * one ID from another with arithmetic stays correct only while the names and their order stay the
 * same.
 */
package com.pelnotro.vcars;

public final class R$mipmap {
    /**
     * The first value is 2131623936 and the last, vehicle_go_gasstation, is 2131624208. That span
     * holds 273 values with no gaps, one per field.
     */
    public static final int about_pic_logo = 2131623936;
    public static final int amap_info_window_black = 2131623937;
    public static final int amap_location_my = 2131623938;
    public static final int arrow_black_left = 2131623939;
    public static final int arrow_black_right = 2131623940;
    public static final int bg_dashboard_engine_speed = 2131623941;
    public static final int bg_dashboard_speed = 2131623942;
    public static final int bg_dashboard_water_temperature = 2131623943;
    public static final int bg_diagnose_result_rotating = 2131623944;
    public static final int bg_share_social_dialog = 2131623945;
    public static final int book_detail_pic_locus = 2131623946;
    public static final int btn_back = 2131623947;
    public static final int btn_trip_more = 2131623948;
    /**
     * Each carNN is followed directly by its carNN_2 entry, so carN is 2131623949 + 2 × (N − 1)
     * and carN_2 is that plus one. For example, car04 is 2131623949 + 6 = 2131623955 and car04_2
     * is 2131623956, which matches the values below.
     */
    public static final int car01 = 2131623949;
    public static final int car01_2 = 2131623950;
    public static final int car02 = 2131623951;
    public static final int car02_2 = 2131623952;
    public static final int car03 = 2131623953;
    public static final int car03_2 = 2131623954;
    public static final int car04 = 2131623955;
    public static final int car04_2 = 2131623956;
    public static final int car05 = 2131623957;
    public static final int car05_2 = 2131623958;
    public static final int car06 = 2131623959;
    public static final int car06_2 = 2131623960;
    /**
     * checkbox_default and checkbox_select are adjacent values, 2131623961 and 2131623962, because
     * "default" sorts before "select".
     */
    public static final int checkbox_default = 2131623961;
    public static final int checkbox_select = 2131623962;
    public static final int circle_icon_video = 2131623963;
    /**
     * The two data_icon_star entries take 2131623964 (blank) and 2131623965 (yellow), in name
     * order.
     */
    public static final int data_icon_star_blank = 2131623964;
    public static final int data_icon_star_yellow = 2131623965;
    public static final int data_list_drive_speed_cut = 2131623966;
    public static final int data_list_drive_speed_up = 2131623967;
    public static final int data_list_drive_trun = 2131623968;
    public static final int data_list_icon_remind = 2131623969;
    public static final int data_list_locus_over = 2131623970;
    public static final int data_list_locus_start = 2131623971;
    public static final int data_list_locus_statistics = 2131623972;
    public static final int data_list_oil_arrowdown = 2131623973;
    public static final int data_list_oil_arrowup = 2131623974;
    public static final int data_share_copy_url = 2131623975;
    public static final int data_share_pic_pyq = 2131623976;
    public static final int data_share_pic_wx = 2131623977;
    public static final int data_share_sms = 2131623978;
    public static final int default_ptr_rotate = 2131623979;
    public static final int diagnose_icon_install = 2131623980;
    public static final int diagnose_icon_on = 2131623981;
    public static final int diagnose_icon_online = 2131623982;
    public static final int diagnose_icon_setting = 2131623983;
    public static final int diagnose_icon_start = 2131623984;
    public static final int diagnose_pic_abnormal = 2131623985;
    public static final int diagnose_pic_nodata = 2131623986;
    public static final int diagnose_pic_normal = 2131623987;
    public static final int diagnosis_icon_dietection = 2131623988;
    public static final int diagnosis_icon_malfunction = 2131623989;
    public static final int drive_myshare_icon_key = 2131623990;
    public static final int drive_myshare_pic_empty = 2131623991;
    public static final int drive_myshare_tag1 = 2131623992;
    public static final int drive_myshare_tag2 = 2131623993;
    public static final int drive_tag_share = 2131623994;
    public static final int driving_analysis_acute = 2131623995;
    public static final int driving_analysis_addspeed = 2131623996;
    public static final int driving_analysis_alarm = 2131623997;
    public static final int driving_analysis_close = 2131623998;
    public static final int driving_analysis_cutspeed = 2131623999;
    public static final int driving_analysis_date = 2131624000;
    public static final int driving_analysis_distance = 2131624001;
    public static final int driving_analysis_distance_title = 2131624002;
    public static final int driving_analysis_downarrow = 2131624003;
    public static final int driving_analysis_oil = 2131624004;
    public static final int driving_analysis_open = 2131624005;
    public static final int driving_analysis_score_bg = 2131624006;
    public static final int driving_analysis_share = 2131624007;
    public static final int driving_analysis_speed = 2131624008;
    public static final int driving_analysis_star_selected = 2131624009;
    public static final int driving_analysis_star_unselect = 2131624010;
    public static final int driving_analysis_time = 2131624011;
    public static final int driving_analysis_title_oil = 2131624012;
    public static final int driving_analysis_track = 2131624013;
    public static final int driving_analysis_turn = 2131624014;
    public static final int driving_analysis_uparrow = 2131624015;
    public static final int home_condition_bg = 2131624016;
    public static final int ic_affair_no_data = 2131624017;
    public static final int ic_affair_type_add = 2131624018;
    public static final int ic_arrow_down_gray = 2131624019;
    public static final int ic_arrow_up_gray = 2131624020;
    public static final int ic_blue_hook_selector = 2131624021;
    public static final int ic_calendar_affair = 2131624022;
    public static final int ic_dd_alarm_prompt = 2131624023;
    public static final int ic_dd_carbon_emission = 2131624024;
    public static final int ic_dd_fuel = 2131624025;
    public static final int ic_dd_fuel_bill = 2131624026;
    public static final int ic_dd_mile_gae = 2131624027;
    public static final int ic_dd_time = 2131624028;
    public static final int ic_drive_myshare_pic_lose = 2131624029;
    public static final int ic_driving_track_share = 2131624030;
    public static final int ic_empty_data = 2131624031;
    public static final int ic_foodprint_n = 2131624032;
    public static final int ic_foodprint_p = 2131624033;
    public static final int ic_grey_right_arrow = 2131624034;
    /**
     * The four ic_launcher entries take 2131624035 to 2131624038; the plain name comes first
     * because it is a prefix of the other three.
     */
    public static final int ic_launcher = 2131624035;
    public static final int ic_launcher_background = 2131624036;
    public static final int ic_launcher_foreground = 2131624037;
    public static final int ic_launcher_round = 2131624038;
    public static final int ic_map_accelerate = 2131624039;
    public static final int ic_map_brake = 2131624040;
    public static final int ic_map_turn = 2131624041;
    /**
     * In the ic_menu_ group, each name with a _click suffix comes directly after the same name
     * without it, for example ic_menu_share 2131624049 and ic_menu_share_click 2131624050. The one
     * exception is ic_menu_delete_click at 2131624048, which has no unsuffixed partner in this
     * class.
     */
    public static final int ic_menu_back_dark = 2131624042;
    public static final int ic_menu_back_light = 2131624043;
    public static final int ic_menu_back_white = 2131624044;
    public static final int ic_menu_back_white_click = 2131624045;
    public static final int ic_menu_close = 2131624046;
    public static final int ic_menu_close_click = 2131624047;
    public static final int ic_menu_delete_click = 2131624048;
    public static final int ic_menu_share = 2131624049;
    public static final int ic_menu_share_click = 2131624050;
    /**
     * The toggle pair takes 2131624051 (off) and 2131624052 (on), because "off" sorts before "on".
     */
    public static final int ic_message_setting_toggle_off = 2131624051;
    public static final int ic_message_setting_toggle_on = 2131624052;
    public static final int ic_navi_car = 2131624053;
    public static final int ic_navi_walk = 2131624054;
    public static final int ic_network = 2131624055;
    public static final int ic_next = 2131624056;
    public static final int ic_no_car_trip = 2131624057;
    public static final int ic_no_obdbox = 2131624058;
    public static final int ic_notification_small = 2131624059;
    public static final int ic_pointer_default = 2131624060;
    public static final int ic_pointer_small = 2131624061;
    public static final int ic_previous = 2131624062;
    public static final int ic_search_small = 2131624063;
    public static final int ic_share_poi = 2131624064;
    public static final int ic_share_sms = 2131624065;
    public static final int ic_share_wxfriend = 2131624066;
    public static final int ic_share_wxfriendcricle = 2131624067;
    public static final int ic_start_poi_track = 2131624068;
    public static final int ic_start_poi_track_offline = 2131624069;
    public static final int ic_tour_record_car = 2131624070;
    public static final int ic_tour_record_car_offline = 2131624071;
    public static final int ic_tour_track = 2131624072;
    public static final int ic_tour_track_edit = 2131624073;
    public static final int ic_tour_track_end = 2131624074;
    public static final int ic_tour_track_offline = 2131624075;
    public static final int ic_tour_track_start = 2131624076;
    public static final int ic_tourrecord_map_location_default = 2131624077;
    public static final int ic_tourrecord_map_location_select = 2131624078;
    public static final int ic_txt_all = 2131624079;
    public static final int ic_vehicle_affair_close = 2131624080;
    public static final int ic_vehicle_manager_add = 2131624081;
    public static final int ic_vehicle_manager_gas = 2131624082;
    public static final int ic_vehicle_manager_header = 2131624083;
    public static final int ic_vehicle_manager_inspection = 2131624084;
    public static final int ic_vehicle_manager_insurance = 2131624085;
    public static final int ic_vehicle_manager_maintenace = 2131624086;
    public static final int ic_vehicle_manager_others = 2131624087;
    public static final int ic_vehicle_manager_repair = 2131624088;
    public static final int icon_applaud_more = 2131624089;
    public static final int icon_car_offline = 2131624090;
    public static final int icon_car_online = 2131624091;
    public static final int icon_car_voltage = 2131624092;
    public static final int icon_comment = 2131624093;
    public static final int icon_gzm = 2131624094;
    public static final int icon_jljs = 2131624095;
    public static final int icon_message_letter = 2131624096;
    public static final int icon_oil = 2131624097;
    public static final int icon_reason = 2131624098;
    public static final int icon_select = 2131624099;
    public static final int icon_warning = 2131624100;
    public static final int icon_zhyh = 2131624101;
    public static final int l_uploading = 2131624102;
    public static final int l_uploading_new = 2131624103;
    public static final int let_out_tree = 2131624104;
    public static final int life_carsteward_icon_add = 2131624105;
    public static final int life_carsteward_icon_inspection = 2131624106;
    public static final int life_carsteward_icon_insurance = 2131624107;
    public static final int life_carsteward_icon_maintain = 2131624108;
    public static final int life_carsteward_icon_oil = 2131624109;
    public static final int life_carsteward_icon_other = 2131624110;
    public static final int life_carsteward_icon_repair = 2131624111;
    /**
     * Each pair ending in _normal and _select is adjacent, with _normal first. For example,
     * life_location_icon_traffic_normal is 2131624112 and its _select partner is 2131624113.
     */
    public static final int life_location_icon_traffic_normal = 2131624112;
    public static final int life_location_icon_traffic_select = 2131624113;
    public static final int life_navgation_list_icon_search = 2131624114;
    public static final int life_navigation_icon_poi = 2131624115;
    public static final int location_food_icon_close_normal = 2131624116;
    public static final int location_icon_trip_normal = 2131624117;
    public static final int location_icon_trip_select = 2131624118;
    public static final int locus_btn_photo_normal = 2131624119;
    public static final int locus_btn_photo_select = 2131624120;
    public static final int locus_icon_idling = 2131624121;
    public static final int locus_map_end = 2131624122;
    public static final int locus_map_function_pause = 2131624123;
    public static final int locus_map_function_play = 2131624124;
    public static final int locus_map_pause = 2131624125;
    /**
     * locus_map_speed_normal (2131624126) and locus_map_speed_select (2131624127) follow the same
     * _normal-then-_select order.
     */
    public static final int locus_map_speed_normal = 2131624126;
    public static final int locus_map_speed_select = 2131624127;
    public static final int locus_map_start = 2131624128;
    public static final int locus_map_velocity = 2131624129;
    public static final int locus_map_velocity_open = 2131624130;
    public static final int locus_status_speed_cut = 2131624131;
    public static final int locus_status_speed_up = 2131624132;
    public static final int locus_status_turn = 2131624133;
    public static final int map_icon_poi_normal = 2131624134;
    /**
     * The seven off_ entries use the suffixes cszt, door, hbxm, jszaq, kt, sszt and tczt, in that
     * order, and take 2131624135 to 2131624141. The on_ and unknow_ groups further down use the
     * same suffixes in the same order.
     */
    public static final int off_cszt = 2131624135;
    public static final int off_door = 2131624136;
    public static final int off_hbxm = 2131624137;
    public static final int off_jszaq = 2131624138;
    public static final int off_kt = 2131624139;
    public static final int off_sszt = 2131624140;
    public static final int off_tczt = 2131624141;
    /**
     * The oil_progress entries sort by string, not by number, so _100 (2131624143) sits between
     * _10 (2131624142) and _20 (2131624144). As a result, the level-20 value is 2131624144 rather
     * than 2131624142 + 1 × 1, and a level cannot be turned into an ID as base + level/10. Mapping
     * 30 by that formula, for example, would give 2131624144, which is the ID for 20.
     */
    public static final int oil_progress_10 = 2131624142;
    public static final int oil_progress_100 = 2131624143;
    public static final int oil_progress_20 = 2131624144;
    public static final int oil_progress_30 = 2131624145;
    public static final int oil_progress_40 = 2131624146;
    public static final int oil_progress_50 = 2131624147;
    public static final int oil_progress_60 = 2131624148;
    public static final int oil_progress_70 = 2131624149;
    public static final int oil_progress_80 = 2131624150;
    public static final int oil_progress_90 = 2131624151;
    /**
     * oil_progress_bg sorts after every digit suffix, so it takes 2131624152, one above
     * oil_progress_90.
     */
    public static final int oil_progress_bg = 2131624152;
    /**
     * Each on_ entry is exactly 18 above the off_ entry with the same suffix. For example, on_cszt
     * is 2131624153 and off_cszt is 2131624135. That gap holds only while no name is added between
     * the two groups.
     */
    public static final int on_cszt = 2131624153;
    public static final int on_door = 2131624154;
    public static final int on_hbxm = 2131624155;
    public static final int on_jszaq = 2131624156;
    public static final int on_kt = 2131624157;
    public static final int on_sszt = 2131624158;
    public static final int on_tczt = 2131624159;
    public static final int plus_sign = 2131624160;
    public static final int popup_icon_qq = 2131624161;
    public static final int rotate_process_success = 2131624162;
    public static final int rotate_progress_back_bg = 2131624163;
    public static final int rotate_progress_front_bg = 2131624164;
    /**
     * The four scan_corner entries take 2131624165 to 2131624168, with both bottom entries before
     * both top ones and left before right within each.
     */
    public static final int scan_corner_bottom_left = 2131624165;
    public static final int scan_corner_bottom_right = 2131624166;
    public static final int scan_corner_top_left = 2131624167;
    public static final int scan_corner_top_right = 2131624168;
    public static final int seek_thumb = 2131624169;
    /**
     * select_end (2131624170) comes before select_start (2131624171) because "end" sorts before
     * "start".
     */
    public static final int select_end = 2131624170;
    public static final int select_start = 2131624171;
    public static final int share_icon_circle = 2131624172;
    public static final int share_icon_complaint = 2131624173;
    public static final int share_icon_copy = 2131624174;
    public static final int share_icon_del = 2131624175;
    public static final int share_icon_edit = 2131624176;
    public static final int share_icon_save = 2131624177;
    public static final int share_icon_video = 2131624178;
    public static final int share_pic_pz = 2131624179;
    public static final int steward_btn_icon_add = 2131624180;
    /**
     * stroke_icon_day, _month and _year take 2131624181 to 2131624183 in that order.
     */
    public static final int stroke_icon_day = 2131624181;
    public static final int stroke_icon_month = 2131624182;
    public static final int stroke_icon_year = 2131624183;
    /**
     * switch_down is 2131624184 and switch_up is 2131624185.
     */
    public static final int switch_down = 2131624184;
    public static final int switch_up = 2131624185;
    public static final int timeline_dashline = 2131624186;
    /**
     * The six timeline_..._icon entries follow timeline_dashline and run 2131624187 to 2131624192
     * in suffix order: inspection, insurance, license, maintain, other, repair.
     */
    public static final int timeline_inspection_icon = 2131624187;
    public static final int timeline_insurance_icon = 2131624188;
    public static final int timeline_license_icon = 2131624189;
    public static final int timeline_maintain_icon = 2131624190;
    public static final int timeline_other_icon = 2131624191;
    public static final int timeline_repair_icon = 2131624192;
    public static final int travel_pic_locus_bg = 2131624193;
    /**
     * trip_icon_star_dark (2131624194) comes before trip_icon_star_light (2131624195).
     */
    public static final int trip_icon_star_dark = 2131624194;
    public static final int trip_icon_star_light = 2131624195;
    public static final int tripport_delt = 2131624196;
    /**
     * Each unknow_ entry is 62 above its off_ counterpart and 44 above its on_ counterpart. For
     * example, unknow_cszt is 2131624197, off_cszt is 2131624135 and on_cszt is 2131624153. The
     * three groups therefore cannot share one base offset.
     */
    public static final int unknow_cszt = 2131624197;
    public static final int unknow_door = 2131624198;
    public static final int unknow_hbxm = 2131624199;
    public static final int unknow_jszaq = 2131624200;
    public static final int unknow_kt = 2131624201;
    public static final int unknow_sszt = 2131624202;
    public static final int unknow_tczt = 2131624203;
    public static final int usecar_list_icon_into = 2131624204;
    /**
     * vehicle_add_gaspoi_normal and vehicle_add_gaspoi_select are adjacent, 2131624205 and
     * 2131624206.
     */
    public static final int vehicle_add_gaspoi_normal = 2131624205;
    public static final int vehicle_add_gaspoi_select = 2131624206;
    public static final int vehicle_arrow_down = 2131624207;
    public static final int vehicle_go_gasstation = 2131624208;

    /**
     * The class has only static constants, so an instance holds no state and this constructor does
     * nothing.
     */
    public R$mipmap() {
    }
}
