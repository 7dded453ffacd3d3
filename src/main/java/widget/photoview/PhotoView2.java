package widget.photoview;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pinch zoom, pan and taps for an ImageView, through photoview's PhotoViewAttacher; double and
 * single taps go through GestureListener to this class's tap listeners.
 */
public class PhotoView2 {

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(ImageView view, float x, float y);
    }

    /** Named by PhotoViewListeners; nothing sets one yet. */
    public interface OnMatrixChangeListener {
    }

    /** Named by PhotoViewListeners; nothing sets one yet. */
    public interface OnSingleFlingListener {
    }

    /** Named by PhotoViewListeners; nothing sets one yet. */
    public interface OnScaleChangeListener {
    }

    public final PhotoViewAttacher attacher;
    public OnPhotoTapListener onPhotoTapListener;
    public OnViewTapListener onViewTapListener;

    public PhotoView2(ImageView imageView) {
        attacher = new PhotoViewAttacher(imageView);
        attacher.setOnDoubleTapListener(new GestureListener(this));
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        attacher.setOnLongClickListener(listener);
    }

    /** A single tap anywhere on the view. */
    public void setSingleClickListener(final View.OnClickListener listener) {
        onViewTapListener = new OnViewTapListener() {
            @Override
            public void onViewTap(ImageView view, float x, float y) {
                listener.onClick(view);
            }
        };
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public ImageView getImageView() {
        return attacher.getImageView();
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    public float getMediumScale() {
        return attacher.getMediumScale();
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        attacher.setScale(scale, focalX, focalY, animate);
    }
}
