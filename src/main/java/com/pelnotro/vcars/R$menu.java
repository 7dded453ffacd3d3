/*
 * Declares int constants, one per menu resource, for other classes to pass wherever a menu ID is
 * expected. The values run from 2131558400 up by one in alphabetical order of the names. Each
 * field is static final and set from a literal, so Java copies the value into every class that
 * reads it, and a changed value reaches those classes only after they are recompiled.
 */
package com.pelnotro.vcars;

public final class R$menu {
    public static final int admin_vehicle_location_menu = 2131558400;
    public static final int me_delete_menu = 2131558401;
    public static final int me_edit_menu = 2131558402;
    public static final int me_info_edit_menu = 2131558403;
    public static final int me_licence_menu = 2131558404;
    public static final int me_ordinary_admin_menu = 2131558405;
    public static final int me_ordinary_driver_menu = 2131558406;
    public static final int me_ordinary_manage_menu = 2131558407;
    public static final int me_personal_center_menu = 2131558408;
    public static final int me_vehicle_manager_menu = 2131558409;
    public static final int menu_affair_confirm = 2131558410;
    public static final int menu_affair_delete = 2131558411;
    public static final int menu_affair_save = 2131558412;
    public static final int menu_affair_update = 2131558413;
    public static final int menu_fence_create = 2131558414;
    public static final int menu_fence_save = 2131558415;
    public static final int menu_fence_selectcar = 2131558416;
    public static final int menu_map_confirm = 2131558417;
    public static final int menu_navigation = 2131558418;
    public static final int menu_trip_download = 2131558419;
    public static final int menu_trip_track = 2131558420;
    public static final int menu_universal_share = 2131558421;
    public static final int menu_usecar_drivinglicence = 2131558422;
    public static final int menu_usecar_toolbar = 2131558423;
    public static final int menu_vehicle_brand_series_model_main = 2131558424;
    /**
     * The three meun_ names sort after every menu_ name, so they take 2131558425 to 2131558427;
     * callers must spell them exactly as written here.
     */
    public static final int meun_usecar_add = 2131558425;
    public static final int meun_usecar_apply = 2131558426;
    public static final int meun_usecar_send = 2131558427;
    public static final int realtime_share_menu = 2131558428;
    public static final int user_car_confirm_menu = 2131558429;

    /**
     * The class has only static constants, so an instance holds no state and this constructor does
     * nothing.
     */
    public R$menu() {
    }
}
