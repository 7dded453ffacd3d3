/*
 * View callback that receives a FenceVehiclesResponse; it adds only that method to BaseView.
 */
package c.l.a.g.fence.contract;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;

public interface FenceVehiclesView extends BaseView {

    void showFenceVehicles(FenceVehiclesResponse response);
}
