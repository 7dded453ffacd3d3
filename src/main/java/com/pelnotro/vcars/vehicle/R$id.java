/*
 * Maps names to fixed int keys: each public static final field binds one name, such as toolbar or
 * txt_loading, to a literal int, and other code uses the name in place of the number. The class
 * has no methods or instance state, so nothing runs and no call order matters. Because each value
 * is a compile-time constant, the compiler copies the number into every class that reads the
 * field. All values share the upper bits 0x7f09 and rise strictly from the first field to the last
 * with frequent gaps, so they are distinct labels but not counts or indexes.
 */
package com.pelnotro.vcars.vehicle;

/**
 * Final with no declared constructor, so it cannot be subclassed yet still gets the implicit
 * public no-argument constructor; an instance would hold nothing, and fields are read through the
 * class, as in R$id.toolbar.
 */
public final class R$id {
  /**
   * A class compiled against this field stores 0x7f090009 itself rather than a lookup, so changing
   * a value here affects only code recompiled afterward; every reader must be rebuilt together
   * with this class or the two sides disagree.
   */
  public static final int action0 = 0x7f090009;

  public static final int action_bar = 0x7f09000a;

  public static final int action_bar_activity_content = 0x7f09000b;

  public static final int action_bar_container = 0x7f09000c;

  public static final int action_bar_root = 0x7f09000d;

  public static final int action_bar_spinner = 0x7f09000e;

  public static final int action_bar_subtitle = 0x7f09000f;

  public static final int action_bar_title = 0x7f090010;

  public static final int action_container = 0x7f090011;

  public static final int action_context_bar = 0x7f090012;

  public static final int action_divider = 0x7f090013;

  /**
   * action_divider is 0x7f090013 and this is 0x7f090015, so 0x7f090014 belongs to no field here;
   * stepping from one key to the next by adding one would land on an unassigned value.
   */
  public static final int action_image = 0x7f090015;

  public static final int action_menu_divider = 0x7f090016;

  public static final int action_menu_presenter = 0x7f090017;

  public static final int action_mode_bar = 0x7f090018;

  public static final int action_mode_bar_stub = 0x7f090019;

  public static final int action_mode_close_button = 0x7f09001a;

  public static final int action_text = 0x7f09001c;

  public static final int actions = 0x7f09001d;

  public static final int activity_chooser_view_content = 0x7f09001f;

  /**
   * Being a constant expression, this value may serve as a switch case label; since every value in
   * the class differs, a switch with cases add, always and async compiles without a
   * duplicate-label error and sends each key to one branch.
   */
  public static final int add = 0x7f090020;

  /**
   * Names mix camelCase, like alertTitle, and underscores, like action_bar; Java matches field
   * names exactly, so only the spelling declared here compiles.
   */
  public static final int alertTitle = 0x7f090024;

  public static final int always = 0x7f090027;

  public static final int amPmPicker = 0x7f090028;

  public static final int async = 0x7f09002c;

  public static final int auto = 0x7f09002d;

  public static final int baseline = 0x7f090030;

  public static final int beginning = 0x7f090031;

  public static final int blocking = 0x7f090033;

  public static final int bottom = 0x7f090035;

  public static final int bottom_sheet_background = 0x7f090036;

  public static final int bt_toolbar_left = 0x7f090038;

  public static final int bt_toolbar_right = 0x7f090039;

  public static final int btn_back = 0x7f09004c;

  public static final int btn_cancel = 0x7f09004e;

  /**
   * btn_common_cancel through btn_common_take_photo run from 0x7f09004f to 0x7f090056 with no gap,
   * eight keys in a row; this is a fact of these values, not a rule, since btn_back and btn_cancel
   * just before sit at 0x7f09004c and 0x7f09004e.
   */
  public static final int btn_common_cancel = 0x7f09004f;

  public static final int btn_common_dialog_left = 0x7f090050;

  public static final int btn_common_dialog_right = 0x7f090051;

  public static final int btn_common_dissolve = 0x7f090052;

  public static final int btn_common_edit = 0x7f090053;

  public static final int btn_common_photo_cancel = 0x7f090054;

  public static final int btn_common_select_photo = 0x7f090055;

  public static final int btn_common_take_photo = 0x7f090056;

  /**
   * After btn_common_take_photo at 0x7f090056 this jumps to 0x7f090084, a difference of 0x2e or
   * 46, leaving 45 values between them unused; the span between two keys says nothing about how
   * many keys lie between them.
   */
  public static final int btn_net_refresh = 0x7f090084;

  public static final int btn_share_cancel = 0x7f090095;

  public static final int btn_share_copy_link = 0x7f090096;

  public static final int btn_share_wechat_friend = 0x7f090097;

  public static final int btn_share_wechat_timeline = 0x7f090098;

  /**
   * 0x7f0900b8 is 0x20, or 32, above btn_share_wechat_timeline at 0x7f090098, and
   * btn_usecar_msg_bell then skips 0x7f0900b9 to land on 0x7f0900ba.
   */
  public static final int btn_usecar_header_delete = 0x7f0900b8;

  public static final int btn_usecar_msg_bell = 0x7f0900ba;

  public static final int btn_vehicle_version_close = 0x7f0900ce;

  public static final int btn_vehicle_version_update = 0x7f0900cf;

  public static final int buttonOk = 0x7f0900d4;

  public static final int buttonPanel = 0x7f0900d5;

  public static final int buttonTab0 = 0x7f0900d6;

  public static final int buttonTab1 = 0x7f0900d7;

  public static final int cancel_action = 0x7f0900d8;

  public static final int category_btn = 0x7f0900e2;

  /**
   * center, start, end, left and right are separate fields with separate values, for instance
   * start 0x7f0904ce against left 0x7f090304, so comparing a key with one of them never matches
   * another even where the words read alike.
   */
  public static final int center = 0x7f0900e3;

  public static final int checkbox = 0x7f0900ec;

  public static final int checkmark = 0x7f0900fa;

  public static final int chronometer = 0x7f0900fc;

  public static final int collapseActionView = 0x7f09010e;

  public static final int column = 0x7f090110;

  public static final int column_reverse = 0x7f090111;

  public static final int commit = 0x7f090112;

  public static final int container = 0x7f090113;

  public static final int container_et = 0x7f090114;

  public static final int content = 0x7f090115;

  public static final int contentPanel = 0x7f090116;

  public static final int coordinator = 0x7f09011a;

  public static final int cover = 0x7f09011b;

  public static final int custom = 0x7f090123;

  public static final int customPanel = 0x7f090124;

  public static final int daysPicker = 0x7f090126;

  public static final int decode = 0x7f090127;

  public static final int decode_failed = 0x7f090128;

  public static final int decode_succeeded = 0x7f090129;

  public static final int decor_content_parent = 0x7f09012a;

  public static final int default_activity_button = 0x7f09012b;

  public static final int design_bottom_sheet = 0x7f09012c;

  public static final int design_menu_item_action_area = 0x7f09012d;

  public static final int design_menu_item_action_area_stub = 0x7f09012e;

  public static final int design_menu_item_text = 0x7f09012f;

  public static final int design_navigation_view = 0x7f090130;

  public static final int disableHome = 0x7f090133;

  public static final int download_bar = 0x7f090136;

  public static final int dtSelector = 0x7f09013c;

  public static final int edit_query = 0x7f09014c;

  public static final int end = 0x7f090151;

  public static final int end_padder = 0x7f090152;

  public static final int et = 0x7f090155;

  public static final int expand_activities_button = 0x7f090173;

  public static final int expanded_menu = 0x7f090174;

  public static final int fill = 0x7f090176;

  public static final int filled = 0x7f090179;

  public static final int fixed = 0x7f09017a;

  public static final int flex_end = 0x7f09017f;

  public static final int flex_start = 0x7f090180;

  public static final int footer = 0x7f090182;

  public static final int footer_image_view = 0x7f090183;

  public static final int footer_pb_view = 0x7f090184;

  public static final int footer_text_view = 0x7f090185;

  public static final int forever = 0x7f090186;

  public static final int ghost_view = 0x7f09019d;

  /**
   * Like every value here this one is positive: the highest, wrap_reverse at 0x7f090884, is below
   * Integer.MAX_VALUE 0x7fffffff, so ordering keys with < or subtracting one from another never
   * overflows an int.
   */
  public static final int glide_custom_view_target_tag = 0x7f09019e;

  public static final int gone = 0x7f09019f;

  public static final int grid = 0x7f0901a0;

  public static final int group_divider = 0x7f0901a3;

  public static final int head_container = 0x7f0901a5;

  public static final int home = 0x7f0901a9;

  public static final int homeAsUp = 0x7f0901aa;

  public static final int hoursPicker = 0x7f0901ac;

  public static final int icon = 0x7f0901b1;

  public static final int icon_group = 0x7f0901b2;

  public static final int ifRoom = 0x7f0901b3;

  public static final int image = 0x7f0901b4;

  public static final int image_grid = 0x7f0901b5;

  public static final int image_view = 0x7f0901b6;

  public static final int img_daisy = 0x7f0901c0;

  public static final int img_ico = 0x7f0901c3;

  public static final int img_init_loading = 0x7f0901c4;

  public static final int img_left_icon = 0x7f0901c7;

  /**
   * img_no_car, rl_no_car_root, view_no_car and view_stub_nocar share a theme in their names but
   * hold unrelated values, 0x7f0901d5, 0x7f090472, 0x7f09081e and 0x7f09082e, so changing one
   * never touches the others.
   */
  public static final int img_no_car = 0x7f0901d5;

  public static final int img_no_data = 0x7f0901d6;

  public static final int img_right_icon = 0x7f0901e1;

  public static final int img_trans_loading = 0x7f0901e8;

  public static final int img_usecar_approve_header = 0x7f0901f2;

  public static final int img_usecar_msg_dot = 0x7f0901f9;

  public static final int img_vehicle_brand_icon = 0x7f090200;

  public static final int img_vehicle_brand_selected = 0x7f090201;

  public static final int img_vehicle_model_selected = 0x7f090202;

  public static final int img_vehicle_series_selected = 0x7f090203;

  public static final int img_vehicle_version = 0x7f090204;

  public static final int indicator = 0x7f090210;

  public static final int info = 0x7f090211;

  public static final int invisible = 0x7f09021b;

  public static final int italic = 0x7f09021c;

  public static final int item_touch_helper_previous_elevation = 0x7f090231;

  public static final int item_vehicle_brand_cancel = 0x7f090233;

  public static final int iv_arrow = 0x7f090243;

  public static final int iv_carkind_car = 0x7f09024d;

  public static final int iv_tag = 0x7f09027b;

  public static final int labeled = 0x7f09028b;

  public static final int largeLabel = 0x7f09028c;

  public static final int launch_product_query = 0x7f09028d;

  public static final int layout_cricle = 0x7f09029a;

  /**
   * 0x7f0902d4 sits 0x3a, or 58, above layout_cricle at 0x7f09029a, one of the wider steps in the
   * middle of the table.
   */
  public static final int layout_setting_bar = 0x7f0902d4;

  public static final int layout_trans_loading_root = 0x7f0902dc;

  public static final int layout_vehicle_list_content = 0x7f0902fe;

  public static final int layout_vehicle_version_content = 0x7f090300;

  public static final int left = 0x7f090304;

  public static final int line1 = 0x7f090311;

  public static final int line3 = 0x7f090312;

  public static final int listMode = 0x7f090319;

  public static final int list_item = 0x7f09031a;

  public static final int list_source = 0x7f09031b;

  /**
   * ll_carkind_bus through ll_carkind_truck hold 0x7f09032c to 0x7f090331 consecutively, six keys;
   * rl_carkind_car, iv_carkind_car and tv_carkind_car, though named alike, sit apart at
   * 0x7f09045c, 0x7f09024d and 0x7f090530, so no arithmetic links related names.
   */
  public static final int ll_carkind_bus = 0x7f09032c;

  public static final int ll_carkind_ctvehicle = 0x7f09032d;

  public static final int ll_carkind_emotorcycle = 0x7f09032e;

  public static final int ll_carkind_motorcycle = 0x7f09032f;

  public static final int ll_carkind_other = 0x7f090330;

  public static final int ll_carkind_truck = 0x7f090331;

  public static final int ll_imgselet_title = 0x7f090346;

  public static final int mask = 0x7f09037b;

  public static final int masked = 0x7f09037c;

  public static final int media_actions = 0x7f090386;

  public static final int message = 0x7f090397;

  public static final int middle = 0x7f090398;

  public static final int mini = 0x7f09039a;

  public static final int minutesPicker = 0x7f09039b;

  public static final int mtrl_child_content_container = 0x7f09039f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0903a0;

  public static final int multiply = 0x7f0903a1;

  public static final int name = 0x7f0903a3;

  public static final int navigation_header_container = 0x7f0903a9;

  public static final int never = 0x7f0903b1;

  public static final int none = 0x7f0903b2;

  public static final int normal = 0x7f0903b3;

  public static final int notification_background = 0x7f0903b4;

  public static final int notification_main_column = 0x7f0903b5;

  public static final int notification_main_column_container = 0x7f0903b6;

  public static final int nowrap = 0x7f0903b7;

  public static final int outline = 0x7f0903b8;

  public static final int packed = 0x7f0903b9;

  public static final int parallax = 0x7f0903be;

  public static final int parent = 0x7f0903bf;

  public static final int parentPanel = 0x7f0903c0;

  public static final int parent_matrix = 0x7f0903c1;

  public static final int path = 0x7f0903c2;

  public static final int pb_view = 0x7f0903c4;

  public static final int percent = 0x7f0903c5;

  public static final int picker = 0x7f0903c7;

  public static final int pickerTitleHeader = 0x7f0903c8;

  public static final int picker_tab_0 = 0x7f0903c9;

  public static final int picker_tab_1 = 0x7f0903ca;

  public static final int pin = 0x7f0903cc;

  public static final int preview_view = 0x7f0903d2;

  public static final int progress_circular = 0x7f0903d6;

  public static final int progress_horizontal = 0x7f0903d7;

  public static final int progress_state = 0x7f0903d9;

  public static final int quit = 0x7f0903e8;

  public static final int radio = 0x7f0903ea;

  public static final int radio_btn = 0x7f0903ed;

  public static final int recview_img_select = 0x7f0903fd;

  public static final int restart_preview = 0x7f090444;

  public static final int return_scan_result = 0x7f090445;

  public static final int right = 0x7f090448;

  public static final int right_icon = 0x7f09044a;

  public static final int right_side = 0x7f09044b;

  public static final int rl_carkind_car = 0x7f09045c;

  public static final int rl_net_error_root = 0x7f090471;

  public static final int rl_no_car_root = 0x7f090472;

  public static final int rl_no_data_root = 0x7f090473;

  public static final int row = 0x7f09048b;

  public static final int row_reverse = 0x7f09048c;

  /**
   * save_image_matrix through screen take 0x7f090493 to 0x7f090496; the next key,
   * scrollIndicatorDown at 0x7f090498, skips 0x7f090497.
   */
  public static final int save_image_matrix = 0x7f090493;

  public static final int save_non_transition_alpha = 0x7f090494;

  public static final int save_scale_type = 0x7f090495;

  public static final int screen = 0x7f090496;

  public static final int scrollIndicatorDown = 0x7f090498;

  public static final int scrollIndicatorUp = 0x7f090499;

  public static final int scrollView = 0x7f09049b;

  public static final int scrollable = 0x7f09049f;

  public static final int search_badge = 0x7f0904a1;

  public static final int search_bar = 0x7f0904a2;

  public static final int search_button = 0x7f0904a3;

  public static final int search_close_btn = 0x7f0904a4;

  public static final int search_edit_frame = 0x7f0904a5;

  public static final int search_go_btn = 0x7f0904a6;

  public static final int search_mag_icon = 0x7f0904a7;

  public static final int search_plate = 0x7f0904a8;

  /**
   * search_badge through search_voice_btn fill 0x7f0904a1 to 0x7f0904aa, ten keys with no gap.
   */
  public static final int search_src_text = 0x7f0904a9;

  public static final int search_voice_btn = 0x7f0904aa;

  public static final int select_dialog_listview = 0x7f0904ac;

  public static final int selected = 0x7f0904ad;

  public static final int sheetContentLayout = 0x7f0904ae;

  public static final int sheetTitle = 0x7f0904af;

  public static final int sheetTitleLayout = 0x7f0904b0;

  public static final int shortcut = 0x7f0904b1;

  public static final int showCustom = 0x7f0904b2;

  public static final int showHome = 0x7f0904b3;

  public static final int showTitle = 0x7f0904b4;

  public static final int size = 0x7f0904b5;

  public static final int smallLabel = 0x7f0904b7;

  public static final int snackbar_action = 0x7f0904ba;

  public static final int snackbar_text = 0x7f0904bb;

  public static final int space_around = 0x7f0904c0;

  public static final int space_between = 0x7f0904c1;

  public static final int space_evenly = 0x7f0904c3;

  public static final int space_view = 0x7f0904c4;

  public static final int spacer = 0x7f0904c5;

  public static final int split_action_bar = 0x7f0904c6;

  public static final int spread = 0x7f0904c7;

  public static final int spread_inside = 0x7f0904c8;

  public static final int src_atop = 0x7f0904ca;

  public static final int src_in = 0x7f0904cb;

  public static final int src_over = 0x7f0904cc;

  public static final int start = 0x7f0904ce;

  public static final int status_bar_latest_event_content = 0x7f0904cf;

  public static final int stretch = 0x7f0904d0;

  public static final int submenuarrow = 0x7f0904d1;

  public static final int submit_area = 0x7f0904d2;

  public static final int switch_message = 0x7f0904d9;

  /**
   * tab0, buttonTab0 and picker_tab_0 each have their own value, 0x7f0904dc, 0x7f0900d6 and
   * 0x7f0903c9, so a trailing digit in a name relates no keys, and tab1 equals tab0 plus one only
   * through position.
   */
  public static final int tab0 = 0x7f0904dc;

  public static final int tab1 = 0x7f0904dd;

  public static final int tabMode = 0x7f0904de;

  public static final int tag_transition_group = 0x7f0904e5;

  public static final int tag_unhandled_key_event_manager = 0x7f0904e6;

  public static final int tag_unhandled_key_listeners = 0x7f0904e7;

  public static final int text = 0x7f0904e8;

  public static final int text2 = 0x7f0904e9;

  public static final int textSpacerNoButtons = 0x7f0904ea;

  public static final int textSpacerNoTitle = 0x7f0904eb;

  public static final int text_input_password_toggle = 0x7f0904ee;

  public static final int text_view = 0x7f0904ef;

  public static final int textinput_counter = 0x7f0904f0;

  public static final int textinput_error = 0x7f0904f1;

  public static final int textinput_helper_text = 0x7f0904f2;

  public static final int time = 0x7f0904f6;

  public static final int title = 0x7f0904f9;

  public static final int titleDividerNoCustom = 0x7f0904fa;

  public static final int title_template = 0x7f0904fb;

  public static final int toolbar = 0x7f090500;

  public static final int toolbar_btn_left = 0x7f090501;

  public static final int toolbar_btn_right = 0x7f090502;

  public static final int toolbar_root = 0x7f090503;

  public static final int toolbar_title = 0x7f090505;

  public static final int top = 0x7f090506;

  public static final int topPanel = 0x7f090507;

  public static final int touch_outside = 0x7f090509;

  public static final int transition_current_scene = 0x7f09050f;

  public static final int transition_layout_save = 0x7f090510;

  public static final int transition_position = 0x7f090511;

  public static final int transition_scene_layoutid_cache = 0x7f090512;

  public static final int transition_transform = 0x7f090513;

  public static final int tv_carkind_car = 0x7f090530;

  /**
   * tv_carkind_car is 0x7f090530 and this is 0x7f090603, a step of 0xd3 or 211, so 210 values
   * between them belong to no field.
   */
  public static final int tv_time = 0x7f090603;

  public static final int txt_common_dialog_describe = 0x7f090663;

  public static final int txt_common_dialog_title = 0x7f090664;

  /**
   * 0x7f09067b comes 0x18, or 24, after txt_common_dialog_title at 0x7f090664, and
   * txt_common_dialog_describe before it follows tv_time by 0x60, or 96.
   */
  public static final int txt_hit_fail = 0x7f09067b;

  public static final int txt_hit_open = 0x7f09067c;

  public static final int txt_img_select_nodata = 0x7f09069a;

  public static final int txt_imgselet_sub_title = 0x7f09069b;

  public static final int txt_imgselet_title = 0x7f09069c;

  public static final int txt_loading = 0x7f0906d3;

  public static final int txt_message_title = 0x7f0906f7;

  public static final int txt_name = 0x7f0906fe;

  public static final int txt_net_error = 0x7f090703;

  public static final int txt_set_content = 0x7f090730;

  public static final int txt_set_content_show = 0x7f090731;

  public static final int txt_set_title = 0x7f090732;

  public static final int txt_tab_name = 0x7f090745;

  public static final int txt_usecar_approve_name = 0x7f090781;

  public static final int txt_usercar_apply_name = 0x7f0907d0;

  public static final int txt_usercar_apply_phone = 0x7f0907d1;

  public static final int txt_value = 0x7f0907d5;

  /**
   * The eight txt_vehicle_ keys from here through txt_vehicle_version_update_title take 0x7f0907d9
   * to 0x7f0907e0 without a gap.
   */
  public static final int txt_vehicle_avbs_center_letter = 0x7f0907d9;

  public static final int txt_vehicle_brand_catalog = 0x7f0907da;

  public static final int txt_vehicle_brand_name = 0x7f0907db;

  public static final int txt_vehicle_model_name = 0x7f0907dc;

  public static final int txt_vehicle_pinyin_index_name = 0x7f0907dd;

  public static final int txt_vehicle_series_name = 0x7f0907de;

  public static final int txt_vehicle_version_update_desc = 0x7f0907df;

  public static final int txt_vehicle_version_update_title = 0x7f0907e0;

  public static final int uniform = 0x7f0907e5;

  public static final int unlabeled = 0x7f0907e6;

  public static final int up = 0x7f0907e7;

  public static final int useLogo = 0x7f0907e8;

  /**
   * vehicle_recycler_brand, _model, _pinyin_indexBar and _series are 0x7f0907f9 to 0x7f0907fc in a
   * row; since all keys are distinct, a lookup from number back to field finds at most one name.
   */
  public static final int vehicle_recycler_brand = 0x7f0907f9;

  public static final int vehicle_recycler_model = 0x7f0907fa;

  public static final int vehicle_recycler_pinyin_indexBar = 0x7f0907fb;

  public static final int vehicle_recycler_series = 0x7f0907fc;

  public static final int view_gray_line = 0x7f090813;

  public static final int view_halving_line = 0x7f090814;

  public static final int view_init_loading = 0x7f090815;

  public static final int view_net_error = 0x7f09081d;

  public static final int view_no_car = 0x7f09081e;

  public static final int view_no_data = 0x7f09081f;

  public static final int view_offset_helper = 0x7f090820;

  public static final int view_replace_click = 0x7f090825;

  /**
   * The view_stub_ keys skip 0x7f09082d between view_stub_init_loading at 0x7f09082c and
   * view_stub_nocar at 0x7f09082e, an unassigned value inside a group of alike names.
   */
  public static final int view_stub_content = 0x7f09082a;

  public static final int view_stub_error = 0x7f09082b;

  public static final int view_stub_init_loading = 0x7f09082c;

  public static final int view_stub_nocar = 0x7f09082e;

  public static final int view_stub_nodata = 0x7f09082f;

  public static final int view_stub_toolbar = 0x7f090830;

  public static final int view_stub_trans_loading = 0x7f090831;

  public static final int view_trans_loading = 0x7f09083a;

  public static final int viewfinder_view = 0x7f090865;

  /**
   * gone, invisible and visible are only int keys here, 0x7f09019f, 0x7f09021b and 0x7f090869;
   * they carry no behaviour of their own, and their order follows position in the table rather
   * than any meaning of the words.
   */
  public static final int visible = 0x7f090869;

  public static final int wev_abwp_page = 0x7f090880;

  public static final int withText = 0x7f090881;

  public static final int wrap = 0x7f090882;

  public static final int wrap_content = 0x7f090883;

  /**
   * 0x7f090884 is the largest value and lies 0x87b, or 2171, above action0, so of the 2172 values
   * from the first key to this one only the 356 declared here are used.
   */
  public static final int wrap_reverse = 0x7f090884;
}
