/*
 * Maps drawable names to fixed int identifiers, so other code can refer to a drawable by a named
 * constant instead of a raw number. Most fields are compile-time constants set where they are
 * declared. Fourteen are blank finals that the static initializer at the end assigns once, when
 * the class is first initialized. All values share the high part 0x7f08 and rise strictly through
 * the alphabetically sorted names, and the late-assigned values fill slots between their
 * neighbours. There are no methods, and no value changes after initialization.
 */
package com.pelnotro.vcars.common;

/**
 * Declared final, so no subclass can add or shadow identifiers; every member is a static int read
 * as R$drawable.name.
 */
public final class R$drawable {
  /**
   * This field has a constant initializer, so it is a compile-time constant. Code compiled against
   * it copies 0x7f080007 into itself, so a changed value here does not reach those callers until
   * they are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * In this run, values step by one between neighbours: 0x7f080007 above, 0x7f080008 here, and so
   * on up to 0x7f08005a. Values must stay distinct, because two names sharing one value would
   * compare equal and could not be told apart by number.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  /**
   * abc_vector_test ends the contiguous run at 0x7f08005a, and the next field jumps to 0x7f080071.
   * The numbers in between have no field in this class, so code must not assume that adjacent
   * names hold adjacent values.
   */
  public static final int abc_vector_test = 0x7f08005a;

  public static final int anim_load_small = 0x7f080071;

  public static final int app_icon = 0x7f080072;

  public static final int avd_hide_password = 0x7f080080;

  public static final int avd_show_password = 0x7f080081;

  public static final int bg_common_search_bar = 0x7f080088;

  public static final int bg_common_white_item = 0x7f080089;

  public static final int bg_corner_blue = 0x7f08008a;

  public static final int bg_corner_red = 0x7f08008b;

  public static final int bg_cricle_gray = 0x7f08008e;

  public static final int bg_dialog_fragment_bg = 0x7f08008f;

  public static final int bg_menu_left_arrow = 0x7f08009d;

  /**
   * Blank final with no initializer; the static block assigns it 0x7f08009f. That value sits
   * between bg_menu_left_arrow (0x7f08009d) and bg_passenger (0x7f0800a0), which keeps the
   * ascending order. Because it is assigned in a static block, it is not a compile-time constant:
   * callers read it at run time, and it cannot appear as a switch case label.
   */
  public static final int bg_only_line;

  public static final int bg_passenger = 0x7f0800a0;

  public static final int bg_white_corner_round = 0x7f0800c4;

  public static final int btn_blue_oval = 0x7f0800c7;

  public static final int btn_txt_black_selector = 0x7f0800ca;

  /**
   * Assigned 0x7f0800cf later, between btn_txt_black_selector (0x7f0800ca) and callback_white_icon
   * (0x7f0800d8). Java requires each blank static final to be assigned exactly once in static
   * initialization, so deleting its line in the static block stops the class from compiling.
   */
  public static final int button_menu_close;

  public static final int callback_white_icon = 0x7f0800d8;

  public static final int care_vehicle_type_bg = 0x7f0800d9;

  public static final int check_list_icon_notselect = 0x7f0800de;

  public static final int check_list_icon_select = 0x7f0800df;

  public static final int color_white = 0x7f0800e4;

  public static final int common_btn_selector = 0x7f0800e6;

  public static final int describe_confirm_dashed_bg = 0x7f0800ed;

  public static final int design_bottom_navigation_item_background = 0x7f0800ee;

  public static final int design_fab_background = 0x7f0800ef;

  public static final int design_ic_visibility = 0x7f0800f0;

  public static final int design_ic_visibility_off = 0x7f0800f1;

  public static final int design_password_eye = 0x7f0800f2;

  public static final int design_snackbar_background = 0x7f0800f3;

  public static final int dialog_describe_confirm_bg = 0x7f0800f4;

  public static final int double_date_picker_button_background_selector = 0x7f0800f5;

  public static final int double_date_picker_button_background_selector_ios = 0x7f0800f6;

  /**
   * empty_pic_data (0x7f080102) and empty_pic_ms (0x7f080104) skip 0x7f080103, which is another
   * value with no field here.
   */
  public static final int empty_pic_data = 0x7f080102;

  public static final int empty_pic_ms = 0x7f080104;

  public static final int empty_pic_net = 0x7f080105;

  public static final int empty_pic_nocar = 0x7f080106;

  public static final int empty_pic_nocar1 = 0x7f080107;

  public static final int ic_blue_hook_selector = 0x7f08011f;

  /**
   * Assigned 0x7f080120 in the static block, one above ic_blue_hook_selector at 0x7f08011f. Since
   * the value is not inlined into callers, reading it initializes this class if that has not
   * happened yet.
   */
  public static final int ic_edit_clear;

  public static final int ic_menu_close = 0x7f08012b;

  public static final int ic_menu_close_click = 0x7f08012c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08012e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08012f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080130;

  public static final int ic_progress_bar_loading = 0x7f080131;

  public static final int icon_edit = 0x7f080134;

  public static final int icon_setting = 0x7f080135;

  public static final int icon_warn_hint = 0x7f080136;

  /**
   * img_select_add takes 0x7f080137, the one free slot between icon_warn_hint (0x7f080136) and
   * img_select_delete_icon (0x7f080138).
   */
  public static final int img_select_add;

  public static final int img_select_delete_icon = 0x7f080138;

  public static final int img_select_user_bg = 0x7f080139;

  public static final int imofan_round_progress_bar_1 = 0x7f08013a;

  /**
   * Gets 0x7f08013e from the static block. The values 0x7f08013b through 0x7f08013d, and
   * 0x7f08013f through 0x7f080149, have no field here.
   */
  public static final int inset_recyclerview_divider;

  public static final int list_checkbox_style = 0x7f08014a;

  public static final int loading = 0x7f08014b;

  public static final int loading_anim = 0x7f08014c;

  public static final int loading_bg = 0x7f08014d;

  /**
   * The loading_shape names sort as text, not as numbers, and the values follow that order.
   * loading_shape0 is 0x7f08014f and loading_shape1 is 0x7f080150. Next come loading_shape10 at
   * 0x7f080151 through loading_shape19 at 0x7f08015a, and only then loading_shape2 at 0x7f08015b.
   * Code that wants shape n therefore cannot add n to loading_shape0; it has to name the field.
   */
  public static final int loading_shape0 = 0x7f08014f;

  public static final int loading_shape1 = 0x7f080150;

  public static final int loading_shape10 = 0x7f080151;

  public static final int loading_shape11 = 0x7f080152;

  public static final int loading_shape12 = 0x7f080153;

  public static final int loading_shape13 = 0x7f080154;

  public static final int loading_shape14 = 0x7f080155;

  public static final int loading_shape15 = 0x7f080156;

  public static final int loading_shape16 = 0x7f080157;

  public static final int loading_shape17 = 0x7f080158;

  public static final int loading_shape18 = 0x7f080159;

  public static final int loading_shape19 = 0x7f08015a;

  public static final int loading_shape2 = 0x7f08015b;

  public static final int loading_shape20 = 0x7f08015c;

  public static final int loading_shape21 = 0x7f08015d;

  public static final int loading_shape22 = 0x7f08015e;

  public static final int loading_shape23 = 0x7f08015f;

  public static final int loading_shape24 = 0x7f080160;

  public static final int loading_shape25 = 0x7f080161;

  public static final int loading_shape26 = 0x7f080162;

  public static final int loading_shape27 = 0x7f080163;

  public static final int loading_shape28 = 0x7f080164;

  public static final int loading_shape29 = 0x7f080165;

  public static final int loading_shape3 = 0x7f080166;

  public static final int loading_shape30 = 0x7f080167;

  public static final int loading_shape31 = 0x7f080168;

  public static final int loading_shape32 = 0x7f080169;

  public static final int loading_shape33 = 0x7f08016a;

  public static final int loading_shape34 = 0x7f08016b;

  public static final int loading_shape35 = 0x7f08016c;

  public static final int loading_shape36 = 0x7f08016d;

  public static final int loading_shape37 = 0x7f08016e;

  public static final int loading_shape38 = 0x7f08016f;

  public static final int loading_shape39 = 0x7f080170;

  /**
   * loading_shape4 is 0x7f080171, eleven above loading_shape3 at 0x7f080166, because
   * loading_shape30 through loading_shape39 sit between them.
   */
  public static final int loading_shape4 = 0x7f080171;

  public static final int loading_shape40 = 0x7f080172;

  public static final int loading_shape41 = 0x7f080173;

  public static final int loading_shape42 = 0x7f080174;

  public static final int loading_shape43 = 0x7f080175;

  public static final int loading_shape44 = 0x7f080176;

  public static final int loading_shape45 = 0x7f080177;

  public static final int loading_shape46 = 0x7f080178;

  public static final int loading_shape47 = 0x7f080179;

  public static final int loading_shape48 = 0x7f08017a;

  public static final int loading_shape49 = 0x7f08017b;

  public static final int loading_shape5 = 0x7f08017c;

  public static final int loading_shape50 = 0x7f08017d;

  public static final int loading_shape51 = 0x7f08017e;

  public static final int loading_shape52 = 0x7f08017f;

  public static final int loading_shape53 = 0x7f080180;

  public static final int loading_shape54 = 0x7f080181;

  public static final int loading_shape55 = 0x7f080182;

  public static final int loading_shape56 = 0x7f080183;

  public static final int loading_shape57 = 0x7f080184;

  public static final int loading_shape58 = 0x7f080185;

  public static final int loading_shape59 = 0x7f080186;

  public static final int loading_shape6 = 0x7f080187;

  public static final int loading_shape60 = 0x7f080188;

  public static final int loading_shape61 = 0x7f080189;

  public static final int loading_shape62 = 0x7f08018a;

  public static final int loading_shape63 = 0x7f08018b;

  public static final int loading_shape64 = 0x7f08018c;

  /**
   * loading_shape65 at 0x7f08018d is the highest-numbered shape, yet loading_shape7 and later
   * names follow it. The series ends with loading_shape9 at 0x7f080190. In total, 0x7f08014f
   * through 0x7f080190 covers 66 values with no gaps, matching loading_shape0 through
   * loading_shape65.
   */
  public static final int loading_shape65 = 0x7f08018d;

  public static final int loading_shape7 = 0x7f08018e;

  public static final int loading_shape8 = 0x7f08018f;

  public static final int loading_shape9 = 0x7f080190;

  public static final int map_icon_location = 0x7f0801ac;

  public static final int map_icon_zoom_big = 0x7f0801ad;

  public static final int map_icon_zoom_small = 0x7f0801ae;

  public static final int map_pic_number_bg = 0x7f0801b1;

  /**
   * me_photo_empty is set to 0x7f0801c4 in the static block, between map_pic_number_bg
   * (0x7f0801b1) and mis_action_btn (0x7f0801d7).
   */
  public static final int me_photo_empty;

  public static final int mis_action_btn = 0x7f0801d7;

  public static final int mis_asv = 0x7f0801d8;

  public static final int mis_asy = 0x7f0801d9;

  public static final int mis_btn_back = 0x7f0801da;

  public static final int mis_btn_selected = 0x7f0801db;

  public static final int mis_btn_unselected = 0x7f0801dc;

  public static final int mis_default_check = 0x7f0801dd;

  public static final int mis_default_check_s = 0x7f0801de;

  public static final int mis_default_error = 0x7f0801df;

  public static final int mis_ic_menu_back = 0x7f0801e0;

  public static final int mis_selector_indicator = 0x7f0801e1;

  public static final int mis_text_indicator = 0x7f0801e2;

  public static final int ms_icon_circle = 0x7f0801e5;

  public static final int mtrl_snackbar_background = 0x7f0801e6;

  public static final int mtrl_tabs_default_indicator = 0x7f0801e7;

  /**
   * my_pic_safe gets 0x7f0801f6, between mtrl_tabs_default_indicator (0x7f0801e7) and
   * navbar_icon_add (0x7f0801fe).
   */
  public static final int my_pic_safe;

  public static final int navbar_icon_add = 0x7f0801fe;

  public static final int navbar_icon_notice = 0x7f080203;

  public static final int navbar_icon_return = 0x7f080204;

  public static final int navbar_icon_vcars_close = 0x7f080206;

  public static final int navigation_empty_icon = 0x7f080207;

  public static final int nomal_photo_empty = 0x7f080208;

  public static final int notification_action_background = 0x7f080209;

  public static final int notification_bg = 0x7f08020a;

  public static final int notification_bg_low = 0x7f08020b;

  public static final int notification_bg_low_normal = 0x7f08020c;

  public static final int notification_bg_low_pressed = 0x7f08020d;

  public static final int notification_bg_normal = 0x7f08020e;

  public static final int notification_bg_normal_pressed = 0x7f08020f;

  public static final int notification_icon_background = 0x7f080210;

  public static final int notification_template_icon_bg = 0x7f080211;

  public static final int notification_template_icon_low_bg = 0x7f080212;

  public static final int notification_tile_bg = 0x7f080213;

  public static final int notify_panel_notification_icon_bg = 0x7f080214;

  /**
   * pen_map_icon_my receives 0x7f080225, after notify_panel_notification_icon_bg (0x7f080214) and
   * before personal_vehicle_type_bg (0x7f08022c).
   */
  public static final int pen_map_icon_my;

  public static final int personal_vehicle_type_bg = 0x7f08022c;

  public static final int placeholder = 0x7f08022d;

  public static final int public_vehicle_type_bg = 0x7f080232;

  public static final int radiobutton_hook = 0x7f080233;

  public static final int right_icon_more_black = 0x7f08023c;

  public static final int right_icon_more_white = 0x7f08023d;

  public static final int rotate_daisy = 0x7f08023e;

  public static final int searchbar_icon_search = 0x7f080240;

  public static final int selectcar_icon_select = 0x7f080249;

  public static final int shape_corner_blue = 0x7f080250;

  public static final int shape_corner_gray = 0x7f080251;

  /**
   * This field and the next two are all blank finals assigned in the static block: 0x7f080254,
   * 0x7f080257 and 0x7f080258. They sit between shape_corner_gray (0x7f080251) and
   * shape_round_blue (0x7f08025e).
   */
  public static final int shape_divider_identifying;

  public static final int shape_icv_et_bg_focus;

  public static final int shape_icv_et_bg_normal;

  public static final int shape_round_blue = 0x7f08025e;

  public static final int share_icon_copy = 0x7f080260;

  public static final int share_icon_friend = 0x7f080261;

  public static final int share_icon_wx = 0x7f080262;

  public static final int switch_thumb = 0x7f080267;

  public static final int switch_track = 0x7f080268;

  public static final int switch_track_off = 0x7f080269;

  public static final int switch_track_on = 0x7f08026a;

  public static final int time_picker_dim = 0x7f08027b;

  public static final int tooltip_frame_dark = 0x7f08028a;

  public static final int tooltip_frame_light = 0x7f08028b;

  public static final int transparent = 0x7f08028c;

  public static final int tubecar_pic_car = 0x7f0802b1;

  public static final int tubecar_pic_car_black = 0x7f0802b2;

  public static final int usecar_icon_close = 0x7f0802c8;

  public static final int usecar_icon_logo_empty = 0x7f0802cf;

  /**
   * usecar_icon_star is given 0x7f0802da, between usecar_icon_logo_empty (0x7f0802cf) and
   * usecar_list_icon_into (0x7f0802de).
   */
  public static final int usecar_icon_star;

  public static final int usecar_list_icon_into = 0x7f0802de;

  /**
   * This field and the next take the consecutive values 0x7f0802ea and 0x7f0802eb from the static
   * block. Both rank below vehicle_brank_icon_bg, in line with their names.
   */
  public static final int usecar_pic_person_add;

  public static final int usecar_pic_photo_add;

  /**
   * vehicle_brank_icon_bg holds the largest value in the class, 0x7f0802fe, so every identifier
   * here falls in the range 0x7f080007 through 0x7f0802fe.
   */
  public static final int vehicle_brank_icon_bg = 0x7f0802fe;

  static {
    // Runs once, when the class is first initialized, before outside code can read these fields.
    // No assignment depends on another, so their order here is free, but each of the fourteen
    // blank finals must be assigned exactly once.
    bg_only_line = 0x7f08009f;
    button_menu_close = 0x7f0800cf;
    ic_edit_clear = 0x7f080120;
    img_select_add = 0x7f080137;
    inset_recyclerview_divider = 0x7f08013e;
    me_photo_empty = 0x7f0801c4;
    my_pic_safe = 0x7f0801f6;
    pen_map_icon_my = 0x7f080225;
    shape_divider_identifying = 0x7f080254;
    shape_icv_et_bg_focus = 0x7f080257;
    shape_icv_et_bg_normal = 0x7f080258;
    usecar_icon_star = 0x7f0802da;
    usecar_pic_person_add = 0x7f0802ea;
    // Last assignment. After it, all fourteen late-assigned fields hold their values, and since
    // every field is final nothing changes them again.
    usecar_pic_photo_add = 0x7f0802eb;
  }
}
