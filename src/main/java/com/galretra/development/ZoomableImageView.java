package com.galretra.development;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.ZoomScaleListener;

/**
 * An ImageView whose image starts fitted and centred, zooms by pinching (ZoomScaleListener) between
 * minScale and maxScale, and pans by dragging within the image's bounds.
 */
public class ZoomableImageView extends AppCompatImageView {
    public static final int NONE = 0, DRAG = 1, ZOOM = 2;

    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public int mode = NONE;
    public float saveScale = 1f, minScale = 1f, maxScale = 3f;
    /** The largest leftward and upward translations at the current scale. */
    public float right, bottom;
    public float viewWidth, viewHeight;
    /** The fitted image's size at scale 1, and the space left beside it on each side. */
    public float origWidth, origHeight, redundantXSpace, redundantYSpace;
    public final PointF last = new PointF();
    public final ScaleGestureDetector scaleDetector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    /** Scales the image to fit the view, centred, at saveScale 1. */
    public final void fitImage() {
        Drawable drawable = getDrawable();
        // The superclass constructor may set a drawable before this class's fields exist.
        if (matrix == null || drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth(), imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        saveScale = 1f;
        redundantXSpace = (viewWidth - scale * imageWidth) / 2f;
        redundantYSpace = (viewHeight - scale * imageHeight) / 2f;
        origWidth = viewWidth - 2f * redundantXSpace;
        origHeight = viewHeight - 2f * redundantYSpace;
        right = 0f;
        bottom = 0f;
        matrix.setScale(scale, scale);
        matrix.postTranslate(redundantXSpace, redundantYSpace);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    drag(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            default:
                break;
        }
        setImageMatrix(matrix);
        invalidate();
        return true;
    }

    /** Moves the image by dx, dy, on an axis only where it overflows the view, within -right..0 and -bottom..0. */
    public final void drag(float dx, float dy) {
        matrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X], y = matrixValues[Matrix.MTRANS_Y];
        dx = Math.round(origWidth * saveScale) <= viewWidth ? 0f : Math.max(-right - x, Math.min(-x, dx));
        dy = Math.round(origHeight * saveScale) <= viewHeight ? 0f : Math.max(-bottom - y, Math.min(-y, dy));
        matrix.postTranslate(dx, dy);
    }
}
