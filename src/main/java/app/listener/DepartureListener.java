/*
 * View callback that receives a departure vehicle response and, through a separate method, a list
 * of media responses; the interface sets no order between them.
 */
package app.listener;

import com.pelnotro.vcars.api.bellenia.response.GetDepartureVehicleResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface DepartureListener extends app.mvp.BaseView {

    void onDepartureVehicleLoaded(GetDepartureVehicleResponse response);

    void onMediaList(List<MediaResponse> list);
}
