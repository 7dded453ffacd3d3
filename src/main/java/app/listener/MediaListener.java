/*
 * Declares the same single media-list method as MediaListListener, also on top of BaseView.
 */
package app.listener;

import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface MediaListener extends app.mvp.BaseView {

    void onMediaList(List<MediaResponse> list);
}
