/*
 * Declares a flat table of named dimension identifiers. Every entry is a public static final int
 * whose value is set by a constant initializer, so each one is a compile-time constant. Java
 * copies such constants into any class that reads them when that class is compiled. Changing a
 * value here therefore only reaches callers once they are recompiled. No instances, mutable fields
 * or methods are involved: readers only name a constant and get its fixed int. The values rise
 * strictly from first entry to last, so no two entries share a value.
 */
package com.pelnotro.vcars.compat.lib;

/**
 * All members are static, so code reads them through the class name and never needs an instance.
 * Declaration order has no runtime effect, but entries are kept in ASCII name order with values
 * rising alongside. Uppercase letters sort before lowercase, which is why WheelIndicatorSize comes
 * first and the abc_ entries follow it.
 */
public final class R$dimen {
   /**
    * The value is an identifier, not a size in pixels or any other unit. This first entry,
    * 2131165184, is the smallest value in the table. The next three entries each add one:
    * WheelItemSpace is 2131165185, WheelItemTextSize 2131165186 and WheelMargins 2131165187.
    */
   public static final int WheelIndicatorSize = 2131165184;
   public static final int WheelItemSpace = 2131165185;
   public static final int WheelItemTextSize = 2131165186;
   public static final int WheelMargins = 2131165187;
   /**
    * The abc_ run starts here at 2131165188, one above WheelMargins. It ends at
    * abc_text_size_title_material_toolbar, 2131165262, and the run rises by exactly one per entry.
    * That gives 2131165262 - 2131165188 + 1 = 75 values for the 75 abc_ names.
    */
   public static final int abc_action_bar_content_inset_material = 2131165188;
   public static final int abc_action_bar_content_inset_with_nav = 2131165189;
   public static final int abc_action_bar_default_height_material = 2131165190;
   public static final int abc_action_bar_default_padding_end_material = 2131165191;
   public static final int abc_action_bar_default_padding_start_material = 2131165192;
   public static final int abc_action_bar_elevation_material = 2131165193;
   public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
   public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
   public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
   public static final int abc_action_bar_stacked_max_height = 2131165197;
   public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
   public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
   public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
   public static final int abc_action_button_min_height_material = 2131165201;
   public static final int abc_action_button_min_width_material = 2131165202;
   public static final int abc_action_button_min_width_overflow_material = 2131165203;
   public static final int abc_alert_dialog_button_bar_height = 2131165204;
   public static final int abc_alert_dialog_button_dimen = 2131165205;
   public static final int abc_button_inset_horizontal_material = 2131165206;
   public static final int abc_button_inset_vertical_material = 2131165207;
   public static final int abc_button_padding_horizontal_material = 2131165208;
   public static final int abc_button_padding_vertical_material = 2131165209;
   public static final int abc_cascading_menus_min_smallest_width = 2131165210;
   public static final int abc_config_prefDialogWidth = 2131165211;
   public static final int abc_control_corner_material = 2131165212;
   public static final int abc_control_inset_material = 2131165213;
   public static final int abc_control_padding_material = 2131165214;
   public static final int abc_dialog_corner_radius_material = 2131165215;
   public static final int abc_dialog_fixed_height_major = 2131165216;
   public static final int abc_dialog_fixed_height_minor = 2131165217;
   public static final int abc_dialog_fixed_width_major = 2131165218;
   public static final int abc_dialog_fixed_width_minor = 2131165219;
   public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
   public static final int abc_dialog_list_padding_top_no_title = 2131165221;
   public static final int abc_dialog_min_width_major = 2131165222;
   public static final int abc_dialog_min_width_minor = 2131165223;
   public static final int abc_dialog_padding_material = 2131165224;
   public static final int abc_dialog_padding_top_material = 2131165225;
   public static final int abc_dialog_title_divider_material = 2131165226;
   /**
    * Despite "alpha" in the name, the stored int is an identifier like every other entry. Code
    * wanting a fraction between 0 and 1 cannot use 2131165227 directly. The same holds for the
    * highlight_, hint_ and disabled_alpha_ entries further down.
    */
   public static final int abc_disabled_alpha_material_dark = 2131165227;
   public static final int abc_disabled_alpha_material_light = 2131165228;
   public static final int abc_dropdownitem_icon_width = 2131165229;
   public static final int abc_dropdownitem_text_padding_left = 2131165230;
   public static final int abc_dropdownitem_text_padding_right = 2131165231;
   public static final int abc_edit_text_inset_bottom_material = 2131165232;
   public static final int abc_edit_text_inset_horizontal_material = 2131165233;
   public static final int abc_edit_text_inset_top_material = 2131165234;
   public static final int abc_floating_window_z = 2131165235;
   public static final int abc_list_item_padding_horizontal_material = 2131165236;
   public static final int abc_panel_menu_list_width = 2131165237;
   public static final int abc_progress_bar_height_material = 2131165238;
   public static final int abc_search_view_preferred_height = 2131165239;
   public static final int abc_search_view_preferred_width = 2131165240;
   public static final int abc_seekbar_track_background_height_material = 2131165241;
   public static final int abc_seekbar_track_progress_height_material = 2131165242;
   public static final int abc_select_dialog_padding_start_material = 2131165243;
   public static final int abc_switch_padding = 2131165244;
   public static final int abc_text_size_body_1_material = 2131165245;
   public static final int abc_text_size_body_2_material = 2131165246;
   public static final int abc_text_size_button_material = 2131165247;
   public static final int abc_text_size_caption_material = 2131165248;
   public static final int abc_text_size_display_1_material = 2131165249;
   public static final int abc_text_size_display_2_material = 2131165250;
   public static final int abc_text_size_display_3_material = 2131165251;
   public static final int abc_text_size_display_4_material = 2131165252;
   public static final int abc_text_size_headline_material = 2131165253;
   public static final int abc_text_size_large_material = 2131165254;
   public static final int abc_text_size_medium_material = 2131165255;
   public static final int abc_text_size_menu_header_material = 2131165256;
   public static final int abc_text_size_menu_material = 2131165257;
   public static final int abc_text_size_small_material = 2131165258;
   public static final int abc_text_size_subhead_material = 2131165259;
   public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
   public static final int abc_text_size_title_material = 2131165261;
   public static final int abc_text_size_title_material_toolbar = 2131165262;
   /**
    * Steps between neighbours are not always one, so a value cannot be computed from a neighbour's
    * value. For example, affairs_dot_radius is 2131165265 and the next entry, calendar_height, is
    * 2131165268, three higher.
    */
   public static final int activity_horizontal_margin = 2131165263;
   public static final int activity_vertical_margin = 2131165264;
   public static final int affairs_dot_radius = 2131165265;
   /**
    * Because every value here is a distinct constant expression, these names can serve as case
    * labels in a switch over an int. Distinct values keep such a switch free of duplicate-label
    * compile errors.
    */
   public static final int calendar_height = 2131165268;
   public static final int cardview_compat_inset_shadow = 2131165269;
   public static final int cardview_default_elevation = 2131165270;
   public static final int cardview_default_radius = 2131165271;
   public static final int collapsing_toolbar_normal_padding_top = 2131165274;
   public static final int collapsing_toolbar_top = 2131165275;
   public static final int compat_button_inset_horizontal_material = 2131165276;
   public static final int compat_button_inset_vertical_material = 2131165277;
   public static final int compat_button_padding_horizontal_material = 2131165278;
   public static final int compat_button_padding_vertical_material = 2131165279;
   public static final int compat_control_corner_material = 2131165280;
   public static final int compat_notification_large_icon_max_height = 2131165281;
   public static final int compat_notification_large_icon_max_width = 2131165282;
   public static final int dashboard_layout_height = 2131165283;
   public static final int dashboard_length = 2131165284;
   public static final int dashboard_margin_space = 2131165285;
   public static final int dashboard_water_bottom = 2131165286;
   public static final int dashboard_water_length = 2131165287;
   public static final int day_label_circle_radius = 2131165288;
   public static final int day_label_text_size = 2131165289;
   public static final int day_row_height = 2131165290;
   /**
    * The design_ entries run from 2131165291 up to design_textinput_caption_translate_y at
    * 2131165334, rising by one each. The run stays in name order, so design_appbar_elevation
    * precedes design_bottom_navigation_active_item_max_width.
    */
   public static final int design_appbar_elevation = 2131165291;
   public static final int design_bottom_navigation_active_item_max_width = 2131165292;
   public static final int design_bottom_navigation_active_item_min_width = 2131165293;
   public static final int design_bottom_navigation_active_text_size = 2131165294;
   public static final int design_bottom_navigation_elevation = 2131165295;
   public static final int design_bottom_navigation_height = 2131165296;
   public static final int design_bottom_navigation_icon_size = 2131165297;
   public static final int design_bottom_navigation_item_max_width = 2131165298;
   public static final int design_bottom_navigation_item_min_width = 2131165299;
   public static final int design_bottom_navigation_margin = 2131165300;
   public static final int design_bottom_navigation_shadow_height = 2131165301;
   public static final int design_bottom_navigation_text_size = 2131165302;
   public static final int design_bottom_sheet_modal_elevation = 2131165303;
   public static final int design_bottom_sheet_peek_height_min = 2131165304;
   public static final int design_fab_border_width = 2131165305;
   public static final int design_fab_elevation = 2131165306;
   public static final int design_fab_image_size = 2131165307;
   public static final int design_fab_size_mini = 2131165308;
   public static final int design_fab_size_normal = 2131165309;
   public static final int design_fab_translation_z_hovered_focused = 2131165310;
   public static final int design_fab_translation_z_pressed = 2131165311;
   public static final int design_navigation_elevation = 2131165312;
   public static final int design_navigation_icon_padding = 2131165313;
   public static final int design_navigation_icon_size = 2131165314;
   public static final int design_navigation_item_horizontal_padding = 2131165315;
   public static final int design_navigation_item_icon_padding = 2131165316;
   public static final int design_navigation_max_width = 2131165317;
   public static final int design_navigation_padding_bottom = 2131165318;
   public static final int design_navigation_separator_vertical_padding = 2131165319;
   public static final int design_snackbar_action_inline_max_width = 2131165320;
   public static final int design_snackbar_background_corner_radius = 2131165321;
   public static final int design_snackbar_elevation = 2131165322;
   public static final int design_snackbar_extra_spacing_horizontal = 2131165323;
   public static final int design_snackbar_max_width = 2131165324;
   public static final int design_snackbar_min_width = 2131165325;
   public static final int design_snackbar_padding_horizontal = 2131165326;
   public static final int design_snackbar_padding_vertical = 2131165327;
   public static final int design_snackbar_padding_vertical_2lines = 2131165328;
   public static final int design_snackbar_text_size = 2131165329;
   public static final int design_tab_max_width = 2131165330;
   public static final int design_tab_scrollable_min_width = 2131165331;
   public static final int design_tab_text_size = 2131165332;
   public static final int design_tab_text_size_2line = 2131165333;
   public static final int design_textinput_caption_translate_y = 2131165334;
   public static final int disabled_alpha_material_dark = 2131165335;
   public static final int disabled_alpha_material_light = 2131165336;
   /**
    * The number in a dp_ name is not the field's value. dp_1 holds 2131165338 and dp_10 holds
    * 2131165339. Code that needs the measurement must resolve the identifier rather than use the
    * int as a length.
    */
   public static final int dp_1 = 2131165338;
   public static final int dp_10 = 2131165339;
   /**
    * Name order for these entries is by character, not by numeric meaning. That is why dp_140
    * (2131165348) sits between dp_14 (2131165347) and dp_15 (2131165350). dp_5 (2131165377) sorts
    * after dp_28 (2131165365) because '5' follows '2'.
    */
   public static final int dp_13 = 2131165346;
   public static final int dp_14 = 2131165347;
   public static final int dp_140 = 2131165348;
   public static final int dp_15 = 2131165350;
   public static final int dp_16 = 2131165351;
   public static final int dp_17 = 2131165352;
   public static final int dp_28 = 2131165365;
   public static final int dp_5 = 2131165377;
   public static final int dp_50 = 2131165378;
   public static final int dp_8 = 2131165385;
   public static final int fastscroll_default_thickness = 2131165392;
   public static final int fastscroll_margin = 2131165393;
   public static final int fastscroll_minimum_range = 2131165394;
   public static final int folder_cover_size = 2131165395;
   public static final int footprint_indicator_height = 2131165396;
   public static final int header_footer_left_margin = 2131165397;
   public static final int header_footer_left_right_padding = 2131165398;
   public static final int header_footer_top_bottom_padding = 2131165399;
   public static final int header_month_height = 2131165400;
   public static final int highlight_alpha_material_colored = 2131165401;
   public static final int highlight_alpha_material_dark = 2131165402;
   public static final int highlight_alpha_material_light = 2131165403;
   public static final int hint_alpha_material_dark = 2131165404;
   public static final int hint_alpha_material_light = 2131165405;
   public static final int hint_pressed_alpha_material_dark = 2131165406;
   public static final int hint_pressed_alpha_material_light = 2131165407;
   public static final int icon_margin = 2131165408;
   public static final int image_size = 2131165409;
   public static final int indicator_corner_radius = 2131165410;
   public static final int indicator_internal_padding = 2131165411;
   public static final int indicator_right_padding = 2131165412;
   /**
    * These three entries rise by one each, from 2131165413 to 2131165415. The names differ only
    * after the common item_touch_helper_ part, so their order follows the remaining characters:
    * "max" before "swipe".
    */
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165413;
   public static final int item_touch_helper_swipe_escape_max_velocity = 2131165414;
   public static final int item_touch_helper_swipe_escape_velocity = 2131165415;
   public static final int main_padding = 2131165416;
   public static final int mis_folder_cover_size = 2131165420;
   public static final int mis_image_size = 2131165421;
   public static final int mis_space_size = 2131165422;
   public static final int month_day_row_height = 2131165423;
   public static final int month_label_text_height = 2131165424;
   public static final int month_label_text_size = 2131165425;
   /**
    * Names are case-sensitive Java identifiers, and mixed case inside a name affects sort
    * position. Here fabOffsetEndMode (2131165426) precedes fab_cradle_margin (2131165427) because
    * 'O' sorts before '_'.
    */
   public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165426;
   public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165427;
   public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165428;
   public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165429;
   public static final int mtrl_bottomappbar_height = 2131165430;
   /**
    * The mtrl_btn_ entries rise by one from 2131165431 to mtrl_btn_z at 2131165452. Like the rest
    * of the table, each holds an identifier rather than a corner radius, padding or elevation
    * figure.
    */
   public static final int mtrl_btn_corner_radius = 2131165431;
   public static final int mtrl_btn_dialog_btn_min_width = 2131165432;
   public static final int mtrl_btn_disabled_elevation = 2131165433;
   public static final int mtrl_btn_disabled_z = 2131165434;
   public static final int mtrl_btn_elevation = 2131165435;
   public static final int mtrl_btn_focused_z = 2131165436;
   public static final int mtrl_btn_hovered_z = 2131165437;
   public static final int mtrl_btn_icon_btn_padding_left = 2131165438;
   public static final int mtrl_btn_icon_padding = 2131165439;
   public static final int mtrl_btn_inset = 2131165440;
   public static final int mtrl_btn_letter_spacing = 2131165441;
   public static final int mtrl_btn_padding_bottom = 2131165442;
   public static final int mtrl_btn_padding_left = 2131165443;
   public static final int mtrl_btn_padding_right = 2131165444;
   public static final int mtrl_btn_padding_top = 2131165445;
   public static final int mtrl_btn_pressed_z = 2131165446;
   public static final int mtrl_btn_stroke_size = 2131165447;
   public static final int mtrl_btn_text_btn_icon_padding = 2131165448;
   public static final int mtrl_btn_text_btn_padding_left = 2131165449;
   public static final int mtrl_btn_text_btn_padding_right = 2131165450;
   public static final int mtrl_btn_text_size = 2131165451;
   public static final int mtrl_btn_z = 2131165452;
   public static final int mtrl_card_elevation = 2131165453;
   public static final int mtrl_card_spacing = 2131165454;
   public static final int mtrl_chip_pressed_translation_z = 2131165455;
   public static final int mtrl_chip_text_size = 2131165456;
   public static final int mtrl_fab_elevation = 2131165457;
   public static final int mtrl_fab_translation_z_hovered_focused = 2131165458;
   public static final int mtrl_fab_translation_z_pressed = 2131165459;
   public static final int mtrl_navigation_elevation = 2131165460;
   public static final int mtrl_navigation_item_horizontal_padding = 2131165461;
   public static final int mtrl_navigation_item_icon_padding = 2131165462;
   public static final int mtrl_snackbar_background_corner_radius = 2131165463;
   public static final int mtrl_snackbar_margin = 2131165464;
   public static final int mtrl_textinput_box_bottom_offset = 2131165465;
   public static final int mtrl_textinput_box_corner_radius_medium = 2131165466;
   public static final int mtrl_textinput_box_corner_radius_small = 2131165467;
   public static final int mtrl_textinput_box_label_cutout_padding = 2131165468;
   public static final int mtrl_textinput_box_padding_end = 2131165469;
   public static final int mtrl_textinput_box_stroke_width_default = 2131165470;
   public static final int mtrl_textinput_box_stroke_width_focused = 2131165471;
   public static final int mtrl_textinput_outline_box_expanded_padding = 2131165472;
   public static final int mtrl_toolbar_default_height = 2131165473;
   /**
    * The notification_ run continues in ASCII name order from 2131165474 to
    * notification_top_pad_large_text at 2131165488. notification_top_pad (2131165487) sorts before
    * it because it is a shorter prefix of the same text.
    */
   public static final int notification_action_icon_size = 2131165474;
   public static final int notification_action_text_size = 2131165475;
   public static final int notification_big_circle_margin = 2131165476;
   public static final int notification_content_margin_start = 2131165477;
   public static final int notification_large_icon_height = 2131165478;
   public static final int notification_large_icon_width = 2131165479;
   public static final int notification_main_column_padding_top = 2131165480;
   public static final int notification_media_narrow_margin = 2131165481;
   public static final int notification_right_icon_size = 2131165482;
   public static final int notification_right_side_padding_top = 2131165483;
   public static final int notification_small_icon_background_padding = 2131165484;
   public static final int notification_small_icon_size_as_large = 2131165485;
   public static final int notification_subtext_size = 2131165486;
   public static final int notification_top_pad = 2131165487;
   public static final int notification_top_pad_large_text = 2131165488;
   public static final int padding_between_day_and_day = 2131165489;
   public static final int padding_between_year_and_month = 2131165490;
   public static final int progress_heigth = 2131165495;
   public static final int red_point_radius_small = 2131165496;
   public static final int row_height = 2131165498;
   public static final int selected_day_radius = 2131165500;
   /**
    * As with the dp_ entries, the number in an sp_ name is part of the identifier only. sp_14 is
    * 2131165506 and sp_15 is 2131165507, not 14 and 15.
    */
   public static final int sp_14 = 2131165506;
   public static final int sp_15 = 2131165507;
   public static final int sp_17 = 2131165509;
   public static final int space = 2131165514;
   public static final int space_size = 2131165515;
   public static final int speed_analysis_square_length = 2131165516;
   public static final int stripprogressbar_text_size = 2131165517;
   public static final int subtitle_corner_radius = 2131165518;
   public static final int subtitle_outline_width = 2131165519;
   public static final int subtitle_shadow_offset = 2131165520;
   public static final int subtitle_shadow_radius = 2131165521;
   public static final int tab_height = 2131165522;
   /**
    * The 16 in this name is not the stored value. text_16_sp holds 2131165523 and sorts before
    * text_size_affairs (2131165525) because '1' precedes 's'.
    */
   public static final int text_16_sp = 2131165523;
   public static final int text_size_affairs = 2131165525;
   public static final int text_size_day = 2131165526;
   public static final int text_size_day_name = 2131165527;
   public static final int text_size_distance = 2131165528;
   public static final int text_size_festival = 2131165529;
   public static final int text_size_holidays = 2131165530;
   public static final int text_size_month = 2131165531;
   public static final int text_size_solarterm = 2131165532;
   public static final int text_size_week = 2131165533;
   public static final int tooltip_corner_radius = 2131165534;
   public static final int tooltip_horizontal_padding = 2131165535;
   public static final int tooltip_margin = 2131165536;
   public static final int tooltip_precise_anchor_extra_offset = 2131165537;
   public static final int tooltip_precise_anchor_threshold = 2131165538;
   public static final int tooltip_vertical_padding = 2131165539;
   public static final int tooltip_y_offset_non_touch = 2131165540;
   public static final int tooltip_y_offset_touch = 2131165541;
   public static final int video_title_height = 2131165546;
   public static final int video_title_name = 2131165547;
   public static final int week_label_between_divider_size = 2131165548;
   /**
    * This lowercase-w entry sorts after week_label_between_divider_size (2131165548) and before
    * wheel_spacing (2131165550), because 'S' (0x53) comes before '_' (0x5F). WheelIndicatorSize,
    * with an uppercase W, sits at the very top instead.
    */
   public static final int wheelSelectorHeight = 2131165549;
   public static final int wheel_spacing = 2131165550;
   public static final int year_header_lunar_text_size = 2131165551;
   public static final int year_header_text_height = 2131165552;
   /**
    * This is the largest value in the table. All values lie between 2131165184 and 2131165553
    * inclusive, well below the int maximum of 2147483647. They stay positive, so they can be
    * compared, stored or used as keys without overflow or sign concerns.
    */
   public static final int year_header_text_size = 2131165553;
}
