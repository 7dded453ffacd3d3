package util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Makes Glide's generated API: ImageLoader (with(..) gives GlideRequests) and GlideRequest.
 */
@GlideModule(glideName = "ImageLoader")
public final class ImageModule extends AppGlideModule {
}
