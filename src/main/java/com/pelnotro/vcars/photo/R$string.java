/*
 * Maps each string resource name to a fixed int identifier that Android code passes to calls such
 * as getString or setText to fetch the localized text. The class holds only public static final
 * int fields, so it keeps no state beyond these values and needs no setup or call order. The names
 * are sorted alphabetically and the values rise in the same order. The steps between values are
 * not always one, so no id can be worked out from a neighbour's value.
 */
package com.pelnotro.vcars.photo;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * Changing a number here without recompiling those classes leaves them using the old id.
 */
public final class R$string {
    /**
     * From here through abc_toolbar_collapse_description the values run consecutively, 2131755009
     * up to 2131755047, one value for each of the 39 fields.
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
    /**
     * The sequence jumps here from 2131755047 to 2131755100, skipping 52 values, so gaps in this
     * table are normal and no field of this class holds the skipped values.
     */
    public static final int app_name = 2131755100;
    public static final int appbar_scrolling_view_behavior = 2131755101;
    public static final int bottom_sheet_behavior = 2131755102;
    /**
     * Another gap: bottom_sheet_behavior is 2131755102 and this field is 2131755107, so names that
     * sit next to each other need not differ by one.
     */
    public static final int button_ok = 2131755107;
    public static final int cancel = 2131755117;
    public static final int character_counter_content_description = 2131755123;
    public static final int character_counter_pattern = 2131755124;
    public static final int close = 2131755125;
    public static final int common_no = 2131755126;
    public static final int confirm = 2131755127;
    public static final int delete = 2131755134;
    public static final int dissolve = 2131755136;
    /**
     * After dissolve at 2131755136 the next value is 2131755203, a jump of 67.
     */
    public static final int edit = 2131755203;
    public static final int fab_transformation_scrim_behavior = 2131755204;
    public static final int fab_transformation_sheet_behavior = 2131755205;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755213;
    public static final int me_save = 2131755365;
    /**
     * The mis_ entries form one unbroken run from 2131755397 to 2131755411, fifteen values for
     * fifteen fields.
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
     * msg_camera_framework_bug is 2131755414, three past the 2131755411 that ends the mis_ run.
     */
    public static final int msg_camera_framework_bug = 2131755414;
    public static final int mtrl_chip_close_icon_content_description = 2131755417;
    public static final int password_toggle_content_description = 2131755454;
    public static final int path_password_eye = 2131755455;
    public static final int path_password_eye_mask_strike_through = 2131755456;
    public static final int path_password_eye_mask_visible = 2131755457;
    public static final int path_password_strike_through = 2131755458;
    /**
     * The three photo_save_image entries sit at 2131755460, 2131755461 and 2131755462, so they
     * share both a prefix and adjacent values.
     */
    public static final int photo_save_image = 2131755460;
    public static final int photo_save_image_failed = 2131755461;
    public static final int photo_save_image_success = 2131755462;
    /**
     * picker_am, picker_pm and picker_today take 2131755464 through 2131755466, just after the
     * photo_save_image run ends at 2131755462, and no field here uses 2131755463.
     */
    public static final int picker_am = 2131755464;
    public static final int picker_pm = 2131755465;
    public static final int picker_today = 2131755466;
    public static final int search_menu_title = 2131755491;
    public static final int share_copy_link = 2131755494;
    public static final int share_wechat_circle = 2131755495;
    public static final int share_wechat_friend = 2131755496;
    public static final int status_bar_notification_info_overflow = 2131755497;
    /**
     * The four wxshare_err_ entries close the table with 2131755563 through 2131755566, the
     * largest values in this class.
     */
    public static final int wxshare_err_auth_denied = 2131755563;
    public static final int wxshare_err_default = 2131755564;
    public static final int wxshare_err_ok = 2131755565;
    public static final int wxshare_err_user_cancel = 2131755566;
}
