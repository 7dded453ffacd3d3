/*
 * Collects string keys and int codes as constants in nested interfaces, one block per feature
 * area, split into sub-interfaces named KEY for string keys, REQUEST for int codes and VALUE for
 * other constants. Every field in an interface is implicitly public, static and final, so callers
 * read one such as CommonConfig.USECAR.KEY.APPLY_ID without any instance. Keys match only by exact
 * text, including case and spaces, and request codes stay distinguishable only while no two used
 * in the same place share a number.
 */
package com.pelnotro.vcars.api.config;

import android.support.annotation.IntDef;

public interface CommonConfig {
    interface Main {
        interface KEY {
            String MAINEVENT = "mainevent";
        }

        interface VALUE {
            /**
             * Hex codes: 0x1000 is 4096, so these three run 4096, 4097 and 4098; 0X with a capital
             * X is equally valid Java.
             */
            int SESSION_EVENT = 0x1000;//发起审核
            int MY_APPLY_EVENT = 0x1001;//我的申请
            int MY_RECEIVE_EVENT = 0X1002;//我的接收
        }
    }

    interface COMMON {
        interface KEY {
            String ENTERPRISE_ID = "enterprise_id";
            String USER_ID = "vcars_user_id";
            String SESSION_ID = "vcars_session_id";
            String VEHICLE_ID = "vcars_vehicle_id";
            String MAININDEXDIALOG = "mainindexdialog";
            String APP_SESSION = "app_session";
            String APP_VERSION = "app_version";
            String USE_CAR_TYPE = "use_car_type";  //公车私车
            String DEFAULT_AMDIN_CAR = "default_amdin_car";  //默认查看
            String FROM_GUIDE_TYPE = "from_guide";//来源于引导页
            String ISSHOWCLAUSE = "is_show_clause";//是否需要展示条款
        }

        interface VALUE {
            int FROM_GUID_SETTING = 1;
            int FROM_GUID_SPLASH = 2;
            String MAIN_INDEX_DILAOG_CLOSE = "close";
        }

        interface REQUEST {
        }
    }

    interface USECAR {
        interface KEY {
            String APPLY_STATE = "applystate";
            String APPLY_DETAIL = "applydetail";
            String VEHICLECONDITION = "mVehicleCondition";
            String APPLY_ID = "applyid";
            /**
             * The text ends in a space, so it is a different key from TASK_ID's "taskid"; data put
             * under one is not found under the other.
             */
            String TASKID = "taskid ";
            /**
             * This key's text also ends in a space, which must be kept identical wherever it is
             * written and read.
             */
            String ISNEEDDRIVER = "isneeddriver ";
            String TASK_ID = "taskid";
            String VEHICLE_LIST = "vehiclelist";
            String START_TIME = "starttime";
            String END_TIME = "endtime";
            String DEPARTURETIME = "departuretime";
            String PASSENGER = "passenger";
            String PRIVATE_CAR_APPROVE_USERS = "private_car_approve_users";
            String PUBLIC_CAR_APPROVE_USERS = "public_car_approve_users";
            String DRIVER = "driver";
            String APPLY_TYPE = "applytype";
            String GOTOTYPE = "type";
            String DISPATCHVEHICLEBEAN = "DISPATCHVEHICLEBEAN";
            /**
             * These strings equal FENCE.KEY.ALARM_LAT and ALARM_LON, so the two areas share key
             * text although the constants are separate.
             */
            String LAT = "lat";
            String LON = "lon";
            String USERPOSITION = "userposition";
            String REAL_POSITION = "real_position";
            String DISPATCH_FROMTYPE = "dispatch_fromtype";
            String DISPATCH_POSITION = "position";
            String DISPATCH_MILEAGE = "dispatch_mileage";
            String ADDRESS = "Aaddress";
            String VEHICLE = "vehicle";
            /**
             * Three different vehicle id keys exist: "vehicle_id" here, "vcars_vehicle_id" in
             * COMMON and "vehicleid" in ME; they are not interchangeable.
             */
            String VEHICLE_ID = "vehicle_id";
            String PLATE_NUMBER = "platenumber";
            String RETURNVEHICLE_SITE = "returnvehicle_site";

        }

        interface REQUEST {
            /**
             * Codes start at 8192, which is 0x2000, and run to 8212; after 8201 they jump to 8208
             * (0x2010), and 8197 and 8198 are listed out of order, which does not change their
             * values.
             */
            int CAR_SELECT = 8192;
            int APPROVE_USER_SELECT = 8193;
            int COPY_TO_USER_SELECT = 8194;
            int APPLY_LIST = 8195;
            int RECEIVE_LIST = 8196;
            int EDN_PUBLIC_VEHICLE_REQUEST_CODE = 8198;
            int RETURN_PRIVATE_VEHICLE_REQUEST_CODE = 8197;
            int INSIDE_TO_USER_SELECT = 8199;
            int OUTSIDE_TO_USER_SELECT = 8200;
            int VOUCHER_TO_USER_SELECT = 8201;
            int PRIVATE_DRIVER_SELECT = 8208;
            int PUBLIC_DRIVER_SELECT = 8209;
            int ADD_PASSENGER = 8210;
            int APPLY_SELECT = 8211;
            int USECOST_ADD = 8212;
            /**
             * IntDef lets lint check that an int annotated with RequestType is one of these three
             * codes, 8194 to 8196; nothing enforces it at run time.
             */
            @IntDef({COPY_TO_USER_SELECT, APPLY_LIST, RECEIVE_LIST})
            public static @interface RequestType {
            }
        }
    }

    interface MAP {
        interface KEY {
            String POI_INDEX = "poiindex";
            /**
             * MAP.KEY.POI_LIST is a string and MAP.REQUEST.POI_LIST an int; they share a name
             * only.
             */
            String POI_LIST = "poilist";
            String POI_ENUM = "poienum";
            String POI = "poi";
            String WORD = "keywork";
            String CITY = "cityname";
        }

        interface REQUEST {
            /**
             * These are decimal 5001 to 5007, unlike the hex ME codes below, so
             * MAP.REQUEST.CITY_SELECT (5002) does not equal ME's EDIT_PLATENUM_REQUEST_CODE
             * (0x5002, which is 20482).
             */
            int POI_LIST = 5003;
            int THINEK_WROE = 5001;
            int CITY_SELECT = 5002;
            int USECAR_START_POI = 5004;
            int USECAR_END_POI = 5005;
            int USECAR_POI_UPDATE = 5006;
            int USECAR_POI = 5007;
        }
    }

    interface VEHICLE {
        interface KEY {
            String VEHICLE_BRAND_SERIES_MODEL_KEY = "VehicleBrandSeriesModelInfo";
        }

        interface REQUEST {
        }
    }

    interface AdminCar {
        interface KEY {
            String MAIN_ADMIN_CAR_GRAGMENT_IS_HIDEN_KEY = "main_admin_car_gragment_is_hiden";
        }

        interface VALUE {
        }
    }

    interface Plugin {
        interface KEY {
        }

        interface VALUE {
        }
    }

    interface ME {
        interface KEY {
            String USER_INFO_KEY = "userinfo";
            String ORGANIZATION_DEPARTMENT = "organization_department";
            String ORGANIZATION_USER = "organization_user";
            String DRIVER_USER = "driverUserInfo";
            String VEHICLE_EDIT_TYPE_KEY = "vehicle_edit_type";
            String VEHICLE_EDIT_TITLE = "title";
            String EDIT_CONTENT = "content";
            String EDIT_TEXT_HINT = "edit_text_hint";
            String INPUT_CONTENT_KEY = "inputcontent";
            String VEHICLE_LIST_BOX = "listbox";
            String IS_UNBIND_BOX = "unbindbox";
            String VEHICLE_INFO_KEY = "vehicleinfo";
            String VEHICLE_ID_KEY = "vehicleid";
            String SCAN_BOX_CODE_KEY = "scan_box_code";
            String USINGHELP_WEB_URL_MWEBURL = "using_help_url";
            String VEHICLE_IS_DEFAULT_SELECT = "isDefault";
        }

        interface REQUEST {
            /**
             * Hex codes from 0x5000 (20480) up; 0x5009 is 20489 and the next one used, 0x5010, is
             * 20496, so the block has a gap.
             */
            int EDIT_PLATENUM_REQUEST_CODE = 0x5002;
            int EDIT_BOX_REQUEST_CODE = 0x5003;
            int SELECT_VEHICLE_ORGANIZATION_REQUEST_CODE = 0x5004;
            int VEHICLE_MODEL_SELECT_REQUEST_CODE = 0x5008;
            int DRIVER_SELECT_USER = 0x5009;
            int ORGANIZATION_SELECT_PUBLIC_CAR_LEADER = 0x5000;
            int ORGANIZATION_SELECT_PRIVATE_CAR_LEADER = 0x5001;
            int ORGANIZATION_SELECT_DEPARTMENT_LEADER = 0x5005;
            int ORGANIZATION_SELECT_DEPARTMENT_BASE = 0x5006;
            int ORGANIZATION_SELECT_DEPARTMENT = 0x5007;
            int ORGANIZATION_SELECT_SUPER_ADMIN = 0x5011;
            int ORGANIZATION_SELECT_ADMIN = 0x5010;
        }
    }

    interface FENCE {
        interface KEY {
            String FENCE_ID = "fenceid";
            String FENCE_NAME = "fencename";
            String FENCE_NOTE = "fencenote";
            String ALARMFENCEINFO = "alarmfenceinfo";
            String ALARM_LON ="lon";
            String  ALARM_LAT = "lat";
            String  ALARM_ADDRESS = "address";
        }
    }

    interface MESSAGE {
        interface REQUEST {
        }

        interface KEY {
            String NSID = "nsid";
            String JTYPE = "jtype";
            String SJTYPE = "sjtype";
        }

    }
}
