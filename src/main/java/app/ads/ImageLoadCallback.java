/*
 * Glide listener for ImageViewer's bitmap load. On success, showBitmap hides the loading view,
 * sets imageLoaded and puts the bitmap into imageView. On failure, the listener hides the loading
 * view, clears imageLoaded and shows a long toast about the connection. Both modes take the same
 * steps. Both callbacks return false, so Glide still goes on to notify the request's Target after
 * this listener.
 */
package app.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.galretra.development.ImageViewer;

public final class ImageLoadCallback implements RequestListener<Bitmap> {
    public final int mode;
    public final ImageViewer viewer;

    public ImageLoadCallback(ImageViewer viewer, int mode) {
        this.mode = mode;
        this.viewer = viewer;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                // GONE removes the loading view from layout, not just hides it. imageLoaded false records that no image is on screen.
                viewer.loadingView.setVisibility(View.GONE);
                viewer.imageLoaded = false;
                Toast.makeText(viewer, "Loading content failed, check your internet connection !", Toast.LENGTH_LONG).show();
                // Returning false leaves Glide's normal failure handling in place, such as any
                // error placeholder on the Target.
                return false;
            default:
                viewer.loadingView.setVisibility(View.GONE);
                viewer.imageLoaded = false;
                Toast.makeText(viewer, "Loading content failed, check your internet connection !", Toast.LENGTH_LONG).show();
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                // Returning false lets Glide also deliver the bitmap to the Target, in addition to
                // the direct setImageBitmap call.
                showBitmap(resource);
                return false;
            default:
                showBitmap(resource);
                return false;
        }
    }

    /**
     * Changes views, so it must run on the UI thread.
     */
    public final void showBitmap(Bitmap bitmap) {
        switch (mode) {
            case 0:
                viewer.loadingView.setVisibility(View.GONE);
                viewer.imageLoaded = true;
                System.out.println("GLIDE_BITMAP Ready");
                viewer.imageView.setImageBitmap(bitmap);
                return;
            default:
                viewer.loadingView.setVisibility(View.GONE);
                viewer.imageLoaded = true;
                System.out.println("GLIDE_BITMAP Ready");
                viewer.imageView.setImageBitmap(bitmap);
                return;
        }
    }
}
