package util;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.BaseRequestOptions;

@GlideExtension
public final class ImageExtension {

    private ImageExtension() {
    }

    /**
     * The picture fills its view, cropped at the centre.
     */
    @GlideOption
    public static BaseRequestOptions<?> applyDefaults(BaseRequestOptions<?> options) {
        return options.centerCrop();
    }
}
