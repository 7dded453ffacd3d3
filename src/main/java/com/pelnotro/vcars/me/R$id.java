/*
 * Maps 701 names to fixed int values and does nothing else. It has no methods, no instance state
 * and no mutable static state, so other code can only read its fields. The values run from
 * 2131296265 for action0 up to 2131298437 for year. They rise strictly as the listing goes down,
 * and no two fields share a value. Each field is a static final int set from a literal, so Java
 * treats it as a constant expression. Callers can therefore use these names as switch case labels,
 * and each number is copied into a caller when that caller is compiled.
 */
package com.pelnotro.vcars.me;

/**
 * The class is final and declares only static fields, so it cannot be extended and an instance
 * would carry nothing; code reads the fields through the class name. Every value is positive and
 * below Integer.MAX_VALUE: 2147483647 minus the largest value, 2131298437, leaves 16185210. So a 0
 * or -1 used as a "no value" marker can never equal any field here, and subtracting one of these
 * values from another cannot overflow an int.
 */
public final class R$id {
  /**
   * action0 holds the smallest value in the class. Because it is a compile-time constant, a class
   * compiled against it stores the literal 2131296265 itself rather than a reference to this
   * field. Editing the number here has no effect on such a class until that class is recompiled
   * too.
   */
  public static final int action0 = 2131296265;
  
  /**
   * Names may share a prefix with their neighbours, such as action_bar and
   * action_bar_activity_content, but each is a separate field with its own literal: 2131296266 and
   * 2131296267. No field is computed from another, so removing or renumbering one leaves all the
   * others unchanged.
   */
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
   * The values are not dense. action_divider is 2131296275 and action_image is 2131296277, so no
   * field here holds 2131296276. Code must not move from one identifier to the next by adding 1,
   * and must not treat the field count as the width of the range.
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
  
  public static final int active_code_view = 2131296286;
  
  public static final int activity_chooser_view_content = 2131296287;
  
  public static final int add = 2131296288;
  
  /**
   * add is 2131296288 and alertTitle is 2131296292, leaving three numbers with no field. Names mix
   * camelCase, as in alertTitle and amPmPicker, with underscore-separated forms. Java identifiers
   * are case-sensitive, so every spelling is its own field and must be referenced exactly as
   * written.
   */
  public static final int alertTitle = 2131296292;
  
  public static final int always = 2131296295;
  
  public static final int amPmPicker = 2131296296;
  
  public static final int appbar = 2131296298;
  
  public static final int async = 2131296300;
  
  public static final int auto = 2131296301;
  
  public static final int backdrop = 2131296302;
  
  public static final int baseline = 2131296304;
  
  public static final int beginning = 2131296305;
  
  public static final int blocking = 2131296307;
  
  public static final int bottom = 2131296309;
  
  public static final int bottom_sheet_background = 2131296310;
  
  public static final int bt_close = 2131296311;
  
  public static final int bt_toolbar_left = 2131296312;
  
  public static final int bt_toolbar_right = 2131296313;
  
  /**
   * A wider gap opens here: bt_toolbar_right is 2131296313 and btn_back is 2131296332, so 18
   * numbers in between belong to no field. Over the whole class, the 701 fields use only 701 of
   * the 2173 numbers from 2131296265 through 2131298437 inclusive. A lookup from value to name
   * therefore needs an explicit table or search, not an offset into an array.
   */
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
  
  public static final int btn_confirm = 2131296343;
  
  public static final int btn_datetime_cancel = 2131296345;
  
  public static final int btn_datetime_sure = 2131296346;
  
  public static final int btn_dialog_cancel = 2131296349;
  
  public static final int btn_dialog_confirm = 2131296350;
  
  public static final int btn_dps_cancel = 2131296352;
  
  public static final int btn_dps_choose_from_album = 2131296353;
  
  public static final int btn_dps_save_photo = 2131296354;
  
  public static final int btn_dps_take_photo = 2131296355;
  
  public static final int btn_i_know = 2131296366;
  
  public static final int btn_me_department_add = 2131296375;
  
  public static final int btn_me_department_save = 2131296376;
  
  public static final int btn_me_department_settings = 2131296377;
  
  public static final int btn_me_department_user_save = 2131296378;
  
  public static final int btn_me_organization_confirm = 2131296379;
  
  public static final int btn_me_organization_manage_bottom_user_cancel = 2131296380;
  
  public static final int btn_me_organization_manage_bottom_user_edit = 2131296381;
  
  public static final int btn_me_organization_manage_bottom_user_home = 2131296382;
  
  public static final int btn_me_user_add = 2131296383;
  
  public static final int btn_net_refresh = 2131296388;
  
  public static final int btn_next = 2131296389;
  
  public static final int btn_scan = 2131296401;
  
  public static final int btn_send_authorize = 2131296403;
  
  public static final int btn_send_code = 2131296404;
  
  public static final int btn_share_cancel = 2131296405;
  
  public static final int btn_share_copy_link = 2131296406;
  
  public static final int btn_share_wechat_friend = 2131296407;
  
  public static final int btn_share_wechat_timeline = 2131296408;
  
  public static final int btn_start = 2131296413;
  
  public static final int btn_trip_commit = 2131296419;
  
  /**
   * The rising order is a property of the literals, not something Java enforces. A new field
   * placed between btn_trip_commit (2131296419) and btn_usecar_header_delete (2131296440) keeps
   * the listing sorted by value only if its number lies strictly between those two. Any other
   * number still compiles but breaks the ordering.
   */
  public static final int btn_usecar_header_delete = 2131296440;
  
  public static final int btn_usecar_msg_bell = 2131296442;
  
  public static final int btn_vehiclepic_submit = 2131296464;
  
  /**
   * Every field from btn_back down to btn_vehiclepic_submit starts with btn_, and together they
   * span 2131296332 to 2131296464. buttonOk, at 2131296468, merely begins with the same letters
   * and is not part of that run.
   */
  public static final int buttonOk = 2131296468;
  
  public static final int buttonPanel = 2131296469;
  
  public static final int buttonTab0 = 2131296470;
  
  public static final int buttonTab1 = 2131296471;
  
  public static final int cancel_action = 2131296472;
  
  public static final int category_btn = 2131296482;
  
  public static final int center = 2131296483;
  
  public static final int chb_me_approve_usecar_select = 2131296489;
  
  public static final int checkbox = 2131296492;
  
  public static final int checkbox_me_organization_department = 2131296496;
  
  public static final int checkbox_share_mirror = 2131296499;
  
  public static final int checkbox_sharetract = 2131296500;
  
  public static final int checkmark = 2131296506;
  
  public static final int chronometer = 2131296508;
  
  /**
   * ci_buy_box through ci_settings are nine fields with consecutive values, 2131296509 to
   * 2131296517. Inside this stretch, adding 1 does step to the next field. The pattern ends right
   * after: cir_driver_icon is 2131296518 and cir_vehicle_icon is 2131296520, so density cannot be
   * assumed beyond a run checked value by value.
   */
  public static final int ci_buy_box = 2131296509;
  
  public static final int ci_car = 2131296510;
  
  public static final int ci_company = 2131296511;
  
  public static final int ci_drivinglicence = 2131296512;
  
  public static final int ci_invite_share = 2131296513;
  
  public static final int ci_loginweb = 2131296514;
  
  public static final int ci_origanization = 2131296515;
  
  public static final int ci_private_vehicle = 2131296516;
  
  public static final int ci_settings = 2131296517;
  
  public static final int cir_driver_icon = 2131296518;
  
  public static final int cir_vehicle_icon = 2131296520;
  
  public static final int circle_avatar = 2131296521;
  
  public static final int circle_head = 2131296522;
  
  public static final int circle_view = 2131296523;
  
  public static final int collapseActionView = 2131296526;
  
  public static final int collapsing_toolbar = 2131296527;
  
  public static final int column = 2131296528;
  
  public static final int column_reverse = 2131296529;
  
  public static final int commit = 2131296530;
  
  public static final int container = 2131296531;
  
  public static final int container_et = 2131296532;
  
  /**
   * content, contentPanel and content_viewStub share a stem but hold 2131296533, 2131296534 and
   * 2131296537. Two numbers between the last pair have no field, so the three are not a contiguous
   * block.
   */
  public static final int content = 2131296533;
  
  public static final int contentPanel = 2131296534;
  
  public static final int content_viewStub = 2131296537;
  
  public static final int coordinator = 2131296538;
  
  public static final int cover = 2131296539;
  
  public static final int custom = 2131296547;
  
  public static final int customPanel = 2131296548;
  
  public static final int day = 2131296549;
  
  public static final int daysPicker = 2131296550;
  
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
  
  /**
   * The edit_ names climb from 2131296573 to 2131296589. edit_owner is 2131296586 and edit_query
   * is 2131296588, leaving 2131296587 unassigned, so even this short group has a hole.
   */
  public static final int edit_authorize_name = 2131296573;
  
  public static final int edit_authorize_phone = 2131296574;
  
  public static final int edit_me_organization_department_base = 2131296575;
  
  public static final int edit_me_organization_department_leader = 2131296576;
  
  public static final int edit_me_organization_department_name = 2131296577;
  
  public static final int edit_me_organization_list_query = 2131296578;
  
  public static final int edit_me_organization_manage_query = 2131296579;
  
  public static final int edit_me_organization_query = 2131296580;
  
  public static final int edit_me_organization_user_department = 2131296581;
  
  public static final int edit_me_organization_user_email = 2131296582;
  
  public static final int edit_me_organization_user_name = 2131296583;
  
  public static final int edit_me_organization_user_phone = 2131296584;
  
  public static final int edit_motorcode = 2131296585;
  
  public static final int edit_owner = 2131296586;
  
  public static final int edit_query = 2131296588;
  
  public static final int edit_vin = 2131296589;
  
  public static final int edt_ae_editor = 2131296590;
  
  public static final int end = 2131296593;
  
  public static final int end_padder = 2131296594;
  
  public static final int et = 2131296597;
  
  public static final int et_address = 2131296599;
  
  public static final int et_company = 2131296604;
  
  public static final int et_company_description = 2131296605;
  
  public static final int et_company_name = 2131296606;
  
  public static final int et_email = 2131296613;
  
  public static final int et_industry = 2131296615;
  
  public static final int et_nickname = 2131296616;
  
  public static final int et_phone = 2131296617;
  
  public static final int et_username = 2131296625;
  
  public static final int expand_activities_button = 2131296627;
  
  public static final int expanded_menu = 2131296628;
  
  public static final int fill = 2131296630;
  
  public static final int filled = 2131296633;
  
  public static final int fixed = 2131296634;
  
  public static final int fl_content = 2131296635;
  
  public static final int fl_inner = 2131296636;
  
  public static final int flex_end = 2131296639;
  
  public static final int flex_start = 2131296640;
  
  public static final int footer = 2131296642;
  
  public static final int footer_image_view = 2131296643;
  
  public static final int footer_pb_view = 2131296644;
  
  public static final int footer_text_view = 2131296645;
  
  public static final int forever = 2131296646;
  
  /**
   * forever is 2131296646 and ghost_view is 2131296669, so 22 numbers between them belong to no
   * field. Gaps of every size appear, which rules out finding neighbours by fixed arithmetic.
   */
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
  
  public static final int ib_more = 2131296687;
  
  public static final int icon = 2131296689;
  
  public static final int icon_group = 2131296690;
  
  public static final int ifRoom = 2131296691;
  
  public static final int image = 2131296692;
  
  public static final int image_grid = 2131296693;
  
  public static final int image_view = 2131296694;
  
  /**
   * The img_ fields run from img_arrow at 2131296698 to img_wheel1 at 2131296773. Their values are
   * unique across the whole class, not just within the group, so no img_ value equals any iv_ or
   * other value.
   */
  public static final int img_arrow = 2131296698;
  
  public static final int img_arrow_motorcode = 2131296699;
  
  public static final int img_arrow_owner = 2131296700;
  
  public static final int img_arrow_vin = 2131296701;
  
  public static final int img_cover = 2131296703;
  
  public static final int img_daisy = 2131296704;
  
  public static final int img_err = 2131296705;
  
  public static final int img_example = 2131296706;
  
  public static final int img_ico = 2131296707;
  
  public static final int img_init_loading = 2131296708;
  
  public static final int img_left_icon = 2131296711;
  
  public static final int img_license = 2131296712;
  
  public static final int img_me_driver_user_headphoto = 2131296715;
  
  public static final int img_me_organization_admin_headphoto = 2131296716;
  
  public static final int img_me_organization_department_children = 2131296717;
  
  public static final int img_me_organization_department_management_icon = 2131296718;
  
  public static final int img_me_organization_department_navi_children = 2131296719;
  
  public static final int img_me_organization_logo = 2131296720;
  
  public static final int img_me_organization_user_headphoto = 2131296721;
  
  public static final int img_me_organization_user_top_interval = 2131296722;
  
  public static final int img_no_car = 2131296725;
  
  public static final int img_no_data = 2131296726;
  
  public static final int img_organization_admin_arrow = 2131296727;
  
  public static final int img_organization_main_admin_arrow = 2131296728;
  
  public static final int img_organization_private_car_leader_arrow = 2131296729;
  
  public static final int img_organization_public_car_leader_arrow = 2131296730;
  
  public static final int img_progress = 2131296731;
  
  public static final int img_red_dot = 2131296734;
  
  public static final int img_right_icon = 2131296737;
  
  public static final int img_select_default = 2131296738;
  
  public static final int img_title_icon = 2131296743;
  
  public static final int img_trans_loading = 2131296744;
  
  public static final int img_usecar_approve_header = 2131296754;
  
  public static final int img_usecar_car_select = 2131296755;
  
  public static final int img_usecar_msg_dot = 2131296761;
  
  public static final int img_usecar_vehicle_icon = 2131296767;
  
  public static final int img_wheel1 = 2131296773;
  
  public static final int indicator = 2131296784;
  
  public static final int info = 2131296785;
  
  public static final int info_save = 2131296786;
  
  public static final int invisible = 2131296795;
  
  public static final int italic = 2131296796;
  
  public static final int item_company = 2131296809;
  
  public static final int item_edit = 2131296810;
  
  public static final int item_email = 2131296811;
  
  public static final int item_partment = 2131296813;
  
  public static final int item_phone = 2131296814;
  
  public static final int item_save = 2131296816;
  
  public static final int item_touch_helper_previous_elevation = 2131296817;
  
  public static final int item_username = 2131296818;
  
  /**
   * The iv_ group opens at 2131296821 with iv_addressbook and closes at 2131296906 with
   * iv_version_arrow. Spacing is uneven: iv_addressbook to iv_arrow skips from 2131296821 to
   * 2131296835.
   */
  public static final int iv_addressbook = 2131296821;
  
  public static final int iv_arrow = 2131296835;
  
  public static final int iv_avatar = 2131296836;
  
  public static final int iv_backdrop = 2131296837;
  
  public static final int iv_banner = 2131296838;
  
  public static final int iv_box_arrow = 2131296839;
  
  public static final int iv_cache_arrow = 2131296840;
  
  public static final int iv_car_authorize_arrow = 2131296841;
  
  public static final int iv_car_private_authorize_arrow = 2131296842;
  
  public static final int iv_car_private_license_arrow = 2131296843;
  
  public static final int iv_car_public_license_arrow = 2131296844;
  
  public static final int iv_department_arrow = 2131296848;
  
  public static final int iv_driver_arrow = 2131296851;
  
  public static final int iv_fuel_arrow = 2131296857;
  
  public static final int iv_plate_arrow = 2131296880;
  
  public static final int iv_private_security_arrow = 2131296884;
  
  public static final int iv_right_icon = 2131296889;
  
  public static final int iv_security_arrow = 2131296890;
  
  public static final int iv_tag = 2131296891;
  
  public static final int iv_vehicle_mode_arrow = 2131296904;
  
  public static final int iv_vehicle_version_arrow = 2131296905;
  
  public static final int iv_version_arrow = 2131296906;
  
  public static final int labeled = 2131296907;
  
  public static final int largeLabel = 2131296908;
  
  public static final int launch_product_query = 2131296909;
  
  /**
   * The layout_ fields span 2131296916 to 2131296994. layout_me_department_add through
   * layout_me_user_phone_edit form a gap-free run from 2131296941 to 2131296954, fourteen fields
   * with fourteen consecutive values.
   */
  public static final int layout_appbar = 2131296916;
  
  public static final int layout_cricle = 2131296922;
  
  public static final int layout_info = 2131296926;
  
  public static final int layout_item = 2131296928;
  
  public static final int layout_me_department_add = 2131296941;
  
  public static final int layout_me_department_base_edit = 2131296942;
  
  public static final int layout_me_department_base_head = 2131296943;
  
  public static final int layout_me_department_name_edit = 2131296944;
  
  public static final int layout_me_department_settings = 2131296945;
  
  public static final int layout_me_no_authorize = 2131296946;
  
  public static final int layout_me_organization_content = 2131296947;
  
  public static final int layout_me_organization_leader = 2131296948;
  
  public static final int layout_me_organization_query_content = 2131296949;
  
  public static final int layout_me_titlebar = 2131296950;
  
  public static final int layout_me_user_department = 2131296951;
  
  public static final int layout_me_user_email_edit = 2131296952;
  
  public static final int layout_me_user_name_edit = 2131296953;
  
  public static final int layout_me_user_phone_edit = 2131296954;
  
  public static final int layout_organization_admin = 2131296962;
  
  public static final int layout_organization_driver = 2131296963;
  
  public static final int layout_organization_main_admin = 2131296964;
  
  public static final int layout_private_car_leader = 2131296965;
  
  public static final int layout_public_car_leader = 2131296966;
  
  public static final int layout_refresh = 2131296971;
  
  public static final int layout_setting_bar = 2131296980;
  
  public static final int layout_share_mirror = 2131296981;
  
  public static final int layout_share_track = 2131296982;
  
  public static final int layout_title = 2131296986;
  
  public static final int layout_trans_loading_root = 2131296988;
  
  public static final int layout_trip_end_date = 2131296992;
  
  public static final int layout_trip_start_date = 2131296994;
  
  /**
   * left is 2131297028, following layout_trip_start_date at 2131296994, so 33 numbers in between
   * have no field. This is one of the larger holes in the class.
   */
  public static final int left = 2131297028;
  
  public static final int lil_ae_buy_box = 2131297033;
  
  public static final int line1 = 2131297041;
  
  public static final int line3 = 2131297042;
  
  public static final int listMode = 2131297049;
  
  public static final int list_item = 2131297050;
  
  public static final int list_source = 2131297051;
  
  public static final int liv_dcs_colors = 2131297061;
  
  public static final int ll_area = 2131297066;
  
  public static final int ll_content_area = 2131297074;
  
  public static final int ll_del = 2131297079;
  
  public static final int ll_edit = 2131297088;
  
  public static final int ll_edit_area = 2131297089;
  
  public static final int ll_imgselet_title = 2131297094;
  
  public static final int ll_more = 2131297104;
  
  public static final int ll_no_data = 2131297105;
  
  public static final int ll_plate_area = 2131297108;
  
  public static final int loading_view = 2131297135;
  
  public static final int mask = 2131297147;
  
  public static final int masked = 2131297148;
  
  /**
   * me_add_item through me_txt_save are nine fields numbered 2131297149 through 2131297157 with no
   * gap. media_actions then takes the next value, 2131297158, so the run continues one step past
   * the me_ prefix.
   */
  public static final int me_add_item = 2131297149;
  
  public static final int me_circle_view = 2131297150;
  
  public static final int me_delete = 2131297151;
  
  public static final int me_edit_confirm = 2131297152;
  
  public static final int me_letter_item = 2131297153;
  
  public static final int me_ordinary_admin_add_item = 2131297154;
  
  public static final int me_ordinary_driver_add_item = 2131297155;
  
  public static final int me_ordinary_leaveenterprise_item = 2131297156;
  
  public static final int me_txt_save = 2131297157;
  
  public static final int media_actions = 2131297158;
  
  public static final int message = 2131297175;
  
  public static final int middle = 2131297176;
  
  public static final int min = 2131297177;
  
  public static final int mini = 2131297178;
  
  public static final int minutesPicker = 2131297179;
  
  public static final int month = 2131297180;
  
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
  
  public static final int path = 2131297218;
  
  public static final int pb_view = 2131297220;
  
  public static final int percent = 2131297221;
  
  public static final int picker = 2131297223;
  
  public static final int pickerTitleHeader = 2131297224;
  
  public static final int picker_tab_0 = 2131297225;
  
  public static final int picker_tab_1 = 2131297226;
  
  public static final int pin = 2131297228;
  
  public static final int preview = 2131297233;
  
  public static final int preview_view = 2131297234;
  
  public static final int progress = 2131297237;
  
  public static final int progress_circular = 2131297238;
  
  public static final int progress_horizontal = 2131297239;
  
  public static final int progress_state = 2131297241;
  
  /**
   * The four psv_ fields hold the consecutive values 2131297244 to 2131297247. Their names are
   * used exactly as written.
   */
  public static final int psv_cllx = 2131297244;
  
  public static final int psv_fzrq = 2131297245;
  
  public static final int psv_syxz = 2131297246;
  
  public static final int psv_zcyq = 2131297247;
  
  public static final int pull_to_refresh_image = 2131297252;
  
  public static final int pull_to_refresh_progress = 2131297253;
  
  public static final int pull_to_refresh_sub_text = 2131297254;
  
  public static final int pull_to_refresh_text = 2131297255;
  
  public static final int quit = 2131297256;
  
  public static final int radio = 2131297258;
  
  public static final int radio_btn = 2131297261;
  
  public static final int recview_bellenia_carselect = 2131297274;
  
  public static final int recview_img_select = 2131297277;
  
  public static final int recview_me_driver_list = 2131297279;
  
  public static final int recview_me_organization_admin_list = 2131297280;
  
  public static final int recview_me_organization_list = 2131297281;
  
  public static final int recview_me_organization_manage_list = 2131297282;
  
  public static final int recview_me_organization_navi_bar = 2131297283;
  
  public static final int recview_me_show_driver_list = 2131297284;
  
  /**
   * recy_list_view is 2131297308 while the previous field, recview_me_show_driver_list, is
   * 2131297284, so 23 numbers are skipped. The recview_ and recy_ prefixes name separate fields
   * with unrelated values.
   */
  public static final int recy_list_view = 2131297308;
  
  public static final int recycler_authorize = 2131297317;
  
  public static final int rel_dsc_parent = 2131297343;
  
  public static final int restart_preview = 2131297348;
  
  public static final int return_scan_result = 2131297349;
  
  public static final int right = 2131297352;
  
  public static final int right_icon = 2131297354;
  
  public static final int right_side = 2131297355;
  
  public static final int rl_about = 2131297356;
  
  public static final int rl_authorize_dialog = 2131297363;
  
  public static final int rl_avatar = 2131297364;
  
  public static final int rl_box = 2131297366;
  
  public static final int rl_car_arrange_manage = 2131297367;
  
  public static final int rl_car_authorize = 2131297368;
  
  public static final int rl_car_private_authorize = 2131297369;
  
  public static final int rl_car_private_license = 2131297370;
  
  public static final int rl_car_public_license = 2131297371;
  
  public static final int rl_clear_cache = 2131297373;
  
  public static final int rl_data_empty = 2131297374;
  
  public static final int rl_default_vehicle_area = 2131297375;
  
  public static final int rl_department = 2131297376;
  
  public static final int rl_driver = 2131297378;
  
  public static final int rl_feedback = 2131297381;
  
  public static final int rl_fuel = 2131297383;
  
  public static final int rl_func_introduce = 2131297384;
  
  public static final int rl_net_error_root = 2131297393;
  
  public static final int rl_no_car_root = 2131297394;
  
  public static final int rl_no_data_root = 2131297395;
  
  public static final int rl_plate_num = 2131297397;
  
  public static final int rl_private_security = 2131297399;
  
  public static final int rl_repeat = 2131297403;
  
  public static final int rl_security = 2131297405;
  
  public static final int rl_service_contract = 2131297406;
  
  public static final int rl_title = 2131297407;
  
  public static final int rl_use_help = 2131297411;
  
  public static final int rl_vehicle_mode = 2131297414;
  
  public static final int rl_vehicle_version = 2131297415;
  
  public static final int rl_version = 2131297416;
  
  public static final int row = 2131297419;
  
  public static final int row_reverse = 2131297420;
  
  public static final int save_image_matrix = 2131297427;
  
  public static final int save_non_transition_alpha = 2131297428;
  
  public static final int save_scale_type = 2131297429;
  
  public static final int screen = 2131297430;
  
  public static final int scrollIndicatorDown = 2131297432;
  
  public static final int scrollIndicatorUp = 2131297433;
  
  /**
   * scrollView (2131297435) and scrollview (2131297440) differ only in the case of one letter.
   * Because Java is case-sensitive, they are two distinct fields with different values, and
   * referring to the wrong spelling compiles silently against the other number.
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
  
  /**
   * space_around, space_between and space_evenly hold 2131297472, 2131297473 and 2131297475.
   * 2131297474 has no field, so the three are not consecutive even though they are listed side by
   * side.
   */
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
  
  public static final int switch_authorize_history = 2131297495;
  
  public static final int switch_message = 2131297497;
  
  public static final int tab0 = 2131297500;
  
  public static final int tab1 = 2131297501;
  
  public static final int tabMode = 2131297502;
  
  public static final int tag_transition_group = 2131297509;
  
  public static final int tag_unhandled_key_event_manager = 2131297510;
  
  public static final int tag_unhandled_key_listeners = 2131297511;
  
  /**
   * text and text2 are distinct fields, 2131297512 and 2131297513. The trailing digit does not
   * make text2 a second element of text, and no field is named text1.
   */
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
   * The tv_ fields run from tv_avatar_label at 2131297566 to tv_version_label at 2131297843.
   * Within that range many numbers go unused, so the group spans far more values than it has
   * fields.
   */
  public static final int tv_avatar_label = 2131297566;
  
  public static final int tv_box_content = 2131297569;
  
  public static final int tv_box_label = 2131297570;
  
  public static final int tv_box_star_tag = 2131297571;
  
  public static final int tv_car_arrange_manage_label = 2131297572;
  
  public static final int tv_car_arrange_manage_tag = 2131297573;
  
  public static final int tv_car_authorize_label = 2131297574;
  
  public static final int tv_car_authorize_star_tag = 2131297575;
  
  public static final int tv_car_private_authorize_label = 2131297577;
  
  public static final int tv_car_private_authorize_star_tag = 2131297578;
  
  public static final int tv_car_private_license_label = 2131297579;
  
  public static final int tv_car_private_license_star_tag = 2131297580;
  
  public static final int tv_car_public_license_label = 2131297581;
  
  public static final int tv_company = 2131297586;
  
  public static final int tv_department = 2131297591;
  
  public static final int tv_department_content = 2131297592;
  
  public static final int tv_department_label = 2131297593;
  
  public static final int tv_department_star_tag = 2131297594;
  
  public static final int tv_department_value = 2131297595;
  
  public static final int tv_dialog_content = 2131297604;
  
  public static final int tv_dialog_title = 2131297605;
  
  public static final int tv_driver_content = 2131297608;
  
  public static final int tv_driver_label = 2131297609;
  
  public static final int tv_driver_star_tag = 2131297610;
  
  public static final int tv_fuel_content = 2131297622;
  
  public static final int tv_fuel_label = 2131297623;
  
  public static final int tv_fuel_star_tag = 2131297624;
  
  public static final int tv_has_box = 2131297635;
  
  public static final int tv_hint = 2131297639;
  
  public static final int tv_mirror_buy_hit = 2131297710;
  
  public static final int tv_name = 2131297711;
  
  public static final int tv_new_vehicle_version_tag = 2131297712;
  
  public static final int tv_new_version_tag = 2131297713;
  
  public static final int tv_nickname = 2131297714;
  
  public static final int tv_plate_content = 2131297723;
  
  public static final int tv_plate_label = 2131297724;
  
  public static final int tv_plate_num = 2131297725;
  
  public static final int tv_plate_pre = 2131297726;
  
  public static final int tv_plate_prefix = 2131297727;
  
  public static final int tv_plate_star_tag = 2131297728;
  
  public static final int tv_private_security_star_tag = 2131297736;
  
  public static final int tv_private_secury_label = 2131297737;
  
  public static final int tv_private_vehicle_type = 2131297738;
  
  /**
   * tv_private_vehicle_type is 2131297738 and tv_security_star_tag is 2131297779, so 40 numbers
   * with no field lie between these two neighbours.
   */
  public static final int tv_security_star_tag = 2131297779;
  
  public static final int tv_secury_label = 2131297780;
  
  public static final int tv_time = 2131297795;
  
  public static final int tv_title = 2131297799;
  
  public static final int tv_value = 2131297830;
  
  public static final int tv_vehicle_mode = 2131297834;
  
  public static final int tv_vehicle_mode_content = 2131297835;
  
  public static final int tv_vehicle_mode_label = 2131297836;
  
  public static final int tv_vehicle_mode_star_tag = 2131297837;
  
  public static final int tv_vehicle_version_label = 2131297841;
  
  public static final int tv_version_code = 2131297842;
  
  public static final int tv_version_label = 2131297843;
  
  /**
   * The txt_ fields start here at 2131297856 and end with txt_value at 2131298261. They form the
   * widest value range of any prefix in the class, with several large holes inside it.
   */
  public static final int txt_address = 2131297856;
  
  public static final int txt_common_dialog_describe = 2131297891;
  
  public static final int txt_common_dialog_title = 2131297892;
  
  public static final int txt_company_description = 2131297893;
  
  public static final int txt_company_name = 2131297894;
  
  public static final int txt_compnay = 2131297895;
  
  public static final int txt_content = 2131297896;
  
  public static final int txt_dcs_cancel = 2131297902;
  
  public static final int txt_dps_choose_from_album = 2131297904;
  
  public static final int txt_err_title = 2131297908;
  
  public static final int txt_header = 2131297913;
  
  public static final int txt_hit_fail = 2131297915;
  
  public static final int txt_hit_open = 2131297916;
  
  public static final int txt_img_select_nodata = 2131297946;
  
  public static final int txt_imgselet_sub_title = 2131297947;
  
  public static final int txt_imgselet_title = 2131297948;
  
  public static final int txt_industry = 2131297949;
  
  public static final int txt_input_count = 2131297950;
  
  /**
   * txt_input_count is 2131297950 and txt_label is 2131298001, so 50 numbers between them have no
   * field. Since the sequence is strictly increasing and unique, an array of all values in listing
   * order is already sorted and suits a binary search.
   */
  public static final int txt_label = 2131298001;
  
  public static final int txt_loading = 2131298003;
  
  public static final int txt_logout = 2131298004;
  
  public static final int txt_me_approve_content = 2131298023;
  
  public static final int txt_me_approve_title = 2131298024;
  
  public static final int txt_me_driver_user_name = 2131298025;
  
  public static final int txt_me_driver_user_phone = 2131298026;
  
  public static final int txt_me_organization_admin_label = 2131298027;
  
  public static final int txt_me_organization_admin_name = 2131298028;
  
  public static final int txt_me_organization_department_name = 2131298029;
  
  public static final int txt_me_organization_department_navi_name = 2131298030;
  
  public static final int txt_me_organization_driver_label = 2131298031;
  
  public static final int txt_me_organization_manage_name = 2131298032;
  
  public static final int txt_me_organization_query_count = 2131298033;
  
  public static final int txt_me_organization_query_null = 2131298034;
  
  public static final int txt_me_organization_user_name = 2131298035;
  
  public static final int txt_message = 2131298038;
  
  public static final int txt_message_title = 2131298039;
  
  public static final int txt_name = 2131298046;
  
  public static final int txt_net_error = 2131298051;
  
  public static final int txt_nicename = 2131298052;
  
  public static final int txt_organization_admin_count = 2131298058;
  
  public static final int txt_organization_driver_count = 2131298059;
  
  public static final int txt_organization_main_admin_name = 2131298060;
  
  public static final int txt_organization_message_private_car_leader_name = 2131298061;
  
  public static final int txt_organization_message_public_car_leader_name = 2131298062;
  
  public static final int txt_person = 2131298064;
  
  public static final int txt_phone = 2131298065;
  
  public static final int txt_phone_code = 2131298066;
  
  public static final int txt_position = 2131298076;
  
  public static final int txt_progress = 2131298080;
  
  public static final int txt_progress_content = 2131298081;
  
  public static final int txt_select_value = 2131298095;
  
  public static final int txt_set_content = 2131298096;
  
  public static final int txt_set_content_show = 2131298097;
  
  public static final int txt_set_title = 2131298098;
  
  /**
   * The thirteen txt_share_ fields take thirteen consecutive values, 2131298099 through
   * 2131298111. txt_start_tmall resumes at 2131298115 after a gap of three.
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
  
  public static final int txt_start_tmall = 2131298115;
  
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
  
  public static final int txt_usecar_approve_name = 2131298177;
  
  public static final int txt_usecar_carmodle = 2131298183;
  
  /**
   * txt_usecar_carmodle is 2131298183 and txt_usecar_platnum is 2131298239, so 55 numbers between
   * them have no field. This is the largest single hole in the class.
   */
  public static final int txt_usecar_platnum = 2131298239;
  
  public static final int txt_user_name = 2131298255;
  
  public static final int txt_usercar_apply_name = 2131298256;
  
  public static final int txt_usercar_apply_phone = 2131298257;
  
  public static final int txt_value = 2131298261;
  
  public static final int uniform = 2131298277;
  
  public static final int unlabeled = 2131298278;
  
  public static final int up = 2131298279;
  
  public static final int useLogo = 2131298280;
  
  public static final int view_approve_allocation = 2131298306;
  
  public static final int view_approve_comment = 2131298307;
  
  public static final int view_approve_empty = 2131298308;
  
  public static final int view_approve_self = 2131298309;
  
  public static final int view_dilever = 2131298314;
  
  public static final int view_divider = 2131298317;
  
  public static final int view_gray_line = 2131298323;
  
  public static final int view_halving_line = 2131298324;
  
  public static final int view_init_loading = 2131298325;
  
  public static final int view_is_show_flag = 2131298326;
  
  public static final int view_net_error = 2131298333;
  
  public static final int view_no_car = 2131298334;
  
  public static final int view_no_data = 2131298335;
  
  public static final int view_offset_helper = 2131298336;
  
  public static final int view_replace_click = 2131298341;
  
  /**
   * The view_stub_ fields hold 2131298346, 2131298347 and 2131298348, then resume at 2131298350.
   * 2131298349 has no field, so the group is not one contiguous block.
   */
  public static final int view_stub_content = 2131298346;
  
  public static final int view_stub_error = 2131298347;
  
  public static final int view_stub_init_loading = 2131298348;
  
  public static final int view_stub_nocar = 2131298350;
  
  public static final int view_stub_nodata = 2131298351;
  
  public static final int view_stub_toolbar = 2131298352;
  
  public static final int view_stub_trans_loading = 2131298353;
  
  public static final int view_trans_loading = 2131298362;
  
  public static final int view_usecar_setting = 2131298399;
  
  public static final int viewfinder_view = 2131298405;
  
  public static final int visible = 2131298409;
  
  /**
   * The viw_ names are separate from the view_ names above, and their values, 2131298415 to
   * 2131298430, lie after every view_ value. They are used exactly as spelled.
   */
  public static final int viw_ipd_reference = 2131298415;
  
  public static final int viw_tl_bottom_line = 2131298426;
  
  public static final int viw_tl_reference = 2131298427;
  
  public static final int viw_tl_top_line = 2131298428;
  
  public static final int viw_tpd_bottom_line = 2131298429;
  
  public static final int viw_tpd_top_line = 2131298430;
  
  public static final int webview = 2131298431;
  
  public static final int wev_abwp_page = 2131298432;
  
  public static final int withText = 2131298433;
  
  public static final int wrap = 2131298434;
  
  public static final int wrap_content = 2131298435;
  
  public static final int wrap_reverse = 2131298436;
  
  /**
   * year holds the largest value, 2131298437, which is 2172 above action0 at 2131296265. Any new
   * field meant to sort last must use a larger number and still stay within int range.
   */
  public static final int year = 2131298437;
}
