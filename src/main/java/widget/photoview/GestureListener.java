/*
 * Turns double taps and confirmed single taps on a PhotoView2 into zoom steps and tap callbacks. A
 * double tap cycles the scale, anchored at the tap point: below medium it goes to medium, from
 * medium up to below maximum it goes to maximum, and otherwise back to minimum. A single tap
 * reports where it landed within the displayed photo as fractions, or reports an outside tap, and
 * then reports a view tap. With no photoView set, both handlers return false.
 */
package widget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GestureListener implements GestureDetector.OnDoubleTapListener {

    public PhotoView2 photoView;

    public GestureListener(PhotoView2 photoView) {
        setPhotoView(photoView);
    }

    public void setPhotoView(PhotoView2 photoView) {
        this.photoView = photoView;
    }

    // Monitor double click
    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (photoView == null)
            return false;


        try {
            float scale = photoView.getScale();
            float x = ev.getX();
            float y = ev.getY();

            if (scale < photoView.getMediumScale()) {
                photoView.setScale(photoView.getMediumScale(), x, y, true);
            } else if ((scale >= photoView.getMediumScale())
                    && (scale < photoView.getMaximumScale())) {
                photoView.setScale(photoView.getMaximumScale(), x, y, true);
            } else {
                photoView.setScale(photoView.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        // Returns true and so consumes the double tap, even when setScale threw and was ignored.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {

        return false;
    }

    // Handles a confirmed single tap
    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (photoView == null)
            return false;

        ImageView imageView = photoView.getImageView();
        if (photoView.getOnPhotoTapListener() != null) {
            RectF displayRect = photoView.getDisplayRect();

            if (null != displayRect) {
                float x = ev.getX();
                float y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Fractions of the displayed rect: with left 100, width 400 and x 300, xResult
                    // is (300 - 100) / 400 = 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    photoView.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // A tap on the photo ends handling here, so the view tap listener is not
                    // called.
                    return true;
                } else {
                    photoView.getOnPhotoTapListener().onOutsidePhotoTap();
                }

            }
        }

        if (photoView.getOnViewTapListener() != null) {
            photoView.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }

        // False leaves the single tap unconsumed.
        return false;
    }
}
