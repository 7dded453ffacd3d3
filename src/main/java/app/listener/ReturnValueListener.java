/*
 * View callback that receives the last return value response and, through a separate method, a
 * list of media responses; the interface sets no order between the two calls.
 */
package app.listener;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.bellenia.response.GetLastReturnValueResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface ReturnValueListener extends BaseView {

    void onLastReturnValue(GetLastReturnValueResponse response);

    void onMediaList(List<MediaResponse> list);
}
