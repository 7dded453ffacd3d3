/*
 * Holds two string readings, mileage and runningmileage, with getters and setters. They are kept
 * as text, so callers must parse them before comparing or doing arithmetic.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class GetLastReturnValueResponse extends BaseResponseHeader {
    public String mileage;
    public String runningmileage;

    public String getMileage() {
        return mileage;
    }

    public String getRunningmileage() {
        return runningmileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRunningmileage(String runningmileage) {
        this.runningmileage = runningmileage;
    }
}
