/*
 * Maps each drawable resource name to an int ID, so callers can refer to a drawable through a
 * field rather than a raw number. Each field is a public static final int initialised with a
 * literal, which makes it a compile-time constant: Java copies the number into every class that
 * reads it, and such a read does not even load this class. There is no shared mutable state and no
 * required call order. Values rise strictly in the order the fields appear, and that order is the
 * character-by-character order of the names, so no two fields share a value. The numbers are not
 * contiguous across the whole table; runs of consecutive values are separated by gaps.
 */
package com.pelnotro.vcars.health;

/**
 * Being final, the class cannot be subclassed, and with no declared constructor Java supplies a
 * public no-argument one. An instance would hold nothing, because every member is static, so the
 * class serves only as a namespace for the constants below.
 */
public final class R$drawable {
    /**
     * The run of abc_ fields starts here and steps by exactly one per field up to abc_vector_test.
     * That gives 84 fields in 2131230727..2131230810, since 2131230810 − 2131230727 + 1 = 84.
     * Changing this number in source does not reach classes compiled against the old value until
     * they are recompiled, because each copied the literal.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * Suffixes such as _000 and _015 are plain text compared character by character, so _000 sorts
     * first and receives the lower ID: 2131230731 here against 2131230732 on the next field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    /**
     * Five-digit suffixes follow the same text ordering, so _00001 (2131230738) comes before
     * _00012 (2131230739).
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    /**
     * The 16dp, 36dp and 48dp variants are separate fields with separate IDs (2131230758,
     * 2131230759, 2131230760). Choosing a size means naming a different field, not adjusting a
     * number.
     */
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    /**
     * The step of one breaks here: abc_vector_test is 2131230810 and affair_other_divider is
     * 2131230824, a jump of 14. Because of such jumps, an ID must never be reached by adding an
     * offset to another field; each drawable has to be referenced through its own name.
     */
    public static final int affair_other_divider = 2131230824;
    public static final int amap_info_window_black = 2131230830;
    public static final int amap_search_head = 2131230831;
    public static final int anim_load_small = 2131230833;
    public static final int app_icon = 2131230834;
    /**
     * Renaming asy, or any field, breaks source that names it. Already compiled callers keep
     * working, because they hold the inlined number rather than a reference to the field.
     */
    public static final int asy = 2131230845;
    public static final int avd_hide_password = 2131230848;
    public static final int avd_show_password = 2131230849;
    /**
     * The bg_ fields run with small gaps of 1 to 6 between neighbours: 2131230850, then
     * 2131230853, then 2131230856. An adjacent name therefore gives no clue to the exact ID.
     */
    public static final int bg_affair_add = 2131230850;
    public static final int bg_blue_trafficrecar = 2131230853;
    public static final int bg_common_search_bar = 2131230856;
    public static final int bg_common_white_item = 2131230857;
    public static final int bg_corner_blue = 2131230858;
    public static final int bg_corner_red = 2131230859;
    public static final int bg_corners_rectangle_blue = 2131230860;
    public static final int bg_cricle_gray = 2131230862;
    public static final int bg_dialog_fragment_bg = 2131230863;
    public static final int bg_driving_data_item = 2131230865;
    public static final int bg_green_trafficrecar = 2131230869;
    public static final int bg_inspection_remind_checked = 2131230870;
    public static final int bg_inspection_remind_normal = 2131230871;
    public static final int bg_menu_left_arrow = 2131230877;
    public static final int bg_menu_overflow = 2131230878;
    public static final int bg_only_line = 2131230879;
    public static final int bg_passenger = 2131230880;
    public static final int bg_radius = 2131230881;
    public static final int bg_search = 2131230882;
    public static final int bg_trafficrecar_arrow_circle = 2131230883;
    public static final int bg_trafficrecar_card = 2131230884;
    /**
     * bg_trafficrecar_card (2131230884) to bg_vehicle_affair_dash_line (2131230915) is the widest
     * gap inside the bg_ prefix, 31 values.
     */
    public static final int bg_vehicle_affair_dash_line = 2131230915;
    public static final int bg_white_corner_round = 2131230916;
    public static final int btn_back = 2131230917;
    public static final int btn_blue_oval = 2131230919;
    public static final int btn_image_selector = 2131230920;
    public static final int btn_txt_black_selector = 2131230922;
    public static final int button_blue_normal = 2131230923;
    public static final int button_blue_pressed = 2131230924;
    public static final int button_blue_selector = 2131230925;
    public static final int button_menu_close = 2131230927;
    public static final int button_menu_share = 2131230928;
    public static final int button_red_normal = 2131230931;
    public static final int button_red_pressed = 2131230932;
    public static final int button_red_selector = 2131230933;
    public static final int button_transparent_selector = 2131230934;
    public static final int callback_white_icon = 2131230936;
    public static final int care_vehicle_type_bg = 2131230937;
    public static final int carservice_icon_hispending = 2131230938;
    public static final int carservice_icon_pending = 2131230939;
    public static final int check_list_icon_notselect = 2131230942;
    public static final int check_list_icon_select = 2131230943;
    public static final int checkbox_image_selector = 2131230945;
    /**
     * The kind of resource is fixed by this table, not by the name: color_white, and transparent
     * further down, are drawable IDs here even though their names read like colours.
     */
    public static final int color_white = 2131230948;
    public static final int common_btn_selector = 2131230950;
    /**
     * default_check and default_check_s differ only by a suffix but hold distinct IDs, 2131230952
     * and 2131230953. Swapping them swaps the drawables.
     */
    public static final int default_check = 2131230952;
    public static final int default_check_s = 2131230953;
    public static final int default_error = 2131230954;
    public static final int default_ptr_flip = 2131230955;
    public static final int default_ptr_rotate = 2131230956;
    public static final int describe_confirm_dashed_bg = 2131230957;
    public static final int design_bottom_navigation_item_background = 2131230958;
    public static final int design_fab_background = 2131230959;
    public static final int design_ic_visibility = 2131230960;
    public static final int design_ic_visibility_off = 2131230961;
    public static final int design_password_eye = 2131230962;
    public static final int design_snackbar_background = 2131230963;
    public static final int dialog_describe_confirm_bg = 2131230964;
    public static final int double_date_picker_button_background_selector = 2131230965;
    public static final int double_date_picker_button_background_selector_ios = 2131230966;
    /**
     * The empty_pic_ fields are not one unbroken run: empty_pic_data is 2131230978 and
     * empty_pic_ms is 2131230980, skipping one value. ms, net, nocar and nocar1 then run
     * contiguously up to 2131230983.
     */
    public static final int empty_pic_data = 2131230978;
    public static final int empty_pic_ms = 2131230980;
    public static final int empty_pic_net = 2131230981;
    public static final int empty_pic_nocar = 2131230982;
    public static final int empty_pic_nocar1 = 2131230983;
    /**
     * The five health_ fields sit contiguously from 2131230999 to 2131231003, after a gap of 16
     * from empty_pic_nocar1.
     */
    public static final int health_blue_bg = 2131230999;
    public static final int health_blue_corners_bg = 2131231000;
    public static final int health_search_bg = 2131231001;
    public static final int health_white_bg = 2131231002;
    public static final int health_white_right_radius = 2131231003;
    public static final int ic_blue_hook_selector = 2131231007;
    public static final int ic_edit_clear = 2131231008;
    /**
     * ic_launcher_background through ic_progress_bar_loading form one run, 2131231017 to
     * 2131231025. icon_edit then resumes at 2131231028.
     */
    public static final int ic_launcher_background = 2131231017;
    public static final int ic_launcher_foreground = 2131231018;
    public static final int ic_menu_close = 2131231019;
    public static final int ic_menu_close_click = 2131231020;
    public static final int ic_message_setting_toggle = 2131231021;
    public static final int ic_mtrl_chip_checked_black = 2131231022;
    public static final int ic_mtrl_chip_checked_circle = 2131231023;
    public static final int ic_mtrl_chip_close_circle = 2131231024;
    public static final int ic_progress_bar_loading = 2131231025;
    public static final int icon_edit = 2131231028;
    public static final int icon_setting = 2131231029;
    public static final int icon_warn_hint = 2131231030;
    public static final int img_select_add = 2131231031;
    public static final int img_select_delete_icon = 2131231032;
    public static final int img_select_user_bg = 2131231033;
    public static final int imofan_round_progress_bar_1 = 2131231034;
    public static final int indicator_arrow = 2131231035;
    public static final int indicator_bg_bottom = 2131231036;
    public static final int indicator_bg_top = 2131231037;
    public static final int inset_recyclerview_divider = 2131231038;
    public static final int life_location_bubble_bg = 2131231046;
    public static final int list_checkbox_style = 2131231050;
    public static final int loading = 2131231051;
    public static final int loading_anim = 2131231052;
    public static final int loading_bg = 2131231053;
    /**
     * The 66 loading_shape fields, 0 through 65, fill 2131231055..2131231120 one apiece
     * (2131231120 − 2131231055 + 1 = 66). Their order is by character, not by number. Tracing
     * loading_shape0 + 2 gives 2131231057, which is loading_shape10 rather than loading_shape2, so
     * a frame index has to be mapped to its named field instead of being added to this base.
     */
    public static final int loading_shape0 = 2131231055;
    public static final int loading_shape1 = 2131231056;
    public static final int loading_shape10 = 2131231057;
    public static final int loading_shape11 = 2131231058;
    public static final int loading_shape12 = 2131231059;
    public static final int loading_shape13 = 2131231060;
    public static final int loading_shape14 = 2131231061;
    public static final int loading_shape15 = 2131231062;
    public static final int loading_shape16 = 2131231063;
    public static final int loading_shape17 = 2131231064;
    public static final int loading_shape18 = 2131231065;
    public static final int loading_shape19 = 2131231066;
    /**
     * loading_shape2 lands at 2131231067, after loading_shape19, because after the shared text
     * "loading_shape" the character '2' sorts after every name whose next character is '1'. shape3
     * follows shape29 the same way.
     */
    public static final int loading_shape2 = 2131231067;
    public static final int loading_shape20 = 2131231068;
    public static final int loading_shape21 = 2131231069;
    public static final int loading_shape22 = 2131231070;
    public static final int loading_shape23 = 2131231071;
    public static final int loading_shape24 = 2131231072;
    public static final int loading_shape25 = 2131231073;
    public static final int loading_shape26 = 2131231074;
    public static final int loading_shape27 = 2131231075;
    public static final int loading_shape28 = 2131231076;
    public static final int loading_shape29 = 2131231077;
    public static final int loading_shape3 = 2131231078;
    public static final int loading_shape30 = 2131231079;
    public static final int loading_shape31 = 2131231080;
    public static final int loading_shape32 = 2131231081;
    public static final int loading_shape33 = 2131231082;
    public static final int loading_shape34 = 2131231083;
    public static final int loading_shape35 = 2131231084;
    public static final int loading_shape36 = 2131231085;
    public static final int loading_shape37 = 2131231086;
    public static final int loading_shape38 = 2131231087;
    public static final int loading_shape39 = 2131231088;
    public static final int loading_shape4 = 2131231089;
    public static final int loading_shape40 = 2131231090;
    public static final int loading_shape41 = 2131231091;
    public static final int loading_shape42 = 2131231092;
    public static final int loading_shape43 = 2131231093;
    public static final int loading_shape44 = 2131231094;
    public static final int loading_shape45 = 2131231095;
    public static final int loading_shape46 = 2131231096;
    public static final int loading_shape47 = 2131231097;
    public static final int loading_shape48 = 2131231098;
    public static final int loading_shape49 = 2131231099;
    /**
     * loading_shape5 (2131231100) comes after loading_shape49 and before loading_shape50, showing
     * again that the single-digit names interleave with the two-digit ones.
     */
    public static final int loading_shape5 = 2131231100;
    public static final int loading_shape50 = 2131231101;
    public static final int loading_shape51 = 2131231102;
    public static final int loading_shape52 = 2131231103;
    public static final int loading_shape53 = 2131231104;
    public static final int loading_shape54 = 2131231105;
    public static final int loading_shape55 = 2131231106;
    public static final int loading_shape56 = 2131231107;
    public static final int loading_shape57 = 2131231108;
    public static final int loading_shape58 = 2131231109;
    public static final int loading_shape59 = 2131231110;
    public static final int loading_shape6 = 2131231111;
    public static final int loading_shape60 = 2131231112;
    public static final int loading_shape61 = 2131231113;
    public static final int loading_shape62 = 2131231114;
    public static final int loading_shape63 = 2131231115;
    public static final int loading_shape64 = 2131231116;
    public static final int loading_shape65 = 2131231117;
    public static final int loading_shape7 = 2131231118;
    public static final int loading_shape8 = 2131231119;
    /**
     * loading_shape9 closes the loading run at 2131231120, and manage_icon_add continues at
     * 2131231121 with no gap. A run of consecutive numbers can therefore span unrelated name
     * prefixes, so a prefix boundary does not mark where the numbering restarts.
     */
    public static final int loading_shape9 = 2131231120;
    /**
     * The manage_ fields, 19 of them counting manage_pic_ and manage_pic_label_company, are
     * contiguous over 2131231121..2131231139.
     */
    public static final int manage_icon_add = 2131231121;
    public static final int manage_icon_check = 2131231122;
    public static final int manage_icon_into = 2131231123;
    public static final int manage_icon_maintain = 2131231124;
    public static final int manage_icon_oil = 2131231125;
    public static final int manage_icon_other = 2131231126;
    public static final int manage_icon_prompt = 2131231127;
    public static final int manage_icon_record = 2131231128;
    public static final int manage_icon_repair = 2131231129;
    public static final int manage_icon_safe = 2131231130;
    public static final int manage_icon_statistics = 2131231131;
    public static final int manage_icon_timeline = 2131231132;
    public static final int manage_pic_bg_blue = 2131231133;
    public static final int manage_pic_bg_gray = 2131231134;
    public static final int manage_pic_bg_green = 2131231135;
    public static final int manage_pic_bg_lightgreen = 2131231136;
    public static final int manage_pic_bg_red = 2131231137;
    public static final int manage_pic_bg_yellow = 2131231138;
    public static final int manage_pic_label_company = 2131231139;
    /**
     * After 2131231139 the numbering jumps by 9 to map_icon_location at 2131231148.
     * map_pic_number_bg then skips two more values to 2131231153.
     */
    public static final int map_icon_location = 2131231148;
    public static final int map_icon_zoom_big = 2131231149;
    public static final int map_icon_zoom_small = 2131231150;
    public static final int map_pic_number_bg = 2131231153;
    public static final int me_photo_empty = 2131231172;
    /**
     * The twelve mis_ fields run contiguously over 2131231191..2131231202. mis_default_check
     * (2131231197) shares its suffix with default_check (2131230952) but not its value, so the two
     * are not interchangeable.
     */
    public static final int mis_action_btn = 2131231191;
    public static final int mis_asv = 2131231192;
    public static final int mis_asy = 2131231193;
    public static final int mis_btn_back = 2131231194;
    public static final int mis_btn_selected = 2131231195;
    public static final int mis_btn_unselected = 2131231196;
    public static final int mis_default_check = 2131231197;
    public static final int mis_default_check_s = 2131231198;
    public static final int mis_default_error = 2131231199;
    public static final int mis_ic_menu_back = 2131231200;
    public static final int mis_selector_indicator = 2131231201;
    public static final int mis_text_indicator = 2131231202;
    public static final int ms_icon_circle = 2131231205;
    public static final int mtrl_snackbar_background = 2131231206;
    public static final int mtrl_tabs_default_indicator = 2131231207;
    public static final int my_pic_safe = 2131231222;
    /**
     * navbar_icon_add (2131231230) to navbar_icon_notice (2131231235) skips four values, and
     * navbar_icon_vcars_close skips one more, at 2131231238.
     */
    public static final int navbar_icon_add = 2131231230;
    public static final int navbar_icon_notice = 2131231235;
    public static final int navbar_icon_return = 2131231236;
    public static final int navbar_icon_vcars_close = 2131231238;
    public static final int navigation_empty_icon = 2131231239;
    public static final int nomal_photo_empty = 2131231240;
    /**
     * notification_action_background through notify_panel_notification_icon_bg are twelve
     * contiguous IDs, 2131231241..2131231252, and notify_ sorts after every notification_ name.
     */
    public static final int notification_action_background = 2131231241;
    public static final int notification_bg = 2131231242;
    public static final int notification_bg_low = 2131231243;
    public static final int notification_bg_low_normal = 2131231244;
    public static final int notification_bg_low_pressed = 2131231245;
    public static final int notification_bg_normal = 2131231246;
    public static final int notification_bg_normal_pressed = 2131231247;
    public static final int notification_icon_background = 2131231248;
    public static final int notification_template_icon_bg = 2131231249;
    public static final int notification_template_icon_low_bg = 2131231250;
    public static final int notification_tile_bg = 2131231251;
    public static final int notify_panel_notification_icon_bg = 2131231252;
    public static final int pen_map_icon_my = 2131231269;
    public static final int personal_vehicle_type_bg = 2131231276;
    public static final int placeholder = 2131231277;
    public static final int public_vehicle_type_bg = 2131231282;
    public static final int radiobutton_hook = 2131231283;
    public static final int record_icon_close = 2131231286;
    /**
     * The four rectangle_ fields are consecutive, 2131231287..2131231290, with left before right
     * and blue before white, following character order.
     */
    public static final int rectangle_left_blue = 2131231287;
    public static final int rectangle_left_white = 2131231288;
    public static final int rectangle_right_blue = 2131231289;
    public static final int rectangle_right_white = 2131231290;
    public static final int right_icon_more_black = 2131231292;
    public static final int right_icon_more_white = 2131231293;
    public static final int rotate_daisy = 2131231294;
    public static final int rotate_progress_bg = 2131231295;
    public static final int searchbar_icon_search = 2131231296;
    public static final int selectcar_icon_select = 2131231305;
    public static final int selector_checkbox_maintainoptioon = 2131231307;
    public static final int shape_checkbox_bg_normal = 2131231310;
    public static final int shape_checkbox_bg_selected = 2131231311;
    public static final int shape_corner_blue = 2131231312;
    public static final int shape_corner_gray = 2131231313;
    public static final int shape_divider_identifying = 2131231316;
    public static final int shape_icv_et_bg_focus = 2131231319;
    public static final int shape_icv_et_bg_normal = 2131231320;
    public static final int shape_red_round = 2131231325;
    public static final int shape_round_blue = 2131231326;
    public static final int shape_round_load = 2131231327;
    /**
     * share_icon_copy, share_icon_friend and share_icon_wx take 2131231328..2131231330.
     * switch_thumb follows only at 2131231335.
     */
    public static final int share_icon_copy = 2131231328;
    public static final int share_icon_friend = 2131231329;
    public static final int share_icon_wx = 2131231330;
    public static final int switch_thumb = 2131231335;
    public static final int switch_track = 2131231336;
    public static final int switch_track_off = 2131231337;
    public static final int switch_track_on = 2131231338;
    public static final int text_indicator = 2131231354;
    public static final int time_picker_dim = 2131231355;
    public static final int timeline_content_bg = 2131231356;
    public static final int timeline_content_red_bg = 2131231357;
    public static final int timeline_date_bg = 2131231358;
    /**
     * The seven timeline_icon_ fields fill 2131231359..2131231365 without a gap, continuing the
     * timeline_ run that begins at timeline_content_bg (2131231356).
     */
    public static final int timeline_icon_check = 2131231359;
    public static final int timeline_icon_credentials = 2131231360;
    public static final int timeline_icon_maintain = 2131231361;
    public static final int timeline_icon_oil = 2131231362;
    public static final int timeline_icon_other = 2131231363;
    public static final int timeline_icon_repair = 2131231364;
    public static final int timeline_icon_safe = 2131231365;
    public static final int tooltip_frame_dark = 2131231370;
    public static final int tooltip_frame_light = 2131231371;
    public static final int transparent = 2131231372;
    public static final int trip_select_shape_n = 2131231374;
    public static final int trip_select_shape_p = 2131231375;
    /**
     * The jump into tubecar_pic_car, from 2131231375 to 2131231409 (34 values), is the largest gap
     * in the table, larger than the 31 inside the bg_ fields.
     */
    public static final int tubecar_pic_car = 2131231409;
    public static final int tubecar_pic_car_black = 2131231410;
    /**
     * The usecar_ fields are spread out: 2131231432, 2131231439, 2131231450, 2131231454,
     * 2131231466 and 2131231467, so only the last two are neighbours.
     */
    public static final int usecar_icon_close = 2131231432;
    public static final int usecar_icon_logo_empty = 2131231439;
    public static final int usecar_icon_star = 2131231450;
    public static final int usecar_list_icon_into = 2131231454;
    public static final int usecar_pic_person_add = 2131231466;
    public static final int usecar_pic_photo_add = 2131231467;
    /**
     * vehicle_affair_timeline_dashline (2131231484) and vehicle_brank_icon_bg (2131231486) skip
     * one value, and vehicle_gasstation_bg skips three more, to 2131231490.
     */
    public static final int vehicle_affair_timeline_dashline = 2131231484;
    public static final int vehicle_brank_icon_bg = 2131231486;
    public static final int vehicle_gasstation_bg = 2131231490;
    /**
     * wheel_val holds the highest value in the table, 2131231501, against the lowest, 2131230727,
     * on the first field. The 376 fields therefore spread over 775 possible numbers (2131231501 −
     * 2131230727 + 1).
     */
    public static final int wheel_val = 2131231501;
}
