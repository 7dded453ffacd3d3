/*
 * Declares one holder class whose only members are public static final int constants, each pairing
 * a name with a fixed integer so other code can refer to that integer by name instead of by its
 * number. There are no methods, no instance state and no logic beyond the literal initializers.
 * Under Java rules each field is a constant variable, so code that reads one has the value copied
 * into itself when it is compiled rather than fetched at run time. The 707 names are sorted in
 * character-code order, with uppercase letters and digits before the underscore, and their values
 * rise strictly in that same order.
 */
package com.pelnotro.vcars.affair;

/**
 * Final and purely static, so nothing needs an instance and nothing can subclass it. Every
 * initializer is an int literal, so each field is a constant expression and can be a case label in
 * a switch or an annotation element value; a non-literal initializer would break those uses.
 * Callers keep inlined copies of these numbers, so after any value here changes, every class that
 * reads it must be recompiled too or it will keep using the old number.
 */
public final class R$id {
    /**
     * Smallest value in the class. The values run from 2131296265 here to 2131298437 in the last
     * field, a span of 2173 integers. Only 707 of them are used, so 1466 integers in that range
     * belong to no name here.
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
     * The previous field holds 2131296275 and this one 2131296277, so 2131296276 has no name here.
     * Neighbouring names are therefore not reliably one apart, and code must never derive one of
     * these identifiers from another by adding or subtracting an offset.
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
    public static final int activity_chooser_view_content = 2131296287;
    /**
     * Because the values rise strictly from each field to the next, no two fields share a value.
     * That keeps switch statements over several of these constants legal, since a repeated case
     * constant is a compile-time error, and it keeps == comparisons against an incoming identifier
     * unambiguous.
     */
    public static final int add = 2131296288;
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
    /**
     * bt_toolbar_left (2131296312), btn_affiar_toolbar_left (2131296322), btn_common_dialog_left
     * (2131296336) and toolbar_btn_left (2131297537) are four separate fields with different
     * values. Choosing the wrong one of these close names still compiles but points at another
     * identifier, and the same holds for the matching _right fields.
     */
    public static final int bt_toolbar_left = 2131296312;
    public static final int bt_toolbar_right = 2131296313;
    public static final int btn_add = 2131296316;
    public static final int btn_affiar_toolbar_left = 2131296322;
    public static final int btn_affiar_toolbar_right = 2131296323;
    public static final int btn_aid_delete_other = 2131296324;
    public static final int btn_aod_delete_other = 2131296329;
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
    public static final int btn_datetime_cancel = 2131296345;
    public static final int btn_datetime_sure = 2131296346;
    public static final int btn_del_affair = 2131296347;
    public static final int btn_delete = 2131296348;
    public static final int btn_dialog_cancel = 2131296349;
    public static final int btn_dialog_confirm = 2131296350;
    public static final int btn_dps_cancel = 2131296352;
    public static final int btn_dps_save_photo = 2131296354;
    public static final int btn_dps_take_photo = 2131296355;
    public static final int btn_history = 2131296365;
    public static final int btn_i_know = 2131296366;
    public static final int btn_last_year = 2131296367;
    public static final int btn_net_refresh = 2131296388;
    public static final int btn_search = 2131296402;
    /**
     * The four btn_share_ fields hold consecutive values 2131296405 to 2131296408. They are
     * separate from the txt_share_ family further down, which uses other numbers.
     */
    public static final int btn_share_cancel = 2131296405;
    public static final int btn_share_copy_link = 2131296406;
    public static final int btn_share_wechat_friend = 2131296407;
    public static final int btn_share_wechat_timeline = 2131296408;
    public static final int btn_start = 2131296413;
    public static final int btn_trip_commit = 2131296419;
    public static final int btn_usecar_header_delete = 2131296440;
    public static final int btn_usecar_msg_bell = 2131296442;
    public static final int buttonOk = 2131296468;
    public static final int buttonPanel = 2131296469;
    /**
     * buttonTab0 (2131296470), picker_tab_0 (2131297225) and tab0 (2131297500) are distinct
     * constants, and so are their _1 counterparts. Each name must be used exactly as written,
     * because none of them aliases another.
     */
    public static final int buttonTab0 = 2131296470;
    public static final int buttonTab1 = 2131296471;
    public static final int cancel_action = 2131296472;
    /**
     * The six card_ fields take consecutive values 2131296475 through 2131296480. That run exists
     * only because no other name sorts between them, so it cannot be counted on once the set of
     * names changes.
     */
    public static final int card_fueldiary = 2131296475;
    public static final int card_inspection = 2131296476;
    public static final int card_insurance = 2131296477;
    public static final int card_maintain = 2131296478;
    public static final int card_other = 2131296479;
    public static final int card_repair = 2131296480;
    public static final int category_btn = 2131296482;
    public static final int center = 2131296483;
    public static final int checkbox = 2131296492;
    public static final int checkbox_onoff = 2131296498;
    public static final int checkbox_share_mirror = 2131296499;
    public static final int checkbox_sharetract = 2131296500;
    public static final int checkmark = 2131296506;
    public static final int chk_finger = 2131296507;
    public static final int chronometer = 2131296508;
    public static final int collapseActionView = 2131296526;
    public static final int column = 2131296528;
    public static final int column_reverse = 2131296529;
    public static final int commit = 2131296530;
    public static final int container = 2131296531;
    public static final int container_et = 2131296532;
    public static final int content = 2131296533;
    public static final int contentPanel = 2131296534;
    public static final int content_viewStub = 2131296537;
    public static final int coordinator = 2131296538;
    public static final int cover = 2131296539;
    /**
     * The six crv_acs_ fields form a consecutive run from 2131296541 to 2131296546, listed in name
     * order: gas, inspection, insurance, maintenance, others, repair.
     */
    public static final int crv_acs_gas = 2131296541;
    public static final int crv_acs_inspection = 2131296542;
    public static final int crv_acs_insurance = 2131296543;
    public static final int crv_acs_maintenance = 2131296544;
    public static final int crv_acs_others = 2131296545;
    public static final int crv_acs_repair = 2131296546;
    public static final int custom = 2131296547;
    public static final int customPanel = 2131296548;
    public static final int day = 2131296549;
    public static final int daysPicker = 2131296550;
    /**
     * decode, decode_failed and decode_succeeded hold the consecutive values 2131296551,
     * 2131296552 and 2131296553. As with every field here, comparing them by value is meaningful
     * only for equality and not for order or distance.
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
    public static final int edt_aots_type_name = 2131296591;
    public static final int edt_ivat_affair_cost = 2131296592;
    public static final int end = 2131296593;
    public static final int end_padder = 2131296594;
    public static final int et = 2131296597;
    public static final int et_trafficrecar_search = 2131296622;
    public static final int expand_activities_button = 2131296627;
    public static final int expanded_menu = 2131296628;
    public static final int fill = 2131296630;
    public static final int filled = 2131296633;
    public static final int fixed = 2131296634;
    public static final int fl_inner = 2131296636;
    public static final int fl_picture_layout = 2131296637;
    public static final int flex_end = 2131296639;
    public static final int flex_start = 2131296640;
    public static final int footer = 2131296642;
    public static final int footer_image_view = 2131296643;
    public static final int footer_pb_view = 2131296644;
    public static final int footer_text_view = 2131296645;
    public static final int forever = 2131296646;
    /**
     * The ten fuelup_ fields run without gaps from 2131296659 for fuelup_distance to 2131296668
     * for fuelup_type.
     */
    public static final int fuelup_distance = 2131296659;
    public static final int fuelup_due = 2131296660;
    public static final int fuelup_gas_station = 2131296661;
    public static final int fuelup_img = 2131296662;
    public static final int fuelup_liter = 2131296663;
    public static final int fuelup_note = 2131296664;
    public static final int fuelup_price = 2131296665;
    public static final int fuelup_residue_distance = 2131296666;
    public static final int fuelup_time = 2131296667;
    public static final int fuelup_type = 2131296668;
    public static final int ghost_view = 2131296669;
    /**
     * This name is used exactly as written, like every other field. Any reference to it compiles
     * to the literal 2131296670 in the referencing code.
     */
    public static final int glide_custom_view_target_tag = 2131296670;
    public static final int gone = 2131296671;
    public static final int grid = 2131296672;
    public static final int grid_img = 2131296673;
    public static final int gridview = 2131296674;
    public static final int group_divider = 2131296675;
    public static final int head_container = 2131296677;
    public static final int home = 2131296681;
    public static final int homeAsUp = 2131296682;
    public static final int hour = 2131296683;
    public static final int hoursPicker = 2131296684;
    public static final int hvp_ape_photos = 2131296685;
    public static final int icon = 2131296689;
    public static final int icon_group = 2131296690;
    public static final int ifRoom = 2131296691;
    public static final int image = 2131296692;
    public static final int image_grid = 2131296693;
    public static final int image_view = 2131296694;
    public static final int img_add_picture = 2131296695;
    public static final int img_affair_middle = 2131296696;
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
    public static final int img_right_add = 2131296735;
    public static final int img_right_arrow = 2131296736;
    public static final int img_right_icon = 2131296737;
    public static final int img_select_default = 2131296738;
    public static final int img_timeline_dashline = 2131296740;
    public static final int img_timeline_icon = 2131296741;
    public static final int img_title_icon = 2131296743;
    public static final int img_trans_loading = 2131296744;
    public static final int img_usecar_approve_header = 2131296754;
    public static final int img_usecar_msg_dot = 2131296761;
    public static final int img_wheel1 = 2131296773;
    public static final int imv_iots_arrow = 2131296781;
    public static final int imv_ivm_add = 2131296782;
    public static final int imv_vio_arrow = 2131296783;
    public static final int indicator = 2131296784;
    public static final int info = 2131296785;
    /**
     * The eight insurance_ fields hold consecutive values 2131296787 to 2131296794. The maintain_
     * fields further down (2131297138 to 2131297143) and the repair_ fields (2131297345 to
     * 2131297347) form runs of the same kind.
     */
    public static final int insurance_business_due = 2131296787;
    public static final int insurance_company = 2131296788;
    public static final int insurance_effect_day = 2131296789;
    public static final int insurance_expire_day = 2131296790;
    public static final int insurance_nobusiness_due = 2131296791;
    public static final int insurance_other_due = 2131296792;
    public static final int insurance_togglebtn = 2131296793;
    public static final int insurance_total_due = 2131296794;
    public static final int invisible = 2131296795;
    public static final int italic = 2131296796;
    public static final int item_touch_helper_previous_elevation = 2131296817;
    public static final int iv_arrow = 2131296835;
    /**
     * The iv_..._del fields are not consecutive: fueldiary 2131296858, inspection 2131296862,
     * insurance 2131296863, maintain 2131296873, other 2131296879, repair 2131296887. Other iv_
     * names sort between them and take the numbers in between or leave gaps.
     */
    public static final int iv_fueldiary_del = 2131296858;
    public static final int iv_fueldiary_pic = 2131296859;
    public static final int iv_inspection_del = 2131296862;
    public static final int iv_insurance_del = 2131296863;
    public static final int iv_item_trafficre_pic = 2131296872;
    public static final int iv_maintain_del = 2131296873;
    public static final int iv_other_del = 2131296879;
    public static final int iv_preview = 2131296882;
    public static final int iv_repair_del = 2131296887;
    public static final int iv_tag = 2131296891;
    public static final int iv_traffic_logo = 2131296892;
    public static final int iv_trafficre_statistics = 2131296893;
    public static final int iv_trafficre_timeline = 2131296894;
    public static final int iv_trafficrecarlist_carlogo = 2131296895;
    public static final int iv_trafficrecarlist_companytype = 2131296896;
    public static final int labeled = 2131296907;
    public static final int largeLabel = 2131296908;
    public static final int launch_product_query = 2131296909;
    public static final int layout_add_oil = 2131296912;
    public static final int layout_affair_add = 2131296914;
    public static final int layout_appbar = 2131296916;
    public static final int layout_cricle = 2131296922;
    public static final int layout_delete = 2131296923;
    public static final int layout_inferior = 2131296925;
    public static final int layout_info_window = 2131296927;
    public static final int layout_item_title = 2131296929;
    public static final int layout_main = 2131296932;
    public static final int layout_maintain_item = 2131296933;
    public static final int layout_maintain_option = 2131296934;
    /**
     * layout_refresh (2131296971) and layout_refresh_system_trafficrecarlist (2131296975) share a
     * prefix but are separate values four apart, so neither can be reached from the other.
     */
    public static final int layout_refresh = 2131296971;
    public static final int layout_refresh_system_trafficrecarlist = 2131296975;
    public static final int layout_repair = 2131296976;
    public static final int layout_root = 2131296977;
    public static final int layout_root_vaffair = 2131296978;
    public static final int layout_setting = 2131296979;
    public static final int layout_setting_bar = 2131296980;
    public static final int layout_share_mirror = 2131296981;
    public static final int layout_share_track = 2131296982;
    public static final int layout_timeline = 2131296984;
    public static final int layout_timeline_content = 2131296985;
    public static final int layout_title = 2131296986;
    public static final int layout_trans_loading_root = 2131296988;
    public static final int layout_trip_end_date = 2131296992;
    public static final int layout_trip_start_date = 2131296994;
    /**
     * left (2131297028), right (2131297352), top (2131297542), bottom (2131296309), start
     * (2131297486) and end (2131296593) are independent constants with no numeric relation between
     * the paired sides.
     */
    public static final int left = 2131297028;
    public static final int lic_ivalc_line_chart = 2131297030;
    public static final int lil_aad_affair_costs = 2131297032;
    public static final int lil_fvl_empty = 2131297035;
    public static final int lil_ivalc_x_values_history = 2131297037;
    public static final int lil_ivalc_x_values_year = 2131297038;
    public static final int lil_vio_cost_layout = 2131297039;
    /**
     * line1 is 2131297041 and line3 is 2131297042, one apart. The suffix digits therefore do not
     * match any offset between the values.
     */
    public static final int line1 = 2131297041;
    public static final int line3 = 2131297042;
    public static final int line_bottom = 2131297043;
    public static final int line_top = 2131297045;
    public static final int listMode = 2131297049;
    public static final int list_item = 2131297050;
    public static final int list_source = 2131297051;
    public static final int liv_aots_types = 2131297060;
    public static final int liv_dcs_colors = 2131297061;
    public static final int ll_imgselet_title = 2131297094;
    public static final int ll_item_trafficrecarlist_bind = 2131297096;
    public static final int ll_no_data = 2131297105;
    public static final int ll_traffic_add = 2131297121;
    public static final int ll_traffic_bottom = 2131297122;
    public static final int loading_view = 2131297135;
    /**
     * The six maintain_ fields run consecutively from 2131297138 for maintain_distance to
     * 2131297143 for maintain_togglebtn.
     */
    public static final int maintain_distance = 2131297138;
    public static final int maintain_due = 2131297139;
    public static final int maintain_next_distance = 2131297140;
    public static final int maintain_next_time = 2131297141;
    public static final int maintain_time = 2131297142;
    public static final int maintain_togglebtn = 2131297143;
    public static final int map = 2131297145;
    public static final int mask = 2131297147;
    public static final int masked = 2131297148;
    public static final int media_actions = 2131297158;
    public static final int menu_affair_delete = 2131297160;
    public static final int menu_item_confirm = 2131297163;
    public static final int menu_item_save = 2131297166;
    public static final int menu_item_update = 2131297168;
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
    public static final int nestedsv_trafficre = 2131297196;
    public static final int network_err = 2131297197;
    public static final int nev_fvl_net_error = 2131297200;
    public static final int never = 2131297201;
    public static final int none = 2131297202;
    public static final int normal = 2131297203;
    public static final int notification_background = 2131297204;
    public static final int notification_main_column = 2131297205;
    public static final int notification_main_column_container = 2131297206;
    public static final int nowrap = 2131297207;
    public static final int outline = 2131297208;
    public static final int packed = 2131297209;
    public static final int pager_img = 2131297211;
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
    public static final int poi_number = 2131297229;
    public static final int preview = 2131297233;
    public static final int preview_view = 2131297234;
    public static final int progress = 2131297237;
    public static final int progress_circular = 2131297238;
    public static final int progress_horizontal = 2131297239;
    public static final int progress_state = 2131297241;
    /**
     * The four pull_to_refresh_ fields take consecutive values 2131297252 to 2131297255.
     */
    public static final int pull_to_refresh_image = 2131297252;
    public static final int pull_to_refresh_progress = 2131297253;
    public static final int pull_to_refresh_sub_text = 2131297254;
    public static final int pull_to_refresh_text = 2131297255;
    public static final int quit = 2131297256;
    public static final int radio = 2131297258;
    public static final int radio_btn = 2131297261;
    public static final int recview_img_select = 2131297277;
    /**
     * The six recy_..._pic fields are spread out: 2131297304, 2131297305, 2131297306, 2131297309,
     * 2131297310 and 2131297313. Iterating over them by adding 1 would land on values these fields
     * do not hold.
     */
    public static final int recy_fueldiary_pic = 2131297304;
    public static final int recy_inspection_pic = 2131297305;
    public static final int recy_insurance_pic = 2131297306;
    public static final int recy_maintain_pic = 2131297309;
    public static final int recy_other_pic = 2131297310;
    public static final int recy_repair_pic = 2131297313;
    /**
     * recyclerView (2131297314), recyclerView_maintain (2131297315), recycler_trafficre
     * (2131297322) and recycleview_timeline (2131297330) are easy to confuse but each has its own
     * value.
     */
    public static final int recyclerView = 2131297314;
    public static final int recyclerView_maintain = 2131297315;
    public static final int recycler_trafficre = 2131297322;
    public static final int recycler_trafficrecarlist = 2131297323;
    public static final int recycler_trafficremind = 2131297324;
    public static final int recycler_trafficreprojectlist = 2131297325;
    public static final int recycleview_timeline = 2131297330;
    public static final int rel_aao_type_layout = 2131297341;
    public static final int rel_affair_list_parent = 2131297342;
    public static final int rel_dsc_parent = 2131297343;
    public static final int repair_distance = 2131297345;
    public static final int repair_due = 2131297346;
    public static final int repair_time = 2131297347;
    public static final int restart_preview = 2131297348;
    public static final int return_scan_result = 2131297349;
    public static final int right = 2131297352;
    public static final int right_icon = 2131297354;
    public static final int right_side = 2131297355;
    public static final int rl_data_empty = 2131297374;
    public static final int rl_maintain_project = 2131297392;
    public static final int rl_net_error_root = 2131297393;
    public static final int rl_no_car_root = 2131297394;
    public static final int rl_no_data_root = 2131297395;
    public static final int rl_picture_layout = 2131297396;
    public static final int rl_repair_project = 2131297402;
    public static final int rl_repeat = 2131297403;
    public static final int rl_right_layout = 2131297404;
    public static final int rl_title = 2131297407;
    public static final int rl_traffic_cardview = 2131297408;
    public static final int rl_traffic_record = 2131297409;
    public static final int rl_trafficrecarlist_card = 2131297410;
    public static final int row = 2131297419;
    public static final int row_reverse = 2131297420;
    public static final int save_image_matrix = 2131297427;
    public static final int save_non_transition_alpha = 2131297428;
    public static final int save_scale_type = 2131297429;
    public static final int screen = 2131297430;
    public static final int scrollIndicatorDown = 2131297432;
    public static final int scrollIndicatorUp = 2131297433;
    /**
     * scrollView (2131297435) and scrollview (2131297440) differ only in letter case. Java names
     * are case-sensitive, so they are two distinct constants, and swapping them compiles without
     * complaint.
     */
    public static final int scrollView = 2131297435;
    public static final int scrollable = 2131297439;
    public static final int scrollview = 2131297440;
    /**
     * The ten search_ fields form an unbroken run from 2131297441 for search_badge to 2131297450
     * for search_voice_btn.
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
    public static final int swipe_refresh = 2131297493;
    public static final int swiperefresh_timeline = 2131297494;
    public static final int switch_message = 2131297497;
    public static final int tab0 = 2131297500;
    public static final int tab1 = 2131297501;
    public static final int tabMode = 2131297502;
    /**
     * The three tag_ fields hold consecutive values 2131297509 to 2131297511. The five transition_
     * fields below hold 2131297551 to 2131297555.
     */
    public static final int tag_transition_group = 2131297509;
    public static final int tag_unhandled_key_event_manager = 2131297510;
    public static final int tag_unhandled_key_listeners = 2131297511;
    /**
     * text, text2, textSpacerNoButtons and text_input_password_toggle follow character-code order,
     * where the digit 2 and uppercase S both sort before the underscore. That is why text2
     * (2131297513) comes before text_input_password_toggle (2131297518).
     */
    public static final int text = 2131297512;
    public static final int text2 = 2131297513;
    public static final int textSpacerNoButtons = 2131297514;
    public static final int textSpacerNoTitle = 2131297515;
    public static final int text_input_password_toggle = 2131297518;
    public static final int text_view = 2131297519;
    /**
     * The three textinput_ fields run 2131297520 to 2131297522. They come after text_view because
     * the underscore sorts before the lowercase i.
     */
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
     * tv_dialog_content and tv_dialog_title (2131297604, 2131297605) are separate from
     * txt_common_dialog_describe and txt_common_dialog_title (2131297891, 2131297892), even though
     * the names look alike.
     */
    public static final int tv_dialog_content = 2131297604;
    public static final int tv_dialog_title = 2131297605;
    /**
     * The tv_fueldiary_ family is nine consecutive values, 2131297626 to 2131297634. Likewise
     * tv_inspection_ runs 2131297641 to 2131297646 and tv_insurance_ runs 2131297647 to
     * 2131297655, directly after it with no gap between the two families.
     */
    public static final int tv_fueldiary_cost = 2131297626;
    public static final int tv_fueldiary_date = 2131297627;
    public static final int tv_fueldiary_dialmileage = 2131297628;
    public static final int tv_fueldiary_fuelquantity = 2131297629;
    public static final int tv_fueldiary_oilno = 2131297630;
    public static final int tv_fueldiary_petrolstation = 2131297631;
    public static final int tv_fueldiary_remark = 2131297632;
    public static final int tv_fueldiary_surplusmileage = 2131297633;
    public static final int tv_fueldiary_unitprice = 2131297634;
    public static final int tv_hint = 2131297639;
    public static final int tv_inspection_address = 2131297641;
    public static final int tv_inspection_costs = 2131297642;
    public static final int tv_inspection_date = 2131297643;
    public static final int tv_inspection_nextdate = 2131297644;
    public static final int tv_inspection_remark = 2131297645;
    public static final int tv_inspection_remind = 2131297646;
    public static final int tv_insurance_commerce = 2131297647;
    public static final int tv_insurance_company = 2131297648;
    public static final int tv_insurance_cost = 2131297649;
    public static final int tv_insurance_enddate = 2131297650;
    public static final int tv_insurance_other = 2131297651;
    public static final int tv_insurance_remark = 2131297652;
    public static final int tv_insurance_remind = 2131297653;
    public static final int tv_insurance_startdate = 2131297654;
    public static final int tv_insurance_traffic = 2131297655;
    /**
     * tv_maintain_ covers eight consecutive values 2131297695 to 2131297702. tv_other_ covers four
     * (2131297719 to 2131297722) and tv_repair_ covers five (2131297769 to 2131297773).
     */
    public static final int tv_maintain_cost = 2131297695;
    public static final int tv_maintain_date = 2131297696;
    public static final int tv_maintain_mileage = 2131297697;
    public static final int tv_maintain_nextdate = 2131297698;
    public static final int tv_maintain_nextmileage = 2131297699;
    public static final int tv_maintain_project = 2131297700;
    public static final int tv_maintain_remark = 2131297701;
    public static final int tv_maintain_remind = 2131297702;
    public static final int tv_other_cost = 2131297719;
    public static final int tv_other_date = 2131297720;
    public static final int tv_other_remark = 2131297721;
    public static final int tv_other_type = 2131297722;
    public static final int tv_projectlist_title = 2131297761;
    public static final int tv_projectlist_unit = 2131297762;
    public static final int tv_repair_cost = 2131297769;
    public static final int tv_repair_date = 2131297770;
    public static final int tv_repair_mileage = 2131297771;
    public static final int tv_repair_project = 2131297772;
    public static final int tv_repair_remark = 2131297773;
    public static final int tv_time = 2131297795;
    public static final int tv_title = 2131297799;
    public static final int tv_traffic_cost = 2131297800;
    public static final int tv_traffic_count = 2131297801;
    public static final int tv_traffic_date = 2131297802;
    public static final int tv_traffic_record = 2131297803;
    public static final int tv_traffic_title = 2131297804;
    public static final int tv_traffic_type = 2131297805;
    /**
     * The five tv_trafficrecarlist_ fields run 2131297806 to 2131297810, directly after the
     * tv_traffic_ run ending at 2131297805, so the two families are numerically adjacent.
     */
    public static final int tv_trafficrecarlist_brand = 2131297806;
    public static final int tv_trafficrecarlist_count = 2131297807;
    public static final int tv_trafficrecarlist_department = 2131297808;
    public static final int tv_trafficrecarlist_licenceplate = 2131297809;
    public static final int tv_trafficrecarlist_total = 2131297810;
    public static final int twv_category = 2131297844;
    public static final int txt_aao_other_type = 2131297845;
    public static final int txt_acs_show_off = 2131297851;
    public static final int txt_add_picture = 2131297855;
    public static final int txt_address = 2131297856;
    public static final int txt_afd_cost_title = 2131297860;
    public static final int txt_afd_total_cost = 2131297861;
    public static final int txt_affair_state_title = 2131297862;
    public static final int txt_affair_title = 2131297863;
    public static final int txt_aod_remark = 2131297880;
    public static final int txt_aots_hint = 2131297881;
    public static final int txt_common_dialog_describe = 2131297891;
    public static final int txt_common_dialog_title = 2131297892;
    public static final int txt_dcs_cancel = 2131297902;
    public static final int txt_dps_choose_from_album = 2131297904;
    public static final int txt_err_title = 2131297908;
    public static final int txt_gas_address = 2131297909;
    public static final int txt_gas_title = 2131297910;
    public static final int txt_header = 2131297913;
    public static final int txt_hit_fail = 2131297915;
    public static final int txt_hit_open = 2131297916;
    public static final int txt_img_select_nodata = 2131297946;
    public static final int txt_imgselet_sub_title = 2131297947;
    public static final int txt_imgselet_title = 2131297948;
    public static final int txt_iots_type_name = 2131297951;
    public static final int txt_ivadl_cost = 2131297952;
    public static final int txt_ivadl_time = 2131297953;
    public static final int txt_ivadl_type = 2131297954;
    public static final int txt_ivadl_unit = 2131297955;
    public static final int txt_ivai_cost = 2131297956;
    public static final int txt_ivai_is_remind_text = 2131297957;
    public static final int txt_ivai_time = 2131297958;
    public static final int txt_ivai_type = 2131297959;
    public static final int txt_ivai_unit = 2131297960;
    /**
     * The seven txt_ivalc_ fields from average to total are consecutive, 2131297961 to 2131297967.
     */
    public static final int txt_ivalc_average = 2131297961;
    public static final int txt_ivalc_cost = 2131297962;
    public static final int txt_ivalc_max_value = 2131297963;
    public static final int txt_ivalc_min_value = 2131297964;
    public static final int txt_ivalc_nodata_view = 2131297965;
    public static final int txt_ivalc_title = 2131297966;
    public static final int txt_ivalc_total = 2131297967;
    /**
     * txt_ivalc_x_value1 through txt_ivalc_x_value7 hold 2131297968 through 2131297974, and
     * txt_ivalc_x_value_history_1 through _6 continue at 2131297975 through 2131297980. Adding 7
     * to txt_ivalc_x_value1 therefore lands on txt_ivalc_x_value_history_1, not on an eighth x
     * value.
     */
    public static final int txt_ivalc_x_value1 = 2131297968;
    public static final int txt_ivalc_x_value2 = 2131297969;
    public static final int txt_ivalc_x_value3 = 2131297970;
    public static final int txt_ivalc_x_value4 = 2131297971;
    public static final int txt_ivalc_x_value5 = 2131297972;
    public static final int txt_ivalc_x_value6 = 2131297973;
    public static final int txt_ivalc_x_value7 = 2131297974;
    public static final int txt_ivalc_x_value_history_1 = 2131297975;
    public static final int txt_ivalc_x_value_history_2 = 2131297976;
    public static final int txt_ivalc_x_value_history_3 = 2131297977;
    public static final int txt_ivalc_x_value_history_4 = 2131297978;
    public static final int txt_ivalc_x_value_history_5 = 2131297979;
    public static final int txt_ivalc_x_value_history_6 = 2131297980;
    /**
     * txt_ivat_ (2131297981, 2131297982) and txt_ivatl_ (2131297983 to 2131297987) sit next to
     * each other numerically but are separate families.
     */
    public static final int txt_ivat_affair_title = 2131297981;
    public static final int txt_ivat_unit = 2131297982;
    public static final int txt_ivatl_bottom_line = 2131297983;
    public static final int txt_ivatl_cost = 2131297984;
    public static final int txt_ivatl_middle_line = 2131297985;
    public static final int txt_ivatl_top_line = 2131297986;
    public static final int txt_ivatl_unit = 2131297987;
    public static final int txt_ivm_main_info = 2131297998;
    public static final int txt_ivm_sub_info = 2131297999;
    public static final int txt_ivm_transaction_title = 2131298000;
    public static final int txt_left_title = 2131298002;
    public static final int txt_loading = 2131298003;
    public static final int txt_maintain_hint = 2131298008;
    public static final int txt_maintain_type = 2131298009;
    public static final int txt_message = 2131298038;
    public static final int txt_message_title = 2131298039;
    public static final int txt_middle_content = 2131298040;
    public static final int txt_name = 2131298046;
    public static final int txt_net_error = 2131298051;
    public static final int txt_onoff_title = 2131298057;
    public static final int txt_progress = 2131298080;
    public static final int txt_progress_content = 2131298081;
    public static final int txt_repair_type = 2131298091;
    public static final int txt_right_unit = 2131298092;
    public static final int txt_select_value = 2131298095;
    public static final int txt_set_content = 2131298096;
    public static final int txt_set_content_show = 2131298097;
    public static final int txt_set_title = 2131298098;
    /**
     * The thirteen txt_share_ fields form one unbroken run from 2131298099 for
     * txt_share_bestfriend to 2131298111 for txt_share_voucher.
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
    public static final int txt_timeline_content = 2131298121;
    public static final int txt_timeline_time = 2131298122;
    public static final int txt_timeline_title = 2131298123;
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
     * letter in the prefix and by 79 in value. Each must be referenced by its exact spelling.
     */
    public static final int txt_usecar_approve_name = 2131298177;
    public static final int txt_usercar_apply_name = 2131298256;
    public static final int txt_usercar_apply_phone = 2131298257;
    public static final int txt_value = 2131298261;
    /**
     * The three txt_vehicle_affair_ count fields are consecutive, 2131298262 to 2131298264, and
     * are sorted as allyear, currmonth, future.
     */
    public static final int txt_vehicle_affair_allyear_count = 2131298262;
    public static final int txt_vehicle_affair_currmonth_count = 2131298263;
    public static final int txt_vehicle_affair_future_count = 2131298264;
    public static final int uniform = 2131298277;
    public static final int unlabeled = 2131298278;
    public static final int up = 2131298279;
    public static final int useLogo = 2131298280;
    public static final int valc_acs_chart = 2131298281;
    /**
     * The thirteen vasv_ fields run without gaps from 2131298282 to 2131298294. The two vatb_
     * fields continue at 2131298295 and 2131298296.
     */
    public static final int vasv_aaai_cost = 2131298282;
    public static final int vasv_aaai_inspection_address = 2131298283;
    public static final int vasv_aaai_inspection_time = 2131298284;
    public static final int vasv_aaai_next_inspection_time = 2131298285;
    public static final int vasv_aao_cost = 2131298286;
    public static final int vasv_aao_time = 2131298287;
    public static final int vasv_aid_cost = 2131298288;
    public static final int vasv_aid_inspection_address = 2131298289;
    public static final int vasv_aid_inspection_time = 2131298290;
    public static final int vasv_aid_next_inspection_time = 2131298291;
    public static final int vasv_aod_cost = 2131298292;
    public static final int vasv_aod_date = 2131298293;
    public static final int vasv_aod_type = 2131298294;
    public static final int vatb_aaai_remind_next_inspection = 2131298295;
    public static final int vatb_aid_remind_next_inspection = 2131298296;
    /**
     * view_dilever (2131298314) and view_divider (2131298317) are different constants, and both
     * are separate from group_divider and action_divider.
     */
    public static final int view_dilever = 2131298314;
    public static final int view_divider = 2131298317;
    public static final int view_gray_line = 2131298323;
    public static final int view_halving_line = 2131298324;
    public static final int view_init_loading = 2131298325;
    public static final int view_line = 2131298328;
    public static final int view_net_error = 2131298333;
    public static final int view_no_car = 2131298334;
    public static final int view_no_data = 2131298335;
    public static final int view_offset_helper = 2131298336;
    public static final int view_replace_click = 2131298341;
    /**
     * The seven view_stub_ fields hold 2131298346, 2131298347, 2131298348, then 2131298350 through
     * 2131298353. The jump over 2131298349 means even a single prefix family can contain gaps.
     */
    public static final int view_stub_content = 2131298346;
    public static final int view_stub_error = 2131298347;
    public static final int view_stub_init_loading = 2131298348;
    public static final int view_stub_nocar = 2131298350;
    public static final int view_stub_nodata = 2131298351;
    public static final int view_stub_toolbar = 2131298352;
    public static final int view_stub_trans_loading = 2131298353;
    public static final int view_traffic_date = 2131298361;
    public static final int view_trans_loading = 2131298362;
    public static final int viewfinder_view = 2131298405;
    public static final int visible = 2131298409;
    public static final int viw_aaai_line1 = 2131298410;
    public static final int viw_ipd_reference = 2131298415;
    public static final int viw_ivalc_average_line = 2131298416;
    public static final int viw_ivalc_dummy = 2131298417;
    /**
     * The five viw_ivalc_ fields from average_line to line_dummy are consecutive, 2131298416 to
     * 2131298420. The viw_tl_ and viw_tpd_ fields after them continue from 2131298426.
     */
    public static final int viw_ivalc_line1 = 2131298418;
    public static final int viw_ivalc_line2 = 2131298419;
    public static final int viw_ivalc_line_dummy = 2131298420;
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
     * Largest value, 2131298437. That is 16185210 below Integer.MAX_VALUE (2147483647), so every
     * field is a positive int and comparing or sorting them as signed ints gives the same order as
     * the declaration order.
     */
    public static final int year = 2131298437;
}
