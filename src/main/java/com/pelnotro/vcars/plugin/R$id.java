/*
 * Maps names to int constants, one public static final field per name, in a final class with no
 * methods and no other state. Callers read the fields statically, as R$id.name. Each field is a
 * compile-time constant, so the Java compiler copies its number straight into any calling code; a
 * value changed here reaches callers only after they are recompiled. Values run from 2131296265 at
 * the top to 2131298437 at the bottom and rise down the list as the names go in character order,
 * where digits and capitals sort before underscores and lowercase letters.
 */
package com.pelnotro.vcars.plugin;

/**
 * The class is final, so no subclass can add or hide a constant. With only static fields, no
 * instance state is ever used.
 */
public final class R$id {
  /**
   * This is the lowest value in the class. action0 comes before action_bar (2131296266) because
   * the digit '0' (code 48) sorts before '_' (code 95).
   */
  public static final int action0 = 2131296265;
  
  public static final int action_bar = 2131296266;
  
  public static final int action_bar_activity_content = 2131296267;
  
  public static final int action_bar_container = 2131296268;
  
  public static final int action_bar_root = 2131296269;
  
  public static final int action_bar_spinner = 2131296270;
  
  public static final int action_bar_subtitle = 2131296271;
  
  public static final int action_bar_title = 2131296272;
  
  public static final int action_container = 2131296273;
  
  public static final int action_context_bar = 2131296274;
  
  public static final int action_divider = 2131296275;
  
  /**
   * This jumps to 2131296277 from action_divider's 2131296275, so 2131296276 belongs to no field
   * here. Adding one to an id does not reliably give the next field's value.
   */
  public static final int action_image = 2131296277;
  
  public static final int action_menu_divider = 2131296278;
  
  public static final int action_menu_presenter = 2131296279;
  
  public static final int action_mode_bar = 2131296280;
  
  public static final int action_mode_bar_stub = 2131296281;
  
  public static final int action_mode_close_button = 2131296282;
  
  public static final int action_share = 2131296283;
  
  public static final int action_text = 2131296284;
  
  public static final int actions = 2131296285;
  
  /**
   * Another gap: actions is 2131296285 and this is 2131296287. Look fields up by name, never by
   * offset from a neighbour.
   */
  public static final int activity_chooser_view_content = 2131296287;
  
  public static final int add = 2131296288;
  
  /**
   * This is 4 above add (2131296288), while alertTitle and always (2131296295) are 3 apart. The
   * steps between fields differ from place to place.
   */
  public static final int alertTitle = 2131296292;
  
  public static final int always = 2131296295;
  
  public static final int amPmPicker = 2131296296;
  
  public static final int async = 2131296300;
  
  public static final int auto = 2131296301;
  
  public static final int baseline = 2131296304;
  
  public static final int beginning = 2131296305;
  
  public static final int blocking = 2131296307;
  
  public static final int bottom = 2131296309;
  
  public static final int bottom_sheet_background = 2131296310;
  
  public static final int bt_toolbar_left = 2131296312;
  
  public static final int bt_toolbar_right = 2131296313;
  
  /**
   * btn_back is 19 above bt_toolbar_right (2131296313). The "btn" names sort after "bt_" because
   * 'n' (110) comes after '_' (95).
   */
  public static final int btn_back = 2131296332;
  
  /**
   * btn_cancel (2131296334) and btn_common_cancel (2131296335) differ by one. No two values in the
   * list are equal, so any set of these fields can serve as case labels in one switch; the
   * compiler would reject a duplicate label.
   */
  public static final int btn_cancel = 2131296334;
  
  public static final int btn_common_cancel = 2131296335;
  
  public static final int btn_common_dialog_left = 2131296336;
  
  public static final int btn_common_dialog_right = 2131296337;
  
  public static final int btn_common_dissolve = 2131296338;
  
  public static final int btn_common_edit = 2131296339;
  
  public static final int btn_common_photo_cancel = 2131296340;
  
  public static final int btn_common_select_photo = 2131296341;
  
  public static final int btn_common_take_photo = 2131296342;
  
  public static final int btn_datetime_cancel = 2131296345;
  
  public static final int btn_datetime_sure = 2131296346;
  
  public static final int btn_dialog_cancel = 2131296349;
  
  public static final int btn_dialog_confirm = 2131296350;
  
  public static final int btn_dps_cancel = 2131296352;
  
  public static final int btn_dps_save_photo = 2131296354;
  
  public static final int btn_dps_take_photo = 2131296355;
  
  /**
   * btn_i_know is 2131296366, 11 above btn_dps_take_photo (2131296355). Its name sorts after the
   * "btn_d" names because 'i' follows 'd'.
   */
  public static final int btn_i_know = 2131296366;
  
  public static final int btn_net_refresh = 2131296388;
  
  public static final int btn_share_cancel = 2131296405;
  
  public static final int btn_share_copy_link = 2131296406;
  
  public static final int btn_share_wechat_friend = 2131296407;
  
  public static final int btn_share_wechat_timeline = 2131296408;
  
  public static final int btn_start = 2131296413;
  
  public static final int btn_trip_commit = 2131296419;
  
  public static final int btn_usecar_header_delete = 2131296440;
  
  public static final int btn_usecar_msg_bell = 2131296442;
  
  /**
   * buttonOk (2131296468) follows btn_usecar_msg_bell (2131296442) with a gap of 26. "bu" sorts
   * after "bt" because 'u' follows 't'.
   */
  public static final int buttonOk = 2131296468;
  
  public static final int buttonPanel = 2131296469;
  
  /**
   * buttonTab0 and buttonTab1 are consecutive (2131296470, 2131296471). tab0 and tab1 (2131297500,
   * 2131297501) and picker_tab_0 and picker_tab_1 are separate pairs with other values, so one
   * pair cannot stand in for another.
   */
  public static final int buttonTab0 = 2131296470;
  
  public static final int buttonTab1 = 2131296471;
  
  public static final int cancel_action = 2131296472;
  
  public static final int category_btn = 2131296482;
  
  public static final int center = 2131296483;
  
  public static final int checkbox = 2131296492;
  
  public static final int checkbox_share_mirror = 2131296499;
  
  public static final int checkbox_sharetract = 2131296500;
  
  public static final int checkmark = 2131296506;
  
  public static final int chronometer = 2131296508;
  
  public static final int collapseActionView = 2131296526;
  
  public static final int column = 2131296528;
  
  public static final int column_reverse = 2131296529;
  
  public static final int commit = 2131296530;
  
  public static final int container = 2131296531;
  
  public static final int container_et = 2131296532;
  
  public static final int content = 2131296533;
  
  /**
   * contentPanel (2131296534) precedes content_viewStub (2131296537) because 'P' (code 80) sorts
   * before '_' (code 95).
   */
  public static final int contentPanel = 2131296534;
  
  public static final int content_viewStub = 2131296537;
  
  public static final int coordinator = 2131296538;
  
  public static final int cover = 2131296539;
  
  public static final int custom = 2131296547;
  
  public static final int customPanel = 2131296548;
  
  public static final int day = 2131296549;
  
  public static final int daysPicker = 2131296550;
  
  /**
   * decode, decode_failed and decode_succeeded hold the consecutive values 2131296551 to
   * 2131296553. This one is the shortest name, so it sorts first.
   */
  public static final int decode = 2131296551;
  
  public static final int decode_failed = 2131296552;
  
  public static final int decode_succeeded = 2131296553;
  
  public static final int decor_content_parent = 2131296554;
  
  public static final int default_activity_button = 2131296555;
  
  public static final int design_bottom_sheet = 2131296556;
  
  public static final int design_menu_item_action_area = 2131296557;
  
  public static final int design_menu_item_action_area_stub = 2131296558;
  
  public static final int design_menu_item_text = 2131296559;
  
  public static final int design_navigation_view = 2131296560;
  
  public static final int disableHome = 2131296563;
  
  public static final int dtSelector = 2131296572;
  
  public static final int edit_query = 2131296588;
  
  public static final int end = 2131296593;
  
  public static final int end_padder = 2131296594;
  
  public static final int et = 2131296597;
  
  public static final int expand_activities_button = 2131296627;
  
  public static final int expanded_menu = 2131296628;
  
  public static final int fill = 2131296630;
  
  public static final int filled = 2131296633;
  
  public static final int fixed = 2131296634;
  
  public static final int fl_inner = 2131296636;
  
  public static final int flex_end = 2131296639;
  
  public static final int flex_start = 2131296640;
  
  public static final int footer = 2131296642;
  
  public static final int footer_image_view = 2131296643;
  
  public static final int footer_pb_view = 2131296644;
  
  public static final int footer_text_view = 2131296645;
  
  public static final int forever = 2131296646;
  
  public static final int ghost_view = 2131296669;
  
  public static final int glide_custom_view_target_tag = 2131296670;
  
  public static final int gone = 2131296671;
  
  public static final int grid = 2131296672;
  
  public static final int gridview = 2131296674;
  
  public static final int group_divider = 2131296675;
  
  public static final int head_container = 2131296677;
  
  public static final int home = 2131296681;
  
  public static final int homeAsUp = 2131296682;
  
  public static final int hour = 2131296683;
  
  public static final int hoursPicker = 2131296684;
  
  public static final int hvp_ape_photos = 2131296685;
  
  /**
   * icon is 2131296689 and icon_group is 2131296690. A longer name that starts with a shorter one
   * sorts directly after it here.
   */
  public static final int icon = 2131296689;
  
  public static final int icon_group = 2131296690;
  
  public static final int ifRoom = 2131296691;
  
  public static final int image = 2131296692;
  
  public static final int image_grid = 2131296693;
  
  public static final int image_view = 2131296694;
  
  public static final int img_arrow = 2131296698;
  
  public static final int img_cover = 2131296703;
  
  public static final int img_daisy = 2131296704;
  
  public static final int img_err = 2131296705;
  
  public static final int img_example = 2131296706;
  
  public static final int img_ico = 2131296707;
  
  public static final int img_init_loading = 2131296708;
  
  public static final int img_left_icon = 2131296711;
  
  public static final int img_no_car = 2131296725;
  
  public static final int img_no_data = 2131296726;
  
  public static final int img_progress = 2131296731;
  
  public static final int img_red_dot = 2131296734;
  
  public static final int img_right_icon = 2131296737;
  
  public static final int img_select_default = 2131296738;
  
  public static final int img_title_icon = 2131296743;
  
  public static final int img_trans_loading = 2131296744;
  
  public static final int img_usecar_approve_header = 2131296754;
  
  public static final int img_usecar_msg_dot = 2131296761;
  
  /**
   * img_wheel1 is 2131296773 and indicator is 2131296784, 11 higher. "im" sorts before "in"
   * because 'm' precedes 'n'.
   */
  public static final int img_wheel1 = 2131296773;
  
  public static final int indicator = 2131296784;
  
  public static final int info = 2131296785;
  
  public static final int invisible = 2131296795;
  
  public static final int italic = 2131296796;
  
  /**
   * At 2131296817 this is followed by iv_arrow at 2131296835, a step of 18.
   */
  public static final int item_touch_helper_previous_elevation = 2131296817;
  
  public static final int iv_arrow = 2131296835;
  
  public static final int iv_plugin_icon = 2131296881;
  
  public static final int iv_tag = 2131296891;
  
  public static final int labeled = 2131296907;
  
  public static final int largeLabel = 2131296908;
  
  public static final int launch_product_query = 2131296909;
  
  public static final int layout_appbar = 2131296916;
  
  /**
   * The name is used as it stands. Its value, 2131296922, lies 6 above layout_appbar and 49 below
   * layout_refresh (2131296971).
   */
  public static final int layout_cricle = 2131296922;
  
  public static final int layout_refresh = 2131296971;
  
  public static final int layout_setting_bar = 2131296980;
  
  public static final int layout_share_mirror = 2131296981;
  
  public static final int layout_share_track = 2131296982;
  
  public static final int layout_title = 2131296986;
  
  public static final int layout_trans_loading_root = 2131296988;
  
  public static final int layout_trip_end_date = 2131296992;
  
  public static final int layout_trip_start_date = 2131296994;
  
  /**
   * left is 2131297028, 34 above layout_trip_start_date (2131296994). "le" sorts after "la" by its
   * second letter.
   */
  public static final int left = 2131297028;
  
  public static final int line1 = 2131297041;
  
  /**
   * line1 (2131297041) and line3 (2131297042) are consecutive even though the digits in their
   * names skip a number. The digits in a name say nothing about its value.
   */
  public static final int line3 = 2131297042;
  
  public static final int listMode = 2131297049;
  
  public static final int list_item = 2131297050;
  
  public static final int list_source = 2131297051;
  
  public static final int liv_dcs_colors = 2131297061;
  
  public static final int ll_imgselet_title = 2131297094;
  
  public static final int ll_no_data = 2131297105;
  
  public static final int loading_view = 2131297135;
  
  public static final int mask = 2131297147;
  
  public static final int masked = 2131297148;
  
  public static final int media_actions = 2131297158;
  
  public static final int message = 2131297175;
  
  public static final int middle = 2131297176;
  
  public static final int min = 2131297177;
  
  public static final int mini = 2131297178;
  
  public static final int minutesPicker = 2131297179;
  
  public static final int month = 2131297180;
  
  /**
   * The mtrl_ fields start here at 2131297183. mtrl_internal_children_alpha_tag follows at
   * 2131297184.
   */
  public static final int mtrl_child_content_container = 2131297183;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297184;
  
  public static final int multiply = 2131297185;
  
  public static final int name = 2131297187;
  
  public static final int navigation_header_container = 2131297193;
  
  public static final int network_err = 2131297197;
  
  public static final int never = 2131297201;
  
  public static final int none = 2131297202;
  
  public static final int normal = 2131297203;
  
  public static final int notification_background = 2131297204;
  
  public static final int notification_main_column = 2131297205;
  
  public static final int notification_main_column_container = 2131297206;
  
  public static final int nowrap = 2131297207;
  
  public static final int outline = 2131297208;
  
  public static final int packed = 2131297209;
  
  public static final int parallax = 2131297214;
  
  public static final int parent = 2131297215;
  
  public static final int parentPanel = 2131297216;
  
  public static final int parent_matrix = 2131297217;
  
  /**
   * path is 2131297218, pb_view is 2131297220 and percent is 2131297221. "pa" sorts before "pb",
   * and "pb" before "pe".
   */
  public static final int path = 2131297218;
  
  public static final int pb_view = 2131297220;
  
  public static final int percent = 2131297221;
  
  public static final int picker = 2131297223;
  
  public static final int pickerTitleHeader = 2131297224;
  
  public static final int picker_tab_0 = 2131297225;
  
  public static final int picker_tab_1 = 2131297226;
  
  /**
   * pin at 2131297228 falls between picker_tab_1 (2131297226) and preview (2131297233), which
   * leaves gaps of 2 and 5.
   */
  public static final int pin = 2131297228;
  
  public static final int preview = 2131297233;
  
  public static final int preview_view = 2131297234;
  
  public static final int progress = 2131297237;
  
  public static final int progress_circular = 2131297238;
  
  public static final int progress_horizontal = 2131297239;
  
  public static final int progress_state = 2131297241;
  
  public static final int pull_to_refresh_image = 2131297252;
  
  public static final int pull_to_refresh_progress = 2131297253;
  
  public static final int pull_to_refresh_sub_text = 2131297254;
  
  public static final int pull_to_refresh_text = 2131297255;
  
  public static final int quit = 2131297256;
  
  public static final int radio = 2131297258;
  
  public static final int radio_btn = 2131297261;
  
  public static final int recview_img_select = 2131297277;
  
  public static final int recy_list = 2131297307;
  
  public static final int rel_dsc_parent = 2131297343;
  
  public static final int restart_preview = 2131297348;
  
  public static final int return_scan_result = 2131297349;
  
  public static final int right = 2131297352;
  
  public static final int right_icon = 2131297354;
  
  public static final int right_side = 2131297355;
  
  public static final int rl_data_empty = 2131297374;
  
  public static final int rl_net_error_root = 2131297393;
  
  public static final int rl_no_car_root = 2131297394;
  
  public static final int rl_no_data_root = 2131297395;
  
  public static final int rl_repeat = 2131297403;
  
  public static final int rl_title = 2131297407;
  
  public static final int row = 2131297419;
  
  public static final int row_reverse = 2131297420;
  
  public static final int save_image_matrix = 2131297427;
  
  public static final int save_non_transition_alpha = 2131297428;
  
  public static final int save_scale_type = 2131297429;
  
  public static final int screen = 2131297430;
  
  /**
   * scrollIndicatorDown (2131297432) and scrollIndicatorUp (2131297433) are consecutive. "Down"
   * sorts before "Up" because 'D' precedes 'U'.
   */
  public static final int scrollIndicatorDown = 2131297432;
  
  public static final int scrollIndicatorUp = 2131297433;
  
  /**
   * scrollView (2131297435) and scrollview (2131297440) differ only in the case of one letter.
   * Java names are case-sensitive, so these are two fields with two values, and a wrong case
   * selects the other id.
   */
  public static final int scrollView = 2131297435;
  
  public static final int scrollable = 2131297439;
  
  public static final int scrollview = 2131297440;
  
  public static final int search_badge = 2131297441;
  
  public static final int search_bar = 2131297442;
  
  public static final int search_button = 2131297443;
  
  public static final int search_close_btn = 2131297444;
  
  public static final int search_edit_frame = 2131297445;
  
  public static final int search_go_btn = 2131297446;
  
  public static final int search_mag_icon = 2131297447;
  
  public static final int search_plate = 2131297448;
  
  public static final int search_src_text = 2131297449;
  
  public static final int search_voice_btn = 2131297450;
  
  public static final int select_dialog_listview = 2131297452;
  
  public static final int selected = 2131297453;
  
  public static final int sheetContentLayout = 2131297454;
  
  public static final int sheetTitle = 2131297455;
  
  public static final int sheetTitleLayout = 2131297456;
  
  public static final int shortcut = 2131297457;
  
  public static final int showCustom = 2131297458;
  
  public static final int showHome = 2131297459;
  
  public static final int showTitle = 2131297460;
  
  public static final int size = 2131297461;
  
  public static final int smallLabel = 2131297463;
  
  public static final int snackbar_action = 2131297466;
  
  public static final int snackbar_text = 2131297467;
  
  public static final int space_around = 2131297472;
  
  public static final int space_between = 2131297473;
  
  /**
   * This is 2131297475, two above space_between (2131297473), so 2131297474 has no field here.
   */
  public static final int space_evenly = 2131297475;
  
  public static final int space_view = 2131297476;
  
  public static final int spacer = 2131297477;
  
  public static final int split_action_bar = 2131297478;
  
  public static final int spread = 2131297479;
  
  public static final int spread_inside = 2131297480;
  
  public static final int src_atop = 2131297482;
  
  public static final int src_in = 2131297483;
  
  public static final int src_over = 2131297484;
  
  public static final int start = 2131297486;
  
  public static final int status_bar_latest_event_content = 2131297487;
  
  public static final int stretch = 2131297488;
  
  public static final int submenuarrow = 2131297489;
  
  public static final int submit_area = 2131297490;
  
  public static final int switch_message = 2131297497;
  
  public static final int tab0 = 2131297500;
  
  public static final int tab1 = 2131297501;
  
  public static final int tabMode = 2131297502;
  
  public static final int tag_transition_group = 2131297509;
  
  public static final int tag_unhandled_key_event_manager = 2131297510;
  
  public static final int tag_unhandled_key_listeners = 2131297511;
  
  public static final int text = 2131297512;
  
  public static final int text2 = 2131297513;
  
  public static final int textSpacerNoButtons = 2131297514;
  
  public static final int textSpacerNoTitle = 2131297515;
  
  /**
   * text_input_password_toggle (2131297518) and textinput_counter (2131297520) are separate fields
   * despite similar names. The underscore form sorts first because '_' (95) precedes 'i' (105).
   */
  public static final int text_input_password_toggle = 2131297518;
  
  public static final int text_view = 2131297519;
  
  public static final int textinput_counter = 2131297520;
  
  public static final int textinput_error = 2131297521;
  
  public static final int textinput_helper_text = 2131297522;
  
  public static final int time = 2131297526;
  
  /**
   * timePicker1 (2131297527) sorts between time (2131297526) and time_rv (2131297528) because 'P'
   * (80) comes before '_' (95).
   */
  public static final int timePicker1 = 2131297527;
  
  public static final int time_rv = 2131297528;
  
  public static final int title = 2131297529;
  
  public static final int titleDividerNoCustom = 2131297530;
  
  public static final int title_template = 2131297531;
  
  public static final int toolbar = 2131297536;
  
  public static final int toolbar_btn_left = 2131297537;
  
  public static final int toolbar_btn_right = 2131297538;
  
  public static final int toolbar_root = 2131297539;
  
  public static final int toolbar_sub_title = 2131297540;
  
  public static final int toolbar_title = 2131297541;
  
  public static final int top = 2131297542;
  
  public static final int topPanel = 2131297543;
  
  public static final int touch_outside = 2131297545;
  
  public static final int transition_current_scene = 2131297551;
  
  public static final int transition_layout_save = 2131297552;
  
  public static final int transition_position = 2131297553;
  
  public static final int transition_scene_layoutid_cache = 2131297554;
  
  public static final int transition_transform = 2131297555;
  
  /**
   * tv_dialog_content (2131297604) is 49 above transition_transform (2131297555). "tv" sorts after
   * "tr" because 'v' follows 'r'.
   */
  public static final int tv_dialog_content = 2131297604;
  
  public static final int tv_dialog_title = 2131297605;
  
  public static final int tv_hint = 2131297639;
  
  public static final int tv_plugin_name = 2131297729;
  
  public static final int tv_time = 2131297795;
  
  public static final int tv_title = 2131297799;
  
  /**
   * This is 92 above tv_title (2131297799). The txt_ names sort after the tv_ names because 'x'
   * follows 'v'.
   */
  public static final int txt_common_dialog_describe = 2131297891;
  
  public static final int txt_common_dialog_title = 2131297892;
  
  public static final int txt_dcs_cancel = 2131297902;
  
  public static final int txt_dps_choose_from_album = 2131297904;
  
  public static final int txt_err_title = 2131297908;
  
  public static final int txt_header = 2131297913;
  
  public static final int txt_hit_fail = 2131297915;
  
  public static final int txt_hit_open = 2131297916;
  
  public static final int txt_img_select_nodata = 2131297946;
  
  public static final int txt_imgselet_sub_title = 2131297947;
  
  public static final int txt_imgselet_title = 2131297948;
  
  /**
   * txt_loading is 2131298003, 55 above txt_imgselet_title (2131297948).
   */
  public static final int txt_loading = 2131298003;
  
  public static final int txt_message = 2131298038;
  
  public static final int txt_message_title = 2131298039;
  
  public static final int txt_name = 2131298046;
  
  public static final int txt_net_error = 2131298051;
  
  public static final int txt_progress = 2131298080;
  
  public static final int txt_progress_content = 2131298081;
  
  public static final int txt_select_value = 2131298095;
  
  public static final int txt_set_content = 2131298096;
  
  public static final int txt_set_content_show = 2131298097;
  
  public static final int txt_set_title = 2131298098;
  
  /**
   * The txt_share_ fields hold the consecutive values 2131298099 to 2131298111, in name order from
   * txt_share_bestfriend to txt_share_voucher.
   */
  public static final int txt_share_bestfriend = 2131298099;
  
  public static final int txt_share_blog = 2131298100;
  
  public static final int txt_share_cancel = 2131298101;
  
  public static final int txt_share_complaint = 2131298102;
  
  public static final int txt_share_cp_qq = 2131298103;
  
  public static final int txt_share_cp_url = 2131298104;
  
  public static final int txt_share_delete = 2131298105;
  
  public static final int txt_share_edit = 2131298106;
  
  public static final int txt_share_morefriend = 2131298107;
  
  public static final int txt_share_save = 2131298108;
  
  public static final int txt_share_sms = 2131298109;
  
  public static final int txt_share_video = 2131298110;
  
  public static final int txt_share_voucher = 2131298111;
  
  public static final int txt_subtitle = 2131298116;
  
  public static final int txt_tab_name = 2131298117;
  
  public static final int txt_title = 2131298124;
  
  public static final int txt_title_desc = 2131298126;
  
  public static final int txt_title_hint = 2131298127;
  
  public static final int txt_toolbar_subtitle = 2131298131;
  
  public static final int txt_toolbar_title = 2131298132;
  
  public static final int txt_track_idling_title = 2131298133;
  
  public static final int txt_trip_end_date = 2131298139;
  
  public static final int txt_trip_start_date = 2131298141;
  
  /**
   * txt_usecar_approve_name (2131298177) and txt_usercar_apply_name (2131298256) differ by one
   * letter in the prefix and are 79 apart. They are distinct fields, so take care to pick the
   * intended one.
   */
  public static final int txt_usecar_approve_name = 2131298177;
  
  public static final int txt_usercar_apply_name = 2131298256;
  
  public static final int txt_usercar_apply_phone = 2131298257;
  
  public static final int txt_value = 2131298261;
  
  public static final int uniform = 2131298277;
  
  public static final int unlabeled = 2131298278;
  
  public static final int up = 2131298279;
  
  public static final int useLogo = 2131298280;
  
  /**
   * view_dilever (2131298314) and view_divider (2131298317) are separate fields with different
   * values.
   */
  public static final int view_dilever = 2131298314;
  
  public static final int view_divider = 2131298317;
  
  public static final int view_gray_line = 2131298323;
  
  public static final int view_halving_line = 2131298324;
  
  public static final int view_init_loading = 2131298325;
  
  public static final int view_net_error = 2131298333;
  
  public static final int view_no_car = 2131298334;
  
  public static final int view_no_data = 2131298335;
  
  public static final int view_offset_helper = 2131298336;
  
  public static final int view_replace_click = 2131298341;
  
  /**
   * The view_stub_ fields run from 2131298346 to 2131298353 and skip 2131298349, which lies
   * between view_stub_init_loading and view_stub_nocar.
   */
  public static final int view_stub_content = 2131298346;
  
  public static final int view_stub_error = 2131298347;
  
  public static final int view_stub_init_loading = 2131298348;
  
  public static final int view_stub_nocar = 2131298350;
  
  public static final int view_stub_nodata = 2131298351;
  
  public static final int view_stub_toolbar = 2131298352;
  
  public static final int view_stub_trans_loading = 2131298353;
  
  public static final int view_trans_loading = 2131298362;
  
  /**
   * viewfinder_view (2131298405) comes after every view_ name because 'f' (102) follows '_' (95).
   * It is 43 above view_trans_loading.
   */
  public static final int viewfinder_view = 2131298405;
  
  public static final int visible = 2131298409;
  
  /**
   * The viw_ fields form their own group, starting at 2131298415. They come after visible
   * (2131298409) and are separate from the view_ fields above.
   */
  public static final int viw_ipd_reference = 2131298415;
  
  public static final int viw_tl_bottom_line = 2131298426;
  
  public static final int viw_tl_reference = 2131298427;
  
  public static final int viw_tl_top_line = 2131298428;
  
  public static final int viw_tpd_bottom_line = 2131298429;
  
  public static final int viw_tpd_top_line = 2131298430;
  
  public static final int webview = 2131298431;
  
  /**
   * wev_abwp_page (2131298432) sits between webview (2131298431) and withText (2131298433), all
   * one apart.
   */
  public static final int wev_abwp_page = 2131298432;
  
  public static final int withText = 2131298433;
  
  public static final int wrap = 2131298434;
  
  public static final int wrap_content = 2131298435;
  
  public static final int wrap_reverse = 2131298436;
  
  /**
   * This is the highest value: 2131298437 - 2131296265 = 2172 above the first field. It is
   * 16185210 below Integer.MAX_VALUE (2147483647), so every value here is a positive int without
   * overflow.
   */
  public static final int year = 2131298437;
}
