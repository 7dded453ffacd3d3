/*
 * Narrow view callback that carries only the loaded trip set result.
 */
package app.listener;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;

public interface TripSetLoadListener extends BaseView {

    void onTripSetLoaded(GetTripSetByDurationResponse response);
}
