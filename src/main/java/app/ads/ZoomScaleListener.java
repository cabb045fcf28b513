/*
 * Applies pinch zoom to a ZoomableImageView by changing its matrix and zoom state. Each scale step
 * multiplies saveScale by the gesture factor, clamps it to the view's minScale and maxScale, and
 * recomputes the right and bottom pan limits. It then scales about the view centre or the finger
 * focus and, when shrinking, pulls the translation back inside those limits. Starting a gesture
 * puts the view in ZOOM mode.
 */
package app.ads;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import com.galretra.development.ZoomableImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;

    public ZoomScaleListener(ZoomableImageView zoomableView) {
        this.view = zoomableView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector)
    {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        ZoomableImageView zoomableView = this.view;
        float origScale = zoomableView.saveScale;
        // saveScale is written at once, before clamping, and overwritten below if it leaves the
        // range.
        float saveScale = (origScale * scaleFactor);
        zoomableView.saveScale = saveScale;

        // Clamp the scale and reduce the applied factor accordingly
        if (saveScale > zoomableView.maxScale) {
            zoomableView.saveScale = zoomableView.maxScale;
            // Worked example: origScale 2.8, factor 1.5, maxScale 3 gives 4.2, so saveScale
            // becomes 3 and the factor applied becomes 3 / 2.8, about 1.071, landing the matrix
            // exactly on the limit.
            scaleFactor = zoomableView.maxScale / origScale;
        } else if (saveScale < zoomableView.minScale) {
            zoomableView.saveScale = zoomableView.minScale;
            scaleFactor = zoomableView.minScale / origScale;
        }

        // Pan limit: with viewWidth 1000, saveScale 2 and redundantXSpace 50, right is 2000 - 1000
        // - 200 = 800, so translation X is kept between -800 and 0.
        zoomableView.right = ((zoomableView.viewWidth * zoomableView.saveScale) - zoomableView.viewWidth) - ((zoomableView.redundantXSpace * 2.0f) * zoomableView.saveScale);
        zoomableView.bottom = ((zoomableView.viewHeight * zoomableView.saveScale) - zoomableView.viewHeight) - ((2.0f * zoomableView.redundantYSpace) * zoomableView.saveScale);
        // When the scaled image fits the view in either direction, scaling is centred on the view
        // rather than on the fingers.
        if ((zoomableView.origWidth * zoomableView.saveScale) <= zoomableView.viewWidth || (zoomableView.origHeight * zoomableView.saveScale) <= zoomableView.viewHeight) {
            zoomableView.matrix.postScale(scaleFactor, scaleFactor, zoomableView.viewWidth / 2.0f, zoomableView.viewHeight / 2.0f);
            // Only shrinking is corrected, since a smaller image can leave translation past an
            // edge.
            if (scaleFactor < 1.0f) {
                zoomableView.matrix.getValues(zoomableView.matrixValues);
                float transX = zoomableView.matrixValues[Matrix.MTRANS_X];
                float transY = zoomableView.matrixValues[Matrix.MTRANS_Y];
                if (scaleFactor < 1.0f) {
                    // If the scaled width is below the view width, only Y is corrected; otherwise
                    // only X is.
                    if (Math.round(zoomableView.origWidth * zoomableView.saveScale) < zoomableView.viewWidth) {
                        if (transY < -zoomableView.bottom) {
                            zoomableView.matrix.postTranslate(0.0f, -(transY + zoomableView.bottom));
                        } else if (transY > 0.0f) {
                            zoomableView.matrix.postTranslate(0.0f, -transY);
                        }
                    } else if (transX < -zoomableView.right) {
                        zoomableView.matrix.postTranslate(-(transX + zoomableView.right), 0.0f);
                    } else if (transX > 0.0f) {
                        zoomableView.matrix.postTranslate(-transX, 0.0f);
                    }
                }
            }
        } else {
            // Otherwise scaling follows the gesture focus, so the point under the fingers stays in
            // place.
            zoomableView.matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            zoomableView.matrix.getValues(zoomableView.matrixValues);
            float focusTransX = zoomableView.matrixValues[Matrix.MTRANS_X];
            float focusTransY = zoomableView.matrixValues[Matrix.MTRANS_Y];
            // When shrinking, both axes are pulled back: above 0 moves to 0, below -right or
            // -bottom moves to that limit.
            if (scaleFactor < 1.0f) {
                if (focusTransX < -zoomableView.right) {
                    zoomableView.matrix.postTranslate(-(focusTransX + zoomableView.right), 0.0f);
                } else if (focusTransX > 0.0f) {
                    zoomableView.matrix.postTranslate(-focusTransX, 0.0f);
                }
                if (focusTransY < -zoomableView.bottom) {
                    zoomableView.matrix.postTranslate(0.0f, -(focusTransY + zoomableView.bottom));
                } else if (focusTransY > 0.0f) {
                    zoomableView.matrix.postTranslate(0.0f, -focusTransY);
                }
            }
        }
        // Returning true marks the step as handled, so the detector reports the next factor
        // relative to this step rather than accumulating it.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
    {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        this.view.mode = ZoomableImageView.ZOOM;
        return true;
    }
}
