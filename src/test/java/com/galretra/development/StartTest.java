/*
 * Two Robolectric runs of the splash start, driven by the launch, advance, follow and idle helpers
 * that the class inherits. With the served config, the splash reaches 100, finishes and opens
 * MainActivity, whose grid holds six patterns from A-line skirt to Apron. With a clothing_patterns
 * value that is a plain string, the splash shows the load error, hides its progress bar and stays.
 */
package com.galretra.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class StartTest extends AppHarness {
    @Test
    public void launchCountsToHundredAndListsTheServedPatterns() throws Exception {
        SplashActivity splash = launch();
        assertTrue(advance(() -> splash.timeLeft >= 97, 30_000));
        assertTrue(advance(splash::isFinishing, 5_000));
        assertEquals("100", splash.percentText.getText().toString());
        MainActivity main = (MainActivity) follow(splash);
        idle();
        RecyclerView grid = main.findViewById(R.id.pattern_grid);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("A-line skirt", ((TextView) grid.getChildAt(0).findViewById(R.id.pattern_name)).getText().toString());
        assertEquals("Apron", ((TextView) grid.getChildAt(5).findViewById(R.id.pattern_name)).getText().toString());
    }

    @Test
    public void appConfigThatIsNotJsonShowsTheErrorAndStays() throws Exception {
        write("remote_config.json", "{\"clothing_patterns\": \"not json\", \"data_apps\": {}}");
        SplashActivity splash = launch();
        advance(() -> splash.isBackAllowed, 30_000);
        // A condition that is never true makes this run the full 3 s, so the checks below show
        // that the error state holds and that nothing starts later.
        advance(() -> false, 3_000);
        assertTrue(splash.percentText.getText().toString().startsWith("Loading data error"));
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
