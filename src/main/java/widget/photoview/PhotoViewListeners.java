/*
 * Declares the setters through which callers register PhotoView2 listeners for matrix changes,
 * long clicks, photo and view taps, single flings, double taps and scale changes.
 */
package widget.photoview;

import android.view.GestureDetector;
import android.view.View;

public interface PhotoViewListeners {
    void setOnMatrixChangeListener(PhotoView2.OnMatrixChangeListener listener);

    void setOnLongClickListener(View.OnLongClickListener l);

    void setOnPhotoTapListener(PhotoView2.OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoView2.OnViewTapListener listener);

    void setOnSingleFlingListener(PhotoView2.OnSingleFlingListener onFlingListener);

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener);

    void setOnScaleChangeListener(PhotoView2.OnScaleChangeListener onScaleChangeListener);
}
