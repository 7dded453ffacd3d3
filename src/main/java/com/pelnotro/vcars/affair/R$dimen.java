/*
 * Holds integer identifiers for dimension resources as public static final int fields, with no
 * methods and no instance state. Other code reads the fields by name, so each identifier stays
 * stable wherever it is referenced. Each value is an identifier and not a measurement: 0x7f070004
 * carries no size in pixels. It is meant to be resolved through the Android Resources API to get
 * an actual size. Every value in the file is distinct. Across the whole file, values rise in the
 * ASCII order of the field names, including the fields declared out of place at the end.
 */
package com.pelnotro.vcars.affair;

/**
 * The class is final and has only static fields, so callers use R$dimen.name directly and no
 * instance state exists to share or reset.
 */
public final class R$dimen {
    /**
     * This is the lowest value in the main alphabetical run, which climbs one step per name to
     * 0x7f070172 at the end. The four Wheel fields near the bottom take 0x7f070000 to 0x7f070003,
     * below this one, because an uppercase W sorts before any lowercase letter in ASCII.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    /**
     * This mixed-case name still follows plain character order. Comparing "conf" with "cont", 'f'
     * comes before 't', so 0x7f07001b sits just below abc_control_corner_material at 0x7f07001c.
     */
    public static final int abc_config_prefDialogWidth = 0x7f07001b;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    public static final int abc_dropdownitem_icon_width = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_switch_padding = 0x7f07003c;
    public static final int abc_text_size_body_1_material = 0x7f07003d;
    public static final int abc_text_size_body_2_material = 0x7f07003e;
    public static final int abc_text_size_button_material = 0x7f07003f;
    public static final int abc_text_size_caption_material = 0x7f070040;
    public static final int abc_text_size_display_1_material = 0x7f070041;
    public static final int abc_text_size_display_2_material = 0x7f070042;
    public static final int abc_text_size_display_3_material = 0x7f070043;
    public static final int abc_text_size_display_4_material = 0x7f070044;
    public static final int abc_text_size_headline_material = 0x7f070045;
    public static final int abc_text_size_large_material = 0x7f070046;
    public static final int abc_text_size_medium_material = 0x7f070047;
    public static final int abc_text_size_menu_header_material = 0x7f070048;
    public static final int abc_text_size_menu_material = 0x7f070049;
    public static final int abc_text_size_small_material = 0x7f07004a;
    public static final int abc_text_size_subhead_material = 0x7f07004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
    public static final int abc_text_size_title_material = 0x7f07004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
    /**
     * From here the names change prefix, but the values simply continue the run: 0x7f07004e above,
     * then 0x7f07004f. A prefix does not start a new numeric block.
     */
    public static final int activity_horizontal_margin = 0x7f07004f;
    public static final int activity_vertical_margin = 0x7f070050;
    public static final int affairs_dot_radius = 0x7f070051;
    /**
     * The run skips here. affairs_dot_radius is 0x7f070051 and this field is 0x7f070054, so
     * 0x7f070052 and 0x7f070053 belong to no field in this class. Never compute one identifier
     * from another by adding an offset; always read the named field.
     */
    public static final int calendar_height = 0x7f070054;
    public static final int cardview_compat_inset_shadow = 0x7f070055;
    public static final int cardview_default_elevation = 0x7f070056;
    public static final int cardview_default_radius = 0x7f070057;
    public static final int collapsing_toolbar_normal_padding_top = 0x7f07005a;
    public static final int collapsing_toolbar_top = 0x7f07005b;
    public static final int compat_button_inset_horizontal_material = 0x7f07005c;
    public static final int compat_button_inset_vertical_material = 0x7f07005d;
    public static final int compat_button_padding_horizontal_material = 0x7f07005e;
    public static final int compat_button_padding_vertical_material = 0x7f07005f;
    public static final int compat_control_corner_material = 0x7f070060;
    public static final int compat_notification_large_icon_max_height = 0x7f070061;
    public static final int compat_notification_large_icon_max_width = 0x7f070062;
    /**
     * The dashboard fields (0x7f070063 to 0x7f070067) come before the day fields (0x7f070068
     * onward). Comparing "das" with "day", 's' sorts before 'y'.
     */
    public static final int dashboard_layout_height = 0x7f070063;
    public static final int dashboard_length = 0x7f070064;
    public static final int dashboard_margin_space = 0x7f070065;
    public static final int dashboard_water_bottom = 0x7f070066;
    public static final int dashboard_water_length = 0x7f070067;
    public static final int day_label_circle_radius = 0x7f070068;
    public static final int day_label_text_size = 0x7f070069;
    public static final int day_row_height = 0x7f07006a;
    public static final int design_appbar_elevation = 0x7f07006b;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07006c;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f07006d;
    public static final int design_bottom_navigation_active_text_size = 0x7f07006e;
    public static final int design_bottom_navigation_elevation = 0x7f07006f;
    public static final int design_bottom_navigation_height = 0x7f070070;
    public static final int design_bottom_navigation_icon_size = 0x7f070071;
    public static final int design_bottom_navigation_item_max_width = 0x7f070072;
    public static final int design_bottom_navigation_item_min_width = 0x7f070073;
    public static final int design_bottom_navigation_margin = 0x7f070074;
    public static final int design_bottom_navigation_shadow_height = 0x7f070075;
    public static final int design_bottom_navigation_text_size = 0x7f070076;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070077;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070078;
    public static final int design_fab_border_width = 0x7f070079;
    public static final int design_fab_elevation = 0x7f07007a;
    public static final int design_fab_image_size = 0x7f07007b;
    public static final int design_fab_size_mini = 0x7f07007c;
    public static final int design_fab_size_normal = 0x7f07007d;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07007e;
    public static final int design_fab_translation_z_pressed = 0x7f07007f;
    public static final int design_navigation_elevation = 0x7f070080;
    public static final int design_navigation_icon_padding = 0x7f070081;
    public static final int design_navigation_icon_size = 0x7f070082;
    public static final int design_navigation_item_horizontal_padding = 0x7f070083;
    public static final int design_navigation_item_icon_padding = 0x7f070084;
    public static final int design_navigation_max_width = 0x7f070085;
    public static final int design_navigation_padding_bottom = 0x7f070086;
    public static final int design_navigation_separator_vertical_padding = 0x7f070087;
    public static final int design_snackbar_action_inline_max_width = 0x7f070088;
    public static final int design_snackbar_background_corner_radius = 0x7f070089;
    public static final int design_snackbar_elevation = 0x7f07008a;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07008b;
    public static final int design_snackbar_max_width = 0x7f07008c;
    public static final int design_snackbar_min_width = 0x7f07008d;
    public static final int design_snackbar_padding_horizontal = 0x7f07008e;
    public static final int design_snackbar_padding_vertical = 0x7f07008f;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070090;
    public static final int design_snackbar_text_size = 0x7f070091;
    public static final int design_tab_max_width = 0x7f070092;
    public static final int design_tab_scrollable_min_width = 0x7f070093;
    public static final int design_tab_text_size = 0x7f070094;
    public static final int design_tab_text_size_2line = 0x7f070095;
    public static final int design_textinput_caption_translate_y = 0x7f070096;
    public static final int disabled_alpha_material_dark = 0x7f070097;
    public static final int disabled_alpha_material_light = 0x7f070098;
    /**
     * The dp_ fields are ordered as text, not as numbers. dp_14 (0x7f0700a3) comes before dp_140
     * (0x7f0700a4) because it is a prefix of it. dp_140 in turn comes before dp_15 (0x7f0700a6)
     * because '4' sorts before '5'. The values also skip between neighbours, for example
     * 0x7f07009b to 0x7f0700a2 between dp_10 and dp_13.
     */
    public static final int dp_1 = 0x7f07009a;
    public static final int dp_10 = 0x7f07009b;
    public static final int dp_13 = 0x7f0700a2;
    public static final int dp_14 = 0x7f0700a3;
    public static final int dp_140 = 0x7f0700a4;
    public static final int dp_15 = 0x7f0700a6;
    public static final int dp_16 = 0x7f0700a7;
    public static final int dp_17 = 0x7f0700a8;
    public static final int dp_28 = 0x7f0700b5;
    public static final int dp_5 = 0x7f0700c1;
    public static final int dp_50 = 0x7f0700c2;
    public static final int dp_8 = 0x7f0700c9;
    public static final int fastscroll_default_thickness = 0x7f0700d0;
    public static final int fastscroll_margin = 0x7f0700d1;
    public static final int fastscroll_minimum_range = 0x7f0700d2;
    public static final int folder_cover_size = 0x7f0700d3;
    public static final int footprint_indicator_height = 0x7f0700d4;
    public static final int header_footer_left_margin = 0x7f0700d5;
    public static final int header_footer_left_right_padding = 0x7f0700d6;
    public static final int header_footer_top_bottom_padding = 0x7f0700d7;
    public static final int header_month_height = 0x7f0700d8;
    public static final int highlight_alpha_material_colored = 0x7f0700d9;
    public static final int highlight_alpha_material_dark = 0x7f0700da;
    public static final int highlight_alpha_material_light = 0x7f0700db;
    public static final int hint_alpha_material_dark = 0x7f0700dc;
    public static final int hint_alpha_material_light = 0x7f0700dd;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700de;
    public static final int hint_pressed_alpha_material_light = 0x7f0700df;
    public static final int icon_margin = 0x7f0700e0;
    public static final int image_size = 0x7f0700e1;
    public static final int indicator_corner_radius = 0x7f0700e2;
    public static final int indicator_internal_padding = 0x7f0700e3;
    public static final int indicator_right_padding = 0x7f0700e4;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700e5;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700e6;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700e7;
    /**
     * main_padding is 0x7f0700e8 and the next field, mis_folder_cover_size, is 0x7f0700ec. The
     * three values between them are not declared here.
     */
    public static final int main_padding = 0x7f0700e8;
    public static final int mis_folder_cover_size = 0x7f0700ec;
    public static final int mis_image_size = 0x7f0700ed;
    public static final int mis_space_size = 0x7f0700ee;
    public static final int month_day_row_height = 0x7f0700ef;
    public static final int month_label_text_height = 0x7f0700f0;
    public static final int month_label_text_size = 0x7f0700f1;
    /**
     * This name sorts before mtrl_bottomappbar_fab_cradle_margin (0x7f0700f3) because uppercase
     * 'O' (code 79) is lower than underscore (code 95). Renaming such a field could therefore move
     * it in the order.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700f2;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700f3;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700f4;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700f5;
    public static final int mtrl_bottomappbar_height = 0x7f0700f6;
    public static final int mtrl_btn_corner_radius = 0x7f0700f7;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700f8;
    public static final int mtrl_btn_disabled_elevation = 0x7f0700f9;
    public static final int mtrl_btn_disabled_z = 0x7f0700fa;
    public static final int mtrl_btn_elevation = 0x7f0700fb;
    public static final int mtrl_btn_focused_z = 0x7f0700fc;
    public static final int mtrl_btn_hovered_z = 0x7f0700fd;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700fe;
    public static final int mtrl_btn_icon_padding = 0x7f0700ff;
    public static final int mtrl_btn_inset = 0x7f070100;
    public static final int mtrl_btn_letter_spacing = 0x7f070101;
    public static final int mtrl_btn_padding_bottom = 0x7f070102;
    public static final int mtrl_btn_padding_left = 0x7f070103;
    public static final int mtrl_btn_padding_right = 0x7f070104;
    public static final int mtrl_btn_padding_top = 0x7f070105;
    public static final int mtrl_btn_pressed_z = 0x7f070106;
    public static final int mtrl_btn_stroke_size = 0x7f070107;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070108;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070109;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f07010a;
    public static final int mtrl_btn_text_size = 0x7f07010b;
    public static final int mtrl_btn_z = 0x7f07010c;
    public static final int mtrl_card_elevation = 0x7f07010d;
    public static final int mtrl_card_spacing = 0x7f07010e;
    public static final int mtrl_chip_pressed_translation_z = 0x7f07010f;
    public static final int mtrl_chip_text_size = 0x7f070110;
    public static final int mtrl_fab_elevation = 0x7f070111;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070112;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070113;
    public static final int mtrl_navigation_elevation = 0x7f070114;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070115;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070116;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070117;
    public static final int mtrl_snackbar_margin = 0x7f070118;
    public static final int mtrl_textinput_box_bottom_offset = 0x7f070119;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07011a;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07011b;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07011c;
    public static final int mtrl_textinput_box_padding_end = 0x7f07011d;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07011e;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07011f;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070120;
    public static final int mtrl_toolbar_default_height = 0x7f070121;
    public static final int notification_action_icon_size = 0x7f070122;
    public static final int notification_action_text_size = 0x7f070123;
    public static final int notification_big_circle_margin = 0x7f070124;
    public static final int notification_content_margin_start = 0x7f070125;
    public static final int notification_large_icon_height = 0x7f070126;
    public static final int notification_large_icon_width = 0x7f070127;
    public static final int notification_main_column_padding_top = 0x7f070128;
    public static final int notification_media_narrow_margin = 0x7f070129;
    public static final int notification_right_icon_size = 0x7f07012a;
    public static final int notification_right_side_padding_top = 0x7f07012b;
    public static final int notification_small_icon_background_padding = 0x7f07012c;
    public static final int notification_small_icon_size_as_large = 0x7f07012d;
    public static final int notification_subtext_size = 0x7f07012e;
    public static final int notification_top_pad = 0x7f07012f;
    public static final int notification_top_pad_large_text = 0x7f070130;
    /**
     * The value 0x7f070131 is followed by padding_between_year_and_month at 0x7f070132. The gap
     * after that is filled by progress_heigth, whose value 0x7f070137 is assigned in the static
     * block below rather than here.
     */
    public static final int padding_between_day_and_day = 0x7f070131;
    public static final int padding_between_year_and_month = 0x7f070132;
    /**
     * red_point_radius_small (0x7f070138) and row_height (0x7f07013a) are not adjacent. 0x7f070139
     * is not declared in this class.
     */
    public static final int red_point_radius_small = 0x7f070138;
    public static final int row_height = 0x7f07013a;
    public static final int selected_day_radius = 0x7f07013c;
    /**
     * The sp_ fields come before space (0x7f07014a) because underscore (code 95) sorts before 'a'
     * (code 97). The sp_ values also skip: sp_15 is 0x7f070143 and sp_17 is 0x7f070145.
     */
    public static final int sp_14 = 0x7f070142;
    public static final int sp_15 = 0x7f070143;
    public static final int sp_17 = 0x7f070145;
    public static final int space = 0x7f07014a;
    public static final int space_size = 0x7f07014b;
    /**
     * speed_analysis_square_length is 0x7f07014c and subtitle_corner_radius is 0x7f07014e. The
     * value between them goes to stripprogressbar_text_size, which is assigned in the static
     * block.
     */
    public static final int speed_analysis_square_length = 0x7f07014c;
    public static final int subtitle_corner_radius = 0x7f07014e;
    public static final int subtitle_outline_width = 0x7f07014f;
    public static final int subtitle_shadow_offset = 0x7f070150;
    public static final int subtitle_shadow_radius = 0x7f070151;
    public static final int tab_height = 0x7f070152;
    public static final int text_16_sp = 0x7f070153;
    public static final int text_size_affairs = 0x7f070155;
    public static final int text_size_day = 0x7f070156;
    public static final int text_size_day_name = 0x7f070157;
    public static final int text_size_distance = 0x7f070158;
    public static final int text_size_festival = 0x7f070159;
    public static final int text_size_holidays = 0x7f07015a;
    public static final int text_size_month = 0x7f07015b;
    public static final int text_size_solarterm = 0x7f07015c;
    public static final int text_size_week = 0x7f07015d;
    public static final int tooltip_corner_radius = 0x7f07015e;
    public static final int tooltip_horizontal_padding = 0x7f07015f;
    public static final int tooltip_margin = 0x7f070160;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070161;
    public static final int tooltip_precise_anchor_threshold = 0x7f070162;
    public static final int tooltip_vertical_padding = 0x7f070163;
    public static final int tooltip_y_offset_non_touch = 0x7f070164;
    public static final int tooltip_y_offset_touch = 0x7f070165;
    /**
     * video_title_height jumps from the last tooltip field at 0x7f070165 to 0x7f07016a. It is
     * followed by video_title_name, then week_label_between_divider_size at 0x7f07016c. The wheel
     * fields declared further down take 0x7f07016d and 0x7f07016e.
     */
    public static final int video_title_height = 0x7f07016a;
    public static final int video_title_name = 0x7f07016b;
    public static final int week_label_between_divider_size = 0x7f07016c;
    public static final int year_header_lunar_text_size = 0x7f07016f;
    public static final int year_header_text_height = 0x7f070170;
    public static final int year_header_text_size = 0x7f070171;
    /**
     * At 0x7f070172 this is the highest value in the class, and it ends the alphabetical run that
     * began at 0x7f070004.
     */
    public static final int yms_dimens_50_0_px = 0x7f070172;
    /**
     * These four fields have the lowest values in the class, 0x7f070000 to 0x7f070003, although
     * they are declared after the main run. In ASCII order their uppercase W puts them ahead of
     * every lowercase name. Declaration order in this file therefore does not match value order,
     * so never assume that a field's position gives its value.
     */
    public static final int WheelIndicatorSize = 0x7f070000 ;
    public static final int WheelItemSpace = 0x7f070001 ;
    public static final int WheelItemTextSize = 0x7f070002 ;
    public static final int WheelMargins = 0x7f070003 ;
    /**
     * Unlike the other fields, this one and the next have no initializer; each is a blank final
     * assigned exactly once in the static block. Java then does not treat them as compile-time
     * constants. They cannot be used as switch case labels or annotation values, other classes
     * cannot inline them, and reading either one first triggers this class's static
     * initialization.
     */
    public static final int progress_heigth ;
    public static final int stripprogressbar_text_size ;
    /**
     * wheelSelectorHeight (0x7f07016d) and wheel_spacing (0x7f07016e) fill the gap between
     * week_label_between_divider_size at 0x7f07016c and year_header_lunar_text_size at 0x7f07016f.
     * Comparing "week" with "whee", 'e' sorts before 'h'.
     */
    public static final int wheelSelectorHeight = 0x7f07016d ;
    public static final int wheel_spacing = 0x7f07016e ;

    static {
        // The two assignments must stay in this block. Removing either leaves a blank final
        // unassigned, which is a compile error, and assigning a field twice is rejected as well.
        // The value 0x7f070137 falls between padding_between_year_and_month (0x7f070132) and
        // red_point_radius_small (0x7f070138), matching where "progress" sorts among the names.
        progress_heigth = 0x7f070137;
        // The value 0x7f07014d fills the slot between speed_analysis_square_length (0x7f07014c)
        // and subtitle_corner_radius (0x7f07014e). The name fits there too, since "st" sorts
        // between "sp" and "su".
        stripprogressbar_text_size = 0x7f07014d;
    }

}
