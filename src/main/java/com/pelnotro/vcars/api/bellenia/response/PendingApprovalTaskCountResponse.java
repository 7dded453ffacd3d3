/*
 * Holds one integer count with a getter and no setter; it stays 0 unless assigned.
 */
package com.pelnotro.vcars.api.bellenia.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

public class PendingApprovalTaskCountResponse extends BaseResponseHeader {
    public int count;

    public int getCount() {
        return count;
    }
}
