/*
 * View callback that pairs a refresh request with no parameters with delivery of a policy
 * response.
 */
package app.listener;

import com.pelnotro.vcars.api.bellenia.response.GetPolicyResponse;

public interface PolicyListener extends app.mvp.BaseView {

    void onRefresh();

    void onPolicyLoaded(GetPolicyResponse response);
}
