/*
 * Bundles three separately obtained responses into one value: an apply-initialize response, an
 * approver response and an organization response. The fields are public, so callers can read them
 * directly as well as through the getters.
 */
package app.model;

import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.bellenia.response.ApplyInitializeResponse;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;

public class ApplyInfoHolder {

    public ApplyInitializeResponse applyInfo;
    public GetApproverResponse approver;
    public GetOrganizationResponse organization;

    /**
     * The parameter order (approver, applyInfo, organization) differs from the field order.
     * Because all three types differ, passing the arguments in the wrong order fails to compile
     * instead of silently swapping values.
     */
    public ApplyInfoHolder(GetApproverResponse approver,
                           ApplyInitializeResponse applyInfo,
                           GetOrganizationResponse organization) {
        this.approver = approver;
        this.applyInfo = applyInfo;
        this.organization = organization;
    }

    public ApplyInitializeResponse getApplyInfo() {
        return applyInfo;
    }

    public GetApproverResponse getApprover() {
        return approver;
    }

    public GetOrganizationResponse getOrganization() {
        return organization;
    }
}
