/*
 * Request holding a plate number, a startid and an int vehicletype, all three given to the
 * constructor in that order.
 */
package com.pelnotro.vcars.api.fence.request;

import com.pelnotro.vcars.api.base.BaseRequestHeader;

public class GetAlarmListRequest extends BaseRequestHeader{

        public String platenumber;
        public String startid;
        /**
         * vehicletype is a primitive int, so it always holds a number and cannot be left absent.
         */
        public int vehicletype;

public GetAlarmListRequest(String platenumber, String startid, int vehicletype){
        this.platenumber = platenumber;
        this.startid = startid;
        this.vehicletype = vehicletype;
        }
        }
