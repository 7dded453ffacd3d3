/*
 * Defines the Android view and tag identifiers of this package as int constants, one per name.
 * Each value is a packed Android resource ID of the form 0xPPTTEEEE: the package byte is 0x7F, the
 * type byte is 0x09, and the low 16 bits hold the entry index. The fields share no state and need
 * no call order, since reading one only yields its number. The names run in ASCII order and the
 * values rise strictly with them, so every value in the class is distinct.
 */
package com.pelnotro.vcars.admin;

/**
 * Every field is public static final int and is set from a literal, so in Java terms each is a
 * constant variable. Other classes compile the number itself into their own code instead of
 * reading the field, and the names can serve as switch case labels. As a result, a changed value
 * reaches a caller only when that caller is recompiled as well.
 */
public final class R$id {
        /**
         * Worked decode: 0x7F090000 is 2131296256, and 2131296265 minus that is 9, so action0 is
         * 0x7F090009. That splits into package 0x7F, type 0x09 and entry 9. Every field below
         * shares the 0x7F09 prefix, so all of them fall between 2131296256 and 2131361791, which
         * is the prefix plus 0xFFFF.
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
         * The values are not contiguous. Since 2131296275 minus the base is 19 and 2131296277
         * minus the base is 21, action_divider is entry 19 and action_image is entry 21, with no
         * field at entry 20. Never compute one identifier by adding an offset to a neighbour;
         * refer to each one by its name.
         */
        public static final int action_image = 2131296277;
        public static final int action_menu_divider = 2131296278;
        public static final int action_menu_presenter = 2131296279;
        public static final int action_mode_bar = 2131296280;
        public static final int action_mode_bar_stub = 2131296281;
        public static final int action_mode_close_button = 2131296282;
        public static final int action_text = 2131296284;
        public static final int actions = 2131296285;
        public static final int activity_chooser_view_content = 2131296287;
        /**
         * Each name maps to exactly one number for the whole package. Any layout that uses an
         * identifier called add therefore gets 2131296288 (entry 32, 0x20), and a lookup with
         * findViewById only tells such views apart by which view tree it searches.
         */
        public static final int add = 2131296288;
        public static final int admin_carlist_refresh = 2131296289;
        public static final int admin_toolbar = 2131296290;
        public static final int admin_toolbar_index = 2131296291;
        public static final int alertTitle = 2131296292;
        public static final int always = 2131296295;
        public static final int amPmPicker = 2131296296;
        public static final int ampview = 2131296297;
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
         * Prefixes such as btn_ are naming only and leave no trace in the number. The btn_ fields
         * sit together purely because of the sort: btn_all_show is entry 72 (0x48) and
         * btn_usecar_msg_bell is entry 186.
         */
        public static final int btn_all_show = 2131296328;
        public static final int btn_back = 2131296332;
        public static final int btn_cancel = 2131296334;
        public static final int btn_common_cancel = 2131296335;
        public static final int btn_common_dialog_left = 2131296336;
        public static final int btn_common_dialog_right = 2131296337;
        public static final int btn_common_dissolve = 2131296338;
        public static final int btn_common_edit = 2131296339;
        public static final int btn_common_photo_cancel = 2131296340;
        public static final int btn_common_select_photo = 2131296341;
        public static final int btn_common_take_photo = 2131296342;
        public static final int btn_drive_health = 2131296356;
        public static final int btn_drive_history = 2131296357;
        public static final int btn_electronicfence = 2131296358;
        public static final int btn_net_refresh = 2131296388;
        public static final int btn_now_drive = 2131296390;
        public static final int btn_refresh = 2131296399;
        public static final int btn_share_cancel = 2131296405;
        public static final int btn_share_copy_link = 2131296406;
        public static final int btn_share_wechat_friend = 2131296407;
        public static final int btn_share_wechat_timeline = 2131296408;
        public static final int btn_usecar_header_delete = 2131296440;
        public static final int btn_usecar_msg_bell = 2131296442;
        /**
         * buttonOk comes after every btn_ name because 't' sorts before 'u' at the second
         * character. Its value 2131296468 decodes to entry 212 (0xD4), which is larger than 186,
         * so the rule that values rise with names still holds.
         */
        public static final int buttonOk = 2131296468;
        public static final int buttonPanel = 2131296469;
        public static final int buttonTab0 = 2131296470;
        public static final int buttonTab1 = 2131296471;
        public static final int cancel_action = 2131296472;
        public static final int category_btn = 2131296482;
        public static final int center = 2131296483;
        public static final int checkbox = 2131296492;
        public static final int checkbox_traffic = 2131296502;
        public static final int checkmark = 2131296506;
        public static final int chronometer = 2131296508;
        public static final int cir_icon = 2131296519;
        public static final int collapseActionView = 2131296526;
        public static final int column = 2131296528;
        public static final int column_reverse = 2131296529;
        public static final int commit = 2131296530;
        public static final int container = 2131296531;
        public static final int container_et = 2131296532;
        public static final int content = 2131296533;
        public static final int contentPanel = 2131296534;
        public static final int coordinator = 2131296538;
        public static final int cover = 2131296539;
        public static final int custom = 2131296547;
        public static final int customPanel = 2131296548;
        public static final int daysPicker = 2131296550;
        /**
         * The package byte 0x7F is below 0x80, so every value here is positive as a signed int. A
         * test such as id > 0, or a comparison with View.NO_ID (-1), therefore can never match one
         * of these constants by accident. For example, decode is 2131296551, which is entry 295.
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
        public static final int edit_plate_num = 2131296587;
        public static final int edit_query = 2131296588;
        public static final int end = 2131296593;
        public static final int end_padder = 2131296594;
        public static final int et = 2131296597;
        public static final int expand_activities_button = 2131296627;
        public static final int expanded_menu = 2131296628;
        public static final int fill = 2131296630;
        public static final int filled = 2131296633;
        public static final int fixed = 2131296634;
        public static final int flex_end = 2131296639;
        public static final int flex_start = 2131296640;
        public static final int footer = 2131296642;
        public static final int footer_image_view = 2131296643;
        public static final int footer_pb_view = 2131296644;
        public static final int footer_text_view = 2131296645;
        public static final int forever = 2131296646;
        /**
         * Worked example in hex: fragment_map is 2131296650. Subtracting the base 2131296256
         * leaves 394, which is 0x18A, so the full ID reads 0x7F09018A.
         */
        public static final int fragment_map = 2131296650;
        public static final int ghost_view = 2131296669;
        public static final int glide_custom_view_target_tag = 2131296670;
        public static final int gone = 2131296671;
        public static final int grid = 2131296672;
        public static final int group_divider = 2131296675;
        public static final int head_container = 2131296677;
        public static final int home = 2131296681;
        public static final int homeAsUp = 2131296682;
        public static final int hoursPicker = 2131296684;
        public static final int icon = 2131296689;
        public static final int icon_group = 2131296690;
        public static final int ifRoom = 2131296691;
        public static final int image = 2131296692;
        public static final int image_grid = 2131296693;
        public static final int image_view = 2131296694;
        public static final int img_daisy = 2131296704;
        public static final int img_ico = 2131296707;
        public static final int img_init_loading = 2131296708;
        public static final int img_left_icon = 2131296711;
        public static final int img_no_car = 2131296725;
        public static final int img_no_data = 2131296726;
        public static final int img_right_icon = 2131296737;
        public static final int img_trans_loading = 2131296744;
        public static final int img_usecar_approve_header = 2131296754;
        public static final int img_usecar_msg_dot = 2131296761;
        public static final int indicator = 2131296784;
        public static final int info = 2131296785;
        public static final int invisible = 2131296795;
        public static final int italic = 2131296796;
        public static final int item_touch_helper_previous_elevation = 2131296817;
        /**
         * The eight iv_admin_ fields from 2131296822 to 2131296829 take consecutive entries 566
         * (0x236) through 573. Adjacency like this is a result of the name order and the
         * numbering, and no code should rely on it.
         */
        public static final int iv_admin_index_lock = 2131296822;
        public static final int iv_admin_index_private = 2131296823;
        public static final int iv_admin_index_private_icon = 2131296824;
        public static final int iv_admin_index_public = 2131296825;
        public static final int iv_admin_index_public_icon = 2131296826;
        public static final int iv_admin_plugin_dot = 2131296827;
        public static final int iv_admin_plugin_icon = 2131296828;
        public static final int iv_admin_private_close = 2131296829;
        public static final int iv_arrow = 2131296835;
        public static final int iv_private_icon = 2131296883;
        public static final int iv_public_icon = 2131296885;
        public static final int iv_tag = 2131296891;
        public static final int iv_vehicle_health_remind = 2131296901;
        public static final int iv_vehicle_mark = 2131296903;
        public static final int labeled = 2131296907;
        public static final int largeLabel = 2131296908;
        public static final int launch_product_query = 2131296909;
        public static final int layout_bottom_vehicle_info = 2131296918;
        public static final int layout_content_map = 2131296921;
        public static final int layout_cricle = 2131296922;
        public static final int layout_no_data_sources_device = 2131296961;
        public static final int layout_setting_bar = 2131296980;
        public static final int layout_trans_loading_root = 2131296988;
        /**
         * The entry field is 16 bits wide. Going from layout_vehicle_model_department at entry 767
         * (0x2FF) to left at entry 772 (0x304) carries into the upper byte of the entry, not into
         * the type byte. The type byte would change only past entry 65535 (0xFFFF).
         */
        public static final int layout_vehicle_model_department = 2131297023;
        public static final int left = 2131297028;
        public static final int line1 = 2131297041;
        public static final int line3 = 2131297042;
        public static final int listMode = 2131297049;
        public static final int list_item = 2131297050;
        public static final int list_source = 2131297051;
        /**
         * ll_admin_main is 2131297063, which is entry 807 (0x327). ll_admin_plugin follows it
         * directly at entry 808.
         */
        public static final int ll_admin_main = 2131297063;
        public static final int ll_admin_plugin = 2131297064;
        public static final int ll_imgselet_title = 2131297094;
        public static final int ll_plate_area = 2131297108;
        public static final int ll_private = 2131297109;
        public static final int ll_public = 2131297114;
        public static final int mask = 2131297147;
        public static final int masked = 2131297148;
        public static final int media_actions = 2131297158;
        /**
         * menu_item_list and menu_item_map are entries 908 and 909 (0x38C and 0x38D). As constant
         * variables, both can appear as case labels when code switches over an int identifier.
         */
        public static final int menu_item_list = 2131297164;
        public static final int menu_item_map = 2131297165;
        public static final int message = 2131297175;
        public static final int middle = 2131297176;
        public static final int mini = 2131297178;
        public static final int minutesPicker = 2131297179;
        public static final int mtrl_child_content_container = 2131297183;
        public static final int mtrl_internal_children_alpha_tag = 2131297184;
        public static final int multiply = 2131297185;
        public static final int name = 2131297187;
        public static final int navigation_header_container = 2131297193;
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
        /**
         * parent decodes as 2131297215 − 2131296256 = 959, which is 0x3BF, so the full value is
         * 0x7F0903BF.
         */
        public static final int parent = 2131297215;
        public static final int parentPanel = 2131297216;
        public static final int parent_matrix = 2131297217;
        public static final int path = 2131297218;
        public static final int pb_view = 2131297220;
        public static final int percent = 2131297221;
        public static final int picker = 2131297223;
        public static final int pickerTitleHeader = 2131297224;
        public static final int picker_tab_0 = 2131297225;
        public static final int picker_tab_1 = 2131297226;
        public static final int pin = 2131297228;
        public static final int preview_view = 2131297234;
        public static final int progress_circular = 2131297238;
        public static final int progress_horizontal = 2131297239;
        public static final int progress_state = 2131297241;
        public static final int quit = 2131297256;
        public static final int radio = 2131297258;
        public static final int radio_btn = 2131297261;
        public static final int radio_group = 2131297262;
        public static final int radio_list = 2131297264;
        public static final int radio_map = 2131297265;
        /**
         * rcy_list_view is entry 1013 (0x3F5). The next names that start with "rec" come later,
         * because 'c' sorts before 'e' at the second character.
         */
        public static final int rcy_list_view = 2131297269;
        public static final int recview_img_select = 2131297277;
        public static final int recy_list = 2131297307;
        public static final int recy_private_list = 2131297311;
        public static final int recy_public_list = 2131297312;
        public static final int recycler_vehicle_location = 2131297329;
        public static final int restart_preview = 2131297348;
        public static final int return_scan_result = 2131297349;
        public static final int right = 2131297352;
        public static final int right_icon = 2131297354;
        public static final int right_side = 2131297355;
        /**
         * The three rl_admin_ fields are entries 1102 through 1104, starting at 0x44E. The
         * following rl_bottom_area jumps to entry 1109, another point where the numbers skip.
         */
        public static final int rl_admin_index_private = 2131297358;
        public static final int rl_admin_index_public = 2131297359;
        public static final int rl_admin_private_dialog = 2131297360;
        public static final int rl_bottom_area = 2131297365;
        public static final int rl_icon_area = 2131297385;
        public static final int rl_net_error_root = 2131297393;
        public static final int rl_no_car_root = 2131297394;
        public static final int rl_no_data_root = 2131297395;
        public static final int rl_private_area = 2131297398;
        public static final int rl_public_area = 2131297401;
        public static final int row = 2131297419;
        public static final int row_reverse = 2131297420;
        public static final int save_image_matrix = 2131297427;
        public static final int save_non_transition_alpha = 2131297428;
        public static final int save_scale_type = 2131297429;
        public static final int screen = 2131297430;
        public static final int scrollIndicatorDown = 2131297432;
        public static final int scrollIndicatorUp = 2131297433;
        public static final int scrollView = 2131297435;
        public static final int scrollable = 2131297439;
        /**
         * The ten search_ fields from search_badge to search_voice_btn are consecutive, at entries
         * 1185 (0x4A1) through 1194.
         */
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
        public static final int switch_enterprise_show = 2131297496;
        public static final int switch_message = 2131297497;
        public static final int tab0 = 2131297500;
        public static final int tab1 = 2131297501;
        public static final int tabMode = 2131297502;
        public static final int tabs_vehicle_type = 2131297508;
        /**
         * View.setTag(int, Object) throws IllegalArgumentException when the key's top byte (key
         * >>> 24) is below 2. Keys taken from this class pass that check because their top byte is
         * 0x7F. For example, tag_transition_group is 2131297509, which is 0x7F0904E5.
         */
        public static final int tag_transition_group = 2131297509;
        public static final int tag_unhandled_key_event_manager = 2131297510;
        public static final int tag_unhandled_key_listeners = 2131297511;
        public static final int text = 2131297512;
        public static final int text2 = 2131297513;
        public static final int textSpacerNoButtons = 2131297514;
        public static final int textSpacerNoTitle = 2131297515;
        public static final int text_input_password_toggle = 2131297518;
        public static final int text_view = 2131297519;
        public static final int textinput_counter = 2131297520;
        public static final int textinput_error = 2131297521;
        public static final int textinput_helper_text = 2131297522;
        public static final int time = 2131297526;
        public static final int title = 2131297529;
        public static final int titleDividerNoCustom = 2131297530;
        public static final int title_template = 2131297531;
        public static final int toolbar = 2131297536;
        public static final int toolbar_btn_left = 2131297537;
        public static final int toolbar_btn_right = 2131297538;
        public static final int toolbar_root = 2131297539;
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
         * tv_admin_index_private is 2131297560, which is entry 1304 (0x518). It and the two
         * tv_admin_ fields after it hold entries 1304 through 1306.
         */
        public static final int tv_admin_index_private = 2131297560;
        public static final int tv_admin_index_public = 2131297561;
        public static final int tv_admin_plugin_name = 2131297562;
        public static final int tv_car_mode = 2131297576;
        public static final int tv_department = 2131297591;
        public static final int tv_edit = 2131297612;
        public static final int tv_is_publicused = 2131297656;
        public static final int tv_location = 2131297693;
        public static final int tv_location_label = 2131297694;
        public static final int tv_malFunction_code = 2131297703;
        public static final int tv_malfunction = 2131297704;
        public static final int tv_malfunction_des = 2131297705;
        public static final int tv_plate_num = 2131297725;
        public static final int tv_private_all_count = 2131297730;
        public static final int tv_private_all_label = 2131297731;
        public static final int tv_private_enterprise_show_label = 2131297732;
        public static final int tv_private_label = 2131297733;
        public static final int tv_private_run_count = 2131297734;
        public static final int tv_private_run_label = 2131297735;
        public static final int tv_public_all_count = 2131297763;
        public static final int tv_public_all_label = 2131297764;
        public static final int tv_public_label = 2131297765;
        public static final int tv_public_run_count = 2131297766;
        public static final int tv_public_run_label = 2131297767;
        public static final int tv_time = 2131297795;
        public static final int tv_update_date = 2131297812;
        public static final int tv_update_date_label = 2131297813;
        public static final int tv_vehicle_auth = 2131297831;
        public static final int tv_vehicle_run_status = 2131297839;
        public static final int tv_vehicle_type = 2131297840;
        /**
         * txt_binding_device is entry 1628 (0x65C). The txt_ fields spread far apart, up to entry
         * 2005 for txt_value, so their gaps are wide.
         */
        public static final int txt_binding_device = 2131297884;
        public static final int txt_common_dialog_describe = 2131297891;
        public static final int txt_common_dialog_title = 2131297892;
        public static final int txt_hit_fail = 2131297915;
        public static final int txt_hit_open = 2131297916;
        public static final int txt_img_select_nodata = 2131297946;
        public static final int txt_imgselet_sub_title = 2131297947;
        public static final int txt_imgselet_title = 2131297948;
        public static final int txt_loading = 2131298003;
        public static final int txt_message_title = 2131298039;
        public static final int txt_name = 2131298046;
        public static final int txt_net_error = 2131298051;
        public static final int txt_private_enterprise_describe = 2131298077;
        public static final int txt_set_content = 2131298096;
        public static final int txt_set_content_show = 2131298097;
        public static final int txt_set_title = 2131298098;
        public static final int txt_tab_name = 2131298117;
        public static final int txt_usecar_approve_name = 2131298177;
        public static final int txt_usercar_apply_name = 2131298256;
        public static final int txt_usercar_apply_phone = 2131298257;
        public static final int txt_value = 2131298261;
        public static final int uniform = 2131298277;
        public static final int unlabeled = 2131298278;
        public static final int up = 2131298279;
        public static final int useLogo = 2131298280;
        /**
         * view_admincar_message is exactly entry 2048 (0x800), giving the full value 0x7F090800.
         */
        public static final int view_admincar_message = 2131298304;
        public static final int view_admincar_message_index = 2131298305;
        public static final int view_gray_line = 2131298323;
        public static final int view_halving_line = 2131298324;
        public static final int view_init_loading = 2131298325;
        public static final int view_net_error = 2131298333;
        public static final int view_no_car = 2131298334;
        public static final int view_no_data = 2131298335;
        public static final int view_offset_helper = 2131298336;
        public static final int view_pager_vehicle_location = 2131298338;
        public static final int view_replace_click = 2131298341;
        public static final int view_stub_content = 2131298346;
        public static final int view_stub_error = 2131298347;
        public static final int view_stub_init_loading = 2131298348;
        public static final int view_stub_nocar = 2131298350;
        public static final int view_stub_nodata = 2131298351;
        public static final int view_stub_toolbar = 2131298352;
        public static final int view_stub_trans_loading = 2131298353;
        public static final int view_trans_loading = 2131298362;
        public static final int viewfinder_view = 2131298405;
        public static final int viewpager_index = 2131298407;
        public static final int visible = 2131298409;
        public static final int wev_abwp_page = 2131298432;
        public static final int withText = 2131298433;
        public static final int wrap = 2131298434;
        public static final int wrap_content = 2131298435;
        /**
         * wrap_reverse holds the highest entry in the class. It decodes as 2131298436 − 2131296256
         * = 2180 (0x884), which is far below the 65535 limit of the entry field.
         */
        public static final int wrap_reverse = 2131298436;
}
