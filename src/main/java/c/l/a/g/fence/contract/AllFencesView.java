/*
 * Callbacks that receive an AllfencesResponse, or learn that the fence request failed.
 */
package c.l.a.g.fence.contract;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.fence.response.AllfencesResponse;

public interface AllFencesView extends BaseView {

    void showAllFences(AllfencesResponse allfencesResponse);

    void onFencesRequestFailed();
}
