// Stand-in for AMap's search AMapException (com.amap.api.services.core): its success code.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
