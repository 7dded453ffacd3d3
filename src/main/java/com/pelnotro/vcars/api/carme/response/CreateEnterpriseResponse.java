/*
 * Carries the enterprise id returned by the create-enterprise call, alongside the shared response
 * header fields it inherits.
 */
package com.pelnotro.vcars.api.carme.response;

import com.pelnotro.vcars.api.base.BaseResponseHeader;

/**
 * 新建企业
 */
public class CreateEnterpriseResponse extends BaseResponseHeader {

    public String enterpriseid;      // 企业id

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }
}
