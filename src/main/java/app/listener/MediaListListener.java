/*
 * View callback with a single method that receives a list of media responses.
 */
package app.listener;

import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface MediaListListener extends app.mvp.BaseView {

    void onMediaList(List<MediaResponse> list);
}
