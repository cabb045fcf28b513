/*
 * Opens ImageViewer from MainActivity and checks image loading, zoom and the ad gates. Loading
 * tests rewrite photo entries in the served config and read the server's request log. Zoom tests
 * feed hand-built MotionEvents straight to ZoomableImageView and read its matrix and scale fields.
 * Ad tests set StandIn.failLoads only around open, then read the viewer's dialog and flags and
 * AdManager's static flags; an unlock outlives the viewer that earned it.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ads.AdManager;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import adstubs.StandIn;

public class ViewerTest extends AppHarness {
    static final String UNAVAILABLE = "Sorry, video ads are currently unavailable, please try again later.";

    /**
     * The cast fails if openPattern started anything but ImageViewer.
     */
    ImageViewer open(MainActivity main, int position) {
        main.openPattern(position);
        ImageViewer viewer = (ImageViewer) follow(main);
        idle();
        return viewer;
    }

    @Test
    public void patternFallsBackToItsBackupUrl() throws Exception {
        // Position 0 is the 1.png entry; renaming it to a file the server lacks and adding
        // photo_backup forces the fallback request.
        write("remote_config.json", Files.readString(folder.resolve("remote_config.json"))
                .replace("\"photo\": \"1.png\"", "\"photo\": \"missing.png\", \"photo_backup\": \"4.png\""));
        ImageViewer viewer = open(launchMain(), 0);
        assertEquals("Image 1", viewer.imageTitle);
        assertTrue(advance(() -> viewer.imageLoaded, 10_000));
        assertTrue(server.requests.contains("/patterns/missing.png") && server.requests.contains("/patterns/4.png"));
        assertEquals(View.GONE, viewer.loadingView.getVisibility());
    }

    @Test
    public void patternThatCannotLoadShowsTheToast() throws Exception {
        write("remote_config.json", Files.readString(folder.resolve("remote_config.json"))
                .replace("\"photo\": \"2.png\"", "\"photo\": \"gone.png\""));
        ImageViewer viewer = open(launchMain(), 1);
        assertTrue(advance(() -> server.requests.contains("/patterns/"), 10_000));
        idle();
        assertEquals("Loading content failed, check your internet connection !", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.imageLoaded);
        assertEquals(View.GONE, viewer.loadingView.getVisibility());
    }

    /**
     * Sends one MotionEvent straight to onTouchEvent, with one pointer per x (ids 0, 1 and so on),
     * all at y 400; the other obtain arguments give no meta or button state, precision 1, and zero
     * device, edge flags, source and flags.
     */
    static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Two fingers are centred on x 300, and the second joins as pointer index 1, encoded above the
     * action bits. The span moves in ten equal steps: for 100 to 250 it goes 115, 130 and so on up
     * to 250, a spread of 2.5 times.
     */
    static void pinch(View view, float fromSpan, float toSpan) {
        float centre = 300;
        touch(view, MotionEvent.ACTION_DOWN, centre - fromSpan / 2);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), centre - fromSpan / 2, centre + fromSpan / 2);
        for (int step = 1; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            touch(view, MotionEvent.ACTION_MOVE, centre - span / 2, centre + span / 2);
        }
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), centre - toSpan / 2, centre + toSpan / 2);
        touch(view, MotionEvent.ACTION_UP, centre - toSpan / 2);
    }

    @Test
    public void pinchZoomsWithinItsBoundsAndDragStaysInsideTheImage() throws Exception {
        ImageViewer viewer = open(launchMain(), 0);
        assertTrue(advance(() -> viewer.imageLoaded, 10_000));
        ZoomableImageView image = viewer.imageView;
        assertEquals(1f, image.saveScale, 0f);
        float[] values = new float[9];
        image.matrix.getValues(values);
        // At the fitted start, the scaled drawable width plus redundantXSpace on each side equals
        // viewWidth within one pixel.
        assertEquals(image.viewWidth, values[Matrix.MSCALE_X] * image.getDrawable().getIntrinsicWidth() + 2 * image.redundantXSpace, 1f);

        pinch(image, 100, 250);
        assertTrue(image.saveScale > 1.2f && image.saveScale <= image.maxScale);
        // Expects a tenfold spread to end clamped at exactly maxScale.
        pinch(image, 60, 600);
        assertEquals(image.maxScale, image.saveScale, 0.001f);

        touch(image, MotionEvent.ACTION_DOWN, 300);
        // Dragging far right must stop with translation 0, the image's left edge at the view's
        // left; far left stops at minus right.
        touch(image, MotionEvent.ACTION_MOVE, 5000);
        image.matrix.getValues(values);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.5f);
        touch(image, MotionEvent.ACTION_MOVE, -5000);
        image.matrix.getValues(values);
        assertEquals(-image.right, values[Matrix.MTRANS_X], 0.5f);
        touch(image, MotionEvent.ACTION_UP, -5000);

        // Each pinch shrinks the span to a third; three of them are expected to end clamped at
        // minScale.
        for (int i = 0; i < 3; i++) pinch(image, 600, 200);
        assertEquals(image.minScale, image.saveScale, 0.001f);
    }

    @Test
    public void lockedPatternIsUnlockedByTheRewardedVideoForGood() throws Exception {
        MainActivity main = launchMain();
        ImageViewer viewer = open(main, 2);
        assertTrue(viewer.rewardDialog.isShowing());
        viewer.rewardDialog.findViewById(R.id.reward_close).performClick();
        assertFalse(viewer.rewardDialog.isShowing());
        viewer.rewardDialog.show();
        viewer.rewardDialog.findViewById(R.id.reward_close_icon).performClick();
        assertFalse(viewer.rewardDialog.isShowing() || viewer.imageLoaded);

        viewer.rewardDialog.show();
        // The rewarded video loaded while the viewer opened, because the stubs deliver their load
        // callbacks on the main looper.
        assertTrue(viewer.unityRewardLoaded);
        viewer.rewardDialog.findViewById(R.id.reward_watch).performClick();
        assertTrue(advance(() -> viewer.imageLoaded, 10_000));
        assertFalse(viewer.rewardDialog.isShowing());
        assertTrue(server.requests.contains("/patterns/3.png"));

        // A new viewer for the same position gets no dialog at all, while a different locked
        // position still does.
        ImageViewer again = open(main, 2);
        assertNull(again.rewardDialog);
        assertTrue(advance(() -> again.imageLoaded, 10_000));
        assertTrue(open(main, 4).rewardDialog.isShowing());
    }

    @Test
    public void watchWithNoVideoLoadedSaysSoAndLoadsOne() throws Exception {
        MainActivity main = launchMain();
        // The stubs read failLoads when a load is called, so clearing it right after open makes
        // only the loads started during open fail; later loads succeed.
        StandIn.failLoads = true;
        ImageViewer viewer = open(main, 4);
        StandIn.failLoads = false;
        assertFalse(viewer.unityRewardLoaded);
        viewer.rewardDialog.findViewById(R.id.reward_watch).performClick();
        assertEquals(UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(viewer.unityRewardLoaded);
        assertFalse(ImageViewer.isUnlocked(5));
    }

    @Test
    public void backShowsTheReturnInterstitialAndAFailedLoadIsRetried() throws Exception {
        MainActivity main = launchMain();
        StandIn.failLoads = true;
        ImageViewer viewer = open(main, 0);
        StandIn.failLoads = false;
        // Expects a retry within 6 s to reload the interstitial after its failed first load.
        assertFalse(AdManager.unityInterstitialLoaded);
        assertTrue(advance(() -> AdManager.unityInterstitialLoaded, 6_000));
        viewer.onBackPressed();
        // Back starts the interstitial show and finishes the viewer at once, before the show's
        // callbacks run.
        assertTrue(AdManager.showInProgress && viewer.isFinishing());
        idle();
        // Once the posted callbacks run, the show is over and a fresh interstitial is loaded.
        assertFalse(AdManager.showInProgress || AdManager.isInterstitialShowing);
        assertTrue(AdManager.unityInterstitialLoaded);
    }
}
